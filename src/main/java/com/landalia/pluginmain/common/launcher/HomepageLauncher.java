package com.landalia.pluginmain.common.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.landalia.plugincommonbase.utils.AppUtils;

public class HomepageLauncher {
    /**
     * 打开首页
     */
    public static void openHomepage(Activity activity) {
        Intent intent = new Intent();
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("open");
        builder.authority("activity");
        builder.appendPath("homepage");
        intent.setAction(Intent.ACTION_VIEW);
        String sourceFlag = AppUtils.getSourceFlag(activity);
        // With source flag "x" the action becomes "x.action.homepage", replacing ACTION_VIEW; the
        // target activity must declare this action and CATEGORY_DEFAULT to match.
        intent.setAction(sourceFlag + ".action.homepage");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(builder.build());
        activity.startActivity(intent);
    }
}
