// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the wallet pendant.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

public interface IWalletPendantView extends IPendantView {
}
