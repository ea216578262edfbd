// Stand-in for the Tencent GDT ad SDK (com.qq.e.ads.cfg), which is not served:
// video options handed to the ad mediation as an extra; nothing here reads them, so they are dropped.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
