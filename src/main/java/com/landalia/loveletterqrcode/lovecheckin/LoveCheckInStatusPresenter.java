/*
 * Loads the current user's love-100-things entries for one status, filling the local database from
 * the cloud on first use. loadThings starts two independent paths. On a bulk-executor thread it
 * queries the local database and, if that returns nothing, calls fetchThingsFromCloud, which
 * parses a JSON array reply into entities and inserts them through Love100ThingsManager. On the
 * calling thread it gets an activity-scoped Love100ThingsViewModel and observes its LiveData for
 * the user and status. Every emission is forwarded to ThingsLoadCallback. Entities from the cloud
 * are never handed to the view directly; only the observer feeds it.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.loveletterqrcode.room.manager.Love100ThingsManager;
import com.landalia.loveletterqrcode.viewmodel.Love100ThingsViewModel;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.love100things.Love100ThingsDetailsRequest;
import com.landalia.pluginmain.utils.ThreadPools;
import com.landalia.pluginmain.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveCheckInStatusPresenter implements LoadingView {


    private Context context;
    /**
     * Receives each LiveData emission unchanged, null included.
     */
    private ThingsLoadCallback view;
    private int statusType;


    /**
     * Activity-scoped, so all presenters created under the same activity share one instance.
     */
    private Love100ThingsViewModel viewModel;

    /**
     * context must be a FragmentActivity that is also a LifecycleOwner, because loadThings casts
     * it to both.
     */
    public LoveCheckInStatusPresenter(Context context, ThingsLoadCallback view, int statusType) {
        this.context = context;
        this.view = view;
        this.statusType = statusType;
    }

    /**
     * The request carries only the current inner user ID. On success the reply is cast to String
     * and must be a JSON array of entry objects.
     */
    private void fetchThingsFromCloud() {
        Love100ThingsDetailsRequest request = new Love100ThingsDetailsRequest();
        request.setInneruserid(AccountManager.getInstance().getInnerUserId());
        CloudRequestUtils.queryLove100ThingsDetail(request, new RequestCallback() {
            @Override
            public void onSuccess(int errorCode, Object result) {
                //请求到的结果为一个jsonArray
                String resultJsonArrayString = (String) result;
                Log.d("LoveCheckInStatusPresen", "queryLove100ThingsDetail = onSuccess");

                //解析jsonArray中的数据
                List<Love100ThingsEntity> entityList = new ArrayList<>();
                try {
                    // A reply that is not a JSON array throws JSONException here, which leads to
                    // the error toast.
                    JSONArray jsonArray = new JSONArray(resultJsonArrayString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        Love100ThingsEntity entity = new Love100ThingsEntity();
                        // optInt yields 0 and optString yields an empty string for a missing key,
                        // so absent fields never throw.
                        entity.love_100_things_id = jsonObject.optInt("id");
                        entity.title = jsonObject.optString("title");
                        entity.desc = jsonObject.optString("desc");
                        // The owner is taken from the account rather than from the reply, so
                        // inserted rows match the local query in loadThings.
                        entity.inneruserid = AccountManager.getInstance().getInnerUserId();
                        entity.status = jsonObject.optInt("status");
                        entity.img_url_1 = jsonObject.optString("img_url_1");
                        entity.img_url_2 = jsonObject.optString("img_url_2");
                        entity.img_url_3 = jsonObject.optString("img_url_3");
                        entity.img_url_4 = jsonObject.optString("img_url_4");
                        entity.img_url_5 = jsonObject.optString("img_url_5");
                        entity.img_url_6 = jsonObject.optString("img_url_6");
                        entity.img_url_7 = jsonObject.optString("img_url_7");
                        entity.img_url_8 = jsonObject.optString("img_url_8");
                        entity.img_url_9 = jsonObject.optString("img_url_9");
                        entityList.add(entity);
                    }
                    // The insert runs only after the whole array has parsed. A JSONException
                    // anywhere in the loop leaves the database untouched.
                    Love100ThingsManager.getInstance().insertLove100ThingsList(entityList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToastResId(context,R.string.cloud_error_unknown,Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(int errorCode, Object result) {
                ToastUtils.showToastResId(context,R.string.cloud_error_unknown,Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public void loadThings() {
        //是否已经存在本地数据库中
        ThreadPools.getBulkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The query runs on the bulk executor rather than the caller's thread. Only its
                // emptiness matters here; display comes from the observer below.
                List<Love100ThingsEntity> list = AppDatabase.getInstance(MyApplication.getAppContext()).love100ThingsDao().getLove100ThingsDetailsByInnerUserId(AccountManager.getInstance().getInnerUserId());
                // A null or empty result triggers the cloud fetch. Existing local data skips it
                // entirely, so the cloud is not re-queried.
                if(list == null || list.isEmpty()){
                    //如果不存在，则从云同步数据
                    fetchThingsFromCloud();
                }
            }
        });



        //根据不同的status加载不同列表的数据
        viewModel = ViewModelProviders.of((FragmentActivity) context).get(Love100ThingsViewModel.class);
        // The observer is bound to the activity's lifecycle, not the fragment's, so it stays
        // registered until the activity is destroyed. Each loadThings call adds another observer.
        viewModel.loadThings(AccountManager.getInstance().getInnerUserId(),statusType).observe((LifecycleOwner) context, new Observer<List<Love100ThingsEntity>>() {
            @Override
            public void onChanged(List<Love100ThingsEntity> thingsEntities) {
                Log.d("LoveCheckInStatusPresen","getLove100THingsViewMode status = " + statusType + "list = " + (thingsEntities == null ? "" :thingsEntities.toString()));
                // The list is passed on unfiltered; the callback decides what to show.
                view.onThingsLoaded(thingsEntities);
            }
        });
    }
}
