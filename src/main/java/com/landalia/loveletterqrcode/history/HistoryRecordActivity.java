/*
 * Hosts the history list screen: it styles the status bar, inflates the activity layout and adds
 * one HistoryRecordFragment on first creation.
 */
package com.landalia.loveletterqrcode.history;

import android.os.Bundle;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;

public class HistoryRecordActivity extends BaseActivity {

    private HistoryRecordFragment historyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is switched to light mode and painted with the screen's background colour
        // before the layout is set.
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.background_color), 0);

        setContentView(R.layout.ll_activity_history_record);

        // The fragment goes into fragment_container, which must exist in
        // ll_activity_history_record. A recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            // historyFragment is only assigned on first creation; after recreation the field stays
            // null.
            historyFragment = new HistoryRecordFragment();

            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, historyFragment).commit();
        }


    }
}
