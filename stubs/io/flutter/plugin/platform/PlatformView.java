// Stand-in for Flutter's PlatformView (io.flutter.plugin.platform), not served.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
