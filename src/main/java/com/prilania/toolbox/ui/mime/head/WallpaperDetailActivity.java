/*
 * Shows the single image named by the "url" extra and saves a copy to device storage on request.
 * initView has Glide download the URL to a cached file, remembers its path in localPath, and shows
 * that file in binding.iv. The title bar's right button first runs an action ad, and when the ad
 * finishes, saveLocal copies the cached file to a new PNG path and asks the media scanner to index
 * it. Saving does nothing until the download has finished, because localPath stays null until
 * then.
 */
package com.prilania.toolbox.ui.mime.head;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.ogmhezi.ljhwan.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ToastHelper;
import com.prilania.toolbox.databinding.ActivityWallpaperDetailBinding;
import com.prilania.toolbox.utils.VTBStringUtils;

import java.io.File;

public class WallpaperDetailActivity extends BaseActivity<ActivityWallpaperDetailBinding, BasePresenter> {
    /**
     * Read from the intent in initView; a null or empty value means nothing is loaded.
     */
    private String url;
    /**
     * Absolute path of Glide's downloaded copy, set in onResourceReady and used as the source for
     * saving.
     */
    private String localPath;

    private void saveLocal() {
        PermissionHelper.request(this, true, false, new PermissionHelper.Callback() {
            @Override
            public void onResult(boolean all) {
                // If the permissions are refused or no file has been downloaded yet, nothing
                // happens and no message is shown.
                if (all && !TextUtils.isEmpty(localPath)) {
                    // The file name is the current time in milliseconds plus ".png", so each save
                    // gets a new file rather than overwriting the last one.
                    String saveFilePath = VTBStringUtils.getBaseFilePath(mContext, "comic") + File.separator + TimeUtils.getNowMills() + ".png";
                    if (FileUtils.copy(localPath, saveFilePath)) {
                        ToastHelper.show("保存成功");
                        //通知图库更新
                        MediaScannerConnection.scanFile(mContext, new String[]{saveFilePath}, new String[]{"image/*"}, null);
                    } else {
                        ToastHelper.show("保存失败");
                    }
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(url)) {
            // downloadOnly returns a File rather than a decoded image, so the same file can be
            // both shown on screen and copied.
            Glide.with(this)
                    .downloadOnly()
                    .load(url)
                    .into(new com.bumptech.glide.request.target.CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            localPath = resource.getAbsolutePath();
                            // Displays the already-downloaded file, so the picture is not fetched
                            // a second time.
                            Glide.with(mContext)
                                    .load(resource)
                                    .into(binding.iv);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_right:
                // Saving only starts once the ad reports it has finished.
                AdManager.getInstance().showActionAd(WallpaperDetailActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onFinished() {
                        saveLocal();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_detail);
        ImmersionBar.with(this).statusBarDarkFont(false).init();

    }
}
