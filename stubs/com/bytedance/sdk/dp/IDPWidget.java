// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// a widget created by IDPWidgetFactory, shown through its Fragment.
package com.bytedance.sdk.dp;

import android.app.Fragment;

public interface IDPWidget {

    Fragment getFragment2();

    void destroy();

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();
}
