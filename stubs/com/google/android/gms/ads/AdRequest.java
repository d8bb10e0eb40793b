/* Stand-in for the Google Mobile Ads (AdMob) SDK, which is not rebuilt here. */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * No network is reachable here, so every load answers "no fill". Only a test's own call sets
     * this, to make loads succeed.
     */
    public static boolean fill;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
