/* Stand-in for the StartApp SDK, which is not rebuilt here. */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    /** Whether automatic interstitials have been turned on. */
    public static boolean autoInterstitial;

    public static void enableAutoInterstitial() {
        autoInterstitial = true;
    }
}
