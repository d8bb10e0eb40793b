/*
 * Follows the same banner and interstitial pattern as a_Notice2Activity, here between
 * R.layout.notice3 and a_UsernameActivity. onCreate sets the layout, starts BannerAD, then wires
 * the Continue button. The AdMob listener opens a_UsernameActivity after the ad closes or fails to
 * load. A load failure also turns on StartApp's automatic interstitials before moving on.
 */
package com.obtelor.obtelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Last notice screen. Continue shows an AdMob interstitial when online and then opens
 * a_UsernameActivity; offline it opens it at once.
 */
public class a_Notice3Activity extends Activity {

    Button continueButton;

    LinearLayout adContainer1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before BannerAD and findViewById, which both read views from R.layout.notice3.
        setContentView(R.layout.notice3);

        BannerAD();

        // btnContinue must exist in this layout, or the setOnClickListener call below throws on
        // null.
        continueButton = findViewById(R.id.btnContinue);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (a_Global.isNetworkAvailable()) {
                    final InterstitialAd mInterstitialAd = new InterstitialAd(getApplicationContext());
                    // Uses the same a_TapToStart interstitial id as a_Notice2Activity.
                    mInterstitialAd.setAdUnitId(a_TapToStart.admobInterstitialId);
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("10320A15A6A126B7BEF2315871DC3224")
                            .build();
                    mInterstitialAd.loadAd(adRequest);
                    // Written with the full class name because AdListener is imported from the
                    // Facebook package in this file.
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The ad is shown as soon as it loads; a_UsernameActivity opens only
                            // after it closes.
                            mInterstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(a_Notice3Activity.this, a_UsernameActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            // This is a static StartApp call, not tied to this activity instance;
                            // only the AdMob failure path makes it, just before navigating.
                            StartAppAd.enableAutoInterstitial();
                            Intent intent = new Intent(a_Notice3Activity.this, a_UsernameActivity.class);
                            startActivity(intent);
                        }
                    });

                } else {
                    // Offline, no ad is attempted and a_UsernameActivity opens at once.
                    Intent i = new Intent(a_Notice3Activity.this, a_UsernameActivity.class);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Shows a Facebook banner (a_TapToStart.fbBannerId) and adds an AdMob banner
     * (a_TapToStart.admobBannerId) only on a Facebook error. Nothing is added offline.
     */
    public void BannerAD() {

        if (a_Global.isNetworkAvailable()) {

            // The Facebook banner uses a_TapToStart.fbBannerId with a 50dp height.
            AdView adView1 = new AdView(this, a_TapToStart.fbBannerId, AdSize.BANNER_HEIGHT_50);

            adContainer1 = findViewById(R.id.r_layout);

            // The Facebook view is added before it loads and is not removed on error, so the AdMob
            // fallback lands after it.
            adContainer1.addView(adView1);

            adView1.loadAd();

            adView1.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    // fall back to an AdMob banner
                    com.google.android.gms.ads.AdView adView1 = new com.google.android.gms.ads.AdView(a_Notice3Activity.this);

                    adView1.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

                    adView1.setAdUnitId(a_TapToStart.admobBannerId);

                    com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();

                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

                    adView1.loadAd(adRequestBuilder.build());

                    // MATCH_PARENT in both directions asks the LinearLayout for its full width and
                    // height for the fallback banner.
                    LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    adContainer1.addView(adView1, adParams);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
