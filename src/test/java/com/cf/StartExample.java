/*
 * Runs the start once, then replays a script of Dart-side calls and prints what each line changed
 * instead of asserting anything. Before each line it records the number of calls sent to Dart, the
 * children of the content view and the latest dialog. Afterwards it prints only what is new, then
 * drains every activity started meanwhile. `main` and `engine` must be set before the loop because
 * `call`, `idle` and the snapshots read them.
 */
package com.cf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.cf.flutter_duanju.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;

/**
 * The start: taps the icon, agrees to the privacy dialog, reaches MainActivity, then plays the Dart side from the
 * file named by -Dscript, one line each: "METHOD {json args}" calls djPlugin, "view TYPE {json args}" opens a
 * platform view. Run with: mvn -B test -Dtest=StartExample -Dscript=example/dart-side.txt
 */
public class StartExample extends AppTest {

    @Test
    public void start() throws Exception {
        // The oaid comes from the `oaid` system property and is passed on unchanged, null when the
        // property is not set.
        MdidSdkHelper.setDeviceOaid(System.getProperty("oaid"));
        tapIcon();
        System.out.println("screen: SelectorActivity, dialog " + describe(ShadowDialog.getLatestDialog()));
        agreePrivacy();
        // The explicit type argument makes `follow` return a MainActivity controller so that
        // `getFlutterEngine` is reachable.
        main = this.<MainActivity>follow().get();
        engine = main.getFlutterEngine();
        System.out.println("screen: MainActivity");
        // With no `-Dscript`, the default path is resolved against the working directory.
        String script = System.getProperty("script", "example/dart-side.txt");
        for (String line : Files.readAllLines(Paths.get(script))) {
            line = line.trim();
            // Blank lines and lines starting with "#" are comments in the script.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Snapshots taken before the action, so the loops below print only what this line
            // added.
            int calls = engine.callsToDart.size();
            ViewGroup content = main.findViewById(android.R.id.content);
            int views = content.getChildCount();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println(">> " + line);
            if (line.startsWith("view ")) {
                // Drops the "view " prefix and splits once, which keeps spaces inside the JSON.
                // "view plugins.flutter.io/darma_platform_view" has no JSON, so its arguments
                // become `{}`.
                String[] parts = line.substring(5).split(" ", 2);
                PlatformView view = engine.openPlatformView(parts[0], map(parts.length > 1 ? parts[1] : "{}"));
                idle();
                System.out.println("view: " + describe(view.getView()));
            } else {
                // Splits once into method and JSON. `jumppage {"index":2}` calls "jumppage" with
                // the pairs ["index", 2].
                String[] parts = line.split(" ", 2);
                System.out.println("result: " + call(parts[0], flat(map(parts.length > 1 ? parts[1] : "{}"))));
            }
            for (MethodCall c : engine.callsToDart.subList(calls, engine.callsToDart.size())) {
                System.out.println("to Dart: " + c);
            }
            for (int i = views; i < content.getChildCount(); i++) {
                System.out.println("added to screen: " + describe(content.getChildAt(i)));
            }
            // Compared by identity, so a dialog is printed only when a different one became the
            // latest.
            if (ShadowDialog.getLatestDialog() != dialog) {
                System.out.println("dialog: " + describe(ShadowDialog.getLatestDialog()));
            }
            // Loops until the queue is empty, because each `getNextStartedActivity` removes one
            // intent.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println("activity started on top: " + next.getComponent().getShortClassName() + " " + next.getExtras());
            }
        }
    }

    /**
     * Copies only the top-level keys. Values keep org.json's types, so a nested object stays a
     * JSONObject and a JSON null becomes JSONObject.NULL.
     */
    private static Map<String, Object> map(String json) throws Exception {
        JSONObject o = new JSONObject(json);
        Map<String, Object> m = new java.util.HashMap<>();
        for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
            String k = keys.next();
            m.put(k, o.get(k));
        }
        return m;
    }

    /**
     * Lays the entries out as alternating key and value, in the map's iteration order, which
     * `call` reads in pairs. {"index":2} gives ["index", 2], and an empty map gives an empty
     * array.
     */
    private static Object[] flat(Map<String, Object> m) {
        Object[] kv = new Object[m.size() * 2];
        int i = 0;
        for (Map.Entry<String, Object> e : m.entrySet()) {
            kv[i++] = e.getKey();
            kv[i++] = e.getValue();
        }
        return kv;
    }

    /**
     * Builds a one-line tree, for example "FrameLayout#fragment_dp[TextView, TextView]". null
     * prints "none", and a resource name is added only for views with a positive id.
     */
    private static String describe(Object o) {
        if (o == null) {
            return "none";
        }
        StringBuilder b = new StringBuilder(o.getClass().getSimpleName());
        if (o instanceof View && ((View) o).getId() > 0) {
            b.append('#').append(((View) o).getResources().getResourceEntryName(((View) o).getId()));
        }
        if (o instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) o;
            b.append('[');
            for (int i = 0; i < g.getChildCount(); i++) {
                // Recurses into every child, so nested groups print as nested brackets.
                b.append(i > 0 ? ", " : "").append(describe(g.getChildAt(i)));
            }
            b.append(']');
        }
        return b.toString();
    }
}
