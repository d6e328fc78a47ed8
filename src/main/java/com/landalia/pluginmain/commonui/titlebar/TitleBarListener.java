package com.landalia.pluginmain.commonui.titlebar;

import android.app.Activity;
import android.view.View;

/**
 * Finishes the given activity when the left part (back) is clicked; title and right clicks do
 * nothing.
 */
public class TitleBarListener implements OnTitleBarListener {
    private Activity activity;

    public TitleBarListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
