/*
 * Covers the reward layer that `gminit(true, …)` switches on: pendant views in the `leftbottom`,
 * `righttop` and `lefttop` groups, the reward SDK account, custom task 1 and the task tab. Tests
 * drive it through method-channel calls and lifecycle steps and read it back through view
 * visibility, the timer's tag, `RewardSDK.INSTANCE` and messages to Dart. With `false` the groups
 * stay empty and reward calls do nothing. Two helpers reach into the reward SDK: one reads the
 * RedConfig it was initialised with, the other cross-checks task 1 through two query APIs.
 */
package com.cf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.pangrowth.reward.DpSDKClickType;
import com.bytedance.pangrowth.reward.PangrowthAccount;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.ug.sdk.luckycat.DefaultLuckyCatService;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;
import com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskStatus;
import com.bytedance.ug.sdk.luckycat.api.model.CheckRewardResult;
import com.cf.ad.GMAd;
import com.cf.ad.luckycat.MyLuckyCatCallback;
import com.cf.config.AppConfig;
import com.cf.flutter_duanju.MainActivity;
import com.cf.flutter_duanju.OuterPlayActivity;
import com.yf.xxyk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

public class RewardTest extends AppTest {

    /**
     * Generic `findViewById` lets the result be typed as ViewGroup without a cast. A wrong id
     * gives null.
     */
    private ViewGroup group(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns the raw visibility constant (VISIBLE, INVISIBLE or GONE) so tests compare it with
     * `View` constants.
     */
    private static int shown(View v) {
        return v.getVisibility();
    }

    /**
     * The timer is the first child of `lefttop`. Its tag holds the state the tests read: "idle",
     * "running" or "paused".
     */
    private View timer() {
        return group(main, R.id.lefttop).getChildAt(0);
    }

    /**
     * The task tab uses the same `fragment_dp` container as the drama fragments, so this returns
     * whichever fragment is there.
     */
    private Fragment taskTab() {
        return main.getFragmentManager().findFragmentById(R.id.fragment_dp);
    }

    /**
     * Reads the private `config` field of `RewardSDK.INSTANCE` by reflection to get the RedConfig
     * handed over at init. Tests can then call the account service and red-package function the
     * app supplied. The lookup throws NoSuchFieldException if that field is absent.
     */
    private static RedConfig keptRedConfig() throws Exception {
        Field f = RewardSDK.class.getDeclaredField("config");
        f.setAccessible(true);
        return ((RewardConfig) f.get(RewardSDK.INSTANCE)).getRedConfig();
    }

    /**
     * Asks for task 1's state in two ways and requires them to agree: done must pair with task
     * status 1, open with 0. `status` starts at -1, so if `checkTaskReward` fails or never calls
     * back during the call, the assertion fails. Both callbacks must run synchronously for this to
     * work.
     */
    private static boolean custom1Done() {
        boolean[] done = {false};
        RewardSDK.INSTANCE.getOneTimeTaskStatus(GMAd.TASK_KEY_1, new IOneTimeTaskCallback() {
            @Override
            public void onSuccess(TaskStatus s) {
                done[0] = s.isDone();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        int[] status = {-1};
        RewardSDK.INSTANCE.checkTaskReward(GMAd.TASK_KEY_1, new ICheckRewardCallback() {
            @Override
            public void onSuccess(CheckRewardResult r) {
                status[0] = r.getTaskStatus();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        assertEquals(done[0] ? 1 : 0, status[0]);
        return done[0];
    }

    @Test
    public void gminitWithZuanqianPutsThePendantsOnScreen() {
        launch();
        gminit(true, 1);
        assertNotNull(group(main, R.id.leftbottom).getChildAt(0));
        assertNotNull(group(main, R.id.righttop).findViewById(R.id.pendant));
        assertNotNull(group(main, R.id.righttop).findViewById(R.id.baoxiang));
        // Right after init the timer is idle and its whole group is GONE until something shows it.
        assertEquals("idle", timer().getTag());
        assertEquals(View.GONE, shown(group(main, R.id.lefttop)));

        // a drag of 50px to the left is the group's own, not its pendant's
        ViewGroup leftBottom = group(main, R.id.leftbottom);
        // Down at x=100, then a move to x=50 10 ms later: a 50px drag left, which the group
        // intercepts.
        leftBottom.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertTrue(leftBottom.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 100, 0)));
    }

    @Test
    public void withoutZuanqianOnlyEmptyGroupsAndNoRewardCalls() {
        launch();
        gminit(false, 1);
        // MainActivity's resume added the groups, but without the reward SDK they stay empty
        assertEquals(0, group(main, R.id.leftbottom).getChildCount());
        assertEquals(0, group(main, R.id.righttop).getChildCount());
        // Without the reward SDK the `lefttop` group is not in the hierarchy at all.
        assertNull(main.findViewById(R.id.lefttop));
        call("login", "uid", "1001");
        assertNull(RewardSDK.INSTANCE.getAccount());
        call("startdp", "type", 3);
        // Type 3 places no task tab when the reward SDK is off.
        assertNull(taskTab());
    }

    @Test
    public void loginReachesTheRewardAccountOnceTheSdkIsReady() throws Exception {
        launch();
        // A login before init reaches no reward account. `gminit` then applies the stored uid, so
        // the account exists with user 1001.
        call("login", "uid", "1001");
        assertNull(RewardSDK.INSTANCE.getAccount());
        gminit(true, 1);
        PangrowthAccount account = RewardSDK.INSTANCE.getAccount();
        assertTrue(account.isLogin());
        assertEquals(1001L, account.getUserId());
        // Once the SDK is ready, each login updates the account right away.
        call("login", "uid", "1002");
        assertEquals(1002L, RewardSDK.INSTANCE.getAccount().getUserId());

        PangrowthAccount[] answered = {null};
        // The account service given to the SDK answers with the current login, here user 1002.
        keptRedConfig().getAccountService().login(main, new HashMap<>(), a -> answered[0] = a);
        assertTrue(answered[0].isLogin());
        assertEquals(1002L, answered[0].getUserId());
    }

    @Test
    public void autoLogoutClearsTheUserAndLogsTheRewardAccountOut() {
        launch();
        gminit(true, 1);
        call("login", "uid", "1001");
        call("autoLogout");
        // Logout clears the shared current user id and logs the reward account out as well.
        assertNull(AppConfig.currUserId);
        assertFalse(RewardSDK.INSTANCE.getAccount().isLogin());
    }

    @Test
    public void signingInHidesTheSignInPendant() {
        launch();
        gminit(true, 1);
        View signIn = group(main, R.id.leftbottom).getChildAt(0);
        assertEquals(View.VISIBLE, shown(signIn));
        // One click on the sign-in pendant hides it.
        signIn.performClick();
        assertEquals(View.GONE, shown(signIn));
    }

    @Test
    public void aRewardAdMarksCustomTask1Done() {
        launch();
        gminit(true, 1);
        // Sets up reward unit "r1". Without it the load below would fail before any verification.
        call("setconfig", "config_str", "[{\"adver_type\":0,\"adver_id\":\"r1\"}]", "reward_amount", 1);
        assertFalse(custom1Done());
        TTRewardVideoAd.setRewardVerified(false); // the ad server refuses the reward: no billno, the task stays open
        // An unverified reward returns an empty value and leaves task 1 open.
        assertEquals("", call("load_reward", "orderid", "o0", "uid", "1001", "load_show", true).value);
        assertFalse(custom1Done());
        TTRewardVideoAd.setRewardVerified(true);
        // A verified reward returns "billno:" plus the order id ("o1" gives "billno:o1") and marks
        // task 1 done.
        assertEquals("billno:o1", call("load_reward", "orderid", "o1", "uid", "1001", "load_show", true).value);
        assertTrue(custom1Done());
    }

    @Test
    public void taskTabHidesThePendantsAndStoppingItShowsThemAgain() {
        launch();
        gminit(true, 1);
        call("startdp", "type", 3);
        Fragment tab = taskTab();
        assertTrue(tab.isAdded() && !tab.isHidden());
        // Showing the task tab hides both pendant groups so they don't cover it. Stopping it below
        // shows them again.
        assertEquals(View.GONE, shown(group(main, R.id.leftbottom)));
        assertEquals(View.GONE, shown(group(main, R.id.righttop)));
        call("stopdp", "type", 3);
        assertTrue(tab.isHidden());
        assertEquals(View.VISIBLE, shown(group(main, R.id.leftbottom)));
        assertEquals(View.VISIBLE, shown(group(main, R.id.righttop)));
    }

    @Test
    public void togglesSetTheGroupsAndTheTimer() {
        launch();
        gminit(true, 1);
        // toggleAct drives the two pendant groups together. toggleTime and setSelfDetail each
        // drive `lefttop` visibility, and setLeftTopState only the timer's tag.
        call("toggleAct", "isShow", false);
        assertEquals(View.GONE, shown(group(main, R.id.leftbottom)));
        assertEquals(View.GONE, shown(group(main, R.id.righttop)));
        call("toggleAct", "isShow", true);
        assertEquals(View.VISIBLE, shown(group(main, R.id.leftbottom)));
        assertEquals(View.VISIBLE, shown(group(main, R.id.righttop)));
        call("toggleTime", "isShow", true);
        assertEquals(View.VISIBLE, shown(group(main, R.id.lefttop)));
        call("toggleTime", "isShow", false);
        assertEquals(View.GONE, shown(group(main, R.id.lefttop)));
        call("setSelfDetail", "isSelf", true);
        assertEquals(View.VISIBLE, shown(group(main, R.id.lefttop)));
        call("setSelfDetail", "isSelf", false);
        assertEquals(View.GONE, shown(group(main, R.id.lefttop)));
        call("setLeftTopState", "isResume", true);
        assertEquals("running", timer().getTag());
        call("setLeftTopState", "isResume", false);
        assertEquals("paused", timer().getTag());
    }

    @Test
    public void openingTheVideoPageStopsTheTaskTabAndGoesToJuChang() throws Exception {
        launch();
        gminit(true, 1);
        call("startdp", "type", 3);
        Fragment tab = taskTab();
        // A video_page schema sent through the red-package function is handled, so it returns
        // true. After the looper runs, the task tab is hidden, the pendants are back and Dart is
        // told toJuChang.
        assertTrue(keptRedConfig().getRedPackageFunction().openSchema(main, "sslocal://video_page?x=1"));
        idle();
        assertTrue(tab.isHidden());
        assertEquals(View.VISIBLE, shown(group(main, R.id.leftbottom)));
        assertNotNull(lastToDart("toJuChang"));
    }

    @Test
    public void luckyCatCallbackKnowsOnlyTheVideoPage() {
        launch();
        MyLuckyCatCallback cb = new MyLuckyCatCallback();
        // Only the video_page schema is accepted. The task page and an empty string return false.
        assertTrue(cb.openSchema(main, "sslocal://video_page?x=1"));
        assertFalse(cb.openSchema(main, "sslocal://task_page"));
        assertFalse(cb.openSchema(main, ""));
        cb.clickDPButton(main, DpSDKClickType.NEWS, new HashMap<>());
        // A DP button click shows a toast whose text ends with the click type's name.
        assertEquals("打开抖音内容页面 type=NEWS", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecycleShowsAndHidesTheGroups() {
        // Builds MainActivity step by step instead of calling `launch`, so the test holds the
        // controller for pause and resume. `main` and `engine` are set by hand because the shared
        // helpers read them.
        tapIcon();
        agreePrivacy();
        ActivityController<MainActivity> c = follow();
        main = c.get();
        engine = main.getFlutterEngine();
        gminit(true, 1);
        c.pause();
        assertEquals(View.GONE, shown(group(main, R.id.leftbottom)));
        assertEquals(View.GONE, shown(group(main, R.id.righttop)));
        // Set while paused. The resume that follows shows `lefttop` along with the other two
        // groups.
        call("setSelfDetail", "isSelf", true);
        c.resume();
        assertEquals(View.VISIBLE, shown(group(main, R.id.leftbottom)));
        assertEquals(View.VISIBLE, shown(group(main, R.id.righttop)));
        assertEquals(View.VISIBLE, shown(group(main, R.id.lefttop)));

        Intent play = new Intent(app, OuterPlayActivity.class).putExtra("id", 7).putExtra("index", 1);
        // A freshly built OuterPlayActivity creates its own three groups, all visible, with the
        // pendant in `righttop`.
        OuterPlayActivity outer = Robolectric.buildActivity(OuterPlayActivity.class, play).setup().get();
        assertEquals(View.VISIBLE, shown(group(outer, R.id.lefttop)));
        assertEquals(View.VISIBLE, shown(group(outer, R.id.leftbottom)));
        assertEquals(View.VISIBLE, shown(group(outer, R.id.righttop)));
        assertNotNull(group(outer, R.id.righttop).findViewById(R.id.pendant));
    }

    @Test
    public void unusedPublicCallsRunOnTheStandIns() {
        DefaultLuckyCatService service = new DefaultLuckyCatService();
        // The service reports the same version code, name and short name as the `LuckyCatSDK`
        // constants.
        assertEquals(LuckyCatSDK.VERSION_CODE, service.getVersionCode());
        assertEquals(LuckyCatSDK.VERSION_NAME, service.getVersionName());
        assertEquals(LuckyCatSDK.VERSION_NAME_SHORT, service.getVersionNameShort());
        launch();
        gminit(true, 1);
        GMAd.showDaoliang(main, "daoliang");
        GMAd.getMultiTimeTaskProgress();
        // Task progress is only logged; after init it reads 0 for custom_task_1.
        assertTrue(logged("TaskProgress{taskKey=custom_task_1, progress=0}"));
    }
}
