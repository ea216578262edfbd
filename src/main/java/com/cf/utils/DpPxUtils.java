/*
 * Converts dp to pixels rounded to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28 px.
 */
package com.cf.utils;

import android.content.Context;

public class DpPxUtils {
    public static int dp2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
