// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// entry point. init() only records that it ran; start() succeeds once init() has run.
package com.bytedance.sdk.dp;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DPSdk {

    private static boolean inited;
    private static boolean started;
    private static final IDPWidgetFactory FACTORY = new Factory();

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

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static final class Factory implements IDPWidgetFactory {

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new StubWidget(0L, 0, null);
        }

        @Override
        public IDPWidget createDramaHome(DPWidgetDramaHomeParams params) {
            return new StubWidget(0L, 0, null);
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
            return new StubWidget(id, index > 0 ? index : 1, config);
        }

        /** No catalogue in the stub: always an empty list. */
        @Override
        public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
            callback.onSuccess(new ArrayList<DPDrama>(), new HashMap<String, Object>());
        }

        /** One DPDrama per id (index 1, empty title: the stub knows no titles). */
        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            List<DPDrama> result = new ArrayList<>();
            if (ids != null) {
                for (Long id : ids) {
                    result.add(new DPDrama(id == null ? 0L : id, 1, ""));
                }
            }
            callback.onSuccess(result, new HashMap<String, Object>());
        }
    }
}
