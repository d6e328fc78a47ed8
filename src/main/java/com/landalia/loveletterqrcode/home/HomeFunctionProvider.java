/*
 * Supplies the home screen's function cards and its profile action. getCards builds a new ordered
 * list of HomeFunctionBean entries on every call, leaving out two of them when ChannelUtils
 * reports the channel as feature-limited. openProfile sends the user to the login screen only when
 * no one is logged in. destroy clears anything queued on the main-thread handler. The context
 * passed to the constructor is kept and used both for string lookups and for starting activities.
 */
package com.landalia.loveletterqrcode.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.bean.HomeFunctionBean;
import com.landalia.plugincommonbase.utils.ChannelUtils;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFunctionProvider implements HomePresenter {

    private Context context;

    public HomeFunctionProvider(Context context, HomeView homeView) {
        this.context = context;
    }

    /**
     * Handler on the main looper; destroy removes anything still queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public List<Object> getCards() {
        // The returned list keeps the order of the adds below. Each bean carries a title string, a
        // card icon, an integer code and a tag icon, or 0 where the card gets no tag resource.
        List<Object> datas = new ArrayList<>();
        datas.add(new HomeFunctionBean(context.getString(R.string.home_card_love_letter),
                R.mipmap.ic_card_love_letter,
                1,
                R.mipmap.ic_tag_new
        ));
        // With all cards present the list has 9 entries; on a feature-limited channel this card
        // and the diary card below are skipped, which leaves 7.
        if (!ChannelUtils.isFeatureLimited(context)) {
            datas.add(new HomeFunctionBean(context.getString(R.string.home_card_love_check_in),
                    R.mipmap.ic_card_check_in,
                    7,
                    R.mipmap.ic_tag_new
            ));
        }
        datas.add(new HomeFunctionBean(context.getString(R.string.home_card_bd_love_letter),
                R.mipmap.ic_card_bd_letter,
                6,
                R.mipmap.ic_tag_hot
        ));
        if (!ChannelUtils.isFeatureLimited(context)) {
            datas.add(new HomeFunctionBean(context.getString(R.string.home_card_diary),
                    R.mipmap.ic_card_diary,
                    9,
                    R.mipmap.ic_tag_hot
            ));
        }
        datas.add(new HomeFunctionBean(context.getString(R.string.home_card_pic_say),
                R.mipmap.ic_card_pic_say,
                2,
                R.mipmap.ic_tag_hot
        ));
        datas.add(new HomeFunctionBean(context.getString(R.string.home_card_love_skill),
                R.mipmap.ic_card_love_skill,
                4,
                0
        ));
        datas.add(new HomeFunctionBean(context.getString(R.string.home_card_crystal_ball),
                R.mipmap.ic_card_crystal_ball,
                8,
                0
        ));
        datas.add(new HomeFunctionBean(context.getString(R.string.home_card_signature),
                R.mipmap.ic_card_signature,
                5,
                0
        ));
        datas.add(new HomeFunctionBean(context.getString(R.string.home_card_history),
                R.mipmap.ic_card_history,
                3,
                0
        ));

        return datas;
    }

    @Override
    public void start() {

    }

    @Override
    public void openProfile() {
        // A logged-in user gets no action here; only a logged-out user is sent to LoginActivity.
        if (!AccountManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void destroy() {
        // Passing null removes every pending callback and message of this handler, so nothing
        // queued runs after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
