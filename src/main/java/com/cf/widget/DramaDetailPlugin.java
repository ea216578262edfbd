/*
 * Registers a DramaDetailFactory, given the engine's binary messenger, under
 * "plugins.flutter.io/darma_detail_platform_view". The Dart side must request exactly that view
 * type, and detaching from the engine does nothing.
 */
package com.cf.widget;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

public class DramaDetailPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        final BinaryMessenger messenger=flutterPluginBinding.getBinaryMessenger();
        flutterPluginBinding
                .getPlatformViewRegistry()
                .registerViewFactory(
                        "plugins.flutter.io/darma_detail_platform_view", new DramaDetailFactory(messenger));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
