/*
 * Registers a DramaFactory, given the engine's binary messenger, under the platform view type
 * "plugins.flutter.io/darma_platform_view". The Dart side must request exactly that string, and
 * detaching does nothing.
 */
package com.cf.widget;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

public class DarmaPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        final BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
        flutterPluginBinding
                .getPlatformViewRegistry()
                .registerViewFactory(
                        "plugins.flutter.io/darma_platform_view", new DramaFactory(messenger));

    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
