/*
 * Presenter contract for the history screen; adds nothing beyond BasePresenter.
 */
package com.landalia.loveletterqrcode.history;

import com.landalia.plugincommonbase.BasePresenter;

public interface HistoryPresenter extends BasePresenter {
}
