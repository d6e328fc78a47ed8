package com.landalia.pluginmain.commonui.titlebar;

/**
 * The listener that screens implement in full (left, title and right clicks).
 */
public interface TitleBarListener2 extends OnTitleBarListener {
}
