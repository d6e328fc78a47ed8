package com.landalia.loveletterqrcode.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.landalia.loveletterqrcode.bean.HomeFunctionBean;
import com.landalia.plugincommonbase.utils.ChannelUtils;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the home card list plus the profile and teardown actions. The HomeView argument is not
 * stored.
 */
public class HomeFunctionProvider implements HomePresenter {

    private Context context;

    public HomeFunctionProvider(Context context, HomeView homeView) {
        this.context = context;
    }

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
        List<Object> datas = new ArrayList<>();
        datas.add(new HomeFunctionBean(context.getString(2131755335),
                2131623942,
                1,
                2131623950
        ));
        if (!ChannelUtils.isFeatureLimited(context)) {
            datas.add(new HomeFunctionBean(context.getString(2131755334),
                    2131623944,
                    7,
                    2131623950
            ));
        }
        datas.add(new HomeFunctionBean(context.getString(2131755106),
                2131623975,
                6,
                2131623979
        ));
        if (!ChannelUtils.isFeatureLimited(context)) {
            datas.add(new HomeFunctionBean(context.getString(2131755401),
                    2131623938,
                    9,
                    2131623979
            ));
        }
        datas.add(new HomeFunctionBean(context.getString(2131755343),
                2131623943,
                2,
                2131623979
        ));
        datas.add(new HomeFunctionBean(context.getString(2131755170),
                2131623968,
                4,
                0
        ));
        datas.add(new HomeFunctionBean(context.getString(2131755317),
                2131623976,
                8,
                0
        ));
        datas.add(new HomeFunctionBean(context.getString(2131755402),
                2131623987,
                5,
                0
        ));
        datas.add(new HomeFunctionBean(context.getString(2131755497),
                2131623969,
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
        // This only acts when the user is logged out. A logged-in user gets no navigation from
        // this call.
        if (!AccountManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void destroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing queued to this
            // handler runs after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
