/*
 * Builds a HomeDialog from the given Context.
 */
package com.landalia.loveletterqrcode.imagetohtml.dialog;

import android.content.Context;

public class DialogFactory {

    private static final String TAG = "DialogFactory";

    //创建Home的dialog
    public static HomeDialog getHomeDialog(Context context, Boolean isMustChoice) {
        return new HomeDialog(context);
    }

}
