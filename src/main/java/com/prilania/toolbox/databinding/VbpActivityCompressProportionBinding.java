/*
 * Abstract binding for proportional compression, made of a nested title bar, a jump image, two
 * size labels and a BubbleSeekBar. Each is found by id once in the constructor, and the subclass
 * wires clicks through setOnClickListener.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.*;
import com.ogmhezi.ljhwan.R;
import com.xw.repo.BubbleSeekBar;

public abstract class VbpActivityCompressProportionBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitleBar;
    public final ImageView ivJump;
    public final TextView tvSize;
    public final TextView tvSize02;
    public final BubbleSeekBar seekbar;

    protected VbpActivityCompressProportionBinding(DataBindingComponent c, View r) {
        super(c, r);
        // The included bar is bound as its own binding, so subclasses can set its title text.
        includeTitleBar = (LayoutTitleBarBinding) bind(c, r.findViewById(R.id.include_title_bar), R.layout.layout_title_bar);
        ivJump = r.findViewById(R.id.iv_jump);
        tvSize = r.findViewById(R.id.tv_size);
        tvSize02 = r.findViewById(R.id.tv_size02);
        seekbar = r.findViewById(R.id.seekbar);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
