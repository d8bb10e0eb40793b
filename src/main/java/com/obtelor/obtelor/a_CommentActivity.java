/*
 * Shows four option labels, and tapping any of them leads to a_CommentaddActivity, with an
 * interstitial ad first when a_Global.isNetworkAvailable() reports a connection. Each tap builds a
 * new Google interstitial from a_MainActivity.admobInterstitialId. If that load fails, a Facebook
 * interstitial using a_MainActivity.fbInterstitialId is tried instead, and the next screen opens
 * when either ad is closed or when the Facebook ad reports an error. The four click handlers
 * match, except that the 750 and 1000 handlers also enable StartApp auto interstitials on a
 * Facebook error. BannerAD puts a Facebook banner in the r_layout container and adds a Google
 * banner to the same container when the Facebook banner errors. Offline, no banner is added and
 * taps open the next screen at once.
 */
package com.obtelor.obtelor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Ad unit ids are read from static fields of a_MainActivity at the moment each ad is built, so a
 * value changed there applies from the next banner or tap onward.
 */
public class a_CommentActivity extends Activity {
    /**
     * Each of these four labels gets its own click handler in onCreate, and all of them lead to
     * the same next screen.
     */
    TextView option250View;
    TextView option500View;
    TextView option750View;
    TextView option1000View;
    /**
     * Assigned only inside the network check in BannerAD. The Google fallback banner is later
     * added to it from the Facebook error callback.
     */
    LinearLayout adContainer1;
    /**
     * Shared by all four click handlers. It stays null until a Google interstitial first fails to
     * load.
     */
    InterstitialAd interstitialAd;
    ProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before BannerAD and the findViewById calls below, because both
        // look up views inside it.
        setContentView(R.layout.comment);

        BannerAD();

        // If any of these ids is missing from the comment layout, findViewById returns null and
        // the matching setOnClickListener call below throws.
        option250View = findViewById(R.id.txt250);
        option500View = findViewById(R.id.txt500);
        option750View = findViewById(R.id.txt750);
        option1000View = findViewById(R.id.txt1000);

        option250View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check picks the whole path. Without a connection, no ad is requested
                // and the else branch opens the next screen directly.
                if(a_Global.isNetworkAvailable())
                {

                    // A new Google interstitial is built on every tap. It is final so the
                    // anonymous listener can call show on it once it has loaded.
                    final com.google.android.gms.ads.InterstitialAd mInterstitialAd;
                    mInterstitialAd= new com.google.android.gms.ads.InterstitialAd(getApplicationContext());

                    // set the ad unit ID
                    mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
                    // The request marks one device as a test device, so that device receives test
                    // ads while all others receive live ones.
                    AdRequest adRequestInterstitial =
                            new AdRequest.Builder().addTestDevice("5BC57CCC99B94209364544900760293F").build();

                    // Begin loading your interstitial.
                    mInterstitialAd.loadAd(adRequestInterstitial);

                    // Set an AdListener on the InterstitialAd.
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        // Loading is asynchronous, so show is called here in the load callback
                        // rather than straight after loadAd.
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitialAd.show();
                        }

