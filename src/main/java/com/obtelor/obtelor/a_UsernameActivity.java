/*
 * Gates navigation from a username form: when a_Global.isNetworkAvailable() is true, the click
 * handler runs an ad chain before routing, otherwise it routes at once. The chain tries an AdMob
 * interstitial and, if that fails to load, a Facebook one. Routing runs from the ad's close,
 * dismissal or error callback, which also dismisses the shared progress dialog. Each routing step
 * reads a_Global.getChoice() at that moment.
 */
package com.obtelor.obtelor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Username screen: once a non-blank name is entered, it shows an interstitial when online and then
 * opens the screen picked by a_Global.getChoice().
 */
public class a_UsernameActivity extends Activity {	
	/**
	 * Only its trimmed text is checked for emptiness; the text is not put into any Intent.
	 */
	EditText user;
	Button nextButton;
	/**
	 * Created only on the online path and dismissed in the ad callbacks; the offline path never
	 * shows it.
	 */
	ProgressDialog progress;
	/**
	 * Assigned only inside the AdMob failure callback, so it stays null until that callback has
	 * run.
	 */
	InterstitialAd interstitialAd;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.username);
		
		user = findViewById(R.id.edUserName);
		nextButton = findViewById(R.id.btnNext);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// matches("") tests the whole string against an empty pattern, so "   " trims to
				// "" and gets the toast, while " bob " passes.
				if( user.getText().toString().trim().matches(""))
				{
					Toast.makeText(a_UsernameActivity.this, "Enter your Username", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(a_Global.isNetworkAvailable())
					{
						// The indeterminate dialog stays up while ads load and show; each callback
						// that routes onward dismisses it first.
						progress = ProgressDialog.show(a_UsernameActivity.this, "TIK TOK Followers & Likes", "Loading…", true);
						final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(
								getApplicationContext());
						// The ad unit id is read from a static field on a_MainActivity, so that
						// field must hold its value before this click runs.
						mInterstitialAd.setAdUnitId(a_MainActivity.admobInterstitialId);
						AdRequest adRequest = new AdRequest.Builder()
								.addTestDevice("5BC57CCC99B94209364544900760293F").build();
						mInterstitialAd.loadAd(adRequest);
						mInterstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								super.onAdLoaded();
								// The ad is shown as soon as it arrives; navigation waits for
								// onAdClosed, not for the load.
								mInterstitialAd.show();
							}

							@Override
							public void onAdClosed() {
								super.onAdClosed();
								progress.dismiss();
								// Choice "2" opens a_LikeActivity, "3" opens a_CommentActivity,
								// and any other value, e.g. "1", opens a_FollowersActivity. The
								// same three-way branch repeats in each routing callback and in
								// the offline path.
								if(a_Global.getChoice().equals("2"))
								{
									Intent intent = new Intent(a_UsernameActivity.this, a_LikeActivity.class);
									startActivity(intent);
								}
								else if(a_Global.getChoice().equals("3"))
								{
									Intent intent = new Intent(a_UsernameActivity.this, a_CommentActivity.class);
									startActivity(intent);
								}
								else
								{
									Intent intent = new Intent(a_UsernameActivity.this, a_FollowersActivity.class);
									startActivity(intent);
								}
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
								super.onAdFailedToLoad(errorCode);
								// fall back to a Facebook interstitial when the AdMob one fails
								AdSettings.addTestDevice(getString(R.string.fb_TestDevice));
								// The listener below shows the ad once it loads.
								interstitialAd = new InterstitialAd(a_UsernameActivity.this, a_TapToStart.fbInterstitialId);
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
										// Dismissing a shown Facebook ad ends the chain the same
										// way onAdClosed does for AdMob.
										progress.dismiss();
										if(a_Global.getChoice().equals("2"))
										{
											Intent intent = new Intent(a_UsernameActivity.this, a_LikeActivity.class);
											startActivity(intent);
										}
										else if(a_Global.getChoice().equals("3"))
										{
											Intent intent = new Intent(a_UsernameActivity.this, a_CommentActivity.class);
											startActivity(intent);
										}
										else
										{
											Intent intent = new Intent(a_UsernameActivity.this, a_FollowersActivity.class);
											startActivity(intent);
										}
									}

									@Override
									public void onError(Ad ad, AdError adError) {
										// A Facebook error also routes onward, so the dialog is
										// dismissed even when both networks fail.
										progress.dismiss();
										if(a_Global.getChoice().equals("2"))
										{
											Intent intent = new Intent(a_UsernameActivity.this, a_LikeActivity.class);
											startActivity(intent);
										}
										else if(a_Global.getChoice().equals("3"))
										{
											Intent intent = new Intent(a_UsernameActivity.this, a_CommentActivity.class);
											startActivity(intent);
										}
										else
										{
											Intent intent = new Intent(a_UsernameActivity.this, a_FollowersActivity.class);
											startActivity(intent);
										}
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
					}
					else
					{
						// Offline there is no dialog and no ad; the stored choice routes straight
						// to the next screen.
						if(a_Global.getChoice().equals("2"))
						{
							Intent intent = new Intent(a_UsernameActivity.this, a_LikeActivity.class);
							startActivity(intent);
						}
						else if(a_Global.getChoice().equals("3"))
						{
							Intent intent = new Intent(a_UsernameActivity.this, a_CommentActivity.class);
							startActivity(intent);
						}
						else
						{
							Intent intent = new Intent(a_UsernameActivity.this, a_FollowersActivity.class);
							startActivity(intent);
						}
					}
				}
			}
		});
	}
	/**
	 * Defers to the default back handling, which finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
