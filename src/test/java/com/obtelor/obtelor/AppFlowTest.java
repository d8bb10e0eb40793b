package com.obtelor.obtelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Before
    public void setUp() {
        // The launcher asks the catalog; point it at a closed port on this machine.
        System.setProperty("moreapps.url", "http://127.0.0.1:9/app/api/all/applist/19");
        com.facebook.ads.AdSettings.fill = false;
        com.google.android.gms.ads.AdRequest.fill = false;
        StartAppAd.autoInterstitial = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Asserts the one screen `from` opened is `expected`, and opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened after " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertNull("opened twice", shadowOf(from).getNextStartedActivity());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps a view, lets the ads answer, and opens the one screen that tap led to. */
    private static <T extends Activity> T tap(Activity on, int viewId, Class<T> expected) {
        on.findViewById(viewId).performClick();
        idle();
        return next(on, expected);
    }

    private static a_UsernameActivity toUsername(int choiceButton) {
        a_MainActivity main = Robolectric.buildActivity(a_MainActivity.class).setup().get();
        main.findViewById(choiceButton).performClick();
        a_Notice2Activity notice2 = next(main, a_Notice2Activity.class);
        a_Notice3Activity notice3 = tap(notice2, R.id.btnContinue, a_Notice3Activity.class);
        return tap(notice3, R.id.btnContinue, a_UsernameActivity.class);
    }

    private static void submit(a_UsernameActivity username, String name) {
        ((EditText) username.findViewById(R.id.edUserName)).setText(name);
        username.findViewById(R.id.btnNext).performClick();
        idle();
    }

    @Test
    public void launcherKeepsEachChoiceAndOpensNotice2() {
        a_MainActivity main = Robolectric.buildActivity(a_MainActivity.class).setup().get();
        int[] buttons = {R.id.btnFollowers, R.id.btnLikes, R.id.btnComments};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(String.valueOf(i + 1), a_Global.getChoice());
            next(main, a_Notice2Activity.class);
        }
    }

    @Test
    public void notice2OpensNotice3AfterTheInterstitialClosesOrFails() {
        a_Notice2Activity notice2 = Robolectric.buildActivity(a_Notice2Activity.class).setup().get();
        notice2.findViewById(R.id.btnContinue).performClick();
        assertNull(shadowOf(notice2).getNextStartedActivity());
        idle();
        next(notice2, a_Notice3Activity.class);

        com.google.android.gms.ads.AdRequest.fill = true;
        tap(notice2, R.id.btnContinue, a_Notice3Activity.class);
    }

    @Test
    public void bannerFallsBackToAdMobOnlyOnAFacebookError() {
        a_Notice2Activity failed = Robolectric.buildActivity(a_Notice2Activity.class).setup().get();
        idle();
        LinearLayout banners = failed.findViewById(R.id.r_layout);
        assertEquals(2, banners.getChildCount());
        assertTrue(banners.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(banners.getChildAt(1) instanceof com.google.android.gms.ads.AdView);

        com.facebook.ads.AdSettings.fill = true;
        a_LikeActivity filled = Robolectric.buildActivity(a_LikeActivity.class).setup().get();
        idle();
        assertEquals(1, ((LinearLayout) filled.findViewById(R.id.r_layout)).getChildCount());
    }

    @Test
    public void notice3TurnsOnStartAppOnlyWhenItsInterstitialFails() {
        a_Notice3Activity notice3 = Robolectric.buildActivity(a_Notice3Activity.class).setup().get();
        com.google.android.gms.ads.AdRequest.fill = true;
        tap(notice3, R.id.btnContinue, a_UsernameActivity.class);
        assertFalse(StartAppAd.autoInterstitial);

        com.google.android.gms.ads.AdRequest.fill = false;
        tap(notice3, R.id.btnContinue, a_UsernameActivity.class);
        assertTrue(StartAppAd.autoInterstitial);
    }

    @Test
    public void usernameRoutesByTheLauncherChoice() {
        a_UsernameActivity username = toUsername(R.id.btnComments);
        submit(username, "someone");
        a_CommentActivity comment = next(username, a_CommentActivity.class);
        tap(comment, R.id.txt250, a_CommentaddActivity.class);

        username = toUsername(R.id.btnLikes);
        submit(username, "someone");
        next(username, a_LikeActivity.class);

        username = toUsername(R.id.btnFollowers);
        submit(username, "someone");
        next(username, a_FollowersActivity.class);
    }

    @Test
    public void usernameBlankNameShowsToastAndStays() {
        a_UsernameActivity username = Robolectric.buildActivity(a_UsernameActivity.class).setup().get();
        submit(username, "   ");
        assertEquals("Enter your Username", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(username).getNextStartedActivity());
    }

    @Test
    public void usernameRoutesAfterEitherAdNetwork() {
        a_Global.setChoice("2");
        a_UsernameActivity username = Robolectric.buildActivity(a_UsernameActivity.class).setup().get();
        com.google.android.gms.ads.AdRequest.fill = true;
        submit(username, "someone");
        next(username, a_LikeActivity.class);
        assertFalse(username.progress.isShowing());

        // AdMob fails: the Facebook interstitial is shown and its dismissal routes.
        com.google.android.gms.ads.AdRequest.fill = false;
        com.facebook.ads.AdSettings.fill = true;
        submit(username, "someone");
        next(username, a_LikeActivity.class);
        assertFalse(username.progress.isShowing());
    }

    @Test
    public void likesEveryAmountOpensLikeadd() {
        a_LikeActivity like = Robolectric.buildActivity(a_LikeActivity.class).setup().get();
        for (int id : new int[]{R.id.txt250, R.id.txt500, R.id.txt750, R.id.txt1000}) {
            tap(like, id, a_LikeaddActivity.class);
        }
        com.facebook.ads.AdSettings.fill = true;
        tap(like, R.id.txt500, a_LikeaddActivity.class);
        assertFalse(StartAppAd.autoInterstitial);
    }

    @Test
    public void commentsTurnOnStartAppOnlyFor750And1000() {
        a_CommentActivity comment = Robolectric.buildActivity(a_CommentActivity.class).setup().get();
        int[] ids = {R.id.txt250, R.id.txt500, R.id.txt750, R.id.txt1000};
        boolean[] startApp = {false, false, true, true};
        for (int i = 0; i < ids.length; i++) {
            StartAppAd.autoInterstitial = false;
            tap(comment, ids[i], a_CommentaddActivity.class);
            assertEquals(startApp[i], StartAppAd.autoInterstitial);
        }
    }

    @Test
    public void offlineEveryScreenMovesOnAtOnceWithoutBanners() {
        offline();
        a_Global.setChoice("2");
        a_Notice2Activity notice2 = Robolectric.buildActivity(a_Notice2Activity.class).setup().get();
        assertEquals(0, ((LinearLayout) notice2.findViewById(R.id.r_layout)).getChildCount());
        notice2.findViewById(R.id.btnContinue).performClick();
        a_Notice3Activity notice3 = next(notice2, a_Notice3Activity.class);
        notice3.findViewById(R.id.btnContinue).performClick();
        a_UsernameActivity username = next(notice3, a_UsernameActivity.class);
        ((EditText) username.findViewById(R.id.edUserName)).setText("someone");
        username.findViewById(R.id.btnNext).performClick();
        a_LikeActivity like = next(username, a_LikeActivity.class);
        like.findViewById(R.id.txt1000).performClick();
        next(like, a_LikeaddActivity.class);
        a_CommentActivity comment = Robolectric.buildActivity(a_CommentActivity.class).setup().get();
        comment.findViewById(R.id.txt750).performClick();
        next(comment, a_CommentaddActivity.class);
        assertFalse(StartAppAd.autoInterstitial);
    }
}
