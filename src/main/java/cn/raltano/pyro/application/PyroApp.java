/*
 * Application class that builds the process-wide services at startup and hands them out through
 * static accessors. onCreate starts crash reporting, Fresco and the map SDK, stores the instance,
 * and then initLibs creates analytics, the REST client and Gson, the account, play-queue and
 * download managers, the VK, Facebook and Weibo SDKs, push handling and the Picasso singleton.
 * Every static accessor reads the stored instance, so none works before onCreate has run.
 * PushHandler takes push events as Messages keyed by what, passes IDs to the account manager and
 * decides whether a push becomes a notification or an EventBus post.
 */
package cn.raltano.pyro.application;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import cn.raltano.download.download.IPyroDownloadManager;
import cn.raltano.download.download.PyroDownloadManager;
import cn.raltano.pyro.R;
import cn.raltano.pyro.account.AccountManager;
import cn.raltano.pyro.api.PyroRestApi;
import cn.raltano.pyro.api.PyroRestClient;
import cn.raltano.pyro.download.PyroDownloadListener;
import cn.raltano.pyro.player.PlayQueueManager;
import cn.raltano.pyro.push.PrivateMsgPayload;
import cn.raltano.pyro.push.PushMessage;
import cn.raltano.pyro.push.PushNotification;
import cn.raltano.pyro.util.DebugUtil;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.baidu.mapapi.SDKInitializer;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKAccessTokenTracker;
import com.vk.sdk.VKSdk;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pyro应用
 */

public class PyroApp extends MultiDexApplication {
    /**
     * static instance
     */
    private static PyroApp instance;

    /**
     * 用户账户管理
     */
    private AccountManager accountManager;

    /**
     * 播放列表管理
     */
    private PlayQueueManager playQueueManager;

    /**
     * Google Analytics 跟踪器
     */
    private Tracker googleAnalyticsTracker;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * 应用全局推送客户端
     */
    private PushNotification pushNotification;

    /**
     * 推送消息处理
     */
    private PushHandler pushHandler;

    // 下载管理器
    private IPyroDownloadManager mDownloadManager;

    /**
     * Built once in initLibs by buildRxPyroClient; rxRestClient returns it and rxApi asks it for
     * its restApi.
     */
    private PyroRestClient rxPyroRestClient;
    private Gson gsonConverter;

    // 新浪微博
    AuthInfo weiboAuthInfo;

    /**
     * Started in initLibs before VKSdk.initialize, and only reacts when the new token is null, by
     * showing a toast.
     */
    VKAccessTokenTracker vkAccessTokenTracker = new VKAccessTokenTracker() {
        @Override
        public void onVKAccessTokenChanged(VKAccessToken oldToken, VKAccessToken newToken) {
            if(newToken == null) {
                Utils.showToast("VKAccessToken is invalid");
            }
        }
    };

    // 开启从资源加载矢量图的兼容支持
    static {
        // Runs when the class loads, so vector support is enabled before any instance's onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        Fresco.initialize(this);
        // Must stay before initLibs and any observer creation: the static accessors and the
        // observers' message fields dereference instance.
        instance = this;

        SDKInitializer.initialize(this);
        // onCreate runs once in every process of this app, so this code runs in each of them;
        // shouldInit limits the MiPush registration to the main process.
        initLibs();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Only the play queue is reset here; the other services started in initLibs are left as
        // they are.
        unInitLibs();
    }

    private void initLibs(){
        LogUtil.setLogEnabled(false);

        googleAnalyticsTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics_tracker);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The Gson is fetched before the REST client is built, and gson() returns this same object
        // for the whole app.
        gsonConverter = PyroRestClient.Builder.getDefaultGson();
        rxPyroRestClient = buildRxPyroClient();

        accountManager = new AccountManager();

        playQueueManager = new PlayQueueManager();
        mDownloadManager = PyroDownloadManager.getInstance();
        mDownloadManager.init(this, 3, new PyroDownloadListener());

        vkAccessTokenTracker.startTracking();
        VKSdk.initialize(this);

        // The app id is set before FacebookSdk.sdkInitialize so the SDK starts with it.
        setFacebookAppId();
        FacebookSdk.sdkInitialize(this);

        weiboAuthInfo = new AuthInfo(this,
                getString(R.string.com_sina_weibo_app_key),
                getString(R.string.com_sina_weibo_open_url),
                getString(R.string.com_sina_weibo_scope));

        if (pushHandler == null) {
            // Made with the no-argument Handler constructor on the thread running onCreate, so its
            // messages are handled on that thread's Looper; the null check keeps an existing
            // handler.
            pushHandler = new PushHandler();
        }
        if (shouldInit()) {
            // Registration only happens when this process is the main one, as checked by
            // shouldInit.
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        pushNotification = new PushNotification(this);

        // setSingletonInstance throws if a Picasso singleton already exists, so it has to come
        // before any Picasso.with call. RGB_565 stores 2 bytes per pixel instead of the 4 of
        // ARGB_8888.
        Picasso.setSingletonInstance(
                new Picasso.Builder(this)
                        .memoryCache(new LruCache(PicassoUtil.calculateMemoryCacheSize(this)))
                        .defaultBitmapConfig(Bitmap.Config.RGB_565)
                        .build()
        );
    }

