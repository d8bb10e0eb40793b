/*
 * Fetches a catalog of other apps over HTTP with Volley and rebuilds
 * a_Global.AdData.arrAdDataExit1 from the JSON reply. getAppInfo only queues the GET and returns;
 * the reply arrives later in the response listener. That listener replaces the list with an empty
 * one, then fills it from d.result when d.User is "found" in any letter case. A parse failure
 * partway keeps the entries added so far, and a network error leaves the list untouched.
 */
package com.obtelor.obtelor;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class a_MoreApps {

    public static ArrayList<String> appnames;
    public static ArrayList<String> applogos;
    public static ArrayList<String> appsLink;

    public static void getAppInfo() {


        String tag_json_obj = "json_obj_req";

        // The catalog address is a setting: the system property "moreapps.url", this URL by default.
        String url = System.getProperty("moreapps.url", "https://www.appcatalog.example/app/api/all/applist/19");
        // The body is fetched as a plain string and parsed by hand, so a reply that is not JSON
        // ends in the catch below, not in the error listener.
        StringRequest appListRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.e("More apps response", " " + response);

                        // The list is replaced before parsing, so a reply whose User is not
                        // "found" leaves it empty.
                        a_Global.AdData.arrAdDataExit1 = new ArrayList<a_Global.AdData>();
                        try {

                            JSONObject robj = new JSONObject(response);


                            JSONObject djobj = robj.getJSONObject("d");

                            // getString throws if d or User is absent, which lands in the catch
                            // with the list still empty.
                            if (djobj.getString("User").equalsIgnoreCase("found")) {

                                JSONArray jsonArray = djobj.getJSONArray("result");

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);

                                    a_Global.AdData adData = new a_Global.AdData();

                                    // Each entry needs App_Name, Link and Icon; a missing key
                                    // throws and stops the loop, keeping the earlier entries.
                                    adData.setApp_name(object.getString("App_Name"));

                                    adData.setPackage_name(object.getString("Link"));

                                    adData.setApp_icon(object.getString("Icon"));

                                    a_Global.AdData.arrAdDataExit1.add(adData);

                                }
                            }
                            Log.e("More Apps Array::", a_Global.AdData.arrAdDataExit1.size() + "");
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Get More Apps  ", "Error: " + error.getMessage());
                error.printStackTrace();
            }
        });

        // Each attempt times out after 20000 ms, with Volley's default retry count and backoff
        // multiplier.
        appListRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        a_Global.getInstance().addToRequestQueue(appListRequest, tag_json_obj);

    }

}
