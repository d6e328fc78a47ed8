/*
 * start puts the URL into the intent, and onCreate reads it back after wiring the title bar and
 * loads it. The screen keeps no other state, so being recreated just loads the same extra again.
 */
package com.landalia.pluginmain.commonui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

/**
 * Shows the page at the URL given in EXTRA_URL; links open in the same view. Back in the title
 * bar closes the screen.
 */
public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "EXTRA_URL";

    /**
     * BannerHelper calls this with its activity. The intent carries only the URL extra and adds no
     * flags.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        WebView webView = findViewById(R.id.webView);
        // JavaScript is enabled for every page this screen opens, including pages reached through
        // links.
        webView.getSettings().setJavaScriptEnabled(true);
        // With no client set, clicked links would be handed to an outside app. A default client
        // keeps them in this view.
        webView.setWebViewClient(new WebViewClient());
        // getStringExtra returns null when no URL was put into the intent.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
