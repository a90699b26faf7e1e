/*
 * Abstract binding for compressing to a target size. It exposes a jump image, a size label and an
 * editable size field, and unlike the proportion screen it binds no title bar.
 */
package com.prilania.toolbox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.*;
import com.ogmhezi.ljhwan.R;

public abstract class VbpActivityCompressSizeBinding extends ViewDataBinding {
    public final ImageView ivJump;
    public final TextView tvSize;
    public final EditText etSize;

    protected VbpActivityCompressSizeBinding(DataBindingComponent c, View r) {
        super(c, r);
        ivJump = r.findViewById(R.id.iv_jump);
        tvSize = r.findViewById(R.id.tv_size);
        etSize = r.findViewById(R.id.et_size);
    }

    public abstract void setOnClickListener(View.OnClickListener l);
}
