// Stand-in for RxPermissions under its short name (com.tbruyelle.a.b): asks Android for permissions and
// emits one com.tbruyelle.a.a per permission.
package com.tbruyelle.a;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;

public class b {

    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** requestEach: emits one answer per permission, in the order asked, then completes. */
    public Observable<a> d(String... permissions) {
        return Observable.create(emitter -> RxPermissionsFragment.of(activity).ask(activity, permissions, granted -> {
            for (boolean g : granted) {
                emitter.onNext(new a(g));
            }
            emitter.onComplete();
        }));
    }
}
