package com.obtelor.obtelor;

/**
 * Ad ids used by the notice screens and the username fallback: str1 Facebook banner, str2 Facebook
 * interstitial, str3 AdMob banner, str4 AdMob interstitial.
 */
public class a_TapToStart {

    public static String str1 = "FB_BANNER_PLACEMENT_ID";
    public static String str2 = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static String str3 = "ADMOB_BANNER_UNIT_ID";
    public static String str4 = "ADMOB_INTERSTITIAL_UNIT_ID";
}
