// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the answer of a login request.

package com.bytedance.pangrowth.reward.api.login;

import com.bytedance.pangrowth.reward.PangrowthAccount;

public interface IRedLoginCallback {
    void onSuccess(PangrowthAccount account);
}
