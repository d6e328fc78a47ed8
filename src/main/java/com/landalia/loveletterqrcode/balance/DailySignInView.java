/*
 * Marker view type for the sign-in screen; it adds nothing to BaseView.
 */
package com.landalia.loveletterqrcode.balance;

import com.landalia.plugincommonbase.BaseView;

public interface DailySignInView extends BaseView {
}
