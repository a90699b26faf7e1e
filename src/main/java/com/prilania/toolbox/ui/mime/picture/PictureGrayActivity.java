/*
 * Turns the picture at the intent's "path" extra into a grayscale copy and lets the user save it.
 * initView decodes the file and starts pictureProcessing, which runs blackAndWhite off the main
 * thread and shows the result when it arrives. The save button writes that result as PNG and
 * closes the screen, and onDestroy drops any running conversion and recycles the result.
 */
package com.prilania.toolbox.ui.mime.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.gyf.immersionbar.ImmersionBar;
import com.ogmhezi.ljhwan.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ImageSaveHelper;
import com.viterbi.common.utils.ToastHelper;
import com.prilania.toolbox.databinding.ActivityPictureGrayBinding;

/**
 * 功能: 黑白照片
 */
public class PictureGrayActivity extends BaseActivity<ActivityPictureGrayBinding, BasePresenter> {

    /**
     * Result of the conversion; null until onNext runs, and while it is null the save button does
     * nothing.
     */
    private Bitmap blackAndWhiteBitmap;
    /**
     * Set in onSubscribe, which RxJava calls during subscribe, so it is already set when initView
     * returns.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_picture_gray);

        //设置状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)   //浅色状态栏字体
                .init();

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        // decodeFile returns null for a missing or undecodable file, and that null then fails
        // inside the conversion.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        pictureProcessing(bitmap);
        BaseCoreManager.getInstance().attach(this);
    }

    //图片处理
    private void pictureProcessing(Bitmap bitmap) {
        // The dialog is closed by onNext or by onError, whichever comes.
        showLoadingDialog();
        // The per-pixel loop runs on the io scheduler and the result is delivered on the main
        // thread, where the view may be touched.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
                // Emits one result and never calls onComplete; a thrown exception goes to onError,
                // which hides the dialog and says the picture can't be read.
                emitter.onNext(blackAndWhite(bitmap));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        hideLoadingDialog();
                        blackAndWhiteBitmap = bitmap;
                        binding.iv.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastHelper.show("无法读取图片");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reads each source pixel with getPixel and writes a gray pixel at the same coordinates into a
     * new ARGB_8888 bitmap; Color.rgb makes it fully opaque, so source alpha is dropped.
     */
    private Bitmap blackAndWhite(Bitmap bitmap) {
        int pixel, red, green, blue, gray;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 生成灰度图像
        Bitmap blackAndWhite = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                pixel = bitmap.getPixel(/*横向*/i, /*纵向*/j);
                red = Color.red(pixel);
                green = Color.green(pixel);
                blue = Color.blue(pixel);
                // 对颜色处理并保存
                gray = (int) (red * 0.299 + green * 0.587 + blue * 0.114);
                blackAndWhite.setPixel(i, j, Color.rgb(gray, gray, gray));
            }
        }
        return blackAndWhite;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.iv_title_right:
                BaseCoreManager.getInstance().runAfterCheck(this, new BaseCoreManager.Callback() {
                    @Override
                    public void onContinue() {
                        // Before the conversion has delivered, pressing save does nothing and the
                        // screen stays open.
                        if (blackAndWhiteBitmap != null) {
                            // The file name is the current time in milliseconds with a .png
                            // suffix.
                            ImageSaveHelper.saveBitmap(PictureGrayActivity.this, blackAndWhiteBitmap, "demouser", System.currentTimeMillis() + ".png", true);
                            ToastHelper.show("保存成功");
                            finish();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A conversion still running is dropped, so it can't hand its result to this closed screen.
        disposable.dispose();
        // recycle frees the pixels, and the field is cleared so nothing reads the recycled bitmap.
        if (blackAndWhiteBitmap != null) {
            blackAndWhiteBitmap.recycle();
            blackAndWhiteBitmap = null;
        }
    }
}
