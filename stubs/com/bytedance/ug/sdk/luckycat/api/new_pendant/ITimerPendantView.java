// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the reading timer pendant.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

public interface ITimerPendantView extends IPendantView {
    void start();

    void pause();

    void resume();

    void setDoneOnceCallback(IDoneOnceCallback callback);

    interface IDoneOnceCallback {
        void doneOnce();
    }
}
