// Stand-in for RxPermissions under its short name (com.tbruyelle.a.b): asks Android for permissions and
// emits one com.tbruyelle.a.a for all of them, granted only when every one is granted.
package com.tbruyelle.a;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class b {

    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** Emits one answer for all the permissions asked, then completes. */
    public Observable<a> d(String... permissions) {
        return new RxPermissions(activity).request(permissions).map(a::new);
    }
}
