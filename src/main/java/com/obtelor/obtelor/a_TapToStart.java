package com.obtelor.obtelor;

/**
 * Ad ids used by the notice screens and the username fallback.
 */
public class a_TapToStart {

    public static String fbBannerId = "FB_BANNER_PLACEMENT_ID";
    public static String fbInterstitialId = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static String admobBannerId = "ADMOB_BANNER_UNIT_ID";
    public static String admobInterstitialId = "ADMOB_INTERSTITIAL_UNIT_ID";
}
