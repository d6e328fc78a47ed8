/*
 * Shows one WeChat account name, taken by index from a string array, and lets the user copy it. It
 * shares its layout and view ids with JoinQQActivity.
 */
package com.landalia.loveletterqrcode.recommand;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.landalia.pluginmain.utils.ToastUtils;

/**
 * Shows the WeChat official account chosen by the int extra EXTRA_GZH_ID (0 or 1); the button
 * copies its name to the clipboard.
 */
public class AttentionWetChatActivity extends BaseActivity {
    public static final String EXTRA_GZH_ID = "EXTRA_GZH_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_number);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftTitle(R.string.wechat_title);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        // A missing extra gives 0, the first account. An index past the array's end throws
        // ArrayIndexOutOfBoundsException while the screen opens.
        int gzhId = getIntent().getIntExtra(EXTRA_GZH_ID, 0);
        // final so the copy button's listener captures the exact name shown.
        final String account = getResources().getStringArray(R.array.wechat_accounts)[gzhId];
        ((TextView) findViewById(R.id.txt_number)).setText(account);
        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same text that is displayed, then confirms with a short toast.
                AppUtils.copyToClipboard(AttentionWetChatActivity.this, account);
                ToastUtils.showToastResId(AttentionWetChatActivity.this, R.string.text_already_copy, Toast.LENGTH_SHORT);
            }
        });
    }
}
