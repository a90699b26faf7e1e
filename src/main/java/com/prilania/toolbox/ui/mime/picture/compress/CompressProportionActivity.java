/*
 * Lets the user pick one photo and compresses it toward a target size, set on a seek bar as a
 * percentage of the original file size. The result is added to the device's image gallery. Picking
 * a photo stores its path, pixel size and byte size in fields that both the seek bar listener and
 * start() read. Submit checks that a photo is chosen and that the level is below 100, then runs
 * start() through BaseCoreManager's check. Compression runs in EasyImgCompress, with a loading
 * dialog shown until success or error.
 */
package com.prilania.toolbox.ui.mime.picture.compress;

import android.Manifest;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ogmhezi.ljhwan.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionRequester;
import com.prilania.toolbox.databinding.VbpActivityCompressProportionBinding;
import com.prilania.toolbox.utils.GlideEngine;
import com.prilania.toolbox.utils.VTBStringUtils;
import com.xw.repo.BubbleSeekBar;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.util.ArrayList;

public class CompressProportionActivity extends WrapperBaseActivity<VbpActivityCompressProportionBinding, BasePresenter> {

    /**
     * Path of the chosen photo. It stays empty until a pick succeeds, and both the size preview
     * and the submit action test it first.
     */
    private String bitmapPath;

    /**
     * Width, height and byte size of the chosen photo as reported by the album picker. Width and
     * height only label the preview, while bSize drives all of the size math.
     */
    private int bWidth;
    private int bHeight;
    private long bSize;

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.includeTitleBar.setOnClickListener(this::onClickCallback);

        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                if(!StringUtils.isEmpty(bitmapPath)){
                    // At 100 the original size is shown exactly, skipping the truncation that the
                    // percentage formula introduces.
                    if (i == 100) {
                        binding.tvSize02.setText(bWidth + "x" + bHeight + "px      " + VTBStringUtils.FormetFileSize(bSize));
                    } else {
                        // Estimated output is bSize / 100 * i in integer math. For example,
                        // 250,000 bytes at 40 gives 2,500 * 40 = 100,000 bytes; the division
                        // truncates before multiplying, so up to 99 bytes per percent are dropped.
                        binding.tvSize02.setText(bWidth + "x" + bHeight + "px      " + VTBStringUtils.FormetFileSize((bSize / 100L) * i));
                    }
                }

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_left_back) {
            finish();
        } else if (id == R.id.tv_load) {
            PermissionRequester.request(mContext, true,
                    true,
                    new PermissionRequester.Callback() {
                        @Override
                        public void onResult(boolean aBoolean) {
                            // The album opens only if the permission callback reports true;
                            // otherwise the click does nothing.
                            if (aBoolean) {
                                com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance()).setCount(1).start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                        // A null or empty result keeps the previously chosen photo
                                        // and its fields.
                                        if (resultPhotos != null && resultPhotos.size() > 0) {
                                            bitmapPath = resultPhotos.get(0).path;
                                            com.bumptech.glide.Glide.with(mContext).load(bitmapPath).into(binding.ivJump);

                                            bWidth = resultPhotos.get(0).width;
                                            bHeight = resultPhotos.get(0).height;
                                            bSize = resultPhotos.get(0).size;
                                            binding.tvSize.setText(bWidth + "x" + bHeight + "px      " + VTBStringUtils.FormetFileSize(bSize));

                                            // Refreshes the estimate at the current seek bar level
                                            // right away, since the listener fires only when the
                                            // bar moves.
                                            binding.tvSize02.setText(bWidth + "x" + bHeight + "px      " + VTBStringUtils.FormetFileSize((bSize / 100L) * binding.seekbar.getProgress()));

                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    },
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
            );
        } else if (id == R.id.tv_submit) {
            if (StringUtils.isEmpty(bitmapPath)) {
                ToastUtils.showShort("请选择需要压缩的照片");
                return;
            }
            // Level 100 would ask for the full original size, so it is refused just like having no
            // photo.
            if (binding.seekbar.getProgress() == 100) {
                ToastUtils.showShort("请选择合适的压缩等级");
                return;
            }
            BaseCoreManager.getInstance().runAfterCheck(CompressProportionActivity.this, new BaseCoreManager.Callback() {
                @Override
                public void onContinue() {
                    start();
                }
            });
        }
    }

    /**
     * Shows the loading dialog before compressing; both onSuccess and onError hide it again.
     */
    private void start() {
        showLoadingDialog();
        // The target size passed to maxSize is in kilobytes: bSize / 1024 * progress / 100. For
        // example, 2,048,000 bytes at 50 gives 2,000 * 50 / 100 = 1,000 KB. maxPx(4000) is passed
        // as the pixel limit, and output goes under the "dearxy" base path.
        com.zs.easy.imgcompress.EasyImgCompress.withSinglePic(mContext, bitmapPath)
                .cacheDir(VTBStringUtils.getBaseFilePath(mContext, "dearxy"))
                .maxPx(4000)
                .maxSize(new BigDecimal(bSize / 1024L * binding.seekbar.getProgress() / 100L).intValue())
                .setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        hideLoadingDialog();
                        //保存到相册
                        ToastUtils.showShort("图片已保存至相册");
                        try {
                            // Inserts the compressed file into MediaStore images so it appears in
                            // the gallery; a FileNotFoundException is only logged.
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(),
                                    file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // The toast comes before the dialog is hidden here, the reverse of
                        // onSuccess; either way the dialog closes.
                        ToastUtils.showShort("图片处理失败,请重新操作");
                        hideLoadingDialog();
                    }
                }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_compress_proportion);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
