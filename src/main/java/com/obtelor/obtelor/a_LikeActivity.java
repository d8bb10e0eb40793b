/*
 * Screen with four tappable labels that each lead to a_LikeaddActivity, putting an interstitial ad
 * in front of the move when the network is available. A tap builds a fresh AdMob interstitial from
 * a_MainActivity.admobInterstitialId; it is shown once loaded, and closing it opens the next
 * screen. If AdMob fails, a Facebook interstitial is loaded instead, and its dismissal or error
 * opens the next screen. Offline, the tap opens a_LikeaddActivity at once. onCreate starts
 * BannerAD before wiring the labels, and the banner uses the opposite order: Facebook first, AdMob
 * only as fallback.
 */
package com.obtelor.obtelor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class a_LikeActivity extends Activity {

    /**
     * The four labels are wired with identical listeners in onCreate, so which one is tapped
     * changes neither the ad flow nor the destination.
     */
    TextView label250, label500, label750, label1000;

    /**
     * Assigned only inside BannerAD's online branch, so it stays null when the screen opens
     * offline.
     */
    LinearLayout adContainer1;

    /**
     * Each fallback overwrites it, so only the latest Facebook interstitial is held here. The
     * Facebook listener shows the ad that loaded, which need not be the one held here.
     */
    InterstitialAd interstitialAd;

    ProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before BannerAD and the findViewById calls, since both look up
        // views in it.
        setContentView(R.layout.like);

        // Starts the banner placement before the labels are wired; it does nothing when the
        // network check fails.
        BannerAD();

        // Each id must exist in R.layout.like; a missing one yields null, and the
        // setOnClickListener call below would then throw.
        label250 = findViewById(R.id.txt250);
        label500 = findViewById(R.id.txt500);
        label750 = findViewById(R.id.txt750);
        label1000 = findViewById(R.id.txt1000);

        // Each tap builds its own interstitial and listener, so nothing is cached or reused
        // between taps.
        label250.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online, the user reaches a_LikeaddActivity only through the ad callbacks below;
                // offline, the else branch goes there directly.
                if (a_Global.isNetworkAvailable()) {
                    // Declared final so the anonymous listener can call show() on this same
                    // instance once it loads.
                    final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
                    // The request registers a test device, so that device receives test ads for
                    // this unit.
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("5BC57CCC99B94209364544900760293F")
                            .build();
                    // The load runs asynchronously; its outcome arrives through the listener set
                    // on the next statement.
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The ad is shown as soon as it is ready; navigation waits for
                            // onAdClosed rather than happening here.
                            mInterstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // On the AdMob path, closing the ad is the route to a_LikeaddActivity.
                            Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            // An AdMob failure hands over to a Facebook interstitial using
                            // a_MainActivity.fbInterstitialId. The error code i is not inspected,
                            // so every failure kind takes this path.
                            super.onAdFailedToLoad(i);

                            // fall back to a Facebook interstitial
                            AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                            // Each AdMob failure creates a new Facebook interstitial with the
                            // application context and stores it in the shared field.
                            interstitialAd = new InterstitialAd(getApplicationContext(), a_MainActivity.fbInterstitialId);
                            // The isAdLoaded check guards the immediate show; if the ad is not
                            // ready yet, showing is left to onAdLoaded in the listener set next.
                            interstitialAd.loadAd();
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }
                            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Dismissing the Facebook ad continues to a_LikeaddActivity,
                                    // matching onAdClosed on the AdMob side.
                                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                                    startActivity(i);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    // A Facebook error also moves on, so the user reaches
                                    // a_LikeaddActivity even when neither network delivers an ad.
                                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                                    startActivity(i);

                                }

                                // The Ad handed to this callback is the interstitial that loaded,
                                // so the cast to InterstitialAd holds for this listener.
                                @Override
                                public void onAdLoaded(Ad ad) {

                                    ((InterstitialAd) ad).show();

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });
                        }
                    });

                } else {
                    // Offline, the ad step is skipped and the next screen opens at once.
                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                    startActivity(i);
                }
            }
        });

        // Same flow as label250: an AdMob interstitial, a Facebook fallback on failure, then
        // a_LikeaddActivity.
        label500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (a_Global.isNetworkAvailable()) {
                    final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("5BC57CCC99B94209364544900760293F")
                            .build();
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                            startActivity(i);

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                            // This overwrites the shared field, just as the other three label
                            // handlers do.
                            interstitialAd = new InterstitialAd(getApplicationContext(), a_MainActivity.fbInterstitialId);
                            interstitialAd.loadAd();
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }
                            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                                    startActivity(i);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                                    startActivity(i);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                    ((InterstitialAd) ad).show();

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });
                        }
                    });

                } else {
                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                    startActivity(i);
                }
            }
        });

        // Same chain again; only the label that receives the tap differs.
        label750.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (a_Global.isNetworkAvailable()) {
                    final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("5BC57CCC99B94209364544900760293F")
                            .build();
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                            startActivity(i);

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                            interstitialAd = new InterstitialAd(getApplicationContext(), a_MainActivity.fbInterstitialId);
                            interstitialAd.loadAd();
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }
                            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                                    startActivity(i);

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                                    startActivity(i);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                    ((InterstitialAd) ad).show();

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });
                        }
                    });

                } else {
                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                    startActivity(i);
                }
            }
        });

        // The last of the four identical handlers; a change to the ad flow must be repeated in
        // each of them.
        label1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (a_Global.isNetworkAvailable()) {
                    final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("5BC57CCC99B94209364544900760293F")
                            .build();
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                            startActivity(i);

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                            interstitialAd = new InterstitialAd(getApplicationContext(), a_MainActivity.fbInterstitialId);
                            interstitialAd.loadAd();
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }
                            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                                    startActivity(i);

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                                    startActivity(i);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                    ((InterstitialAd) ad).show();

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });
                        }
                    });

                } else {
                    Intent i = new Intent(a_LikeActivity.this, a_LikeaddActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Shows a Facebook banner (a_MainActivity.fbBannerId) first and adds an AdMob banner
     * (a_MainActivity.admobBannerId) only when Facebook reports an error. Nothing is added when
     * offline.
     */
    public void BannerAD() {

        if (a_Global.isNetworkAvailable()) {

            // BANNER_HEIGHT_50 gives the Facebook banner a 50dp height.
            AdView adView1 = new AdView(this, a_MainActivity.fbBannerId, AdSize.BANNER_HEIGHT_50);

            // The container is looked up here rather than in onCreate, so adContainer1 is set only
            // on the online path.
            adContainer1 = findViewById(R.id.r_layout);

            // The Facebook view is added before it loads. On an error it stays in the container,
            // and the AdMob banner is added after it.
            adContainer1.addView(adView1);

            adView1.loadAd();

            adView1.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    // fall back to an AdMob banner
                    com.google.android.gms.ads.AdView adView1 = new com.google.android.gms.ads.AdView(a_LikeActivity.this);

                    adView1.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

                    adView1.setAdUnitId(a_MainActivity.admobBannerId);

                    com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();

                    // Registers a test device for the AdMob banner request, a different one from
                    // the interstitial requests above.
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

                    adView1.loadAd(adRequestBuilder.build());

                    // MATCH_PARENT in both directions asks the LinearLayout for its full width and
                    // height for the AdMob banner.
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
        // Only delegates, so Back finishes this screen as an Activity does by default.
        super.onBackPressed();
    }
}
