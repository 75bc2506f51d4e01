/*
 * Supplies the Activity held by an ActivityModule as a Factory. get() delegates to
 * provideActivity, which reads the module on each call.
 */
package com.galderel.guis.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final ActivityModule activityModule;

  public ActivityProvider(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    // A null Activity from the module throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(activityModule.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityProvider create(ActivityModule activityModule) {
    return new ActivityProvider(activityModule);
  }
}
