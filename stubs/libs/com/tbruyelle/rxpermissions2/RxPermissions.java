// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): asks Android for permissions and
// emits whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once, true when every permission is granted, then completes. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> RxPermissionsFragment.of(activity).ask(activity, permissions, granted -> {
            boolean all = true;
            for (boolean g : granted) {
                all &= g;
            }
            emitter.onNext(all);
            emitter.onComplete();
        }));
    }
}
