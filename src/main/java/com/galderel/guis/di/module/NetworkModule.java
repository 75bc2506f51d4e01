/*
 * Builds the HTTP stack in stages: builders for OkHttpClient and Retrofit, a configured
 * OkHttpClient, a Retrofit on that client, and finally an ApiService from the Retrofit. The client
 * adds shared query parameters to every request, applies cache headers that depend on
 * connectivity, and keeps a disk cache and persistent cookies. configureRetrofit also points
 * Glide's URL loading at the same client. Providers call these methods in dependency order:
 * builders, then client, then Retrofit, then ApiService.
 */
package com.galderel.guis.di.module;

import com.bumptech.glide.Glide;
import com.galderel.guis.app.AppConfig;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.http.api.ApiService;
import com.galderel.guis.core.http.cookies.PersistentCookieStore;
import com.galderel.guis.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * @return a Retrofit.Builder instance.
     */
    Retrofit.Builder newRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * @return an OkHttpClient.Builder instance.
     */
    OkHttpClient.Builder newOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * @return an implementation of OkHttpClient.
     */
    OkHttpClient createOkHttpClient(OkHttpClient.Builder builder) {

        // Added before the cache interceptor, and application interceptors run in the order they
        // are added. The parameters are therefore appended first, and cache control is then
        // applied to the rewritten request.
        builder.addInterceptor(NetworkModule::addCommonParams);

        /**
         * 设置缓存配置
         * 缓存最大50M
         * 可以使用字节单位进行计算
         */
        File cacheFile = new File(AppConfig.netCachePath);
        // The exact size is 52,428,800 bytes.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

        /**
         * 设置网络拦截器
         * 用于处理缓存设定
         */
        Interceptor interceptor = NetworkModule::applyCacheControl;
        // Registered both as a network interceptor and as an application interceptor. The
        // application copy can force cache use before OkHttp's cache runs. The network copy sees
        // only requests that reach the server, and it rewrites their responses before they are
        // stored.
        builder.addNetworkInterceptor(interceptor);
        builder.addInterceptor(interceptor);
        builder.cache(cache);

        /**
         * 超时设置
         */
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // Lets OkHttp retry a request after certain connection failures, in addition to the 10 s
        // connect and 20 s read and write limits above.
        builder.retryOnConnectionFailure(true);

        /**
         * cookie设置
         */
        CookieManager cookieManager = new CookieManager(new PersistentCookieStore(), CookiePolicy.ACCEPT_ALL);
        // PersistentCookieStore holds the cookies, and ACCEPT_ALL keeps any cookie a server sets.
        // JavaNetCookieJar adapts the java.net CookieManager to OkHttp.
        builder.cookieJar(new JavaNetCookieJar(cookieManager));
        return builder.build();
    }

    /**
     * 为每个请求添加公共查询参数
     *
     * @param chain 拦截器链
     */

    private static Response addCommonParams(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // addQueryParameter appends rather than replaces, so a URL that already carries one of
        // these names ends up with two values. The values are read from the application singleton
        // on every request.
        HttpUrl url = request.url()
                .newBuilder()
                .addQueryParameter("deviceType", "android")
                .addQueryParameter("channel", MyApplication.getInstance().channel)
                .addQueryParameter("client_version", MyApplication.getInstance().appVersion)
                .addQueryParameter("model", MyApplication.getInstance().deviceInfo)
                .addQueryParameter("sysVersion", MyApplication.getInstance().systemInfo)
                .addQueryParameter("imei", MyApplication.getInstance().deviceId)
                .build();
        // Reusing the original method and body means only the URL changes, and newBuilder keeps
        // the headers.
        requestBuilder.url(url).method(request.method(),request.body());
        return chain.proceed(requestBuilder.build());
    }

    private static Response applyCacheControl(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        // With no network, FORCE_CACHE makes OkHttp answer only from the cache. If nothing is
        // cached, OkHttp returns a 504 response instead of going online.
        request = !AppUtils.isNetworkAvailable() ? request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build() : request;

        Response response = chain.proceed(request);

        // Connectivity is checked again after the response, so this branch reflects the state at
        // that moment rather than at request time.
        if (AppUtils.isNetworkAvailable()) {
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 0)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }

    Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // The base URL comes from AppConfig.serverUrl, given a default address. Each call also
        // rewires Glide through configureRetrofit.
        return configureRetrofit(builder, okHttpClient, AppConfig.serverUrl("https://www.service.example"));
    }

    ApiService createApiService(Retrofit retrofit) {
        // Retrofit builds a dynamic implementation of the ApiService interface, backed by this
        // Retrofit's client, call adapter and converter.
        return retrofit.create(ApiService.class);
    }

    /**
     * Replacing Glide's GlideUrl loader changes the app-wide Glide registry, so image requests
     * then go through this client's interceptors, cache and cookies.
     */
    private Retrofit configureRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {

        // 图片加载共用同一个OkHttpClient
        Glide.get(MyApplication.getInstance()).getRegistry().replace(com.bumptech.glide.load.model.GlideUrl.class,
                InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client));

        // The RxJava 2 adapter lets API methods return Rx types, and Gson converts JSON bodies to
        // and from objects.
        return builder
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
