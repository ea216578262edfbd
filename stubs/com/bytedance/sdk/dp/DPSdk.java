// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// entry point. init() only records that it ran; start() succeeds once init() has run.
// It holds a small catalogue, the stand-in service's content: three dramas with id, title, cover_image and total.
package com.bytedance.sdk.dp;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DPSdk {

    private static boolean inited;
    private static boolean started;
    private static final IDPWidgetFactory FACTORY = new Factory();
    /** The dramas the stand-in service serves, each at episode 1. */
    static final DPDrama[] CATALOGUE = {
            new DPDrama(1001L, 1, "The Way Home", "cover/1001.jpg", 3),
            new DPDrama(1002L, 1, "Evening Wind", "cover/1002.jpg", 6),
            new DPDrama(1003L, 1, "Long Night", "cover/1003.jpg", 10)};

    private DPSdk() {
    }

    public static void init(Context context, String settingsFileName, DPSdkConfig config) {
        inited = true;
    }

    /** Answers on the calling thread: (true, "success") after init(), else (false, "not init"). */
    public static void start(StartListener listener) {
        started = inited;
        if (listener != null) {
            listener.onStartComplete(started, started ? "success" : "not init");
        }
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** The catalogue's drama with this id, or null. */
    static DPDrama find(long id) {
        for (DPDrama drama : CATALOGUE) {
            if (drama.id == id) {
                return drama;
            }
        }
        return null;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static final class Factory implements IDPWidgetFactory {

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new StubWidget(0L, 0, null, null);
        }

        @Override
        public IDPWidget createDramaHome(DPWidgetDramaHomeParams params) {
            return new StubWidget(0L, 0, null, params);
        }

        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            DPDramaDetailConfig config = params.config;
            long id = params.id;
            int index = params.index;
            if (config != null) {
                if (id == 0) {
                    id = config.id;
                }
                if (index <= 0) {
                    index = config.index;
                }
            }
            return new StubWidget(id, index > 0 ? index : 1, config, null);
        }

        /** Page {@code page} (from 1) of the catalogue, {@code count} dramas a page; past the end: empty. */
        @Override
        public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
            // Answers at once on the calling thread and never calls onError; the SDK fetches
            // dramas over the network, so its answer comes later and can fail.
            int from = (page - 1) * count;
            List<DPDrama> result = new ArrayList<>();
            for (int i = Math.max(from, 0); i < Math.min(from + count, CATALOGUE.length); i++) {
                result.add(CATALOGUE[i]);
            }
            callback.onSuccess(result, new HashMap<String, Object>());
        }

        /** The catalogue's dramas with these ids; unknown ids are left out. */
        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            List<DPDrama> result = new ArrayList<>();
            for (Long id : ids) {
                DPDrama drama = find(id);
                if (drama != null) {
                    result.add(drama);
                }
            }
            callback.onSuccess(result, new HashMap<String, Object>());
        }
    }
}
