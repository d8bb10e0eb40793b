package com.obtelor.obtelor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * The application: holds the Volley queue, the choice made on a_MainActivity and the promoted-app
 * list that a_MoreApps fills.
 */
public class a_Global extends Application {

    private static a_Global instance;

    // "1" followers, "2" likes, "3" comments, as set on a_MainActivity.
    private static String choice = "";

    RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        requestQueue = Volley.newRequestQueue(getApplicationContext());
    }

    public static a_Global getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getChoice() {
        return choice;
    }

    public static void setChoice(String value) {
        choice = value;
    }

    public static class AdData {

        public static ArrayList<AdData> arrAdDataExit1 = new ArrayList<AdData>();

        String app_name;
        String package_name;
        String app_icon;

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }
    }
}
