/*
 * Builds a Retrofit by pulling a Retrofit.Builder and an OkHttpClient from their providers and
 * passing both to NetworkModule.createRetrofit. Nothing is cached here, so whether repeated get()
 * calls share one client depends on the providers given to the constructor.
 */
package com.galderel.guis.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(NetworkModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.networkModule = networkModule;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    // Java evaluates the arguments left to right, so both providers are called on each invocation,
    // the builder first. createRetrofit also re-registers the client with Glide, so Glide uses the
    // client of the most recently built Retrofit. A null Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(networkModule.createRetrofit(retrofitBuilderProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitProvider create(NetworkModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitProvider(networkModule, retrofitBuilderProvider, okHttpClientProvider);
  }
}
