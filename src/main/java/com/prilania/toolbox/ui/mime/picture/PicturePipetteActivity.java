/*
 * Loads the image whose path arrives in the "path" intent extra and paints the vBg view with each
 * color reported by binding.iv's listener. It copies the current hex string to the clipboard on
 * request. The clipboard manager is fetched in initView and read later from the click handler, so
 * a copy click relies on initView having run. Clicks reach onClickCallback, which either closes
 * the screen on the back icon or performs the copy.
 */
package com.prilania.toolbox.ui.mime.picture;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ogmhezi.ljhwan.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.toolbox.databinding.ActivityPicturePipetteBinding;

public class PicturePipetteActivity extends BaseActivity<ActivityPicturePipetteBinding, BasePresenter> {
    private final static String TAG = "PicturePipetteActivity";

    /**
     * Clipboard service handle, assigned in initView and read only when the copy button is
     * pressed.
     */
    private ClipboardManager manager;

    @Override
    public void initView() {

        String path = getIntent().getStringExtra("path");
        com.bumptech.glide.Glide.with(this).load(path).into(binding.iv);

        //颜色变化
        binding.iv.setListener((color, hexCode) -> {
            //改变背景
            binding.vBg.setBackgroundColor(color);
        });

        manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_picture_pipette);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // The back icon handled in onClickCallback lives in the included title bar, which gets its
        // listener here rather than through the root binding.
        binding.includeTitleBar.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_left_back) {
            finish();
        } else if (id == R.id.fl_copy) {
            //复制到剪切板
            BaseCoreManager.getInstance().runAfterCheck(PicturePipetteActivity.this, new BaseCoreManager.Callback() {
                @Override
                public void onContinue() {
                    // The hex string is read from binding.iv at click time rather than kept from
                    // the listener. An empty string, e.g. before any color has been reported,
                    // leaves the clipboard untouched and shows no toast.
                    if (!TextUtils.isEmpty(binding.iv.getHexString())) {
                        ClipData mClipData = ClipData.newPlainText("Label", binding.iv.getHexString());
                        manager.setPrimaryClip(mClipData);
                        ToastUtils.showShort("已复制到剪切板");
                    }

                }
            });
        }

    }

}
