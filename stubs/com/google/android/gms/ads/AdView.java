/* Stand-in for the Google Mobile Ads (AdMob) SDK, which is not rebuilt here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view; with no network to load from, it stays empty. */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }
}
