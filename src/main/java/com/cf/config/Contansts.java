/*
 * Fixed app-wide constants; changing one requires rebuilding every class that uses it.
 */
package com.cf.config;

public class Contansts {
    public static final String LOGONAME = "cf";
    public static final String PRIVACY_NEW = "https://tv.example/yxzc/kkpc/yxzc_my.html";

    public static final String WXAPPID = "ABCDEFGHIJKLMN";

    public static final boolean pushOpen = false;
}
