package com.obtelor.obtelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import example.appcatalog.AppCatalogServer;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private final AppCatalogServer catalog = new AppCatalogServer();
    private ArrayList<a_Global.AdData> before;

    @Before
    public void setUp() throws Exception {
        catalog.addApp(19, "Quiz \"One\"", "com.example.quiz", "http://127.0.0.1/quiz.png");
        catalog.addApp(19, "Maps", "com.example.maps", "http://127.0.0.1/maps.png");
        catalog.start(0);
        before = new ArrayList<a_Global.AdData>();
        before.add(new a_Global.AdData());
        a_Global.AdData.arrAdDataExit1 = before;
    }

    @After
    public void tearDown() {
        catalog.stop();
    }

    /** Starts the launcher, which asks the catalog at the given address, and waits for the reply. */
    private static void launchAgainst(String url) throws InterruptedException {
        System.setProperty("moreapps.url", url);
        final AtomicBoolean done = new AtomicBoolean();
        a_Global.getInstance().requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                done.set(true);
            }
        });
        Robolectric.buildActivity(a_MainActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the catalog request did not finish", done.get());
    }

    @Test
    public void launcherFillsTheListFromTheCatalog() throws Exception {
        launchAgainst(catalog.url(19));
        assertEquals(2, a_Global.AdData.arrAdDataExit1.size());
        a_Global.AdData first = a_Global.AdData.arrAdDataExit1.get(0);
        assertEquals("Quiz \"One\"", first.app_name);
        assertEquals("com.example.quiz", first.package_name);
        assertEquals("http://127.0.0.1/quiz.png", first.app_icon);
        a_Global.AdData second = a_Global.AdData.arrAdDataExit1.get(1);
        assertEquals("Maps", second.app_name);
        assertEquals("com.example.maps", second.package_name);
        assertEquals("http://127.0.0.1/maps.png", second.app_icon);
    }

    @Test
    public void theCatalogIsAskedOverHttpsByDefault() {
        System.clearProperty("moreapps.url");
        final ArrayList<String> urls = new ArrayList<String>();
        a_Global.getInstance().requestQueue.addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    urls.add(request.getUrl());
                    request.cancel();
                }
            }
        });
        Robolectric.buildActivity(a_MainActivity.class).setup();
        assertTrue(urls.get(0), urls.get(0).startsWith("https://"));
    }

    @Test
    public void aListTheCatalogDoesNotHoldLeavesItEmpty() throws Exception {
        launchAgainst(catalog.url(7));
        assertEquals(0, a_Global.AdData.arrAdDataExit1.size());
    }

    @Test
    public void aNetworkErrorKeepsWhatTheListHeld() throws Exception {
        String url = catalog.url(19);
        catalog.stop();
        launchAgainst(url);
        assertSame(before, a_Global.AdData.arrAdDataExit1);
        assertEquals(1, before.size());
    }
}
