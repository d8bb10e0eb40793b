package com.obtelor.obtelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Launcher. Followers, Likes and Comments keep their choice ("1", "2", "3") in a_Global and open
 * a_Notice2Activity. It also holds the ad ids of the Likes, Comments and Username screens.
 */
public class a_MainActivity extends Activity {

    public static String fbBannerId = "FB_BANNER_PLACEMENT_ID";
    public static String fbInterstitialId = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static String admobBannerId = "ADMOB_BANNER_UNIT_ID";
    public static String admobInterstitialId = "ADMOB_INTERSTITIAL_UNIT_ID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        a_MoreApps.getAppInfo();

        choice(R.id.btnFollowers, "1");
        choice(R.id.btnLikes, "2");
        choice(R.id.btnComments, "3");
    }

    private void choice(int buttonId, final String value) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a_Global.setChoice(value);
                Intent i = new Intent(a_MainActivity.this, a_Notice2Activity.class);
                startActivity(i);
            }
        });
    }
}