    private void setFacebookAppId() {
        // The two literals compared are equal, so the condition is always true and the production
        // id is set.
        if ("production".equals("production")) {
            FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        } else {
            FacebookSdk.setApplicationId(getString(R.string.facebook_app_id_dev));
        }
    }

    /**
     * Protected so that a subclass can supply a different client; the default builds the builder's
     * default instance.
     */
    protected PyroRestClient buildRxPyroClient() {
        return PyroRestClient.builder().defaultInstance().build();
    }

    private void unInitLibs() {
        playQueueManager.reset();
    }

    /** 判断当前是否为主进程 **/
    private boolean shouldInit() {
        // Looks for a running process whose pid is this one and whose name is the package name.
        // The main process is named after the package, so a secondary process such as "pkg:push"
        // returns false.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取PyroApp实例
     * @return PyroApp实例
     */
    public static PyroApp instance() {
        // Returns null until onCreate has run, and the accessors below would then throw a
        // NullPointerException.
        return instance;
    }

    /**
     * 进行账户登录，注册等操作等管理器
     * @return 全局账户管理
     */
    public static AccountManager accountManager() {
        return instance.accountManager;
    }

    /**
     * 播放音乐列表管理
     * @return 播放音乐管理
     */
    public static PlayQueueManager playQueueManager() {
        return instance.playQueueManager;
    }

    //下载管理
    public static IPyroDownloadManager pyroDownloadManager() {
        return instance.mDownloadManager;
    }

    /**
     * Google Analytics 分析跟踪器
     * @return 用于在此应用中进行数据分析访问按钮等事件件的采集
     */
    public static Tracker googleAnalyticsTracker() {
        return instance.googleAnalyticsTracker;
    }

    /**
     * Firebase Analytics 分析跟踪器
     * @return 用于在此应用中进行数据分析访问按钮等事件件的采集
     */
    public static FirebaseAnalytics firebaseAnalytics() { return instance.mFirebaseAnalytics; }

    /**
     * 用于处理应用程序中推送信息
     * @return 推送处理
     */
    public static PushHandler pushHandler() { return instance.pushHandler; }

    /**
     * 全局推送客户端，用于在收到推送消息时进行通知
     * @return 整个应用的一个推送
     */
    public static PushNotification globalPushNotification() {
        return instance.pushNotification;
    }

    /**
     * 全局Gson对象
     * @return Gson
     */
    public static Gson gson() {
        return instance.gsonConverter;
    }

    /**
     * PersistedUser用的Gson
     * @return Gson for PersistedUser
     */
    public static Gson persistedUserGson() { return PyroRestClient.Builder.getGsonForPersistedUser();}

    /**
     * 全局网络请求默认客户端
     * @return 默认Rx客户端
     */
    public static PyroRestClient rxRestClient() {
        return instance.rxPyroRestClient;
    }

    /**
     * 全局网络请求默认Api
     * @return 默认Rx PyroRestApi
     */
    public static PyroRestApi rxApi() {
        // Delegates to the shared client rather than holding its own API object.
        return instance.rxPyroRestClient.restApi();
    }

    /**
     * 全局Weibo信息
     * @return 默认weibo授权信息
     */
    public static AuthInfo getWeiboAuthInfo() {
        return instance.weiboAuthInfo;
    }

    /**
     * 用于处理推送信息各种操作的Handler
     */
    public static class PushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // what values: 1 is a push registration ID, 2 is a push user account, 4 is a
            // PushMessage, and any other value is handled as a log line. Each case casts msg.obj
            // to the type it expects.
            switch(msg.what) {
                // 推送注册ID
                case 1: {
                    String pushRegId = (String)msg.obj;
                    PyroApp.accountManager().setPushRegId(pushRegId);
                    break;
                }
                // 推送用户账号
                case 2: {
                    String pushUserAccount = (String)msg.obj;
                    PyroApp.accountManager().setPushUserAccount(pushUserAccount);
                    break;
                }
                // 收到推送通知
                case 4: {
                    PushMessage pushMessage = (PushMessage) msg.obj;
                    // Only messages that pass checkMessage can produce a notification or an event.
                    if (PyroApp.globalPushNotification().checkMessage(pushMessage)) {
                        //仅当接收到一条新的私信时，如果处于同一个联系人的Talk界面，则不生成通知
                        if (pushMessage.payload instanceof PrivateMsgPayload){
                            // If a private message's payload id matches the user whose talk screen
                            // is open (for example both 42), the payload is posted to EventBus as
                            // event 1026 and the method returns, so no notification is shown.
                            if(pushMessage.payload.id == PyroApp.accountManager().getTalkWithUserId()){
                                EventBus.getDefault().post(new EventCenter(1026, pushMessage.payload));
                                return;
                            }
                        }
                        PyroApp.globalPushNotification().notifyMessage(pushMessage);
                    }
                    break;
                }
                // 其余消息作为日志输出
                default: {
                    // Only code 3 (a log line) is expected here; any other code trips the debug
                    // assertion. The message must carry a String to log.
                    DebugUtil.assertFalse(msg.what == 3);
                    String log = (String) msg.obj;
                    // Written under the "PushService" tag through LogUtil, which initLibs switched
                    // off with setLogEnabled(false).
                    LogUtil.d("PushService", log);
                    break;
                }
            }
        }
    }
}
