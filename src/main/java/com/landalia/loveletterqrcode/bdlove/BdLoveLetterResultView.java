/*
 * Marker view type for the result screen; it adds nothing to BaseView.
 */
package com.landalia.loveletterqrcode.bdlove;

import com.landalia.plugincommonbase.BaseView;

public interface BdLoveLetterResultView extends BaseView {
}
