/*
 * Shows a compass: it reads the accelerometer and magnetic-field sensors, turns their latest
 * readings into a heading, rotates the needle image and labels the direction. initView gets the
 * sensor manager and a location array. onResume fills the location text views, then registers for
 * both sensors only when both exist. onSensorChanged stores each sensor's newest values and calls
 * calculateOrientation once both have arrived. onPause unregisters the listener, so updates stop
 * while the screen is not in front.
 */
package com.prilania.toolbox.ui.mime.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ogmhezi.ljhwan.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.toolbox.databinding.VbstActivityCompassBinding;
import com.prilania.toolbox.utils.GPSUtils;

import java.util.List;

public class CompassActivity extends BaseActivity<VbstActivityCompassBinding, BasePresenter> implements SensorEventListener {
    private SensorManager mSensorMgr;
    /**
     * Array from GPSUtils.getProvince. onResume reads indices 0 to 3, and index 2 being non-null
     * decides whether the location text is filled.
     */
    private String[] position;

    /**
     * Newest accelerometer and magnetic readings. Both stay null until their sensor first reports,
     * and orientation is only computed once neither is null.
     */
    private float[] mAcceValues;
    private float[] mMagnValues;

    /**
     * 处理传感器的输出结果,计算出方向角数值。
     */
    private void calculateOrientation() {
        float values[] = new float[3];
        float R[] = new float[9];
        // 计算旋转矩阵
        SensorManager.getRotationMatrix(R, null, mAcceValues, mMagnValues);
        // getOrientation puts the azimuth in radians (-π to π) into values[0], which is converted
        // to degrees, -180 to 180.
        SensorManager.getOrientation(R, values);
        values[0] = (float) Math.toDegrees(values[0]);

        Log.i("aaaaaaaaaaa", values[0] + "");

        // The needle image is turned by the heading minus 30 degrees, so a heading of 90 gives a
        // rotation of 60.
        binding.ivZnz.setRotation(values[0]-30);
        // Eight sectors, each label followed by the heading truncated to an int. Since branches
        // are tested in order, 100 falls in the due-east branch, and -175 falls in the due-south
        // branch because of the wrap across ±180. A heading of -45.7 shows the northwest label
        // with -45.
        if (values[0]>=-10 && values[0]<10){
            binding.tvFx.setText("正北"+(int) values[0]);
        }else if (values[0]>=10 && values[0]<80){
            binding.tvFx.setText("东北"+(int) values[0]);
        }else if (values[0]>=80 && values[0]<=100){
            binding.tvFx.setText("正东"+(int) values[0]);
        }else if (values[0]>=100 && values[0]<170){
            binding.tvFx.setText("东南"+(int) values[0]);
        }else if ((values[0]>=170 && values[0]<=180)|| (values[0]>=-180 && values[0]<-170)){
            binding.tvFx.setText("正南"+(int) values[0]);
        }else if (values[0]>=-170 && values[0]<-100){
            binding.tvFx.setText("西南"+(int) values[0]);
        }else if (values[0]>=-100 && values[0]<-80){
            binding.tvFx.setText("正西"+(int) values[0]);
        }else if (values[0]>=-80 && values[0]<-10){
            binding.tvFx.setText("西北"+(int) values[0]);
        }

    }


    @Override
    public void bindEvent() {
        // Title-bar clicks go to onClickCallback, which only acts on the back icon.
        binding.includeTitleBar.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // onResume uses mSensorMgr and position, so these must be set here before the first
        // resume.
        mSensorMgr =  (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        position = GPSUtils.getInstance(mContext).getProvince();
        BaseCoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_compass);
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorMgr.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String region = position[2];
        if (region != null) {
            // Shows elements 0 and 1 with their labels in one view, and element 3 in another.
            binding.tvDz.setText("精度" + position[0] + "      纬度" + position[1]);
            binding.tvJwd.setText(position[3]);
        }
        // 个位统计加速度传感器，十位统计磁场传感器
        int idx = 0;
        List<Sensor> sensors = mSensorMgr.getSensorList(Sensor.TYPE_ALL);

        for (Sensor sensor : sensors) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                idx += 1;
            } else if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                idx += 10;
            }
        }

        // One accelerometer and one magnetic sensor give idx 11: 11/10 = 1 and 11%10 = 1, so both
        // checks pass. With only a magnetic sensor, idx is 10 and 10%10 = 0, so the fallback
        // message is shown.
        if (idx / 10 > 0 && idx % 10 > 0) {
            // The accelerometer uses the normal rate and the magnetic sensor the faster game rate,
            // so their updates arrive at different intervals.
            mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
            mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_GAME);
        } else {
            // Smaller text so the long message fits. It tells the user the device cannot act as a
            // compass without both an accelerometer and a magnetic-field sensor.
            binding.tvFx.setTextSize(12);
            binding.tvFx.setText("当前设备不支持指南针，请检查是否存在加速度和磁场传感器");
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mAcceValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mMagnValues = event.values;
        }
        // Each event from either sensor triggers a recompute with the other sensor's last stored
        // values.
        if (mAcceValues != null && mMagnValues != null) {
            calculateOrientation();
        }

    }
}
