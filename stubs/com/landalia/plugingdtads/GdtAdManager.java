package com.landalia.plugingdtads;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the maker's GDT ad plug-in: the interstitial is a dialog with a coloured box
 * labelled "AD" that its OK button closes; no ad server is asked.
 */
public class GdtAdManager {

    public static void showInterstitial(Activity activity, int from, String appId, String posId) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView adView = new TextView(activity);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(0xFF7F3FBF);
        adView.setHeight((int) (240 * density));
        new AlertDialog.Builder(activity)
                .setView(adView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
