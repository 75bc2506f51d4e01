// Stand-in for the bank pay SDK's check (com.example.a.a) whether the bank's app is installed: no bank app
// is there, so payment goes the web way.
package com.example.a;

import android.app.Activity;

public class a {

    public static boolean a(Activity activity) {
        return false;
    }
}
