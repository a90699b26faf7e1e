/*
 * Title bar binding that sets the title or right-hand text and wires the back icon and right text
 * to one listener. It looks up its views by id on every call instead of caching them.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.ogmhezi.ljhwan.R;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {
    public LayoutTitleBarBindingImpl(DataBindingComponent c, View r) {
        super(c, r);
    }

    @Override
    public void setTitleStr(String s) {
        getRoot().<TextView>findViewById(R.id.tv_title).setText(s);
    }

    @Override
    public void setTitleRight(String s) {
        getRoot().<TextView>findViewById(R.id.tv_title_right).setText(s);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        click(this, l, R.id.iv_left_back, R.id.tv_title_right);
    }
}
