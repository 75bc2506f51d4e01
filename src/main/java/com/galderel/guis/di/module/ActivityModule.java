/*
 * Holds the Activity passed in at construction and returns it unchanged; a null Activity is stored
 * as given.
 */
package com.galderel.guis.di.module;

import android.app.Activity;

public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity getActivity() {
        return activity;
    }
}
