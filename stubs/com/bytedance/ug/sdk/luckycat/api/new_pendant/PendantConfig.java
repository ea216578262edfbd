// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: where a pendant is made.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

import android.content.Context;

public class PendantConfig {
    private final Context context;

    public PendantConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
