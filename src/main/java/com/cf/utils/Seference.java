/*
 * Reads and writes private SharedPreferences by file name. Each call opens the named file, so one
 * instance can serve several files.
 */
package com.cf.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，按文件名存取
 */
public class Seference {
    private final Context context;

    public Seference(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences(String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getPreferenceData(String fileName, String key) {
        // A missing key reads as "".
        return preferences(fileName).getString(key, "");
    }

    public long getPreferenceData(String fileName, String key, long defValue) {
        return preferences(fileName).getLong(key, defValue);
    }

    public void savePreferenceData(String fileName, String key, String value) {
        // apply writes to disk in the background, while the new value is visible in memory at
        // once.
        preferences(fileName).edit().putString(key, value).apply();
    }
}
