/*
 * At process start, the `Application` publishes itself as a static instance and sets up several
 * services: back-swipe lifecycle hooks, disk logging, the SMS SDK, a high-importance notification
 * channel and cloud push registration. It then reads the distribution channel, version name and
 * device details into public fields. Other code reaches these fields, and a lazily built
 * dependency component, through the static getters. Both getters depend on the instance assigned
 * in `onCreate`, so they are meant for use after it runs. `attachBaseContext` installs MultiDex
 * ahead of `onCreate` so that classes in secondary dex files can load during startup.
 */
package com.galderel.guis.app;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.view.View;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.component.ApiProvider;
import com.galderel.guis.component.AppComponentImpl;
import com.galderel.guis.di.module.AppModule;
import com.galderel.guis.di.module.NetworkModule;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.DebugLog;
import com.galderel.guis.utils.log.LogFormatBuilder;
import com.meituan.android.walle.WalleChannelReader;
import com.mob.MobSDK;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局应用程序Application
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;
    /**
     * Volatile and read through a synchronized getter, so the component is built once and every
     * thread sees the built object.
     */
    private static volatile ApiProvider appComponent;
    /**
     * Default distribution channel, replaced by initChannel when the package carries a channel
     * value.
     */
    public String channel = "pingtai";
    public MemberInfo memberInfo = null;
    public int shownTab = 0;
    public boolean firstLaunch = true;
    /**
     * Fallback text only; onCreate overwrites it with the package's version name.
     */
    public String appVersion = "1.0.3";
    /**
     * deviceInfo, systemInfo and deviceId are filled in that order by initDeviceInfo; if one step
     * throws, the ones after it stay empty strings.
     */
    public String deviceInfo = "";
    public String systemInfo = "";
    public String deviceId = "";
    public String phoneNumber;
    public TypeParamBean typeParams;
    public long lastActiveTime;
    private List<Class<? extends View>> viewClasses = new ArrayList<>();
    public String accountId;


    public static synchronized MyApplication getInstance() {
        return instance;
    }


    /**
     * Built on first call from the instance set in onCreate and then cached, so a call before
     * onCreate would build and keep a component whose AppModule got null.
     */
    public static synchronized ApiProvider getAppComponent() {
        if (appComponent == null) {
            appComponent = AppComponentImpl
                    .builder()
                    .appModule(new AppModule(instance))
                    .networkModule(new NetworkModule())
                    .build();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything the following initializers run can already reach
        // getInstance.
        instance = this;
        // Registered before any activity starts, so the back-swipe helper receives the lifecycle
        // callbacks of every activity.
        registerParallaxBack();
        initLogger();
        initMobSdk();
        createNotificationChannel();
        initPush(this);
        //初始化渠道标示
        initChannel();
        // Replaces the hard-coded default with the version name read from the installed package.
        appVersion = AppUtils.getVersionName(this);
        initDeviceInfo();

    }

    /**
     * 读取渠道标识，读取不到时使用默认渠道
     */
    private void initChannel() {
        // Reads the channel value written into the APK by Walle; a null or empty result falls back
        // to the default channel.
        String market = WalleChannelReader.getChannel(getApplicationContext());
        if (AppUtils.isNotEmpty(market)) {
            this.channel = market;
        } else {
            this.channel = "pingtai";
        }
    }

    private void initPush(Context applicationContext) {
        /**
         * 初始化云推送通道
         */
        PushServiceFactory.init(applicationContext);
        // The outcome arrives only through this callback and is only logged; onCreate does not
        // wait for it and nothing here depends on it.
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                DebugLog.debug("Init", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                DebugLog.debug("Init", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 适配8.0通知系统
     */
    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); older versions skip channel
        // creation entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context
                    .NOTIFICATION_SERVICE);
            //通知渠道的id
            String id = "1";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "notification channel";
            // 用户可以看到的通知渠道的描述
            String description = "notification description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists on a later launch does not add a second
            // one; notifications must name id "1" to use this channel.
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果手机支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果手机支持的话）
            mChannel.enableVibration(true);
            // Android reads this array as alternating wait and vibrate durations in milliseconds,
            // starting with a 100 ms wait and then 200 ms of vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);
        }
    }


    /**
     * 注册侧滑返回的生命周期回调
     */
    private void registerParallaxBack() {
        registerActivityLifecycleCallbacks(
                ParallaxHelper
                        .getInstance());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes outside the main dex file can load for the rest of
        // startup.
        MultiDex.install(this);
    }

    /**
     * 日志打印配置
     */
    private void initLogger() {
        // Adds a disk log adapter whose entries are tagged with the app name and formatted with
        // the package name.
        Logger.addLogAdapter(new com.orhanobut.logger.DiskLogAdapter(LogFormatBuilder
                .newBuilder()
                .tag(getString(R.string.app_name))
                .build(getPackageName(), getString(R.string.app_name))));
    }

    /**
     * init mob smssdk
     */
    private void initMobSdk() {
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
    }

    /**
     * 获取设备信息
     */
    private void initDeviceInfo() {
        // Any exception is swallowed. Fields assigned before the failing call keep their values,
        // and later ones keep their empty defaults.
        try {
            deviceInfo = AppUtils.getPhoneBrand() + " " + AppUtils.getPhoneModel();
            systemInfo = AppUtils.getOsVersion();
            deviceId = AppUtils.getDeviceId(this);
        } catch (Exception ignore) {
        }
    }

}
