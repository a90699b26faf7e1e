/*
 * Home screen that opens one tool screen per entry. bindEvent gives a single listener to the
 * binding, which attaches it to all ten entry views, and onClickCallback then chooses a screen by
 * view id. Two entries first request storage access and let the user pick one photo, then pass its
 * path to the opened screen. The other entries open their screen directly with no extras. Every
 * launch uses mContext from the base activity.
 */
package com.prilania.toolbox.ui.mime.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ogmhezi.ljhwan.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionRequester;
import com.prilania.toolbox.databinding.ActivityMainBinding;
import com.prilania.toolbox.ui.mime.head.HeadPortraitActivity;
import com.prilania.toolbox.ui.mime.picture.NineGridActivity;
import com.prilania.toolbox.ui.mime.picture.PictureGrayActivity;
import com.prilania.toolbox.ui.mime.picture.PictureLinkActivity;
import com.prilania.toolbox.ui.mime.picture.PicturePipetteActivity;
import com.prilania.toolbox.ui.mime.picture.compress.CompressProportionActivity;
import com.prilania.toolbox.ui.mime.picture.compress.CompressSizeActivity;
import com.prilania.toolbox.ui.mime.tools.CompassActivity;
import com.prilania.toolbox.ui.mime.tools.DeviceDataActivity;
import com.prilania.toolbox.ui.mime.tools.RulerActivity;
import com.prilania.toolbox.utils.GlideEngine;

import java.util.ArrayList;

/**
 * 首页：每个入口打开一个工具页面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // A method reference to onClickCallback, so every entry shares one dispatch by id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // An id that matches no branch below falls through and does nothing.
        int id = view.getId();
        if (id == R.id.tv_head_portrait) {
            open(HeadPortraitActivity.class);
        } else if (id == R.id.tv_nine_grid) {
            open(NineGridActivity.class);
        } else if (id == R.id.tv_picture_gray) {
            // Gray and pipette need a picture before they open, so they go through pickPhoto; the
            // other entries open straight away.
            pickPhoto(PictureGrayActivity.class);
        } else if (id == R.id.tv_picture_link) {
            open(PictureLinkActivity.class);
        } else if (id == R.id.tv_picture_pipette) {
            pickPhoto(PicturePipetteActivity.class);
        } else if (id == R.id.tv_compress_proportion) {
            open(CompressProportionActivity.class);
        } else if (id == R.id.tv_compress_size) {
            open(CompressSizeActivity.class);
        } else if (id == R.id.tv_compass) {
            open(CompassActivity.class);
        } else if (id == R.id.tv_device_data) {
            open(DeviceDataActivity.class);
        } else if (id == R.id.tv_ruler) {
            open(RulerActivity.class);
        }
    }

    private void open(Class<?> screen) {
        // Starts the screen with a plain intent that carries no extras.
        startActivity(new Intent(mContext, screen));
    }

    // The screen gets the picked photo's path as the "path" extra; a cancelled pick opens nothing.
    private void pickPhoto(Class<?> screen) {
        PermissionRequester.request(mContext, true, true, new PermissionRequester.Callback() {
            @Override
            public void onResult(boolean granted) {
                // A denied request opens neither the album nor the screen.
                if (granted) {
                    // setCount(1) caps the pick at one photo; GlideEngine is passed as the album's
                    // image engine.
                    EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance()).setCount(1).start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            // Guards against a null or empty result before reading the first
                            // photo.
                            if (photos != null && photos.size() > 0) {
                                // The photo path goes out as the "path" string extra, so the
                                // target screen must read that same key.
                                startActivity(new Intent(mContext, screen).putExtra("path", photos.get(0).path));
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }
}
