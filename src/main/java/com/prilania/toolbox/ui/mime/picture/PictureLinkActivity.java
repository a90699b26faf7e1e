/*
 * Uploads one picked photo through OssManager and shows a link to it that can be copied. The
 * select button asks for storage permission, opens an album limited to one photo and hands its
 * path to upload, which names the object and waits for the listener. On success the link is built
 * from the object key, stored in imageUrl and shown in tvLink, and the copy button puts imageUrl
 * on the clipboard.
 */
package com.prilania.toolbox.ui.mime.picture;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ogmhezi.ljhwan.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogHelper;
import com.viterbi.common.utils.PermissionRequester;
import com.prilania.toolbox.databinding.ActivityPictureLinkBinding;
import com.prilania.toolbox.utils.GlideEngine;
import com.prilania.toolbox.utils.VTBTimeUtils;
import com.prilania.toolbox.utils.oss.OssManager;
import com.prilania.toolbox.utils.oss.OssUploadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 功能: 图床
 */
public class PictureLinkActivity extends BaseActivity<ActivityPictureLinkBinding, BasePresenter> {

    /**
     * Link of the last successful upload, null before one; it is written in the upload callback
     * and read on the UI thread.
     */
    private String imageUrl;
    private ClipboardManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_picture_link);

        //设置状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)   //浅色状态栏字体
                .init();

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // OssManager is set up here, before any upload can start from the select button.
        OssManager.getInstance().init(getApplicationContext());
        manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }


    /**
     * Shows the loading dialog and starts the upload; each outcome hides the dialog through
     * runOnUiThread, so the listener's work on views happens on the main thread.
     */
    private void upload(String path) {
        showLoadingDialog();
        // The object name is a timestamp to the second plus a random number, so uploads in the
        // same second get different names.
        OssManager.getInstance().uploadQrBitmapToIjjStatic(path,
                "" + VTBTimeUtils.currentDateParserLong() + new Random().nextInt(Integer.MAX_VALUE),
                new OssUploadListener() {
                    @Override
                    public void success(PutObjectRequest putObjectRequest, PutObjectResult result) {

                        LogHelper.log("-------------------", new Gson().toJson(putObjectRequest));
                        LogHelper.log("-------------------", new Gson().toJson(result));
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                            }
                        });
                        // The link is a fixed prefix plus the object key taken from the finished
                        // request.
                        imageUrl = "https://files.example/" + putObjectRequest.getObjectKey();
                        LogHelper.log("-------------------", imageUrl);

                        // tvLink is set on the UI thread after imageUrl has been written, so it
                        // shows the new link.
                        runOnUiThread(() -> showImageUrl());
                    }

                    private void showImageUrl() {
                        binding.tvLink.setText(imageUrl);
                    }

                    @Override
                    public void progress(int progress) {

                    }

                    @Override
                    public void success(List<String> images) {
                        Gson gson = new Gson();
                        LogHelper.log("-------------------", "" + gson.toJson(images));
                    }

                    @Override
                    public void failure() {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_copy:
                // Before any successful upload imageUrl is empty, so nothing is copied and no
                // toast appears; "Label" is only the clip's description.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ClipData mClipData = ClipData.newPlainText("Label", imageUrl);
                    manager.setPrimaryClip(mClipData);
                    ToastUtils.showShort("已复制到剪切板");
                }
                break;

            case R.id.tv_selector:
                // The album opens only when the permission result is OK; setCount(1) limits the
                // pick to one photo, and only its path goes to upload.
                PermissionRequester.request(mContext, true, true, new PermissionRequester.Callback() {
                    @Override
                    public void onResult(boolean isOk) {
                        if (isOk) {
                            EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())// 使用Glide加载
                                    .setCount(1)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginalImage) {
                                            // A null or empty result starts no upload, and a
                                            // cancel does nothing either.
                                            if (null != resultPhotos && resultPhotos.size() > 0) {
                                                upload(resultPhotos.get(0).path);
                                            }
                                        }
                                    });
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);


                break;
        }
    }

}
