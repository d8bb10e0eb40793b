package com.obtelor.obtelor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * AdMob interstitial listener. Both closing the ad and a failed load lead to a_UsernameActivity.
 */
class a_Notice3Activity$1$1 extends AdListener
{
    final a_Notice3Activity$1 this$1;
    final InterstitialAd mInterstitialAd;

    a_Notice3Activity$1$1(final a_Notice3Activity$1 this$1, final InterstitialAd mInterstitialAd) {
        this.this$1 = this$1;
        this.mInterstitialAd = mInterstitialAd;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Shown on load. Navigation waits for onAdClosed.
        this.mInterstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        final Intent intent = new Intent(this.this$1.this$0, a_UsernameActivity.class);
        this.this$1.this$0.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(final int n) {
        super.onAdFailedToLoad(n);
        // Before moving on, a failed load switches on StartApp automatic interstitials. Nothing
        // here switches them off again.
        StartAppAd.enableAutoInterstitial();
        final Intent intent = new Intent(this.this$1.this$0, a_UsernameActivity.class);
        this.this$1.this$0.startActivity(intent);
    }
}
