/*
 * Lists the QR records stored locally as LoveQRDBBean rows and reloads them when a local broadcast
 * with the action "broad_cast_qr_maked" arrives. The receiver does not touch the list itself; it
 * posts MSG_REFRENCE_DATA to mHandler, whose handler calls refrenceDatas to refill the list shared
 * with the adapter. initView registers the receiver and replaces any earlier one, and onDestroy
 * unregisters it. The floating button logs an analytics event and opens AweSomeQRcodeActivity.
 */
package com.landalia.loveletterqrcode.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalia.loveletterqrcode.AweSomeQRcodeActivity;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.adapter.LoveQRMainAdapter;
import com.landalia.loveletterqrcode.bean.LoveQRDBBean;
import com.landalia.plugincommonbase.analyseutils.AnalyseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.crud.DataSupport;

public class MainFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private RecyclerView mRecyclerView;
    private LoveQRMainAdapter mRecyclerAdapter;
    private FloatingActionButton mFloatBtn;
    /**
     * Shared with the adapter, so refreshes clear and refill this same list rather than replacing
     * it.
     */
    private List<LoveQRDBBean> mLoverBeans;
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private LocalBroadcastManager localBroadcastManager = null;
    private MainLocalBroadcastRecevier mainLocalBroadcastrecevier;

    /**
     * The only message code mHandler acts on; it triggers a reload from the database.
     */
    private static final int MSG_REFRENCE_DATA = 10001;
    /**
     * Created without a Looper, so it binds to the Looper of the thread that constructs the
     * fragment, and refrenceDatas runs there; other message codes are ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_REFRENCE_DATA:
                    refrenceDatas();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_main, container, false);
        activity = getActivity();

        initView(view);

        return view;
    }

    private void initView(View view) {
        mLoverBeans = new ArrayList<LoveQRDBBean>();
        // The first load reads the table synchronously while the view is being created.
        mLoverBeans.addAll(DataSupport.findAll(LoveQRDBBean.class));

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rcv_home);
        mRecyclerAdapter = new LoveQRMainAdapter(mLoverBeans,activity);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(activity);
        mLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayout);

        mFloatBtn = (FloatingActionButton) view.findViewById(R.id.fab);
        mFloatBtn.setOnClickListener(this);

        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter("broad_cast_qr_maked");
        // A recreated view replaces the receiver registered for the old one.
        if (mainLocalBroadcastrecevier != null) {
            // Without this, recreating the view would leave the old receiver registered next to
            // the new one.
            localBroadcastManager.unregisterReceiver(mainLocalBroadcastrecevier);
        }
        mainLocalBroadcastrecevier = new MainLocalBroadcastRecevier();
        // Stays registered until onDestroy or the next view.
        localBroadcastManager.registerReceiver(mainLocalBroadcastrecevier,intentFilter);
    }

    // 收到二维码生成的广播后刷新列表
    private class MainLocalBroadcastRecevier extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent data) {
            // A null intent or any other action is ignored.
            if (data != null){
                String action = data.getAction();
                if ("broad_cast_qr_maked".equals(action)){
                    // The reload is queued on mHandler, so it runs after onReceive has returned.
                    mHandler.sendEmptyMessage(MSG_REFRENCE_DATA);
                }
            }
        }
    }

    private void refrenceDatas() {
        // Clearing and refilling in place keeps the adapter's list reference valid before
        // notifying it.
        mLoverBeans.clear();
        mLoverBeans.addAll(DataSupport.findAll(LoveQRDBBean.class));
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is set only in initView, so it is null if no view was ever created and there
        // is nothing to unregister.
        if (localBroadcastManager != null){
            localBroadcastManager.unregisterReceiver(mainLocalBroadcastrecevier);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the floating button is wired to this listener.
        if (v == mFloatBtn) {
            Map<String, String> map = new HashMap<>();
            map.put("click", "1");
            AnalyseUtils.getInstance();
            // Logs a single "click" entry under this event id before opening the QR creation
            // screen.
            AnalyseUtils.setEvent(activity, "1001", map);
            Intent intent = new Intent(activity, AweSomeQRcodeActivity.class);
            startActivity(intent);
        }
    }

}
