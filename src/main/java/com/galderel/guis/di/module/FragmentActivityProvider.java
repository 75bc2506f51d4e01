/*
 * Supplies the host Activity of the fragment wrapped by a FragmentModule; DaggerFragmentComponent
 * wraps this factory in DoubleCheck.
 */
package com.galderel.guis.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityProvider implements Factory<Activity> {
  private final FragmentModule fragmentModule;

  public FragmentActivityProvider(FragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    // fragment.getActivity() is read at call time, so a fragment that is not attached yields null
    // and this throws NullPointerException.
    return Preconditions.checkNotNull(fragmentModule.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentActivityProvider create(FragmentModule fragmentModule) {
    return new FragmentActivityProvider(fragmentModule);
  }
}
