package com.landalia.loveletterqrcode.lovecheckin;

import com.landalia.plugincommonbase.MvpView;

/**
 * View that can dismiss a loading indicator. Showing one is not part of this contract.
 */
public interface LoadingView extends MvpView {
    void hideLoading();
}
