// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the app download pendant config.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

import android.content.Context;

public class AppPendantConfig extends PendantConfig {
    public AppPendantConfig(Context context, String key) {
        super(context);
    }
}
