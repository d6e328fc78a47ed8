package com.landalia.loveletterqrcode.lovecheckin;

import com.landalia.plugincommonbase.MvpView;

/**
 * Starts loading the things that a ThingsLoadCallback is then given.
 */
public interface LoadingView extends MvpView {
    void loadThings();
}
