/*
 * Opens a stored HTML page file in the shared web view screen by passing it as a file URL.
 */
package com.landalia.loveletterqrcode.imagetohtml;

import android.app.Activity;
import android.content.Intent;

import com.landalia.pluginmain.commonui.WebViewActivity;

/**
 * Shows one "picture with words" page from its HTML file. Back in the title bar closes it.
 */
public class HtmlWebViewActivity extends WebViewActivity {

    /**
     * Only htmlPath is read here: the page itself holds the image. Every caller passes "" for the
     * last three arguments.
     */
    public static void start(Activity activity, String htmlPath, String imagePath, String extra1,
                             String extra2, String extra3) {
        Intent intent = new Intent(activity, HtmlWebViewActivity.class);
        intent.putExtra(EXTRA_URL, "file://" + htmlPath);
        activity.startActivity(intent);
    }
}
