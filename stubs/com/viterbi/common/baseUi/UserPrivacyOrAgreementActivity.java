// Stand-in for the maker's common library (not served): the user agreement / privacy policy page.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PageType { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String app = in.getStringExtra("replayAppName");
        String company = in.getStringExtra("replayCompanyName");
        String text;
        if (PageType.privacy.name().equals(in.getStringExtra("type"))) {
            setTitle("隐私政策");
            text = "《" + app + "》由" + company + "提供。本应用仅在您使用相关功能时访问存储、相机、位置等权限，"
                    + "所处理的图片与信息只保存在您的设备上，不会出售或用于其他目的。";
            String channel = in.getStringExtra("channelType");
            String url = in.getStringExtra("app_privacy");
            if (!TextUtils.isEmpty(channel)) text += "\n\n渠道：" + channel;
            if (!TextUtils.isEmpty(url)) text += "\n\n完整隐私政策：" + url;
        } else {
            setTitle("用户协议");
            text = "欢迎使用《" + app + "》。本应用由" + company + "提供。使用本应用即表示您同意遵守相关法律法规，"
                    + "不得将本应用用于违法用途。如有疑问，请联系" + company + "。";
        }
        TextView tv = new TextView(this);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        tv.setText(text);
        ScrollView sv = new ScrollView(this);
        sv.addView(tv);
        setContentView(sv);
    }
}
