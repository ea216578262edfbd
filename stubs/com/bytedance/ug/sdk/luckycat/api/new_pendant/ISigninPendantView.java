// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the sign-in pendant.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

import com.bytedance.ug.sdk.luckycat.api.view.IEventListener;

public interface ISigninPendantView extends IPendantView {
    void registerEventListener(IEventListener listener);
}
