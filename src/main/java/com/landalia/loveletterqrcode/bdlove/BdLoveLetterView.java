/*
 * View contract the letter presenter uses to show and hide a progress indicator around its
 * request.
 */
package com.landalia.loveletterqrcode.bdlove;

import com.landalia.plugincommonbase.BaseView;

public interface BdLoveLetterView extends BaseView {

    void showProgress();

    void hideProgress();

}
