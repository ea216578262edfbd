// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// the widget behind every IDPWidget. A drama home widget shows one clickable title per catalogue drama.
// A detail widget (one with a DPDramaDetailConfig) plays its catalogue drama once its fragment has started:
// each episode lasts EPISODE_MILLIS on the main looper's clock, pauses and continues with its fragment,
// then ends and the next one plays. Other widgets show an empty FrameLayout.
package com.bytedance.sdk.dp;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The widget creates one Page fragment on first request, and that fragment's onStart, onResume and
 * onPause drive playback. A single Runnable posted on a main-looper Handler ends each episode:
 * endsAt holds its due time while it runs, and pausedLeft holds the time left across a pause.
 * Nothing plays and no episode events are sent unless the config carries an IDPDramaListener.
 * Unlocked indexes are kept for the widget's life, and after destroy() index changes and unlocks
 * do nothing.
 */
final class StubWidget implements IDPWidget {

    static final long EPISODE_MILLIS = 60_000L;

    private final long dramaId;
    private final DPDrama drama;
    private final DPDramaDetailConfig config;
    private final DPWidgetDramaHomeParams home;
    private final Set<Integer> unlocked = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable episodeEnd = this::onEpisodeEnd;
    private int currentIndex;
    private Page fragment;
    private boolean started;
    private boolean destroyed;
    private long endsAt;
    private long pausedLeft;

    StubWidget(long dramaId, int index, DPDramaDetailConfig config, DPWidgetDramaHomeParams home) {
        this.dramaId = dramaId;
        this.drama = DPSdk.find(dramaId);
        this.currentIndex = index;
        this.config = config;
        this.home = home;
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
        stopClock();
    }

    /** Reports onDPPageChange, then plays the episode (deferred until the fragment has started). */
    @Override
    public void setCurrentDramaIndex(int index) {
        if (destroyed || drama == null) {
            return;
        }
        stopClock();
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
        IDPDramaListener listener = listener();
        if (listener != null && drama == null) {
            listener.onDPRequestFail(-1, "drama " + dramaId + " not found", baseMap(currentIndex));
            return;
        }
        tryPlay(currentIndex);
    }

    private void onFragmentPaused() {
        if (endsAt == 0) {
            return;
        }
        pausedLeft = endsAt - SystemClock.uptimeMillis();
        handler.removeCallbacks(episodeEnd);
        endsAt = 0;
        listener().onDPVideoPause(baseMap(currentIndex));
    }

    private void onFragmentResumed() {
        if (pausedLeft <= 0) {
            return;
        }
        startClock(pausedLeft);
        listener().onDPVideoContinue(baseMap(currentIndex));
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
            DPDrama episode = drama.at(index);
            if (listener.isNeedBlock(episode, index, baseMap(index))) {
                listener.showAdIfNeeded(episode, () -> unlock(index), baseMap(index));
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
        startClock(EPISODE_MILLIS);
        Map<String, Object> map = baseMap(index);
        map.put("title", drama.title);
        map.put("cover_image", drama.coverImage);
        listener().onDPVideoPlay(map);
    }

    /** The playing episode ended: onDPVideoCompletion, then the next episode unless it was the last. */
    private void onEpisodeEnd() {
        endsAt = 0;
        int index = currentIndex;
        listener().onDPVideoCompletion(baseMap(index));
        if (index < drama.total) {
            setCurrentDramaIndex(index + 1);
        }
    }

    private void startClock(long millis) {
        pausedLeft = 0;
        endsAt = SystemClock.uptimeMillis() + millis;
        handler.postDelayed(episodeEnd, millis);
    }

    private void stopClock() {
        handler.removeCallbacks(episodeEnd);
        endsAt = 0;
        pausedLeft = 0;
    }

    private Map<String, Object> baseMap(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", dramaId);
        map.put("index", index);
        map.put("total", drama == null ? 0 : drama.total);
        return map;
    }

    /** The widget's fragment: the home's list of dramas, else an empty FrameLayout; a detail widget plays in it. */
    public static final class Page extends Fragment {

        StubWidget widget;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (widget == null || widget.home == null) {
                return new FrameLayout(inflater.getContext());
            }
            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            for (DPDrama drama : DPSdk.CATALOGUE) {
                TextView item = new TextView(inflater.getContext());
                item.setText(drama.title);
                item.setOnClickListener(v -> {
                    if (widget.home.mListener != null) {
                        widget.home.mListener.onItemClick(drama.at(1), new HashMap<String, Object>());
                    }
                });
                list.addView(item);
            }
            return list;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (widget != null) {
                widget.onFragmentStarted();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) {
                widget.onFragmentResumed();
            }
        }

        @Override
        public void onPause() {
            if (widget != null) {
                widget.onFragmentPaused();
            }
            super.onPause();
        }
    }
}
