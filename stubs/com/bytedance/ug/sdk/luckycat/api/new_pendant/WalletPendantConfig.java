// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the wallet pendant config.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

import android.content.Context;

public class WalletPendantConfig extends PendantConfig {
    public WalletPendantConfig(Context context, int size) {
        super(context);
    }
}
