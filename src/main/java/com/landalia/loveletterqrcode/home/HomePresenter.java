/*
 * Presenter for the home screen: opens the profile and supplies the function cards.
 */
package com.landalia.loveletterqrcode.home;

import com.landalia.plugincommonbase.BasePresenter;

import java.util.List;

public interface HomePresenter extends BasePresenter {

    void openProfile();

    List<Object> getCards();
}
