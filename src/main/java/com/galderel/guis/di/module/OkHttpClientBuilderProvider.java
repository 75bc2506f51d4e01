/*
 * A Factory that returns a new OkHttpClient.Builder from NetworkModule on each get(). Because
 * createOkHttpClient adds interceptors to the builder it receives, a fresh builder per client
 * keeps them from being added twice to one builder.
 */
package com.galderel.guis.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderProvider implements Factory<OkHttpClient.Builder> {
  private final NetworkModule networkModule;

  public OkHttpClientBuilderProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder();
  }

  public OkHttpClient.Builder provideOkHttpClientBuilder() {
    // A null builder throws NullPointerException with this message.
    return Preconditions.checkNotNull(networkModule.newOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientBuilderProvider create(NetworkModule networkModule) {
    return new OkHttpClientBuilderProvider(networkModule);
  }
}
