/*
 * Builds an ApiRepository by taking an ApiService from its provider and passing it to
 * AppModule.provideHttpManager.
 */
package com.galderel.guis.di.module;

import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpManagerProvider implements Factory<ApiRepository> {
  private final AppModule appModule;

  private final Provider<ApiService> apiServiceProvider;

  public HttpManagerProvider(AppModule appModule, Provider<ApiService> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiRepository get() {
    return provideHttpManager();
  }

  public ApiRepository provideHttpManager() {
    // Each call fetches the service again and returns a new repository, because AppModule keeps
    // none and this Factory adds no caching. A null result throws NullPointerException.
    return Preconditions.checkNotNull(appModule.provideHttpManager(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpManagerProvider create(AppModule appModule,
      Provider<ApiService> apiServiceProvider) {
    return new HttpManagerProvider(appModule, apiServiceProvider);
  }
}
