/*
 * Sends the app's backend requests with OkHttp and reports each result through a RequestCallback.
 * Public methods pick an endpoint URL built from BACKEND_URL. They either serialize a request
 * object with Gson for okhttpCommonPost or append a path value for okHttpCommonGet. Both helpers
 * add the shared commonP parameters from CloudRequestHelper: POST puts them inside the JSON body
 * and GET adds them as a query suffix. Every call is enqueued asynchronously, so callbacks arrive
 * later on an OkHttp worker thread. The exceptions are the early-failure and cache-hit cases,
 * which report before the method returns. downloadImageUrlByOKhttp is separate and streams a URL
 * straight to a file.
 */
package com.landalia.pluginmain.cloudmodule;

import android.util.Log;

import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.cloudmodule.acrostic.AcrosticRequest;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigRequest;
import com.landalia.pluginmain.cloudmodule.dialy.UserAllDialyRequest;
import com.landalia.pluginmain.cloudmodule.feedback.UsersFeedBackRequest;
import com.landalia.pluginmain.cloudmodule.gifmake.GifMakeRequest;
import com.landalia.pluginmain.cloudmodule.gifmake.GifMakeTypeRequest;
import com.landalia.pluginmain.cloudmodule.joke.JokeQueryRequest;
import com.landalia.pluginmain.cloudmodule.joke.JokeViewOrLoveNumRequest;
import com.landalia.pluginmain.cloudmodule.love100things.Love100ThingsDetailsRequest;
import com.landalia.pluginmain.cloudmodule.love100things.ModifyLoveThingsInfoRequest;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryQueryRequest;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryRequst;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveViewOrLoveNumRequest;
import com.landalia.pluginmain.cloudmodule.points.PointsChangeHistoryRequest;
import com.landalia.pluginmain.cloudmodule.points.PointsChangeRequest;
import com.landalia.pluginmain.cloudmodule.qrcode.QrCodeRequest;
import com.landalia.pluginmain.cloudmodule.qrcodesay.QrCodeSayUpdateDataRequest;
import com.landalia.pluginmain.cloudmodule.qrcodesay.QrcodeSayRequest;
import com.landalia.pluginmain.cloudmodule.update.UpdateInfoRequest;
import com.landalia.pluginmain.cloudmodule.user.GetInviteMeUserInfoRequest;
import com.landalia.pluginmain.cloudmodule.user.GetInvitedUserListRequest;
import com.landalia.pluginmain.cloudmodule.user.GetUserBalanceRequest;
import com.landalia.pluginmain.cloudmodule.user.InviteUserAddBalanceRequest;
import com.landalia.pluginmain.cloudmodule.user.UserAuthRequest;
import com.landalia.pluginmain.cloudmodule.user.UserBalanceUpdateRequest;
import com.landalia.pluginmain.cloudmodule.user.UserDailyTaskStatusRequest;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

//运用okhttp来访问网络
public class CloudRequestUtils {
    /**
     * Log tag for every request and response message written by the callbacks below.
     */
    private static final String TAG = "CloudRequestUtils";

    /**
     * Content type given to every POST body built in buildRequestBody.
     */
    public static final MediaType MEDIATYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    //后端地址，走https；设置appbackend.url可以换成别的地址
    public static final String BACKEND_URL = System.getProperty("appbackend.url", "https://www.appbackend.example");

    /**
     * Every endpoint constant is concatenated once at class load from BACKEND_URL, so setting
     * appbackend.url after this class is first used does not move these URLs.
     */
    private static final String QRCODE_SAY_UPDATE_DATA_URL = BACKEND_URL + "/qrcode/qrCodeSayUpdateData";

    //查询用户所有日记
    private static final String QUERY_USER_ALL_DIARY_URL = BACKEND_URL + "/api/dialy/queryUserAllDiary";

    //插入一条日记
    private static final String INSERT_ONE_RECORD_DIARY_URL = BACKEND_URL + "/api/dialy/insertOneRecord";

