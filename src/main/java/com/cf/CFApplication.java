/*
 * Starts analytics and then ad registration once per process, before any activity is created.
 */
package com.cf;

import android.app.Application;

import com.cf.ad.GMAd;
import com.cf.analysis.AnalysisImpl;

public class CFApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AnalysisImpl.onApplicationCreate(this);
        GMAd.initRegister(this);
    }
}
