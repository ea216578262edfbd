/*
 * Gson-mapped bag of device, app and channel values. Each JSON key matches its field name and
 * every field is a String, so a key absent from the JSON leaves its field null.
 */
package com.cf.bean;

import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * logo图片name
     */
    @SerializedName("logoName")
    public String logoName;

    /**
     * 系统版本
     */
    @SerializedName("ver")
    public String ver;

    /**
     * 机型
     */
    @SerializedName("model")
    public String model;

    @SerializedName("pudid")
    public String pudid;

    /**
     * 渠道ID
     */
    @SerializedName("chnid")
    public String chnid;

    @SerializedName("oaid")
    public String oaid;

    @SerializedName("pfrom")
    public String pfrom;

    @SerializedName("appVersion")
    public String appVersion;


    @SerializedName("appBundleVersion")
    public String appBundleVersion;

    @SerializedName("ua")
    public String ua;

    @SerializedName("urlScheme")
    public String urlScheme;

}
