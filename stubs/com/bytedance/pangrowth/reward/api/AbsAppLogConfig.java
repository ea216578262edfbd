// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: how the SDK gets its AppLog instance.

package com.bytedance.pangrowth.reward.api;

import com.bytedance.applog.IAppLogInstance;

public abstract class AbsAppLogConfig {
    public abstract boolean autoInitAppLog();

    public abstract IAppLogInstance provideAppLogInst();

    public abstract boolean isPrivatizationDeployment();
}
