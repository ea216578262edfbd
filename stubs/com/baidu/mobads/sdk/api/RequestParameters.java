// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which is not served:
// request parameters handed to the ad mediation as an extra; nothing here reads them, so they are dropped.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {

        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