    //查询我的100件想对你说的情话
    private static final String QUERY_LOVE_100_THINGS_DETAIL_URL = BACKEND_URL + "/api/love100things/queryLove100ThingsDetail";

    //批量更新我的100件想对你说的情话
    private static final String UPDATE_USER_ALL_THINGS_URL = BACKEND_URL + "/api/love100things/updateUserAllThings";

    //修改我的100件想对你说的情话
    private static final String MODIFY_LOVE_THINGS_INFO_URL = BACKEND_URL + "/api/love100things/modifyLoveThingsInfo";

    //查询首页BannerConfig的相关配置信息接口
    private static final String API_BANNERCONFIG_QUERYBANNERCONFIG_SOURCE_URL = BACKEND_URL + "/api/bannerconfig/queryBannerConfig?source=";

    //二维码上的文字插入进入的接口
    private static final String INSERT_SINGLE_QR_TEXT_URL = BACKEND_URL + "/qrcode/insertSingleQrText";

    //查询joke的接口
    private static final String API_JOKE_QUERYJOKE_URL = BACKEND_URL + "/api/joke/queryJoke";

    //查询用户积分的变更历史
    private static final String API_MAKEMONEY_POINTSCHANGEHISTORY_URL = BACKEND_URL + "/api/makemoney/pointsChangeHistory";

    //积分变更的接口
    private static final String API_MAKEMONEY_POINTSCHANGE_URL = BACKEND_URL + "/api/makemoney/pointsChange";

    //请求广告配置数据的接口
    private static final String QUERY_AD_CONFIG_URL = BACKEND_URL + "/api/adconfig/queryAdConfig";

    //查询h5动画的字段类型信息的接口
    private static final String QUERY_H5_TYPE_URL = BACKEND_URL + "/qrcode/queryH5Type";
    //查询二维码上的文字信息的接口
    private static final String QUERY_QRCODESAY_URL = BACKEND_URL + "/qrcode/queryQrCodeSay";

    //acrostic生成接口
    private static final String ACROSTIC_INDEX_GENERATE_URL= BACKEND_URL + "/acrostic/index/generate";

    //gif图片的制作处理接口
    private static final String API_GIFMAKE_MAKE_URL = BACKEND_URL + "/api/gifmake/make";

    //查询gif类型的接口
    private static final String GIF_MAKE_GET_GIFTYPES_URL= BACKEND_URL + "/api/gifmake/getGifTypes";

    //增加joke浏览或喜欢次数的接口
    private static final String API_JOKE_INCREMENTVIEWORLOVENUM_URL= BACKEND_URL + "/api/joke/incrementViewOrLoveNum";
    /**
     * The two lovestory endpoints pair with queryLoveStory and with the LoveViewOrLoveNumRequest
     * overload of incrementViewOrLoveNum.
     */
    private static final String API_LOVESTORY_QUERYLOVESTORY_URL= BACKEND_URL + "/api/lovestory/queryLoveStory";
    private static final String API_LOVESTORY_INCREMENTVIEWORLOVENUM_URL= BACKEND_URL + "/api/lovestory/incrementViewOrLoveNum";

    private static final String API_LOVESTORY_INSERTDATA_URL= BACKEND_URL + "/api/lovestory/insertData";

    //查询音乐列表
    private static final String QUERY_CHOOSE_MUSIC_URL = BACKEND_URL + "/qrcode/queryChooseMusic";
    //第三方登录或注册的接口
    private static final String API_USER_THIRDLOGINORREGISTER_URL = BACKEND_URL + "/api/user/thirdLoginOrRegister";
    //查询更新信息
    private static final String API_UPDATE_GETUPDATEINFO_URL = BACKEND_URL + "/api/update/getUpdateInfo";

    //查询用户余额
    private static final String API_USER_GETUSERBALANCEBYUSERID_URL = BACKEND_URL + "/api/user/getUserBalanceByUserId";
    //更新用户的余额的接口
    private static final String API_USER_UPDATEBALANCE_URL = BACKEND_URL + "/api/user/updateBalance";

