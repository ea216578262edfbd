// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: an old pendant type of the service interface (not used by the app, so it has no members).

package com.bytedance.ug.sdk.luckycat.api.pendant;

public interface IFloatPendantView {
}
