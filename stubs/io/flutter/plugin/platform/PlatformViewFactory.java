// Stand-in for Flutter's PlatformViewFactory (io.flutter.plugin.platform), not served: no codec, the creation
// arguments arrive as the Map the Dart side gave.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
