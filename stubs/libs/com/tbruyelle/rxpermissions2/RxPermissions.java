// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): asks Android for permissions and
// emits whether all of them were granted, as a Boolean or as one combined Permission.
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

    /** Emits one Permission for all the permissions asked, granted only when every one is granted, then completes. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return request(permissions).map(Permission::new);
    }
}
