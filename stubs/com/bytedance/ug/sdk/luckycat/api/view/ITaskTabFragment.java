// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the task tab page.

package com.bytedance.ug.sdk.luckycat.api.view;

import android.app.Fragment;

import com.bytedance.ug.sdk.luckycat.api.callback.ITaskTabCallback;

public interface ITaskTabFragment {
    Fragment getFragment2();

    void setTaskTabCallback(ITaskTabCallback callback);
}
