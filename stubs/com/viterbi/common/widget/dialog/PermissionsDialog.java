// Stand-in for the maker's common library (not served): the agreement / privacy consent dialog.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {
    public interface DialogListener {
        void onAgreementClick();

        void onRefuse();

        void onPrivacyClick();

        void onAgree();
    }

    public PermissionsDialog(Context context, DialogListener l) {
        super(context);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        TextView notice = new TextView(context);
        notice.setText("请阅读《用户协议》和《隐私政策》，同意后开始使用本应用。");
        root.addView(notice);
        String[] names = {"用户协议", "隐私政策", "不同意", "同意"};
        for (int i = 0; i < names.length; i++) {
            int k = i;
            Button b = new Button(context);
            b.setText(names[i]);
            b.setOnClickListener(v -> {
                if (k == 0) l.onAgreementClick();
                else if (k == 1) l.onPrivacyClick();
                else {
                    dismiss();
                    if (k == 2) l.onRefuse();
                    else l.onAgree();
                }
            });
            root.addView(b);
        }
        setContentView(root);
    }
}
