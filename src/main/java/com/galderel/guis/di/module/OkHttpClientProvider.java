/*
 * Builds an OkHttpClient by taking a builder from its provider and handing it to
 * NetworkModule.createOkHttpClient, which adds the interceptors, cache, timeouts and cookies. As a
 * Factory it caches nothing, so each get() builds another client with its own Cache object on the
 * same directory.
 */
package com.galderel.guis.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public OkHttpClientProvider(NetworkModule networkModule,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.networkModule = networkModule;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {
    // A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(networkModule.createOkHttpClient(okHttpBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientProvider create(NetworkModule networkModule,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new OkHttpClientProvider(networkModule, okHttpBuilderProvider);
  }
}