    //查询用户每日任务状态的接口
    private static final String API_USER_GETDAILYTASKSTATUS_URL = BACKEND_URL + "/api/user/getDailyTaskStatus";
    //意见反馈的接口
    private static final String API_FEEDBACK_URL = BACKEND_URL + "/api/feedback";
    //邀请用户增加余额的接口
    private static final String API_USER_INVITEUSERADDBALANCE_URL = BACKEND_URL + "/api/user/inviteUserAddBalance";
    //查询被邀请的用户列表信息
    private static final String API_USER_GETINVITEDUSERLIST_URL = BACKEND_URL + "/api/user/getInvitedUserList";
    //查询邀请我的用户的账户信息
    private static final String API_USER_GETINVITEDMEUSERACCOUNTINFO_URL = BACKEND_URL + "/api/user/getInvitedMeUserAccountInfo";

    //聊天详情查询
    private static final String API_LOVESKILL_LOVECHATDETAILS_DIRECTORYID_URL = BACKEND_URL + "/api/loveskill/loveChatDetails?directoryid=";
    //关于我们的情况
    private static final String API_ABOUTAPI_QUERYABOUTCONFIG_SOURCE_URL = BACKEND_URL + "/api/aboutapi/queryAboutConfig?source=";

    /**
     * 更新二维码说的数据
     *
     * @param qrCodeSayRequest
     * @param callBack
     */
    public static void qrCodeSayUpdateData(QrCodeSayUpdateDataRequest qrCodeSayRequest, RequestCallback callBack) {
        // Gson turns the request object into JSON text, which okhttpCommonPost parses again so it
        // can add commonP before sending; the same pattern serves every object-taking method
        // below.
        okhttpCommonPost(new Gson().toJson(qrCodeSayRequest), QRCODE_SAY_UPDATE_DATA_URL, callBack);
    }


    /**
     * 日记本的相关接口
     * 查询用户所有日记
     *
     * @param userAllDialyRequest
     * @param callBack
     */
    public static void queryUserAllDialies(UserAllDialyRequest userAllDialyRequest, RequestCallback callBack) {
        // The result arrives through callBack as raw response text; parsing it is left to the
        // caller.
        okhttpCommonPost(new Gson().toJson(userAllDialyRequest), QUERY_USER_ALL_DIARY_URL, callBack);
    }

    /**
     * 日记本页面
     * 插入一条日记
     *
     * @param json
     * @param callBack
     */
    public static void insertOneDiary(String json, RequestCallback callBack) {
        // Unlike the object-taking methods, json is sent as given, so it must parse as a JSON
        // object. An array or malformed text makes buildRequestBody return null, and
        // callBack.onFailure(-1, "requestBody == null") fires before this method returns.
        okhttpCommonPost(json, INSERT_ONE_RECORD_DIARY_URL, callBack);
    }

    /**
     * 100件相对你说的情话
     * 查询我的100件想对你说的情话
     *
     * @param detailsRequest
     * @param callBack
     */
    public static void queryLove100ThingsDetail(Love100ThingsDetailsRequest detailsRequest, RequestCallback callBack) {
        okhttpCommonPost(new Gson().toJson(detailsRequest), QUERY_LOVE_100_THINGS_DETAIL_URL, callBack);
    }

    /**
     * 100件想对你说的话
     * 批量更新我的100件想对你说的情话
     *
     * @param json
     * @param callBack
     */
    public static void updateUserAllThings(String json, RequestCallback callBack) {
        // Same raw-JSON rule as insertOneDiary: the whole batch must be wrapped in one JSON
        // object, not sent as a bare array.
        okhttpCommonPost(json, UPDATE_USER_ALL_THINGS_URL, callBack);
    }

