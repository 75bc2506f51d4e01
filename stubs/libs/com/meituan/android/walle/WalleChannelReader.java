// Stand-in for Walle's WalleChannelReader: this build writes no channel into the package, so none is found and the
// app keeps its default channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    /** the package's channel, "" when it has none */
    public static String getChannel(Context context) {
        return "";
    }
}
