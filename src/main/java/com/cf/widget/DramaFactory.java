/*
 * Creates a DramaView for each platform view Dart opens; creation args are decoded but not passed,
 * so the view gets only the context and view id.
 */
package com.cf.widget;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class DramaFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;

    public DramaFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return new DramaView(context, viewId);
    }
}
