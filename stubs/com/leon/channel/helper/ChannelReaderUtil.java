// Stand-in for the walle/VasDolly-style channel reader (com.leon.channel.helper), which is not served.
// This build writes no channel into its package, so there is none to find: getChannel answers null.
package com.leon.channel.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
