/*
 * Presenter contract for composing a letter, adding sendLetter to the base presenter.
 */
package com.landalia.loveletterqrcode.bdlove;

import com.landalia.plugincommonbase.BasePresenter;

public interface BdLoveLetterPresenter extends BasePresenter {

    void sendLetter(String content, String sender, String receiver);

}
