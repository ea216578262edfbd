// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the app download pendant.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

public interface IAppPendantView extends IPendantView {
}
