/*
 * Builds the app-wide network stack lazily and exposes it as an ApiRepository through getApi.
 * initialize chains DoubleCheck providers: OkHttpClient.Builder feeds OkHttpClient; that client
 * and Retrofit.Builder feed Retrofit; Retrofit feeds ApiService; ApiService and AppModule feed
 * ApiRepository. The first getApi builds this chain, and every later call returns the same cached
 * repository.
 */
package com.galderel.guis.component;

import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.api.ApiService;
import com.galderel.guis.di.module.ApiServiceProvider;
import com.galderel.guis.di.module.ApplicationProvider;
import com.galderel.guis.di.module.AppModule;
import com.galderel.guis.di.module.HttpManagerProvider;
import com.galderel.guis.di.module.NetworkModule;
import com.galderel.guis.di.module.OkHttpClientBuilderProvider;
import com.galderel.guis.di.module.OkHttpClientProvider;
import com.galderel.guis.di.module.RetrofitBuilderProvider;
import com.galderel.guis.di.module.RetrofitProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Created only through AppComponentBuilder.build, because the constructor is private.
 */
public final class AppComponentImpl implements ApiProvider {
  private Provider<MyApplication> applicationProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<ApiRepository> apiRepositoryProvider;

  private AppComponentImpl(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Each provider is created after the providers it receives, because create is passed the current
   * value of those fields. Moving a line above one of its dependencies would hand it null. For
   * example, retrofitProvider needs both retrofitBuilderProvider and okHttpClientProvider to be
   * assigned first.
   */
  private void initialize(AppComponentBuilder builder) {
    this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(builder.appModule));
    this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderProvider.create(builder.networkModule));
    this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpClientBuilderProvider.create(builder.networkModule));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(builder.networkModule, okHttpBuilderProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceProvider.create(builder.networkModule, retrofitProvider));
    this.apiRepositoryProvider = DoubleCheck.provider(HttpManagerProvider.create(builder.appModule, apiServiceProvider));
  }

  @Override
  public ApiRepository getApi() {
    // DoubleCheck creates the repository and everything it depends on exactly once, even under
    // concurrent calls, and then returns that one instance.
    return apiRepositoryProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private AppComponentBuilder() {
    }

    /**
     * appModule is required, but a missing networkModule is replaced with a new default
     * NetworkModule, so only appModule must be set before build.
     */
    public ApiProvider build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(this);
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; without it, build falls back to a new default NetworkModule.
     */
    public AppComponentBuilder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
