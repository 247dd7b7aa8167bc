// Replacement for the maker's base library: shows the terms or the privacy policy named by the extras.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {agreement, privacy}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isPrivacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        String url = getIntent().getStringExtra(isPrivacy ? "app_privacy" : "app_terms");
        String channel = getIntent().getStringExtra("channelType");
        String name = isPrivacy ? "隐私政策" : "用户协议";

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(name);
        title.setTextSize(20);
        root.addView(title);

        StringBuilder text = new StringBuilder();
        text.append("本《").append(name).append("》由").append(company).append("为「").append(appName).append("」提供。\n\n");
        text.append("全文请见：").append(url);
        if (!TextUtils.isEmpty(channel)) {
            text.append("\n\n渠道：").append(channel);
        }
        TextView body = new TextView(this);
        body.setText(text);
        body.setPadding(0, pad, 0, 0);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(body);
        root.addView(scroll);

        setContentView(root);
    }
}
