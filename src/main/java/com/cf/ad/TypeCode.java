/*
 * Holds integer constants for ad kinds and a Gson-mapped record that pairs an ad type with an ad
 * id. Nothing here checks that adver_type holds one of these constants.
 */
package com.cf.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances can be written with Java serialization, for example into a Bundle or
 * Intent extra.
 */
public class TypeCode implements Serializable {

    /**
     * 激励视频
     */
    public static final int TYPE_CODE_AD_REWARD = 0;
    /**
     * 开屏
     */
    public static final int TYPE_CODE_AD_SPLASH = 1;
    /**
     * 横幅
     */
    public static final int TYPE_CODE_AD_BANNER = 2;
    /**
     * 信息流
     */
    public static final int TYPE_CODE_AD_FEED = 3;
    /**
     *  插屏
     */

    public static final int TYPE_CODE_AD_FULLSCREEN = 4;

    /**
     * 开始启动广告
     */

    public static final int TYPE_CODE_SPLASH_DEFAULT = 100;

    //广告type
    @SerializedName("adver_type")
    public int adver_type;

    //广告id
    @SerializedName("adver_id")
    public String adver_id;
}