    /**
     * 修改我的100件情话的信息
     *
     * @param modifyLoveThingsInfoRequest
     * @param callBack
     */
    public static void modifyLoveThingsInfo(ModifyLoveThingsInfoRequest modifyLoveThingsInfoRequest, RequestCallback callBack) {
        okhttpCommonPost(new Gson().toJson(modifyLoveThingsInfoRequest), MODIFY_LOVE_THINGS_INFO_URL, callBack);
    }

    /**
     * 查询gif类型
     *
     * @param gifMakeTypeRequest
     * @param callBack
     */
    public static void queryGifType(GifMakeTypeRequest gifMakeTypeRequest, RequestCallback callBack) {
        okhttpCommonPost(new Gson().toJson(gifMakeTypeRequest), GIF_MAKE_GET_GIFTYPES_URL, callBack);
    }

    /**
     * gif制作
     *
     * @param gifMakeRequest
     * @param callBack
     */
    public static void makeGif(GifMakeRequest gifMakeRequest, RequestCallback callBack) {
        // A generation slower than the 30-second read timeout set in okhttpCommonPost arrives as
        // onFailure with code -1.
        okhttpCommonPost(new Gson().toJson(gifMakeRequest), API_GIFMAKE_MAKE_URL, callBack);
    }

    /**
     * 查询首页banner的配置，需要传入来源
     *
     * @param source
     * @param callBack
     */
    public static void queryBannerConfig(String source, RequestCallback callBack) {
        // The constant already ends in ?source=, so okHttpCommonGet finds a '?' and joins commonP
        // with '&'; source abc gives ...?source=abc&isGoogleVersion=...
        okHttpCommonGet(API_BANNERCONFIG_QUERYBANNERCONFIG_SOURCE_URL + source, callBack);
    }

    /**
     * 查询音乐列表
     */
    public static void queryChooseMusic(RequestCallback callBack) {
        // There is no query string here, so okHttpCommonGet starts the commonP suffix with '?'.
        okHttpCommonGet(QUERY_CHOOSE_MUSIC_URL, callBack);
    }

    /**
     * 查询h5动画的所有的类型
     *
     * @param callBack
     */
    public static void queryH5Type(RequestCallback callBack) {
        okHttpCommonGet(QUERY_H5_TYPE_URL, callBack);
    }

    /**
     * 查询二维码上配的文字
     *
     * @param qrcodeSayRequest
     * @param callBack
     */
    public static void queryQrCodeSay(QrcodeSayRequest qrcodeSayRequest, RequestCallback callBack) {
        okhttpCommonPost(new Gson().toJson(qrcodeSayRequest), QUERY_QRCODESAY_URL, callBack);
    }

    /**
     * acrostic生成接口
     * @param acrosticRequest
     * @param callBack
     */
    public static void acrosticGenerate(AcrosticRequest acrosticRequest, RequestCallback callBack) {
        okhttpCommonPost(new Gson().toJson(acrosticRequest), ACROSTIC_INDEX_GENERATE_URL, callBack);
    }

    /**
     * 用GET请求传入的url获取情书
     * @param url
     * @param callBack
     */
    public static void getBdLoveLetter(String url, RequestCallback callBack) {
        // Any caller-supplied URL goes through okHttpCommonGet, so commonP is appended to it too;
        // a '?' anywhere in the URL switches the joiner to '&'.
        okHttpCommonGet(url, callBack);
    }

