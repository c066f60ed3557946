// Stand-in for Facebook's ad settings (an ad service, not served here): there are no test devices to mark.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignores the hash, unlike the real call.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
