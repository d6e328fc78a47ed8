/*
 * Shows the QQ group number from a string resource and copies it on tap. It uses the same contact
 * layout as AttentionWetChatActivity, so both rely on txt_number and btn_copy being in that
 * layout.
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
 * Shows the QQ group's number; the button copies it to the clipboard.
 */
public class JoinQQActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_number);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftTitle(R.string.join_qq_title);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        // Read once, so the text shown and the text copied are the same string.
        final String number = getString(R.string.qq_group_number);
        ((TextView) findViewById(R.id.txt_number)).setText(number);
        findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy replaces whatever the clipboard held before.
                AppUtils.copyToClipboard(JoinQQActivity.this, number);
                ToastUtils.showToastResId(JoinQQActivity.this, R.string.text_already_copy, Toast.LENGTH_SHORT);
            }
        });
    }
}
