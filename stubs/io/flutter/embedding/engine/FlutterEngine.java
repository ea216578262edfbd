// Stand-in for Flutter's engine (io.flutter.embedding.engine), not served: in-process, no Dart VM and no codecs.
// Plugins attach with a binding; whoever plays the Dart side calls a channel method with a Map of arguments and
// reads its Result, reads what native code invoked back, and opens a registered platform view by its type name.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterEngine {
    /** Every call native code made back to the Dart side, in order. */
    public final List<MethodCall> callsToDart = new ArrayList<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Activity activity;
    private int nextViewId;

    private final BinaryMessenger messenger = new BinaryMessenger() {
        @Override
        public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
            // A null handler stays as a key, so hasChannel still answers true; Flutter removes the
            // channel.
            handlers.put(channel, handler);
        }

        @Override
        public void send(String channel, MethodCall call) {
            callsToDart.add(call);
        }
    };
    private final PlatformViewRegistry registry = new PlatformViewRegistry() {
        @Override
        public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
            // A taken type id gives false, but unlike Flutter the new factory replaces the old
            // one.
            return factories.put(viewTypeId, factory) == null;
        }
    };
    private final PluginRegistry plugins = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            // Adding a plugin again attaches it again, where Flutter ignores a second plugin of
            // the same class.
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(
                    activity.getApplicationContext(), messenger, registry));
        }
    };

    public FlutterEngine(Activity activity) {
        this.activity = activity;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public boolean hasChannel(String channel) {
        return handlers.containsKey(channel);
    }

    public boolean hasViewType(String viewType) {
        return factories.containsKey(viewType);
    }

    /** The Dart side calls {@code method} on {@code channel}; the answer arrives in the returned Reply. */
    public Reply callFromDart(String channel, String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** The Dart side embeds a platform view of {@code viewType}; its view is put on the activity's screen. */
    public PlatformView openPlatformView(String viewType, Map<String, Object> arguments) {
        PlatformViewFactory factory = factories.get(viewType);
        if (factory == null) {
            throw new IllegalArgumentException("no platform view registered as " + viewType);
        }
        PlatformView view = factory.create(activity, nextViewId++, arguments);
        FrameLayout content = activity.findViewById(android.R.id.content);
        ViewGroup.LayoutParams params = view.getView().getLayoutParams();
        content.addView(view.getView(), params != null ? params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** A method call's answer; a second answer is refused, as Flutter refuses it. */
    public static class Reply implements MethodChannel.Result {
        public boolean answered;
        public Object value;
        public String error;

        private void answer() {
            if (answered) {
                throw new IllegalStateException("Reply already submitted");
            }
            answered = true;
        }

        @Override
        public void success(Object result) {
            answer();
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer();
            error = errorCode + ": " + errorMessage;
        }

        @Override
        public void notImplemented() {
            answer();
            error = "notImplemented";
        }

        @Override
        public String toString() {
            return !answered ? "(no answer yet)" : error != null ? "error " + error : String.valueOf(value);
        }
    }
}
