/*
 * Cuts a gallery picture into grid tiles and saves the chosen set to the album. A pick comes back
 * in onActivityResult, which stores it in bitmapShow, has cutAll crop it to a centered square and
 * slice it into 4, 6, 9 and 12 tile lists, and resets the preview to the whole picture. The grid
 * buttons copy one list into the twelve ImageViews and call visibleGoneShow, which sizes and shows
 * that many cells and records the count in num. The save button goes through BaseCoreManager to
 * saveCut, which writes the list matching num.
 */
package com.prilania.toolbox.ui.mime.picture;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ogmhezi.ljhwan.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogHelper;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ToastHelper;
import com.prilania.toolbox.databinding.ActivityNineGridBinding;
import com.prilania.toolbox.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 九宫格拼图
 */
public class NineGridActivity extends BaseActivity<ActivityNineGridBinding, BasePresenter> {

    /**
     * 图片相关对象
     */
    private static final int REQUEST_CODE_PICK = 0;
    /**
     * Picture from the latest successful pick, as returned by BitmapUtils.ImageSizeCompress; null
     * until then, and the grid buttons and saveCut check it to ask the user to pick first.
     */
    private Bitmap bitmapShow; //显示的图片
    private List<Bitmap> listPhoto = new ArrayList<>();//原始小图
    /**
     * Tiles from cutAll in row-major order, cleared and rebuilt on every pick: listPhoto4 is 2x2,
     * listPhoto6 is 2 rows of 3, listPhoto9 is 3x3 and listPhoto12 is 4 rows of 3; saveCut writes
     * the one matching num.
     */
    private List<Bitmap> listPhoto4 = new ArrayList<>();//原始小图
    private List<Bitmap> listPhoto6 = new ArrayList<>();//原始小图
    private List<Bitmap> listPhoto9 = new ArrayList<>();//原始小图
    private List<Bitmap> listPhoto12 = new ArrayList<>();//原始小图

