/*
 * A Factory that returns NetworkModule.newRetrofitBuilder() on each get(), so every Retrofit is
 * configured on a fresh builder. A null builder throws NullPointerException with the @Provides
 * message.
 */
package com.galderel.guis.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider implements Factory<Retrofit.Builder> {
  private final NetworkModule networkModule;

  public RetrofitBuilderProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public Retrofit.Builder provideRetrofitBuilder() {
    return Preconditions.checkNotNull(networkModule.newRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitBuilderProvider create(NetworkModule networkModule) {
    return new RetrofitBuilderProvider(networkModule);
  }
}
