// Stand-in for Flutter's PlatformViewFactory (io.flutter.plugin.platform), not served: the codec it is built with is
// not used, the creation arguments arrive as the Map the Dart side gave.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
