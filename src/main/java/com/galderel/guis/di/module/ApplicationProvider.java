/*
 * Supplies the MyApplication held by an AppModule as a Factory, with get() delegating to
 * provideApplication.
 */
package com.galderel.guis.di.module;

import com.galderel.guis.app.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<MyApplication> {
  private final AppModule appModule;

  public ApplicationProvider(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public MyApplication get() {
    return provideApplication();
  }

  public MyApplication provideApplication() {
    // Reads the module on every call; a null application throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(appModule.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationProvider create(AppModule appModule) {
    return new ApplicationProvider(appModule);
  }
}
