// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// the widget behind every IDPWidget. Only a detail widget (one with a DPDramaDetailConfig) reports
// anything: it "plays" its current episode once its fragment has started, by calling the listener.
// The stub has no catalogue, so title and cover_image are "" and total is 0.
package com.bytedance.sdk.dp;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class StubWidget implements IDPWidget {

    private final long dramaId;
    private final DPDramaDetailConfig config;
    private final Set<Integer> unlocked = new HashSet<>();
    private int currentIndex;
    private Page fragment;
    private boolean started;
    private boolean destroyed;

    StubWidget(long dramaId, int index, DPDramaDetailConfig config) {
        this.dramaId = dramaId;
        this.currentIndex = index;
        this.config = config;
    }

    @Override
    public Fragment getFragment2() {
        if (fragment == null) {
            fragment = new Page();
            fragment.widget = this;
        }
        return fragment;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** Reports onDPPageChange, then plays the episode (deferred until the fragment has started). */
    @Override
    public void setCurrentDramaIndex(int index) {
        if (destroyed) {
            return;
        }
        currentIndex = index;
        IDPDramaListener listener = listener();
        if (listener != null) {
            listener.onDPPageChange(index, baseMap(index));
        }
        if (started) {
            tryPlay(index);
        }
    }

    @Override
    public int getCurrentDramaIndex() {
        return currentIndex;
    }

    private void onFragmentStarted() {
        if (started || destroyed) {
            return;
        }
        started = true;
        tryPlay(currentIndex);
    }

    private IDPDramaListener listener() {
        return config == null ? null : config.mListener;
    }

    private void tryPlay(int index) {
        IDPDramaListener listener = listener();
        if (listener == null) {
            return;
        }
        boolean locked = config.lockSet >= 0 && index > config.lockSet && !unlocked.contains(index);
        if (locked) {
            DPDrama drama = new DPDrama(dramaId, index, "");
            if (listener.isNeedBlock(drama, index, baseMap(index))) {
                listener.showAdIfNeeded(drama, () -> unlock(index), baseMap(index));
                return;
            }
        }
        play(index);
    }

    private void unlock(int index) {
        if (destroyed || !unlocked.add(index)) {
            return;
        }
        if (started && currentIndex == index) {
            play(index);
        }
    }

    private void play(int index) {
        Map<String, Object> map = baseMap(index);
        map.put("title", "");
        map.put("cover_image", "");
        map.put("total", 0);
        listener().onDPVideoPlay(map);
    }

    private Map<String, Object> baseMap(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", dramaId);
        map.put("index", index);
        return map;
    }

    /** Plain fragment showing an empty FrameLayout; starting it starts playback once. */
    public static final class Page extends Fragment {

        StubWidget widget;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onStart() {
            super.onStart();
            if (widget != null) {
                widget.onFragmentStarted();
            }
        }
    }
}
