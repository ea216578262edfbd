// Stand-in for Flutter's PluginRegistry (io.flutter.embedding.engine.plugins), not served.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
