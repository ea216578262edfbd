/*
 * Builds an AdView for each Flutter platform view the Dart side opens, with creation params
 * decoded by the standard codec.
 */
package com.cf.widget;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class AdViewFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;

    public AdViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PlatformView create(Context context, int viewId, Object args) {
        // Expects Dart to send a map; the tests send type 1 for a banner and type 2 for a feed ad.
        return new AdView(context, viewId, (Map<String, Object>) args);
    }
}
