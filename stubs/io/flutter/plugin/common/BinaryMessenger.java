// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common), not served: in-process, no Dart VM and no
// codecs, so messages are MethodCall objects instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call);
}
