package com.landalia.loveletterqrcode.imagetohtml;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

/**
 * Shows one "picture with words" page from its HTML file. Back in the title bar closes it.
 */
public class HtmlWebViewActivity extends BaseActivity {
    private static final String EXTRA_HTML_PATH = "EXTRA_HTML_PATH";

    /**
     * Only htmlPath is read here: the page itself holds the image. Every caller passes "" for the
     * last three arguments.
     */
    public static void start(Activity activity, String htmlPath, String imagePath, String extra1,
                             String extra2, String extra3) {
        Intent intent = new Intent(activity, HtmlWebViewActivity.class);
        intent.putExtra(EXTRA_HTML_PATH, htmlPath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftTitle(R.string.home_card_pic_say);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        WebView webView = (WebView) findViewById(R.id.webView);
        // The page's image is another local file, read through its file URL.
        webView.getSettings().setAllowFileAccess(true);
        webView.loadUrl("file://" + getIntent().getStringExtra(EXTRA_HTML_PATH));
    }
}
