// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: an
// in-memory task server with its pendant views. Tasks, account and listeners live only in this process;
// every callback answers at once on the calling thread.

package com.bytedance.pangrowth.reward.api;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bytedance.pangrowth.reward.PangrowthAccount;
import com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ICpmCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskRewardListener;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskTabCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.AutoRewardResult;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IMultiTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskExtra;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskProgress;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskStatus;
import com.bytedance.ug.sdk.luckycat.api.model.CheckRewardResult;
import com.bytedance.ug.sdk.luckycat.api.model.TaskReward;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IAppPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IPendantViewCreatedCallback;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.ISigninPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.ITimerPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.ITreasureBoxPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IWalletPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.PendantConfig;
import com.bytedance.ug.sdk.luckycat.api.redpacket.DialogType;
import com.bytedance.ug.sdk.luckycat.api.redpacket.EndStatus;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedPacketConfig;
import com.bytedance.ug.sdk.luckycat.api.view.IEventListener;
import com.bytedance.ug.sdk.luckycat.api.view.ITaskTabFragment;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardSDK {
    public static final RewardSDK INSTANCE = new RewardSDK();

    // task key the sign-in pendant marks done when clicked
    private static final String SIGN_IN_TASK_KEY = "sign_in";

    // timer pendant states, kept as the tag of its view
    private static final String TIMER_IDLE = "idle";
    private static final String TIMER_RUNNING = "running";
    private static final String TIMER_PAUSED = "paused";

    private static final int ERROR_NO_TASK_KEY = -1;
    private static final int ERROR_NO_CONTEXT = -2;
    private static final int ERROR_UNKNOWN_PENDANT = -3;

    /** The answer of {@link #init}. */
    public interface InitCallback {
        void onInitResult(boolean isSuccess);
    }

    // task key -> how many times it was recorded done
    private final Map<String, Integer> doneCounts = new ConcurrentHashMap<>();
    private final List<ITaskRewardListener> taskRewardListeners = new CopyOnWriteArrayList<>();
    private volatile RewardConfig config;
    private volatile PangrowthAccount account;

    private RewardSDK() {
    }

    /** Starts a fresh in-memory server: earlier task records and the account are dropped. */
    public void init(RewardConfig config, Context context, InitCallback callback) {
        this.config = config;
        this.account = null;
        doneCounts.clear();
        callback.onInitResult(true);
    }

    public void updateAccount(PangrowthAccount account) {
        this.account = account;
    }

    /** The account last given to {@link #updateAccount}; null before any. */
    public PangrowthAccount getAccount() {
        return account;
    }

    public void registerTaskRewardListener(ITaskRewardListener listener) {
        taskRewardListeners.add(listener);
    }

    public void registerCpmListener(ICpmCallback listener) {
    }

    public void updateOneTimeTaskDoneByExtra(String taskKey, boolean replaceAll, TaskExtra extra,
                                             IUpdateOneTimeTaskCallback callback, JSONObject params) {
        if (taskKey == null || taskKey.isEmpty()) {
            callback.onFailed(ERROR_NO_TASK_KEY, "task key is empty");
            return;
        }
        recordDone(taskKey);
        callback.onSuccess(new TaskStatus(taskKey, true), new AutoRewardResult(true));
    }

    public void getOneTimeTaskStatus(String taskKey, IOneTimeTaskCallback callback) {
        if (taskKey == null || taskKey.isEmpty()) {
            callback.onFailed(ERROR_NO_TASK_KEY, "task key is empty");
            return;
        }
        callback.onSuccess(new TaskStatus(taskKey, doneCount(taskKey) > 0));
    }

    public void getMultiTimeTaskProgress(String taskKey, IMultiTimeTaskCallback callback) {
        if (taskKey == null || taskKey.isEmpty()) {
            callback.onFailed(ERROR_NO_TASK_KEY, "task key is empty");
            return;
        }
        callback.onSuccess(new TaskProgress(taskKey, doneCount(taskKey)));
    }

    public void checkTaskReward(String taskKey, ICheckRewardCallback callback) {
        if (taskKey == null || taskKey.isEmpty()) {
            callback.onFail(ERROR_NO_TASK_KEY, "task key is empty");
            return;
        }
        int status = doneCount(taskKey) > 0 ? 1 : 0;
        callback.onSuccess(new CheckRewardResult(status, "luckycat://task_reward?task_key=" + Uri.encode(taskKey)));
    }

    public void tryShowRedPacket(Context context, IRedPacketConfig redPacketConfig) {
        redPacketConfig.onShow(DialogType.RED_PACKET);
        redPacketConfig.onEnd(EndStatus.SUCCESS);
    }

    public ITaskTabFragment getTaskTabFragment() {
        return new TaskTab();
    }

    /** Answers a pendant of the kind named by the callback's type argument. */
    @SuppressWarnings("unchecked")
    public static <T extends IPendantView> void createPendantView(PendantConfig config,
                                                               IPendantViewCreatedCallback<T> callback) {
        Context context = config == null ? null : config.getContext();
        if (context == null) {
            callback.onFailed(ERROR_NO_CONTEXT, "pendant config has no context");
            return;
        }
        Type kind = pendantKind(callback);
        IPendantView pendant;
        if (kind == IWalletPendantView.class) {
            pendant = new WalletPendant(context);
        } else if (kind == ITreasureBoxPendantView.class) {
            pendant = new TreasureBoxPendant(context);
        } else if (kind == ITimerPendantView.class) {
            pendant = new TimerPendant(context);
        } else if (kind == ISigninPendantView.class) {
            pendant = new SigninPendant(context);
        } else if (kind == IAppPendantView.class) {
            pendant = new AppPendant(context);
        } else {
            callback.onFailed(ERROR_UNKNOWN_PENDANT, "unknown pendant kind: " + kind);
            return;
        }
        callback.onSuccess((T) pendant);
    }

    private static Type pendantKind(Object callback) {
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType parameterized
                    && parameterized.getRawType() == IPendantViewCreatedCallback.class) {
                return parameterized.getActualTypeArguments()[0];
            }
        }
        return null;
    }

    private int doneCount(String taskKey) {
        return doneCounts.getOrDefault(taskKey, 0);
    }

    private void recordDone(String taskKey) {
        doneCounts.merge(taskKey, 1, Integer::sum);
        for (ITaskRewardListener listener : taskRewardListeners) {
            listener.onTaskReward(new TaskReward(taskKey));
        }
    }

    private static class Pendant implements IPendantView {
        final TextView view;

        Pendant(Context context) {
            // Every pendant here is a bare, empty TextView, whereas the SDK's pendant views draw
            // their own content.
            view = new TextView(context);
        }

        @Override
        public View getView() {
            return view;
        }
    }

    private static final class WalletPendant extends Pendant implements IWalletPendantView {
        WalletPendant(Context context) {
            super(context);
        }
    }

    private static final class AppPendant extends Pendant implements IAppPendantView {
        AppPendant(Context context) {
            super(context);
        }
    }

    private static final class TreasureBoxPendant extends Pendant implements ITreasureBoxPendantView {
        TreasureBoxPendant(Context context) {
            super(context);
        }

        @Override
        public void refresh() {
            view.invalidate();
        }
    }

    /** No clock runs here: the state is only what start/pause/resume set, kept as the view's tag. */
    private static final class TimerPendant extends Pendant implements ITimerPendantView {
        TimerPendant(Context context) {
            super(context);
            view.setTag(TIMER_IDLE);
        }

        @Override
        public void start() {
            view.setTag(TIMER_RUNNING);
        }

        @Override
        public void pause() {
            view.setTag(TIMER_PAUSED);
        }

        @Override
        public void resume() {
            view.setTag(TIMER_RUNNING);
        }

        @Override
        public void setDoneOnceCallback(IDoneOnceCallback callback) {
        }
    }

    /** Clicking the view signs in: the sign-in task is recorded done, then listeners get "end". */
    private static final class SigninPendant extends Pendant implements ISigninPendantView {
        private final List<IEventListener> listeners = new CopyOnWriteArrayList<>();

        SigninPendant(Context context) {
            super(context);
            view.setOnClickListener(v -> signIn());
        }

        @Override
        public void registerEventListener(IEventListener listener) {
            listeners.add(listener);
        }

        private void signIn() {
            INSTANCE.recordDone(SIGN_IN_TASK_KEY);
            Map<String, String> params = Collections.singletonMap("task_key", SIGN_IN_TASK_KEY);
            for (IEventListener listener : listeners) {
                listener.onEvent("end", params);
            }
        }
    }

    private static final class TaskTab implements ITaskTabFragment {
        private final Fragment fragment = new Fragment();
        @Override
        public Fragment getFragment2() {
            return fragment;
        }

        @Override
        public void setTaskTabCallback(ITaskTabCallback callback) {
        }
    }
}
