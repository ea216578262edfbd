// Stand-in for ByteDance AppLog's InitConfig (com.bytedance.applog), which is not served: keeps the app id and channel it is given.
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * These setters keep nothing, and only aid and channel can be read back.
     */
    public InitConfig setUriConfig(int uriConfig) {
        return this;
    }

    public InitConfig setAutoTrackEnabled(boolean enabled) {
        return this;
    }

    public InitConfig setLogEnable(boolean enable) {
        return this;
    }

    public InitConfig enableDeferredALink() {
        return this;
    }

    public InitConfig setAutoStart(boolean autoStart) {
        return this;
    }

    public InitConfig setEnablePlay(boolean enablePlay) {
        return this;
    }
}
