/*
 * Wraps a support Fragment and looks up its host Activity on each getActivity call, rather than
 * capturing it at construction.
 */
package com.galderel.guis.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }
}
