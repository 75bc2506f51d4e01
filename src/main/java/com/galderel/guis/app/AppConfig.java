package com.galderel.guis.app;

import com.galderel.guis.utils.AppUtils;

import java.io.File;

/**
 * APP 配置参数
 */

public class AppConfig {

    /**
     * These fields initialize on first use of AppConfig and read MyApplication.getInstance().
     * Touching AppConfig before MyApplication.onCreate therefore fails class initialization.
     */
    public static final String versionName = AppUtils.getVersionName(MyApplication.getInstance());
    public static final String cacheDirPath = MyApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * For example "<cacheDir>/data/NetCache".
     */
    public static final String netCachePath = AppConfig.cacheDirPath + "/NetCache";
    public static final String webCacheName = MyApplication.getInstance().getPackageName() + "_web";
    public static final String packageName = MyApplication.getInstance().getPackageName();
    public static int maxRetry = 3;
    public static int maxConcurrent = 4;
    public static boolean debug = false;
    public static String rootPath = "gszj/";

    /**
     * The setting guis.server (e.g. "http://127.0.0.1:8080") points the app's HTTP at the backend
     * stand-in: it replaces the scheme, host and port of url. Unset, url stays as it is. Reads
     * no field of this class, but calling it initializes AppConfig, so call it only after
     * MyApplication.onCreate.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("guis.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
