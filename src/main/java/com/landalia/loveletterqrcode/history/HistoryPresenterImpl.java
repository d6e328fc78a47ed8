/*
 * Loads all saved QR records from the Room database on a worker thread and hands them to the view
 * on the main thread. start() submits loadTask to the shared worker executor. loadTask posts the
 * list to the main-looper handler as message 10001, and the handler passes a non-null list to
 * view.showRecords. destroy() drops any pending message, so a result that arrives late never
 * reaches a destroyed view.
 */
package com.landalia.loveletterqrcode.history;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;
import com.landalia.pluginmain.utils.ThreadPools;

import java.util.List;

public class HistoryPresenterImpl implements HistoryPresenter{

    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    List<LoveQREntity> list = (List<LoveQREntity>)msg.obj;
                    if (list != null) {
                        view.showRecords(list);
                    }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the worker thread, so the database query stays off the main thread.
            List<LoveQREntity> dataList = AppDatabase.getInstance(context).loveQREntityDao().getAllLoveQREntity();
            handler.sendMessage(handler.obtainMessage(10001, dataList));
        }
    };

    private Context context;
    private HistoryView view;

    public HistoryPresenterImpl(Context context, HistoryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void start() {
        ThreadPools.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loadTask.run();
            }
        });

    }
}
