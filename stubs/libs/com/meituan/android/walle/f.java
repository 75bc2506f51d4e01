// Stand-in for Walle's channel reader (com.meituan.android.walle.f, WalleChannelReader): this build writes
// no channel into the package, so none is found and the app keeps its default channel.
package com.meituan.android.walle;

import android.content.Context;

public class f {

    /** getChannel: the package's channel, "" when it has none. */
    public static String a(Context context) {
        return "";
    }
}
