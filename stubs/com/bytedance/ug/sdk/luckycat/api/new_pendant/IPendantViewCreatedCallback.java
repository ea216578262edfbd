// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the answer of a pendant request; its type argument names the pendant kind.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

public interface IPendantViewCreatedCallback<T extends IPendantView> {
    void onSuccess(T pendantView);

    void onFailed(int code, String msg);
}
