/* Stand-in for the Google Mobile Ads (AdMob) SDK, which is not rebuilt here. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
