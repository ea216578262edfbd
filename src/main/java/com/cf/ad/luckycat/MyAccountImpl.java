/*
 * Answers the reward SDK's login requests by reporting the current app user as already logged in,
 * with no login screen shown. The other login overload does nothing, and the result hook only
 * recognises one request code.
 */
package com.cf.ad.luckycat;

import android.content.Context;
import android.content.Intent;

import com.bytedance.pangrowth.reward.PangrowthAccount;
import com.bytedance.pangrowth.reward.PangrowthLoginType;
import com.bytedance.pangrowth.reward.api.login.IAccountService;
import com.bytedance.pangrowth.reward.api.login.IRedLoginCallback;
import com.cf.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 完成用户的登录，使用当前用户ID作为唯一用户ID
 */
public class MyAccountImpl implements IAccountService {


    private static final int LOGIN_REQUEST_CODE = 100;

    @Override
    public void login(Context context, Map<String, String> loginExtra, IRedLoginCallback callBack) {
        PangrowthAccount pangrowthAccount = new PangrowthAccount();
        pangrowthAccount.setLogin(true);
        // Long.parseLong throws NumberFormatException if AppConfig.currUserId is null, empty or
        // not numeric, so a numeric id must be set before the SDK asks for login; for example
        // "10234" becomes 10234L.
        pangrowthAccount.setUserId(Long.parseLong(AppConfig.currUserId));//用户唯一ID,必须为数字
        // Success is reported synchronously, before login returns.
        callBack.onSuccess(pangrowthAccount);
    }

    /**
     * 预留接口，不处理
     */
    @Override
    public boolean login(Context context, PangrowthLoginType loginType, HashMap<String, Object> loginExtra) {
        return false;
    }

    /**
     * 仅识别登录请求码
     */
    @Override
    public boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent data) {
        // Returns true only for request code 100; resultCode and data are ignored.
        if (requestCode == LOGIN_REQUEST_CODE) {
            return true;
        }
        return false;
    }
}
