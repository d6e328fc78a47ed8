/*
 * Lazily created singleton wrapping the Room DAO for love-100-things rows. It merges server lists
 * into the local table: it first reads the logged-in user's rows. If there are none, it inserts
 * the server list whole; otherwise it inserts only the items that have no local row for their user
 * id and item id. Single-row updates come in two forms: one runs asynchronously on the shared
 * worker executor, the other on the caller's thread.
 */
package com.landalia.loveletterqrcode.room.manager;

import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.utils.ThreadPools;

import java.util.ArrayList;
import java.util.List;

/**
 * 100件事
 */
public class Love100ThingsManager {
    private static final String TAG = "Love100ThingsManager";

    private static Love100ThingsManager mInstance = null;
    private AppDatabase mAppDatabase;
    private AccountManager mAccountManager;

    private Love100ThingsManager() {
        mAppDatabase = AppDatabase.getInstance(MyApplication.getAppContext());
        mAccountManager = AccountManager.getInstance();
    }

    /**
     * Because the method is synchronized, the null check and the creation happen together, so
     * concurrent first calls still share one instance.
     */
    public synchronized static Love100ThingsManager getInstance() {
        if (mInstance == null) {
            mInstance = new Love100ThingsManager();
        }
        return mInstance;
    }

    /**
     * Runs all queries on the calling thread. It is synchronized so two merges cannot interleave
     * their lookups and inserts, which could otherwise insert the same item twice.
     */
    public synchronized void insertLove100ThingsList(List<Love100ThingsEntity> serverThings) {
        if (serverThings == null || serverThings.isEmpty()) {
            return;
        }
        // The emptiness check uses the logged-in user's id. The per-item lookup below uses each
        // server row's own inneruserid.
        List<Love100ThingsEntity> loveEntitiesResult = mAppDatabase.love100ThingsDao().getLove100ThingsDetailsByInnerUserId(mAccountManager.getInnerUserId());
        if (loveEntitiesResult != null && !loveEntitiesResult.isEmpty()) {
            //数据库有存入过记录
            List<Love100ThingsEntity> insertLove100ThingsEntities = new ArrayList<>();
            for (int i = 0; i < serverThings.size(); i++) {
                Love100ThingsEntity love100ThingsServer = serverThings.get(i);
                // Example: the server sends items 1, 2 and 3, and item 2 already exists locally
                // for that user, so only 1 and 3 are inserted. Existing rows are never overwritten
                // by this merge.
                Love100ThingsEntity love100ThingsLocal = mAppDatabase.love100ThingsDao().queryOne(love100ThingsServer.inneruserid, love100ThingsServer.love_100_things_id);
                if (love100ThingsLocal == null) {
                    //本地不存在这个数据，需要做添加
                    insertLove100ThingsEntities.add(love100ThingsServer);
                }
            }
            //添加相应数据
            mAppDatabase.love100ThingsDao().insertAll(insertLove100ThingsEntities);
        } else {
            //数据库没有存入过记录
            mAppDatabase.love100ThingsDao().insertAll(serverThings);
        }
    }

    /**
     * Returns at once and the update runs later on a worker thread, so a read made right after
     * this call can still see the old row.
     */
    public void updateOne(Love100ThingsEntity love100ThingsEntity) {
        if (love100ThingsEntity == null) {
            return;
        }
        ThreadPools.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                mAppDatabase.love100ThingsDao().updateOne(love100ThingsEntity);
            }
        });
    }

    /**
     * Performs the same update before returning. A null entity is ignored in both variants.
     */
    public void updateOneSync(Love100ThingsEntity love100ThingsEntity) {
        if (love100ThingsEntity == null) {
            return;
        }
        mAppDatabase.love100ThingsDao().updateOne(love100ThingsEntity);
    }
}
