package com.landalia.pluginmain.commonui.titlebar;

import android.view.View;

/**
 * Clicks on the three parts of a TitleBar. TitleBar.setOnTitleBarListener takes this type.
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
