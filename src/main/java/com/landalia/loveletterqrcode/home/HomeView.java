/*
 * View contract for the home screen; declares nothing beyond BaseView.
 */
package com.landalia.loveletterqrcode.home;

import com.landalia.plugincommonbase.BaseView;

public interface HomeView extends BaseView {
}
