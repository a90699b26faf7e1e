/*
 * Lists hardware and build details of the device as label/value rows and lets the user copy them
 * all as JSON. initView sets up UtilsApp, then builds the rows once from a fresh HardwareData
 * through getList and hands them to DeviceDataAdapter in a vertical RecyclerView. onClickCallback
 * handles the back icon and the copy button. The copy action serializes whatever the adapter
 * currently holds.
 */
package com.prilania.toolbox.ui.mime.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.ogmhezi.ljhwan.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.toolbox.databinding.ActivityDeviceDataBinding;
import com.prilania.toolbox.entitys.ItemData;
import com.prilania.toolbox.ui.adapter.DeviceDataAdapter;
import com.zy.devicelibrary.UtilsApp;
import com.zy.devicelibrary.data.HardwareData;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataActivity extends BaseActivity<ActivityDeviceDataBinding, BasePresenter> {

    /**
     * Clipboard service looked up in initView. onClickCallback uses it when the copy button is
     * pressed.
     */
    private ClipboardManager manager;
    private DeviceDataAdapter adapter;

    /**
     * Builds the rows in a fixed order: 34 entries, each a Chinese label paired with one
     * HardwareData field. The values are read once, when this is called, and are not refreshed
     * later.
     */
    private List<ItemData> getList() {
        List<ItemData> list = new ArrayList<>();
        HardwareData data = new HardwareData();
        list.add(new ItemData("设备型号", data.model));
        list.add(new ItemData("设备品牌", data.brand));
        list.add(new ItemData("产品名称", data.product));
        list.add(new ItemData("系统版本", data.release));
        list.add(new ItemData("SDK版本号", data.sdk_version_code));
        list.add(new ItemData("物理尺寸", data.physical_size));
        list.add(new ItemData("cpu名字", data.cpu_type));
        list.add(new ItemData("cpu最小频率", data.cpu_min));
        list.add(new ItemData("cpu最大频率", data.cpu_max));
        list.add(new ItemData("cpu当前频率", data.cpu_cur));
        list.add(new ItemData("制造商", data.manufacturer_name));
        list.add(new ItemData("主板名称", data.board));
        list.add(new ItemData("设备序列号", data.serial_number));
        list.add(new ItemData("显示屏参数", data.display));
        list.add(new ItemData("修订版本列表", data.id));
        list.add(new ItemData("系统引导加载程序版本号", data.bootloader));
        list.add(new ItemData("设备指纹", data.finger_print));
        list.add(new ItemData("执行代码编译的Host值", data.host));
        list.add(new ItemData("硬件名", data.hardware));
        list.add(new ItemData("设备参数", data.device));
        list.add(new ItemData("执行代码编译的User值", data.user));
        list.add(new ItemData("无线电固件版本", data.radio_version));
        list.add(new ItemData("描述Build的标签", data.tags));
        list.add(new ItemData("编译时间", data.time));
        list.add(new ItemData("builder类型", data.type));
        list.add(new ItemData("build基本操作系统", data.base_os));
        list.add(new ItemData("基带版本", data.baseband_ver));
        list.add(new ItemData("设备分辨率", data.resolution));
        list.add(new ItemData("屏幕密度（像素比例）", data.screen_density));
        list.add(new ItemData("屏幕密度（每寸像素）", data.screen_density_dpi));
        list.add(new ItemData("获取设备指令集名称", data.cpu_abi));
        list.add(new ItemData("手机cpu架构，支持的指令集", data.abis));
        list.add(new ItemData("获取第二个指令集名称", data.cpu_abi2));
        // is_tablet is turned into text with String.valueOf, so the row shows whatever that field
        // holds, which the label describes as 1 for a tablet and 0 otherwise.
        list.add(new ItemData("是否是平板(1:是；0：不是)", String.valueOf(data.is_tablet)));

        return list;

    }

    @Override
    public void bindEvent() {
        // The binding's click handler and the title bar both route to onClickCallback, which tells
        // the back icon and the copy button apart by view id.
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // UtilsApp is set up with the application before HardwareData is built inside getList, so this
        // call has to stay ahead of the adapter creation.
        UtilsApp.init(getApplication());
        manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        adapter = new DeviceDataAdapter(mContext, getList(), R.layout.layout_item_device_data);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Adds 100dp of space below the last row only, so the final entry can scroll clear of the
        // bottom edge. Every other row gets no extra offset.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The position comes from the adapter, so the check follows the data size rather
                // than the number of visible children.
                if (position == adapter.getItemCount()-1){
                    outRect.bottom = SizeUtils.dp2px(100);
                }
            }
        });
        binding.rv.setAdapter(adapter);
        BaseCoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        } else if (view.getId() == R.id.tv_copy) {
            // Copies the full list as one JSON array of ItemData objects, labelled "Label", and
            // shows a short toast saying it was copied to the clipboard. Nothing is copied if the
            // adapter has no data list.
            if (adapter.getData() != null) {
                ClipData clipData = ClipData.newPlainText("Label", new Gson().toJson(adapter.getData()));
                manager.setPrimaryClip(clipData);
                ToastUtils.showShort("已复制到剪切板");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the data-binding layout, then sets up the status bar with light icons.
        setDataBindingLayout(R.layout.activity_device_data);
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .init();

    }
}
