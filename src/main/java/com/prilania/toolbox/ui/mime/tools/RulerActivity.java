/*
 * Full-screen ruler screen: it shows a RulerView, toasts brief instructions about dragging a
 * marker to a mark, and keeps the ruler's lineX and kedu values across instance-state save and
 * restore, using the keys "lineX" and "kedu".
 */
package com.prilania.toolbox.ui.mime.tools;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ogmhezi.ljhwan.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastHelper;
import com.prilania.toolbox.databinding.VbstActivityRulerBinding;
import com.prilania.toolbox.widget.view.RulerView;

public class RulerActivity extends BaseActivity<VbstActivityRulerBinding, BasePresenter> {

    private RulerView rulerView;

    @Override
    public void bindEvent() {
        findViewById(R.id.iv_back).setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before the layout is installed, so this and the
        // full-screen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDataBindingLayout(R.layout.vbst_activity_ruler);
        // rulerView is looked up right after the layout is set. The save and restore methods
        // null-check it before using it.
        rulerView = findViewById(R.id.rulerView);
        ToastHelper.show("使用方法：");
        ToastHelper.show("拖动物块至某刻度，在被测物体上做好标记");

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so rulerView is already found. It restores the two values under the
        // same keys used in onSaveInstanceState.
        if (rulerView!=null){
            rulerView.setLineX(savedInstanceState.getFloat("lineX"));
            rulerView.setKedu(savedInstanceState.getInt("kedu"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (rulerView!=null){
            // The values are stored before calling super. The keys must match those read in
            // onRestoreInstanceState.
            outState.putFloat("lineX",rulerView.getLineX());
            outState.putInt("kedu",rulerView.getKedu());
        }
        super.onSaveInstanceState(outState);

    }
}
