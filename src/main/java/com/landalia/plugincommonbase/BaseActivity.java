/*
 * Serves as a base activity that screens extend. On creation it locks the screen to portrait and
 * tints the status bar with a color chosen from the running app's package name. It then reports
 * resume and pause to Umeng analytics and hands every activity result to Umeng sharing. It also
 * implements View.OnClickListener with an empty handler, so subclasses can register themselves as
 * listeners and override onClick.
 */
package com.landalia.plugincommonbase;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Stays null until onCreate assigns it, so applyPrimaryColor must only run after that point,
     * or activity.getPackageName throws a NullPointerException.
     */
    private Activity activity;

    /**
     * Compares the package name against fixed strings and applies the matching color. A package
     * that matches no branch leaves the status bar as it is. Some branches pass this and others
     * pass activity, but after onCreate both refer to the same object.
     */
    public void applyPrimaryColor() {
        String packageName = activity.getPackageName();
        if ("com.landalia.towdemensioncodewithlogo".equals(packageName)) {
            StatusBarUtils.setStatusBarColor(activity, getResources().getColor(R.color.colorPrimary_towdemensioncodewithlogo), 0);
        } else if ("com.landalia.editimage".equals(packageName)) {
            StatusBarUtils.setStatusBarColor(activity, getResources().getColor(R.color.colorPrimary_editimage), 0);
        } else if ("com.example.project2".equals(packageName)) {
            StatusBarUtils.setStatusBarColor(activity, getResources().getColor(R.color.colorPrimary_project2), 0);
        } else if ("com.landalia.loveletterqrcode".equals(packageName)) {
            StatusBarUtils.setStatusBarColor(activity, getResources().getColor(R.color.colorPrimary_loveletterqrcode), 0);
        } else if ("com.landalia.hitmouse".equals(packageName)) {
            StatusBarUtils.setStatusBarColor(activity, getResources().getColor(R.color.colorPrimary_loveletterqrcode), 0);
        } else if ("com.baolazi.mediaeditingffmpeg".equals(packageName)) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary_mediaeditingffmpeg), 0);
        } else if ("com.landalia.montagephoto".equals(packageName)) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary_montagephoto), 0);
        } else if ("com.client.clientpintu03".equals(packageName)) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary_montagephoto), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the share SDK as well, so flows it started can finish even
        // when a subclass ignores the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be assigned before applyPrimaryColor runs below, because that method reads the
        // field.
        activity = this;
        // Portrait is forced for every subclass. A subclass that needs another orientation must
        // override this after calling super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        applyPrimaryColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below so that analytics sees each resume matched by a
        // pause.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {

    }


}
