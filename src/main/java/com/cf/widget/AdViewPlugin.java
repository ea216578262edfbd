/*
 * When attached to a Flutter engine, registers an AdViewFactory under the view type
 * "plugins.flutter.io/ad_platform_view", which the Dart side must request exactly. Detaching does
 * nothing.
 */
package com.cf.widget;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

public class AdViewPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        final BinaryMessenger messenger=flutterPluginBinding.getBinaryMessenger();
        flutterPluginBinding
                .getPlatformViewRegistry()
                .registerViewFactory(
                        "plugins.flutter.io/ad_platform_view", new AdViewFactory(messenger));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
