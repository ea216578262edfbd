/*
 * Asks the MSA SDK for the device OAID and passes it to an AppIdsUpdater when the SDK answers
 * through OnSupport. getDeviceIds only starts the request; the answer arrives through the
 * listener.
 */
package com.cf.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过移动安全联盟（MSA）获取 OAID，设备不支持时回调空串
 */
public class MiitHelper implements IIdentifierListener {
    /**
     * May be null, in which case the OAID is dropped.
     */
    private final AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater callback) {
        appIdsUpdater = callback;
    }

    public void getDeviceIds(Context context) {
        // The result code is only logged; this method does not wait for OnSupport.
        int code = MdidSdkHelper.InitSdk(context, true, this);
        Log.v("kk", "MdidSdkHelper.InitSdk " + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // An unsupported device, a missing supplier or a null OAID all become "", so the updater
        // never receives null.
        String oaid = isSupport && supplier != null ? supplier.getOAID() : "";
        if (appIdsUpdater != null) {
            appIdsUpdater.OnGotOAID(oaid == null ? "" : oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnGotOAID(String ids);
    }
}
