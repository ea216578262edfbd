/*
 * Mutable static fields shared across the app with no locking. OuterPlayActivity reads num,
 * defaultIdx and currUserId and writes the csj fields, and MyAccountImpl parses currUserId as a
 * long.
 */
package com.cf.config;

public class AppConfig {
    public static String dramaId;
    public static String sort;
    public static String title;
    public static String imgpath;
    public static String oaId;
    public static String imei;
    public static String currUserId;
    public static int num;
    public static String endUrl;
    public static String downloadUrl;
    public static int defaultIdx = 0;
    public static String csjImgpath;
    public static String csjDramaId;
    public static String csjSort;
    public static String csjTitle;
    public static int csjDjid;
}
