// Stand-in for Flutter's MessageCodec (io.flutter.plugin.common), not served: the engine stand-in passes messages
// in-process, so no codec encodes or decodes anything.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
