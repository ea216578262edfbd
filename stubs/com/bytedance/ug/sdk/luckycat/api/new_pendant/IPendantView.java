// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: a floating reward pendant; its view is what the app shows.

package com.bytedance.ug.sdk.luckycat.api.new_pendant;

import android.view.View;

public interface IPendantView {
    View getView();
}
