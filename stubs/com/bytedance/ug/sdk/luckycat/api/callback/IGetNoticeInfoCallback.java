// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: a callback type of the service interface (not used by the app, so it has no members).

package com.bytedance.ug.sdk.luckycat.api.callback;

public interface IGetNoticeInfoCallback {
}
