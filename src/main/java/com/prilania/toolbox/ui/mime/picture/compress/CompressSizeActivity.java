/*
 * Lets the user pick one photo and compress it to a size in kilobytes typed into a text field,
 * saving the output to the device's image gallery. Picking stores the photo's path, dimensions and
 * byte size. Submit requires a chosen photo, then start() parses and range-checks the typed size
 * before handing it to EasyImgCompress. A loading dialog covers the compression and is hidden in
 * both the success and error callbacks.
 */
package com.prilania.toolbox.ui.mime.picture.compress;

import android.Manifest;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ogmhezi.ljhwan.R;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionRequester;
import com.prilania.toolbox.databinding.VbpActivityCompressSizeBinding;
import com.prilania.toolbox.utils.GlideEngine;
import com.prilania.toolbox.utils.VTBStringUtils;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class CompressSizeActivity extends WrapperBaseActivity<VbpActivityCompressSizeBinding, BasePresenter> {

    /**
     * Empty until a photo is picked; submit refuses to compress while it is empty.
     */
    private String bitmapPath;

    private int bWidth;
    private int bHeight;
    /**
     * Byte size from the picker; start() converts it to kilobytes to bound the typed target.
     */
    private long bSize;

    @Override
    public void initView() {

        initToolBar("指定压缩大小");
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();

        if (id == R.id.tv_load) {
            PermissionRequester.request(mContext, true,
                    true,
                    new PermissionRequester.Callback() {
                        @Override
                        public void onResult(boolean aBoolean) {
                            // The album opens only when the permission callback reports true.
                            if (aBoolean) {
                                com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance()).setCount(1).start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                        // A null or empty result leaves any earlier pick in place.
                                        if (resultPhotos != null && resultPhotos.size() > 0) {
                                            bitmapPath = resultPhotos.get(0).path;
                                            com.bumptech.glide.Glide.with(mContext).load(bitmapPath).into(binding.ivJump);

                                            bWidth = resultPhotos.get(0).width;
                                            bHeight = resultPhotos.get(0).height;
                                            bSize = resultPhotos.get(0).size;
                                            binding.tvSize.setText(bWidth + "x" + bHeight + "px      " + VTBStringUtils.FormetFileSize(bSize));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE
            );
        } else if (id == R.id.tv_submit) {
            if (StringUtils.isEmpty(bitmapPath)) {
                ToastUtils.showShort("请选择需要压缩的照片");
                return;
            }

            start();
        }
    }

    private void start() {
        // Trims surrounding spaces so that input made only of spaces counts as empty.
        String s = binding.etSize.getText().toString().trim();
        if (StringUtils.isEmpty(s)) {
            ToastUtils.showShort("请输入指定大小");
            return;
        }
        // Stays 0 when the text is not a valid int, e.g. "12a" or a number beyond int range. The
        // range check below then rejects it with the same toast.
        int i = 0;
        try {
            i = Integer.valueOf(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The target must be over 100 KB and more than 100 KB below the original. For example, a
        // 1,024,000-byte photo is 1,000 KB, so 101 to 899 pass. A photo under 202 KB accepts no
        // value at all.
        if (i > 100 && i < bSize / 1024L - 100) {
            showLoadingDialog();
            // maxSize gets the typed kilobytes directly, with the same 4000 pixel limit and
            // "dearxy" cache path as the proportional screen.
            com.zs.easy.imgcompress.EasyImgCompress.withSinglePic(mContext, bitmapPath)
                    .cacheDir(VTBStringUtils.getBaseFilePath(mContext, "dearxy"))
                    .maxPx(4000)
                    .maxSize(i)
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
                                // Adds the compressed file to MediaStore images so the gallery
                                // lists it; a FileNotFoundException is only logged.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(),
                                        file.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String e) {
                            ToastUtils.showShort("图片处理失败,请重新操作");
                            hideLoadingDialog();
                        }
                    }).start();

        } else {
            ToastUtils.showShort("输入的大小最低为100kb,或者比原图片小100kb的大小");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_compress_size);
    }
}