    /**
     * The twelve tile views, filled once by initView; index i is cell i, so visibleGoneShow shows
     * the first count of them and hides the rest.
     */
    private List<ImageView> imageViewShow = new ArrayList<>();//显示小图的控件
    /**
     * Tile count of the layout on screen (4, 6, 9 or 12); 0 until a grid button is pressed after
     * the latest pick, and saveCut treats 0 as no layout chosen.
     */
    private int num = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_nine_grid);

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
        // Order matters: the grid buttons and visibleGoneShow address cells by list index, so
        // views 1 to 12 must go in at indexes 0 to 11.
        imageViewShow.add(binding.ivFourGrid1);
        imageViewShow.add(binding.ivFourGrid2);
        imageViewShow.add(binding.ivFourGrid3);
        imageViewShow.add(binding.ivFourGrid4);
        imageViewShow.add(binding.ivFourGrid5);
        imageViewShow.add(binding.ivFourGrid6);
        imageViewShow.add(binding.ivFourGrid7);
        imageViewShow.add(binding.ivFourGrid8);
        imageViewShow.add(binding.ivFourGrid9);
        imageViewShow.add(binding.ivFourGrid10);
        imageViewShow.add(binding.ivFourGrid11);
        imageViewShow.add(binding.ivFourGrid12);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick is handled; a cancelled pick leaves the previous picture,
        // tiles and layout in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK) {
            Uri uri = data.getData();
            try {
                // cutAll is inside the try, so an exception from decoding or from cutting ends in
                // the same catch; by then bitmapShow may already hold the new picture.
                bitmapShow = BitmapUtils.ImageSizeCompress(uri, mContext);
                cutAll();
                // A new picture clears the chosen layout, so what is shown and saved is the new picture.
                visibleGoneShow(0);
                // The whole picture is shown until a grid button is pressed, and visibleGoneShow
                // then hides it again.
                binding.ivGridShow.setVisibility(View.VISIBLE);
                binding.ivGridShow.setImageBitmap(bitmapShow);
                binding.ivBackgroundGrid.setImageBitmap(bitmapShow);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(NineGridActivity.this, "无法读取图片", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i("REQUEST_CODE_PICK", uri.toString() + "\t" + "Data:" + data.getDataString());
        }
    }


    /**
     * 将图片居中裁剪为正方形后，分别切割为4、6、9、12块
     */
    public void cutAll() {
        // With no picture nothing is cut and the lists keep their old tiles.
        if (null != bitmapShow) {
            //清除上一张图片的切割结果
            listPhoto4.clear();
            listPhoto6.clear();
            listPhoto9.clear();
            listPhoto12.clear();

            /** 把 bitmap 裁剪成长宽相等的位图 */
            int x = 0;
            int y = 0;
            //宽度大于高度就左右居中裁剪，否则，上下居中裁剪
            int newLength = 0;
            // For 1200x800 the width is larger, so newLength = 800 and x = (1200 - 800) / 2 = 200,
            // keeping columns 200 to 999; a 600x900 picture gives newLength 600 and y = 150.
            if (bitmapShow.getWidth() > bitmapShow.getHeight()) {
                newLength = bitmapShow.getHeight();
                x = (bitmapShow.getWidth() - newLength) / 2;
            } else {
                newLength = bitmapShow.getWidth();
                y = (bitmapShow.getHeight() - newLength) / 2;
            }
            //裁剪得到长宽相等的图像
            Bitmap squareBitmap = Bitmap.createBitmap(bitmapShow, x, y, newLength, newLength, null, false);//得到正方形的bitmap

            // For an 800 square nowWidth = 400, giving four 400-pixel tiles at (0,0), (400,0),
            // (0,400) and (400,400). A short side under 6 pixels makes one of the later tile sizes
            // 0, and createBitmap then throws into onActivityResult's catch with some lists only
            // partly filled.
            int nowWidth = newLength / 2;//每块的边长
            //切割为2*2
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    Bitmap b1 = Bitmap.createBitmap(squareBitmap, j * nowWidth, i * nowWidth, nowWidth, nowWidth, null, false);//2*2
                    listPhoto4.add(b1);
                }
            }

            // Derived from the half side: 400 * 2 / 3 = 266, so three columns cover 798 of 800
            // pixels and the leftover edge is dropped; rounding down keeps every tile inside the
            // square.
            nowWidth = nowWidth * 2 / 3;//约为正方形边长的三分之一
            //切割为2*3
            for (int i = 0; i < 2; i++) {
                // Two rows of 266 cover y 0 to 531 of the 800 square, so the 2x3 set comes from
                // the upper part of the square.
                for (int j = 0; j < 3; j++) {
                    Bitmap b1 = Bitmap.createBitmap(squareBitmap, j * nowWidth, i * nowWidth, nowWidth, nowWidth, null, false);//2*3
                    listPhoto6.add(b1);
                }
            }

            //切割为3*3
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    Bitmap b1 = Bitmap.createBitmap(squareBitmap, j * nowWidth, i * nowWidth, nowWidth, nowWidth, null, false);//3*3
                    listPhoto9.add(b1);
                }
            }

            // Continuing the 800 example, 266 * 3 / 4 = 199, so the 4x3 tiles are 266 wide by 199
            // high and the four rows span 796 pixels.
            int nowHeight = nowWidth * 3 / 4;//约为正方形边长的四分之一

            //切割为4*3
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 3; j++) {
                    Bitmap b1 = Bitmap.createBitmap(squareBitmap, j * nowWidth, i * nowHeight, nowWidth, nowHeight, null, false);//4*3
                    listPhoto12.add(b1);
                }
            }

        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_right:
                // saveCut runs only when BaseCoreManager calls onContinue; what it checks first is
                // decided inside runAfterCheck.
                BaseCoreManager.getInstance().runAfterCheck(this, new BaseCoreManager.Callback() {
                    @Override
                    public void onContinue() {
                        saveCut();
                    }
                });
                break;

            case R.id.bt_input_photo:
                // The gallery opens only when both storage permissions are granted; the picked
                // image comes back through onActivityResult under REQUEST_CODE_PICK.
                PermissionHelper.request(this, new PermissionHelper.Callback() {
                    @Override
                    public void onResult(boolean isOk) {
                        if (isOk) {
                            //使用相册
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                            galleryIntent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); // 图片格式
                            startActivityForResult(galleryIntent, REQUEST_CODE_PICK);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                break;

            case R.id.iv_grid_fun4:
                if (null != bitmapShow) {

                    // The size check keeps a short list, left by a failed cut, from throwing; the
                    // layout still switches to 4 cells.
                    if (listPhoto4.size() >= 4) {
                        for (int i = 0; i < 4; i++) {
                            imageViewShow.get(i).setImageBitmap(listPhoto4.get(i));
                        }
                    }
                    visibleGoneShow(4);

                } else {
                    ToastHelper.show("请选择本地图片");
                }
                break;

            case R.id.iv_grid_fun6:
                if (null != bitmapShow) {
                    if (listPhoto6.size() >= 6) {
                        // Tiles are not placed in list order: cells 2, 3 and 4 get tiles 3, 4 and
                        // 2, while cells 0, 1 and 5 keep their own.
                        imageViewShow.get(0).setImageBitmap(listPhoto6.get(0));
                        imageViewShow.get(1).setImageBitmap(listPhoto6.get(1));
                        imageViewShow.get(2).setImageBitmap(listPhoto6.get(3));
                        imageViewShow.get(3).setImageBitmap(listPhoto6.get(4));
                        imageViewShow.get(4).setImageBitmap(listPhoto6.get(2));
                        imageViewShow.get(5).setImageBitmap(listPhoto6.get(5));
                    }

                    visibleGoneShow(6);
                } else {
                    ToastHelper.show("请选择本地图片");
                }
                break;

            case R.id.iv_grid_fun9:
                if (null != bitmapShow) {

                    if (listPhoto9.size() >= 9) {
                        // The first six cells take tiles in the same order as the 6 layout (cells
                        // 2, 3, 4 get tiles 3, 4, 2); cells 6 to 8 take tiles 6 to 8.
                        imageViewShow.get(0).setImageBitmap(listPhoto9.get(0));
                        imageViewShow.get(1).setImageBitmap(listPhoto9.get(1));
                        imageViewShow.get(2).setImageBitmap(listPhoto9.get(3));
                        imageViewShow.get(3).setImageBitmap(listPhoto9.get(4));
                        imageViewShow.get(4).setImageBitmap(listPhoto9.get(2));
                        imageViewShow.get(5).setImageBitmap(listPhoto9.get(5));
                        imageViewShow.get(6).setImageBitmap(listPhoto9.get(6));
                        imageViewShow.get(7).setImageBitmap(listPhoto9.get(7));
                        imageViewShow.get(8).setImageBitmap(listPhoto9.get(8));
                    }
                    visibleGoneShow(9);
                } else {
                    ToastHelper.show("请选择本地图片");
                }
                break;
        }
    }


    //对保存图片到本地分割
    public void saveCut() {
        PermissionHelper.request(this, new PermissionHelper.Callback() {
            @Override
            public void onResult(boolean isOk) {
                if (isOk) {
                    // num comes from the last visibleGoneShow call, so after a new pick, which
                    // sets it to 0, this falls to default until a layout is chosen again.
                    switch (num) {
                        case 4:
                            // Tiles are saved one at a time as JPEG; on the first failure the
                            // method returns with no success toast and no finish, and tiles
                            // already written stay in the album.
                            for (int i = 0; i < listPhoto4.size(); i++) {
                                // save2Album returns null when the album can't be written.
                                File file = ImageUtils.save2Album(listPhoto4.get(i), Bitmap.CompressFormat.JPEG);
                                if (file == null) {
                                    ToastHelper.show("保存失败");
                                    return;
                                }
                                LogHelper.log("------------------", file.getPath());
                            }
                            break;

                        case 6:
                            for (int i = 0; i < listPhoto6.size(); i++) {
                                File file = ImageUtils.save2Album(listPhoto6.get(i), Bitmap.CompressFormat.JPEG);
                                if (file == null) {
                                    ToastHelper.show("保存失败");
                                    return;
                                }
                                LogHelper.log("------------------", file.getPath());
                            }
                            break;

                        case 9:
                            for (int i = 0; i < listPhoto9.size(); i++) {
                                File file = ImageUtils.save2Album(listPhoto9.get(i), Bitmap.CompressFormat.JPEG);
                                if (file == null) {
                                    ToastHelper.show("保存失败");
                                    return;
                                }
                                LogHelper.log("------------------", file.getPath());
                            }
                            break;
                        case 12:
                            for (int i = 0; i < listPhoto12.size(); i++) {
                                File file = ImageUtils.save2Album(listPhoto12.get(i), Bitmap.CompressFormat.JPEG);
                                if (file == null) {
                                    ToastHelper.show("保存失败");
                                    return;
                                }
                                LogHelper.log("------------------", file.getPath());
                            }
                            break;

                        // No finish on this path, so the user can still pick a picture or a layout
                        // and save again.
                        default:
                            if (null == bitmapShow) {
                                ToastHelper.show("请选择本地图片");
                            } else {
                                ToastHelper.show("请选择切割方式");
                            }
                            return;
                    }
                    ToastHelper.show("图片已保存至本地");
                } else {
                    ToastHelper.show("获取存储权限失败，请手动授予");
                }
                // Reached after a full save or a refused permission; both close the screen.
                finish();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Switches the preview to count cells, where 0 hides them all, and stores count in num for
     * saveCut; a count above 12 would index past imageViewShow.
     */
    public void visibleGoneShow(int count) {
        if (binding.ivGridShow.getVisibility() == View.VISIBLE) {
            binding.ivGridShow.setVisibility(View.GONE);
        }
        num = count;
        ViewGroup.LayoutParams params;

        // Both sizes come from the container's width, so cells are cut from a square of that side:
        // for width 900, 4 gives 450x450, 6 and 9 give 300x300 and 12 gives 300x225. Before layout
        // getWidth returns 0, which gives zero-size cells.
        int width = binding.clParentShow.getWidth();
        int height = binding.clParentShow.getWidth();
        int newWidth = width;
        int newHeight = height;

        switch (count) {
            case 4:
                newWidth = width / 2;
                newHeight = height / 2;
                break;
            case 6:
                newWidth = width / 3;
                newHeight = height / 3;
                break;
            case 9:
                newWidth = width / 3;
                newHeight = height / 3;
                break;

            case 12:
                newWidth = width / 3;
                newHeight = height / 4;
                break;
        }

        for (int i = 0; i < count; i++) {
            if (imageViewShow.get(i).getVisibility() == View.GONE) {
                imageViewShow.get(i).setVisibility(View.VISIBLE);
            }
            params = imageViewShow.get(i).getLayoutParams();
            params.width = newWidth;
            params.height = newHeight;
            imageViewShow.get(i).setLayoutParams(params);
        }

        // Cells past count are hidden but keep the size set for them earlier.
        for (int i = count; i < imageViewShow.size(); i++) {
            if (imageViewShow.get(i).getVisibility() == View.VISIBLE) {
                imageViewShow.get(i).setVisibility(View.GONE);
            }
        }
    }

}
