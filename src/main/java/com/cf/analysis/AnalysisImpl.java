/*
 * Static facade that the app calls on lifecycle and business events. It stores the Application and
 * forwards only resume, pause, register and purchase to TTHelper; the other hooks are empty.
 */
package com.cf.analysis;

import android.app.Activity;
import android.app.Application;

import com.cf.analysis.utils.TTHelper;

public class AnalysisImpl {



    public static Application application;



    public static void onApplicationCreate(Application mApplication) {
        // Must run before afterGetPermission, which hands this stored Application to
        // TTHelper.init.
        application = mApplication;


    }


    public static void onCreate(Activity mActivity) {


    }

    public static void afterGetPermission() {
        // TTHelper's guarded reporting methods do nothing until this init succeeds.
        TTHelper.init(application);

    }


    public static void onResume(Activity mActivity) {
        TTHelper.onResume(mActivity);

    }

    public static void onPause(Activity mActivity) {
        TTHelper.onPause(mActivity);

    }

    public static void onExitApp() {

    }

    public static void register(String userId) {
        TTHelper.pushRegister(userId);
    }


    public static void purchase(String productName, String money) {
        // Only money is forwarded and productName is dropped; money must parse as an int,
        // otherwise TTHelper catches the exception and sends nothing.
        TTHelper.payment(money);
    }


    public static void setExtData(String CountryID, String CountyCode, String AreaCode, String CityCode, String City,
                                  String Professions, String Hobby, String Youxidengji, String Vip, long MoneyCoin,
                                  long coin, String MaxType) {

    }


}
