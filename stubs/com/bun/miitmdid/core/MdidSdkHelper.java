// Stand-in for the device's OAID service, MSA (com.bun.miitmdid.core), which is not served.
// The device holds no OAID unless a test or the start example gives one with setDeviceOaid;
// InitSdk answers the listener on the calling thread.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    /** MSA's "device not supported" code. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static volatile String deviceOaid;

    private MdidSdkHelper() {
    }

    /** Gives the device an OAID; null or "" means it has none. */
    public static void setDeviceOaid(String oaid) {
        deviceOaid = oaid;
    }

    /** Answers the listener at once; returns 0 when the device has an OAID, else INIT_ERROR_DEVICE_NOSUPPORT. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String oaid = deviceOaid;
        boolean supported = oaid != null && !oaid.isEmpty();
        String answer = supported ? oaid : "";
        IdSupplier supplier = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return supported;
            }

            @Override
            public String getOAID() {
                return answer;
            }
        };
        if (listener != null) {
            listener.OnSupport(supported, supplier);
        }
        return supported ? 0 : INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
