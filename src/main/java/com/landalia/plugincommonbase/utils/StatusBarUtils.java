/*
 * Sets up an activity window's status bar: a solid colour darkened by a factor, a transparent bar
 * with content drawn beneath it, or dark icons. The colour and transparent paths both call
 * initStatusBar first, because the window flags it sets are needed for setStatusBarColor to take
 * effect.
 */
package com.landalia.plugincommonbase.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar colour and style of an activity's window.
 */
public class StatusBarUtils {

    /**
     * Lets the window draw its own status-bar colour.
     */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // With translucent status on, the system draws its own scrim and the colour set below
        // would not show. The bar background must also be drawn by the window for
        // setStatusBarColor to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Colours the status bar, darkened by alpha (0 keeps the colour, 255 gives black).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        initStatusBar(activity);
        // keep is the share of each channel that is left. For example, alpha 128 gives keep of
        // about 0.498, so red 200 becomes 99 after the int cast. The result is always fully
        // opaque.
        float keep = 1 - alpha / 255f;
        activity.getWindow().setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }

    /**
     * A see-through status bar with the content laid out beneath it.
     */
    public static void setTransparent(Activity activity) {
        initStatusBar(activity);
        View decorView = activity.getWindow().getDecorView();
        // OR-ing keeps flags that are already set, such as a light-mode flag. LAYOUT_FULLSCREEN
        // lays content under the bar, and LAYOUT_STABLE keeps the insets steady when bars show or
        // hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status-bar icons, for light colours (Android 6 and later).
     */
    public static void setLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // This only adds the flag, which also keeps any flags set by setTransparent. Nothing in
        // this class clears it again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
