/*
 * Collects the inputs for an online love-letter QR: text, title, two names, a date, optional
 * background music and a QR type. It then opens OnLineLoveLetterResultActivity with them packed
 * into a QrCodeRequest. QR types are read first from the local database and sorted by descending
 * weight. They are refreshed from the server when no query date is stored or
 * AppUtils.isDateOneBigger returns true for today against the stored date. Network callbacks and
 * the date picker post messages to a main-looper handler, which parses results, refreshes the
 * horizontal type list or updates the date label.
 */
package com.landalia.loveletterqrcode.loveletter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.adapter.QrTypeAdapter;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.qrcode.QrCodeRequest;
import com.landalia.pluginmain.balance.BalanceManager;
import com.landalia.pluginmain.utils.ThreadPools;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.MusicSelectEntity;
import com.landalia.pluginmain.room.entity.QrTypeEntity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnLineQrLetterFragment extends Fragment implements View.OnClickListener {

    /**
     * Message codes for the handler; only their being distinct from each other matters.
     */
    private static final int MESSAGE_QUERY_H5TYPE_FAILED = 65537;
    private static final int MSG_UPDATE_H5TYPE_LIST = 65538;
    private static final int MESSAGE_QUERY_H5TYPE_SUCCESS = 65539;
    private static final int MSG_UPDATE_TODAY_TO_TEXT = 65540;
    /**
     * Key under which AppUtils stores the date of the last successful type query.
     */
    private static final String KEY_QUERY_H5TYPE_DATE = "OnLineQrLetterFragment_LoveQRH5TypeSelectActivity";

    private EditText contentText;
    private LinearLayout selectMusicLayout;
    private TextView musicNameText;
    private LinearLayout userName1Layout;
    private EditText userName1EditText;
    private LinearLayout userName2Layout;
    private EditText userName2EditText;
    private EditText qrTitleText;
    private LinearLayout datePickLayout;
    private TextView dateText;
    private Button generateButton;

    /**
     * This same list instance is handed to QrTypeAdapter, so changes must happen on the main
     * thread and be followed by a MSG_UPDATE_H5TYPE_LIST refresh before the view shows them.
     */
    private List<QrTypeEntity> qrTypeEntityList;
    private RecyclerView qrTypeRecyclerView;
    private QrTypeAdapter qrTypeAdapter;

    private Activity activity;
    /**
     * Background music returned by LoveLetterBackMusicActivity; while null, no music id is set on
     * the request.
     */
    private MusicSelectEntity music;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posted the
     * message. Messages that arrive after the fragment has left its activity are dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_QUERY_H5TYPE_SUCCESS:
                    //refresh h5TypeList
                    parseQrTypes((String) msg.obj);
                    break;
                case MESSAGE_QUERY_H5TYPE_FAILED:
                    onQueryFailed();
                    break;
                case MSG_UPDATE_H5TYPE_LIST:
                    refreshQrTypeList();
                    break;
                case MSG_UPDATE_TODAY_TO_TEXT:
                    updateTogetherView(msg);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Cancelable loading dialog, dismissed when a type query result is parsed or reported as
     * failed.
     */
    private LoadingDialog loadingDialog;

    public OnLineQrLetterFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_qr_letter_fragment, container, false);
        activity = getActivity();
        bindViews(view);
        // Must follow bindViews, which creates the list and adapter that loadQrTypes fills.
        loadQrTypes();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindViews(View view) {
        contentText = view.findViewById(R.id.et_content);
        selectMusicLayout = view.findViewById(R.id.ll_select_music);
        musicNameText = view.findViewById(R.id.tv_love_back_music_name);
        userName1Layout = view.findViewById(R.id.ll_name1);
        userName1EditText = view.findViewById(R.id.et_name1);
        userName2Layout = view.findViewById(R.id.ll_name2);
        userName2EditText = view.findViewById(R.id.et_name2);
        qrTitleText = view.findViewById(R.id.et_love_qr_title);
        datePickLayout = view.findViewById(R.id.ll_date_pick);
        dateText = view.findViewById(R.id.tv_together_date);
        generateButton = view.findViewById(R.id.btn_love_qr_generate);

        selectMusicLayout.setOnClickListener(this);
        userName2Layout.setOnClickListener(this);
        userName1Layout.setOnClickListener(this);
        datePickLayout.setOnClickListener(this);
        generateButton.setOnClickListener(this);

        qrTypeEntityList = new ArrayList<>();
        qrTypeRecyclerView = view.findViewById(R.id.rcy_qrtype_str_list);
        qrTypeAdapter = new QrTypeAdapter(activity, qrTypeEntityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qrTypeRecyclerView.setLayoutManager(linearLayoutManager);
        qrTypeRecyclerView.setAdapter(qrTypeAdapter);
        LoadingDialog.LoadingDialogBuilder loadingBuilder = new LoadingDialog.LoadingDialogBuilder(activity);
        loadingBuilder.setMessage(getString(R.string.loading_generate_qr));
        loadingBuilder.setCancelable(true);
        loadingBuilder.setCanceledOnTouchOutside(true);
        loadingDialog = loadingBuilder.create();
    }

    private void loadQrTypes(){
        // Cached types are loaded first, on the calling thread, so the list shows before any
        // network refresh finishes.
        qrTypeEntityList.addAll(PluginmainDataBase.getInstance(activity).qrTypeDao().getAll());

        // Sorted with the same descending-weight comparator used on the server result in
        // parseQrTypes.
        Collections.sort(qrTypeEntityList, new QrTypeWeightComparator());
        if(qrTypeEntityList != null && qrTypeEntityList.size() > 0){
            handler.sendEmptyMessage(MSG_UPDATE_H5TYPE_LIST);
        }
        // An empty stored date means no query has succeeded yet, so one starts at once.
        if(TextUtils.isEmpty(getLastQueryDate())){
            Log.i(TAG, "getQueryDate isEmpty");
            queryQrTypes();
        }

        // Also queries once AppUtils.isDateOneBigger returns true for the current date against the
        // stored one.
        if(AppUtils.isDateOneBigger(AppUtils.getCurrentDate(),getLastQueryDate())){
            //触发网络请求 获取数据
            Log.i(TAG, "isDateOneBigger");
            queryQrTypes();
        }
    }
    private static class QrTypeWeightComparator implements Comparator<QrTypeEntity> {

        @Override
        public int compare(QrTypeEntity o1, QrTypeEntity o2) {
            if(o1 == null || o2 == null){
                return 0;
            }
            return -(o1.weight - o2.weight);
        }
    }
    private String getLastQueryDate(){
        return AppUtils.getSharedString(activity, KEY_QUERY_H5TYPE_DATE);
    }

    /**
     * Only err_code 0 counts as success: the JSON goes to the handler and the query date is
     * stored. A non-zero code or a failure leaves the date unchanged, so the next load queries
     * again.
     */
    private void queryQrTypes(){
        CloudRequestUtils.queryH5Type(new RequestCallback() {
            @Override
            public void onSuccess(int err_code,Object result) {
                if(err_code == 0) {
                    String json = (String)result;
                    Log.i(TAG, "onSuccess: err_code : " + err_code);
                    Message msg = new Message();
                    msg.what = MESSAGE_QUERY_H5TYPE_SUCCESS;
                    msg.obj = json;
                    handler.sendMessage(msg);

                    saveQueryDate();
                }else{
                    handler.sendEmptyMessage(MESSAGE_QUERY_H5TYPE_FAILED);
                }
            }

            @Override
            public void onFailure(int err_code,Object result) {
                handler.sendEmptyMessage(MESSAGE_QUERY_H5TYPE_FAILED);
            }
        });
    }

    private void refreshQrTypeList(){
        qrTypeAdapter.notifyDataSetChanged();
    }
    private void saveQueryDate(){
        AppUtils.putSharedString(activity, KEY_QUERY_H5TYPE_DATE, AppUtils.getCurrentDate());
    }

    /**
     * Checks run in order, each returning early on failure: login, then balance, then content and
     * type. The login check applies only while the network is available, so a user who is offline
     * and not logged in moves on to the balance check.
     */
    private void submitQrRequest() {

        if (!AccountManager.getInstance().isLoggedIn() && NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.common_need_login), Toast.LENGTH_LONG).show();
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        //余额不足10时无法生成
        if (AccountManager.getInstance().getBalance() < 10) {
            Toast.makeText(activity, getString(R.string.common_balance_to_low), Toast.LENGTH_SHORT).show();
            BalanceManager.getInstance().triggerRewardAd(activity, false);
            return;
        }

        String content = contentText.getText().toString().trim();
        // -1 marks that no type is selected; it is rejected together with empty content.
        int typeID = qrTypeAdapter.getSelectedEntity() != null ? qrTypeAdapter.getSelectedEntity().qr_type_id : -1;
        if (TextUtils.isEmpty(content) || typeID == -1) {
            Toast.makeText(activity, getString(R.string.love_qr_hint_input), Toast.LENGTH_SHORT).show();
            return;
        }
        String qrTitle = qrTitleText.getText().toString().trim();
        String userName1 = userName1EditText.getText().toString().trim();
        String userName2 = userName2EditText.getText().toString().trim();
        // Sent as displayed: the yyyy-MM-dd text set by the date picker, or whatever the label
        // holds if no date was picked.
        String dateStr = dateText.getText().toString().trim();
        QrCodeRequest qrCodeRequest = new QrCodeRequest();
        qrCodeRequest.setQrTitle(qrTitle);
        qrCodeRequest.setQrText(content);
        qrCodeRequest.setQrType(typeID);
        qrCodeRequest.setQrUserName1(userName1);
        qrCodeRequest.setQrUserName2(userName2);
        qrCodeRequest.setQrTogetherDate(dateStr);
        qrCodeRequest.setQrSource(AppUtils.getSourceFlag(activity));
        // Music is optional; without a pick the request carries no music id.
        if(music != null){
            qrCodeRequest.setMusicID(music.music_id);
        }

        OnLineLoveLetterResultActivity.start(activity, qrCodeRequest);

    }

    private void onQueryFailed() {
        if(loadingDialog != null)
            loadingDialog.dismiss();
        Toast.makeText(activity, getString(R.string.common_query_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a picker preset to today; the chosen day is formatted as yyyy-MM-dd and posted to the
     * handler, which writes it into the date label.
     */
    private void showDatePicker() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        Log.i(TAG, "calender year is " + year + "month is " + month + "day is " + day);
        DatePickerDialog dialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Log.i(TAG, "year is " + year + " month + 1 is : " + month + "1 day of month is : " + day);
                Calendar calendar = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so month passes through
                // unchanged; month 0 formats as 01 under the pattern.
                calendar.set(year, month, day);
                String date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                Message msg = new Message();
                msg.what = MSG_UPDATE_TODAY_TO_TEXT;
                msg.obj = date;
                handler.sendMessage(msg);
            }
        }, year, month, day);
        dialog.show();
    }

    private static final String TAG = "LOG_OnLineQrLetter";

    private void updateTogetherView(Message msg){
        if(msg == null){
            Log.i(TAG, "updateTogetherView: msg == null");
            return;
        }
        String date = (String)msg.obj;
        dateText.setText(date);
    }

    private void openMusicPicker(){
        Intent intent = new Intent(activity, LoveLetterBackMusicActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 1 belongs to openMusicPicker. A null intent keeps the earlier choice; otherwise
     * music is replaced by whatever is under extra_db, and the label changes only when that is
     * non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(1 == requestCode){
            if(data == null)
                return;
            music = (MusicSelectEntity) data.getSerializableExtra("extra_db");

            if(music != null){
                musicNameText.setText(music.music_title);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_select_music:
                openMusicPicker();
                break;
            case R.id.ll_date_pick:
                showDatePicker();
                break;
            case R.id.btn_love_qr_generate:
                submitQrRequest();
                break;
        }
    }

    /**
     * Replaces the cached QR types with the server list. The database rows are rebuilt on the
     * worker executor, then the in-memory list and the adapter refresh are posted back to the main
     * thread. A missing "data" object or "qrTypes" array throws JSONException and is reported as a
     * failed query.
     */
    private void parseQrTypes(String jsonString) {
        // Dismissed before parsing so the dialog closes on both the success and the failure paths.
        if(loadingDialog != null)
            loadingDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject h5Json = jsonObject.getJSONObject("data");
            JSONArray qrTypeArray = h5Json.getJSONArray("qrTypes");

            if (qrTypeArray == null) {
                handler.sendEmptyMessage(MESSAGE_QUERY_H5TYPE_FAILED);
                return;
            }
            final List<QrTypeEntity> resultList = new ArrayList<>();
            ThreadPools.getWorkerExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Existing rows are deleted before the inserts, so the table holds only the
                    // server list afterwards.
                    PluginmainDataBase.getInstance(activity).qrTypeDao().deleteAll();
                    for (int i = 0; i < qrTypeArray.length(); i++) {
                        JSONObject qrTypeJson = null;
                        try {
                            qrTypeJson = (JSONObject) qrTypeArray.get(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Gson maps each array element onto QrTypeEntity; every entity goes both
                        // to the database and to the list shown later.
                        QrTypeEntity h5TypeEntity = new Gson().fromJson(qrTypeJson.toString(), QrTypeEntity.class);
                        PluginmainDataBase.getInstance(activity).qrTypeDao().insertOne(h5TypeEntity);
                        resultList.add(h5TypeEntity);

                    }
                    // Sorted with the same comparator as the cached list, so both sources show
                    // types in the same order.
                    Collections.sort(resultList, new QrTypeWeightComparator());
                    // The adapter's list changes on the main thread, ahead of the refresh below.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            qrTypeEntityList.clear();
                            qrTypeEntityList.addAll(resultList);
                        }
                    });

                    Message msg = new Message();
                    msg.what = MSG_UPDATE_H5TYPE_LIST;
                    handler.sendMessage(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MESSAGE_QUERY_H5TYPE_FAILED);
        } catch (Exception e){
            e.printStackTrace();
            handler.sendEmptyMessage(MESSAGE_QUERY_H5TYPE_FAILED);
        }

    }
}
