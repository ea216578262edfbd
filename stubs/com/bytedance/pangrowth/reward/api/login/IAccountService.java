// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the app's login service the SDK asks for an account.

package com.bytedance.pangrowth.reward.api.login;

import android.content.Context;
import android.content.Intent;

import com.bytedance.pangrowth.reward.PangrowthLoginType;

import java.util.HashMap;
import java.util.Map;

public interface IAccountService {
    void login(Context context, Map<String, String> loginExtra, IRedLoginCallback callBack);

    boolean login(Context context, PangrowthLoginType loginType, HashMap<String, Object> loginExtra);

    boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent data);
}