                        // Closing the Google ad is the normal route onward: the next activity
                        // starts only after the user dismisses the ad.
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                            startActivity(intent);
                        }

                        // A failed Google load falls back to a Facebook interstitial. The error
                        // code is passed to the superclass and is not used otherwise.
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            // Registers the id from the fb_TestDevice string resource as a
                            // Facebook test device before the Facebook request is made.
                            AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                            // Each Google failure replaces this field. The Facebook listener's
                            // onAdLoaded shows the ad that loaded, not whatever the field holds.
                            interstitialAd = new InterstitialAd(a_CommentActivity.this.getApplicationContext(), a_MainActivity.fbInterstitialId);
                            interstitialAd.loadAd();
                            if(interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }

                            // Only display, click and impression are ignored. A load shows the ad,
                            // and both dismissal and error open the next screen, so the user moves
                            // on even when neither network supplies an ad.
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // An error leads to the same screen as a dismissal, so a
                                    // failure in both ad networks still takes the user forward
                                    // without an ad.
                                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                                    startActivity(intent);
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
                    // Offline path: no ad request and no wait, so the next screen opens
                    // immediately.
                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same flow as the first option: a Google interstitial, then a Facebook fallback, then the
        // next screen on close or error.
        option500View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(a_Global.isNetworkAvailable())
                {

                    final com.google.android.gms.ads.InterstitialAd mInterstitialAd;
                    mInterstitialAd= new com.google.android.gms.ads.InterstitialAd(getApplicationContext());

                    // set the ad unit ID
                    mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
                    AdRequest adRequestInterstitial =
                            new AdRequest.Builder().addTestDevice("5BC57CCC99B94209364544900760293F").build();

                    // Begin loading your interstitial.
                    mInterstitialAd.loadAd(adRequestInterstitial);

                    // Set an AdListener on the InterstitialAd.
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitialAd.show();
                        }

                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                            startActivity(intent);
                        }

                        // As in the first handler, a Google failure here writes the shared
                        // interstitialAd field.
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                            interstitialAd = new InterstitialAd(a_CommentActivity.this.getApplicationContext(), a_MainActivity.fbInterstitialId);
                            interstitialAd.loadAd();
                            if(interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }

                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                                    startActivity(intent);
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
                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same flow as the first two options, with one difference in the Facebook error path
        // below.
        option750View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(a_Global.isNetworkAvailable())
                {

                    final com.google.android.gms.ads.InterstitialAd mInterstitialAd;
                    mInterstitialAd= new com.google.android.gms.ads.InterstitialAd(getApplicationContext());

                    // set the ad unit ID
                    mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
                    AdRequest adRequestInterstitial =
                            new AdRequest.Builder().addTestDevice("5BC57CCC99B94209364544900760293F").build();

                    // Begin loading your interstitial.
                    mInterstitialAd.loadAd(adRequestInterstitial);

                    // Set an AdListener on the InterstitialAd.
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitialAd.show();
                        }

                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                            startActivity(intent);
                        }

                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                            interstitialAd = new InterstitialAd(a_CommentActivity.this.getApplicationContext(), a_MainActivity.fbInterstitialId);
                            interstitialAd.loadAd();
                            if(interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }

                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Unlike the 250 and 500 handlers, a Facebook error here also
                                    // turns on StartApp automatic interstitials before the next
                                    // screen opens.
                                    StartAppAd.enableAutoInterstitial();
                                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                                    startActivity(intent);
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
                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Identical to the 750 handler, including the StartApp call on a Facebook error.
        option1000View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(a_Global.isNetworkAvailable())
                {

                    final com.google.android.gms.ads.InterstitialAd mInterstitialAd;
                    mInterstitialAd= new com.google.android.gms.ads.InterstitialAd(getApplicationContext());

                    // set the ad unit ID
                    mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
                    AdRequest adRequestInterstitial =
                            new AdRequest.Builder().addTestDevice("5BC57CCC99B94209364544900760293F").build();

                    // Begin loading your interstitial.
                    mInterstitialAd.loadAd(adRequestInterstitial);

                    // Set an AdListener on the InterstitialAd.
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mInterstitialAd.show();
                        }

                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                            startActivity(intent);
                        }

                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
                            interstitialAd = new InterstitialAd(a_CommentActivity.this.getApplicationContext(), a_MainActivity.fbInterstitialId);
                            interstitialAd.loadAd();
                            if(interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }

                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Only this handler and the 750 handler make this StartApp
                                    // call. The 250 and 500 handlers go straight to the next
                                    // screen on a Facebook error.
                                    StartAppAd.enableAutoInterstitial();
                                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                                    startActivity(intent);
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
                    Intent intent = new Intent(a_CommentActivity.this, a_CommentaddActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Adds a Facebook banner 50dp high to the r_layout container. If that banner reports an error,
     * it adds a Google banner to the same container. Offline, it does nothing at all and leaves
     * adContainer1 null.
     */
    public void BannerAD()
    {
        if(a_Global.isNetworkAvailable()) {
            // The banner is created with this activity as its context, unlike the interstitials,
            // which use the application context.
            AdView adView1 = new AdView(this, a_MainActivity.fbBannerId, AdSize.BANNER_HEIGHT_50);
            adContainer1 = findViewById(R.id.r_layout);
            // The view is added before loadAd, so the banner already sits in the layout while its
            // request runs.
            adContainer1.addView(adView1);
            adView1.loadAd();
            // Only onError has a body. A successful load, a click or an impression changes nothing
            // here.
            adView1.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Google fallback. The Facebook banner view is not removed, so the container
                    // holds both views after this runs.
                    final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(a_CommentActivity.this);
                    adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                    adView.setAdUnitId(a_MainActivity.admobBannerId);

                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    // This test device id differs from the one used in the interstitial requests
                    // above.
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    adView.loadAd(adRequestBuilder.build());
                    // The Google banner is laid out to match the container in both width and
                    // height, instead of the fixed 50dp height given to the Facebook banner.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    adContainer1.addView(adView, params);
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

    /**
     * Delegates to the default behaviour, which finishes this screen and returns to the previous
     * one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
