/*
 * Drives the drama features the way the Dart side would: method-channel calls through `call`,
 * platform views opened on `engine`, and activities started on `app`. Each test then checks which
 * fragment sits in which container, the intents queued for OuterPlayActivity, the strings saved
 * under the "drama" preferences, and the messages sent back to Dart. Every test begins with
 * `launch`, and all but one run `gminit` before the step under test, because the player path stays
 * inert until then.
 */
package com.cf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.cf.ad.GMAd;
import com.cf.flutter_duanju.OuterPlayActivity;
import com.cf.utils.Seference;
import com.yf.xxyk.R;

import io.flutter.plugin.platform.PlatformView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DramaTest extends AppTest {

    /**
     * Uses the framework fragment manager of `main`, so a fragment that was removed rather than
     * hidden comes back as null, which is what the detail-view test relies on after dispose.
     */
    private Fragment fragmentIn(int containerId) {
        return main.getFragmentManager().findFragmentById(containerId);
    }

    /**
     * Pops one entry from the shadow application's queue of started activities, so each call
     * consumes the intent it checks. If nothing was started, `getNextStartedActivity` returns null
     * and the next line throws NullPointerException instead of failing an assertion.
     */
    private Intent nextPlay() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OuterPlayActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void drawFeedShowsInFragmentDpUntilStopped() {
        launch();
        gminit(false, 1);
        call("startdp", "type", 1);
        Fragment draw = fragmentIn(R.id.fragment_dp);
        assertTrue(draw.isAdded() && !draw.isHidden());
        // The fragment's root view having the `fragment_dp` container as its parent proves it was
        // attached there and not just added headless.
        assertSame(main.findViewById(R.id.fragment_dp), draw.getView().getParent());

        call("stopdp", "type", 1);
        // Stopping hides the fragment and keeps it added, so the same instance can be shown again.
        assertTrue(draw.isHidden());
    }

    @Test
    public void dramaHomeResumesTheSavedDramaAndStopDpHidesIt() {
        launch();
        call("startdp", "type", 1); // before gminit the DP SDK does not start
        gminit(false, 0);
        // Saves drama 42 with sort "3", so the player opened by type 2 gets id 42 and int index 3
        // parsed from that string.
        call("currinfo", "imgpath", "", "title", "Saved", "sort", "3", "dramaId", "42");
        call("startdp", "type", 2);
        Fragment home = fragmentIn(R.id.fragment_dp);
        assertTrue(home.isAdded() && !home.isHidden());
        Intent play = nextPlay();
        assertEquals(42, play.getIntExtra("id", 0));
        assertEquals(3, play.getIntExtra("index", 0));

        call("stopdp", "type", 2);
        assertTrue(home.isHidden());
        call("startdp", "type", 2); // a new home takes the old one's place
        // After the second start the hidden home is no longer added, which shows it was replaced
        // and not just shown again.
        assertFalse(home.isAdded());
    }

    @Test
    public void tappingADramaInTheHomeOpensItAtEpisodeOne() {
        launch();
        gminit(false, 0);
        call("startdp", "type", 2);
        // The home's root is a ViewGroup whose children are TextViews, one per drama. Child 1,
        // "Evening Wind", is drama 1002.
        ViewGroup list = (ViewGroup) fragmentIn(R.id.fragment_dp).getView();
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("Evening Wind", second.getText().toString());
        second.performClick();
        Intent play = nextPlay();
        assertEquals(1002, play.getIntExtra("id", 0));
        // A tap opens episode 1 whatever progress was saved, unlike the resume path above that
        // used the saved sort.
        assertEquals(1, play.getIntExtra("index", 0));
    }

    @Test
    public void outerPlayStartsTheGivenDramaAtEpisodeOne() {
        launch();
        gminit(false, 1);
        // Type 4 takes the drama id straight from the arguments and needs no saved drama.
        call("startdp", "type", 4, "id", 55);
        Intent play = nextPlay();
        assertEquals(55, play.getIntExtra("id", 0));
        assertEquals(1, play.getIntExtra("index", 0));
    }

    @Test
    public void dramaPlatformViewHostsTheHomeUntilDisposed() {
        launch();
        gminit(false, 0);
        PlatformView view = engine.openPlatformView("plugins.flutter.io/darma_platform_view", args());
        // Opening the view queues a fragment transaction, so the main looper must idle before the
        // fragment is found.
        idle();
        Fragment home = fragmentIn(R.id.fragment_contain_dp);
        assertSame(view.getView(), home.getView().getParent());

        view.dispose();
        idle();
        // Disposing hides the home and keeps it added, unlike the detail view below, whose
        // fragment is removed.
        assertTrue(home.isHidden());
    }

    @Test
    public void detailPlatformViewPlaysJumpsAndUnlocksThroughDart() throws Exception {
        launch();
        gminit(false, 0);
        // `num` sets how many leading episodes are free. With 2, episodes 1 and 2 play and 3 needs
        // an unlock.
        call("startdp", "type", 1, "num", 2); // two free episodes
        PlatformView view = engine.openPlatformView("plugins.flutter.io/darma_detail_platform_view",
                args("id", "1002", "index", 1));
        idle();
        // Playback records its position as strings under "drama": id "1002", title, and the
        // episode number as "sort".
        assertEquals("1002", prefs("drama", "dramaId"));
        assertEquals("Evening Wind", prefs("drama", "title"));
        assertEquals("1", prefs("drama", "sort"));

        call("jumppage", "index", 2);
        JSONObject page = lastToDart("onPageChange");
        assertEquals(2, page.getInt("index"));
        assertEquals(1002L, page.getLong("drama_id"));
        assertEquals("2", prefs("drama", "sort"));

        // Episode 3 is past the two free ones, so an isNeedBlock message goes to Dart and sort
        // stays at "2".
        call("jumppage", "index", 3); // locked: Dart is asked, nothing plays
        JSONObject block = lastToDart("isNeedBlock");
        assertEquals(1002L, block.getLong("drama_id"));
        assertEquals(3, block.getInt("index"));
        assertEquals("2", prefs("drama", "sort"));

        // The reward unlocks the blocked episode 3 and plays it, which moves sort to "3".
        call("onDramaRewardArrived");
        assertEquals("3", prefs("drama", "sort"));
        view.dispose();
        idle();
        // After dispose the detail fragment is gone from its container, so the jump below has no
        // player to act on.
        assertNull(fragmentIn(R.id.fragment_detail_contain_dp));
        call("jumppage", "index", 1); // nothing plays in a disposed view
        assertEquals("3", prefs("drama", "sort"));
    }

    @Test
    public void detailPlatformViewTellsDartWhenTheLastEpisodeEnds() throws Exception {
        launch();
        gminit(false, 0);
        call("startdp", "type", 1, "num", 3); // all three episodes of 1001 are free
        engine.openPlatformView("plugins.flutter.io/darma_detail_platform_view", args("id", "1001", "index", 2));
        idle();
        // Starting at episode 2, one minute of looper time ends it. The player then moves on to
        // episode 3 and reports onPageChange, with no onVideoEnd yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // an episode lasts a minute
        assertNull(lastToDart("onVideoEnd"));
        assertEquals(3, lastToDart("onPageChange").getInt("index"));
        assertEquals("3", prefs("drama", "sort"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The second minute ends episode 3, the last of drama 1001, and only then does onVideoEnd
        // reach Dart.
        assertEquals(1001L, lastToDart("onVideoEnd").getLong("drama_id"));
    }

    @Test
    public void outerPlayPlaysFromIndexAndUnlocksWithARewardAd() {
        launch();
        OuterPlayActivity.start(main, 1003, 1); // before gminit the DP SDK does not start: no player
        // `follow` still yields the activity, but no player fragment was placed in `frame_outer`.
        assertNull(follow().get().getFragmentManager().findFragmentById(R.id.frame_outer));
        gminit(false, 0);
        // One free episode, so episode 2 of drama 1003 needs a reward ad.
        call("startdp", "type", 4, "id", 1003, "num", 1); // one free episode
        ActivityController<OuterPlayActivity> controller = follow();
        Activity outer = controller.get();
        assertEquals("1003", prefs("drama", "dramaId"));
        assertEquals("1", prefs("drama", "sort"));

        // locked, no reward unit configured: the ad fails and the episode stays locked
        OuterPlayActivity.start(outer, 1003, 2);
        follow();
        idle();
        assertTrue(logged("onError"));
        assertEquals("1", prefs("drama", "sort"));

        // Configures an ad unit "r1" with type 0 and a reward amount of 1. The same request for
        // episode 2 now rewards and plays it (sort "2").
        call("setconfig", "config_str", "[{\"adver_type\":0,\"adver_id\":\"r1\"}]", "reward_amount", 1);
        OuterPlayActivity.start(outer, 1003, 2);
        follow();
        idle();
        assertTrue(logged("onRewardArrived"));
        assertEquals("2", prefs("drama", "sort"));

        // a new intent to the first player replaces its drama
        controller.newIntent(new Intent(outer, OuterPlayActivity.class).putExtra("id", 1001).putExtra("index", 1));
        idle();
        // The frame still holds one child, so the new drama replaced the old player instead of
        // stacking a second one.
        assertEquals(1, ((ViewGroup) outer.findViewById(R.id.frame_outer)).getChildCount());
        assertEquals("1001", prefs("drama", "dramaId"));
    }

    @Test
    public void requestAllDramaLogsThePageAndRequestDramaAnswersTheKnownIds() {
        launch();
        gminit(false, 0);
        // With page 2 and count 2, the log holds drama 1003 and not 1001, so the page argument
        // moves the window past the first entries.
        call("requestAllDrama", "page", 2, "count", 2);
        assertTrue(logged("requestAllDrama onSuccess"));
        assertTrue(logged("DPDrama{id=1003, index=1, title='Long Night', total=10}"));
        assertFalse(logged("DPDrama{id=1001"));

        List<Long> ids = new ArrayList<>();
        // Of the ids 5 and 1002, only 1002 is known, so only it comes back. The assertion right
        // after the call relies on the callback having run before `requestDrama` returns.
        GMAd.requestDrama(Arrays.asList(5L, 1002L), new IDPWidgetFactory.DramaCallback() {
            @Override
            public void onError(int code, String msg) {
                fail(msg);
            }

            @Override
            public void onSuccess(List<? extends DPDrama> list, Map<String, Object> map) {
                list.forEach(d -> ids.add(d.id));
            }
        });
        assertEquals(Arrays.asList(1002L), ids);
    }

    @Test
    public void readySendsTheSavedDramaOnlyWhenDefaultIdxIsNotZero() throws Exception {
        // Written before launch, so the saved drama is already there when `ready` is called.
        new Seference(app).savePreferenceData("drama", "dramaId", "42");
        new Seference(app).savePreferenceData("drama", "title", "Saved");
        launch();
        gminit(false, 0);
        call("ready");
        assertNull(lastToDart("toPlay"));

        // A second `gminit` with 2 as its last argument makes `ready` send the saved drama to Dart
        // with jump set to true. With 0 it sent nothing.
        gminit(false, 2);
        call("ready");
        JSONObject toPlay = lastToDart("toPlay");
        assertEquals("42", toPlay.getString("dramaId"));
        assertEquals("Saved", toPlay.getString("title"));
        assertTrue(toPlay.getBoolean("jump"));
    }
}
