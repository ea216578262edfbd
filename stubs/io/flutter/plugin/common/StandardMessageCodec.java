// Stand-in for Flutter's StandardMessageCodec (io.flutter.plugin.common), not served: the codec platform view
// factories are built with; the engine stand-in passes messages in-process, so it encodes nothing.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
