/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here. */
package com.facebook.ads;

public class AdSettings {

    /**
     * No network is reachable here, so every load answers "no fill". Only a test's own call sets
     * this, to make loads succeed.
     */
    public static boolean fill;

    public static void addTestDevice(String deviceHash) {
    }
}