    /**
     * 请求广告配置数据的信息
     * @param adConfigRequest
     * @param callBack
     */
    public static void queryAdConfig(AdConfigRequest adConfigRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(adConfigRequest),QUERY_AD_CONFIG_URL,callBack);
    }

    /**
     * 查询关于我们的详情的接口
     * @param source
     * @param callBack
     */
    public static void queryAboutConfig(String source,RequestCallback callBack){
        // Same ?source= handling as queryBannerConfig.
        okHttpCommonGet(API_ABOUTAPI_QUERYABOUTCONFIG_SOURCE_URL+source,callBack);
    }


    /**
     * 查询聊天技巧的详情
     * @param directoryId
     * @param callBack
     */
    public static void loveChatDetails(String directoryId, RequestCallback callBack) {
        // directoryId completes the directoryid= query, so commonP follows it with '&'.
        okHttpCommonGet(API_LOVESKILL_LOVECHATDETAILS_DIRECTORYID_URL+directoryId,callBack);
    }

    /**
     * 查询邀请我的用户的信息
     * @param getInviteMeUserInfoRequest
     * @param callBack
     */
    public static void getInvitedMeUserAccountInfo(GetInviteMeUserInfoRequest getInviteMeUserInfoRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(getInviteMeUserInfoRequest),API_USER_GETINVITEDMEUSERACCOUNTINFO_URL,callBack);
    }

    /**
     * 查询被邀请的人的列表
     * @param getInvitedUserListRequest
     * @param callBack
     */
    public static void getInvitedUserList(GetInvitedUserListRequest getInvitedUserListRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(getInvitedUserListRequest),API_USER_GETINVITEDUSERLIST_URL,callBack);
    }

    /**
     * 邀请用户增加余额
     * @param inviteUserAddBalanceRequest
     * @param callBack
     */
    public static void inviteUserAddBalance(InviteUserAddBalanceRequest inviteUserAddBalanceRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(inviteUserAddBalanceRequest),API_USER_INVITEUSERADDBALANCE_URL,callBack);
    }

    /**
     * 提交意见反馈
     * @param usersFeedBackRequest
     * @param callBack
     */
    public static void feedBackApi(UsersFeedBackRequest usersFeedBackRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(usersFeedBackRequest),API_FEEDBACK_URL,callBack);
    }

    /**
     * 查询用户的每日任务状态
     * @param userDailyTaskStatusRequest
     * @param callBack
     */
    public static void getDailyTaskStatus(UserDailyTaskStatusRequest userDailyTaskStatusRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(userDailyTaskStatusRequest),API_USER_GETDAILYTASKSTATUS_URL,callBack);
    }

    /**
     * 查询joke的接口
     * @param jokeQueryRequest
     * @param callBack
     */
    public static void queryJoke(JokeQueryRequest jokeQueryRequest, RequestCallback callBack) {
        okhttpCommonPost(new Gson().toJson(jokeQueryRequest), API_JOKE_QUERYJOKE_URL, callBack);
    }

    /**
     * 增加lovestory的浏览或喜欢次数
     *
     * @param loveViewOrLoveNumRequest
     * @param callBack
     */
    public static void incrementViewOrLoveNum(LoveViewOrLoveNumRequest loveViewOrLoveNumRequest, RequestCallback callBack) {
        // This overload and the JokeViewOrLoveNumRequest one share a name; the argument's
        // compile-time type alone selects the lovestory or joke endpoint.
        okhttpCommonPost(new Gson().toJson(loveViewOrLoveNumRequest), API_LOVESTORY_INCREMENTVIEWORLOVENUM_URL, callBack);
    }

    /**
     * 添加一条lovestory
     * @param loveStoryRequest
     * @param callBack
     */
    public static void addLoveStory(LoveStoryRequst loveStoryRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(loveStoryRequest),API_LOVESTORY_INSERTDATA_URL,callBack);
    }


    /**
     * 查询lovestory
     * @param loveStoryRequest
     * @param callBack
     */
    public static void queryLoveStory(LoveStoryQueryRequest loveStoryRequest, RequestCallback callBack) {
        okhttpCommonPost(new Gson().toJson(loveStoryRequest), API_LOVESTORY_QUERYLOVESTORY_URL, callBack);
    }
    /**
     * 增加joke的浏览或喜欢次数
     * @param jokeViewOrLoveNumRequest
     * @param callBack
     */
    public static void incrementViewOrLoveNum(JokeViewOrLoveNumRequest jokeViewOrLoveNumRequest, RequestCallback callBack) {
        // Joke counterpart of the overload above; passing a bare null without a cast would not
        // compile, because both overloads match.
        okhttpCommonPost(new Gson().toJson(jokeViewOrLoveNumRequest), API_JOKE_INCREMENTVIEWORLOVENUM_URL, callBack);
    }

    /**
     * 在json中加入公共参数commonP，生成请求体；解析失败时返回null
     */
    private static RequestBody buildRequestBody(String str) {
        // Starts empty, but every failing path returns null first, so an empty body is never sent.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Adds the shared parameters as a nested object under commonP, replacing any commonP
            // the caller already sent; {"id":1} becomes
            // {"id":1,"commonP":{"isGoogleVersion":...,"country":...,"language":...}}.
            jsonObject.put("commonP", CloudRequestHelper.buildCommonP());
            json = jsonObject.toString();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // Null is the signal that okhttpCommonPost turns into an immediate onFailure.
            return null;
        }
        return RequestBody.create(MEDIATYPE_JSON, json);
    }

    //通用GET请求，url后附加公共参数
    private static void okHttpCommonGet(String url, final RequestCallback callBack) {
        // A fresh client per call with OkHttp's default timeouts, not the 30-second ones used for
        // POST.
        OkHttpClient okHttpClient = new OkHttpClient();
        String tempUrl;
        // The separator is chosen by a plain contains check: .../queryH5Type gets '?', while
        // .../queryBannerConfig?source=x gets '&'.
        if (url.contains("?")) {
            tempUrl = url + CloudRequestHelper.buildGetCommP(false);
        } else {
            tempUrl = url + CloudRequestHelper.buildGetCommP(true);
        }

        Request request = new Request.Builder()
                .url(tempUrl)
                .get()
                .build();
        // enqueue returns at once; both callbacks run later on an OkHttp background thread, so
        // callers must switch threads themselves before touching UI.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                // Transport errors such as no connection or a timeout report code -1 with no
                // message.
                callBack.onFailure(-1, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String reply = response.body().string();
                Log.d(TAG, "onResponse: " + reply);
                if (!response.isSuccessful()) {
                    // A non-2xx status passes the HTTP code but, unlike okhttpCommonPost, drops
                    // the body text that was just read and logged.
                    callBack.onFailure(response.code(), null);
                    return;
                }
                // Success always reports 0 rather than the HTTP status.
                callBack.onSuccess(0, reply);
            }
        });
    }

    /***
     * 通用POST请求，请求体中会加入公共参数
     * @param json json格式的拼接字符串
     * @param url 对应功能的url
     * @param callBack 最后的状态请求的返回的接口
     */
    private static void okhttpCommonPost(String json, final String url, final RequestCallback callBack) {
        // A null body means the JSON could not be parsed, so the failure is reported synchronously
        // on the caller's thread and no request is made.
        RequestBody body = buildRequestBody(json);
        if (body == null) {
            callBack.onFailure(-1, "requestBody == null");
            return;
        }
        Request request = new Request.Builder().url(url)
                .post(body)
                .build();

        // Built per call with 30-second connect and read timeouts; the write timeout stays at
        // OkHttp's default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                // Transport errors report -1 with the exception text as the message.
                callBack.onFailure(-1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String reply = response.body().string();
                Log.d(TAG, "onResponse: " + reply);
                if (!response.isSuccessful()) {
                    // Non-2xx statuses pass the HTTP code together with the server's reply text,
                    // so callers can show the server's error message.
                    callBack.onFailure(response.code(), reply);
                    return;
                }
                // Code 0 marks success; the reply is the unparsed body.
                callBack.onSuccess(0, reply);
            }
        });
    }

    /**
     * 用新的okhttp的接口来下载图片，然后进行存储
     *
     * @param url
     * @param basePath
     * @param fileName
     * @param callBack
     */
    public static void downloadImageUrlByOKhttp(String url, String basePath, String fileName, final RequestCallback callBack) {
        // The file at basePath/fileName doubles as the cache. If it exists, no request is made and
        // success fires synchronously with file.toString(), which may be a relative path, whereas
        // a fresh download reports getAbsolutePath().
        final File file = new File(basePath, fileName);
        if (file.exists()) {
            //文件已经存在不需要下载，直接回调
            callBack.onSuccess(0, file.toString());
            return;
        }
        // Default OkHttp timeouts apply; the POST client settings are not shared.
        final OkHttpClient okhttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        okhttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, e.getMessage());
                callBack.onFailure(-1, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileOutputStream fos = null;
                byte[] buffer = new byte[2048];
                try {
                    // Checked before the file is opened, so a failed status leaves nothing on
                    // disk, and the finally block still closes the response.
                    if (!response.isSuccessful()) {
                        //错误页不能当图片存下来
                        callBack.onFailure(response.code(), null);
                        return;
                    }
                    response.body().contentType().charset();
                    response.body().contentLength();
                    InputStream is = response.body().byteStream();
                    //创建文件
                    fos = new FileOutputStream(file);
                    int len = 0;
                    // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    // Reported only after flush, so the path handed back names a fully written
                    // file.
                    callBack.onSuccess(0, file.getAbsolutePath());
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    //删掉没写完的文件，不然下次会当成已下载
                    file.delete();
                    callBack.onFailure(-1, null);
                    return;
                } finally {
                    // Runs on every path, including both early returns, closing the file stream
                    // before the response.
                    if (fos != null) {
                        fos.close();
                    }
                    response.close();
                }
            }
        });
    }

    /**
     * 插入二维码上的文字
     *
     * @param request
     * @param callBack
     */
    public static void insertSingleQrText(QrCodeRequest request, RequestCallback callBack) {
        okhttpCommonPost(new Gson().toJson(request), INSERT_SINGLE_QR_TEXT_URL, callBack);
    }


    /**
     * 积分变更的接口
     * @param pointsChangeRequest
     * @param callBack
     */
    public static void pointChangeRequest(PointsChangeRequest pointsChangeRequest,RequestCallback callBack){
        // The points and balance methods below all use the same JSON POST with commonP; the shown
        // code never retries them on failure.
        okhttpCommonPost(new Gson().toJson(pointsChangeRequest),API_MAKEMONEY_POINTSCHANGE_URL,callBack);
    }

    /**
     * 查询积分变更历史的接口
     * @param pointsChangeHistoryRequest
     * @param callBack
     */
    public static void getPointsChangeHistory(PointsChangeHistoryRequest pointsChangeHistoryRequest , RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(pointsChangeHistoryRequest),API_MAKEMONEY_POINTSCHANGEHISTORY_URL,callBack);
    }

    /**查询更新接口
     * @param updateInfoRequest
     * @param callBack
     */
    public static void getUpdateInfo(UpdateInfoRequest updateInfoRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(updateInfoRequest),API_UPDATE_GETUPDATEINFO_URL,callBack);
    }

    /**
     * 更新用户的余额
     * @param userBalanceUpdateRequest
     * @param callBack
     */
    public static void updateBalance(UserBalanceUpdateRequest userBalanceUpdateRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(userBalanceUpdateRequest),API_USER_UPDATEBALANCE_URL,callBack);
    }

    /**
     * 查询用户的余额的接口
     * @param getUserBalanceRequest
     * @param callBack
     */
    public static void getUserBalanceByUserId(GetUserBalanceRequest getUserBalanceRequest,RequestCallback callBack){
        okhttpCommonPost(new Gson().toJson(getUserBalanceRequest),API_USER_GETUSERBALANCEBYUSERID_URL,callBack);
    }

    /**
     * 用户授权接口方法
     * @param userAuthRequest
     * @param callBack
     */
    public static void thirdLoginOrRegister(UserAuthRequest userAuthRequest,RequestCallback callBack){
        // The auth request also carries commonP, so the backend receives country and language with
        // every login or registration.
        okhttpCommonPost(new Gson().toJson(userAuthRequest),API_USER_THIRDLOGINORREGISTER_URL,callBack);
    }
}
