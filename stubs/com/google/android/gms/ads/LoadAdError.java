/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, a load
 * completes at once as loaded and a show only logs which ad would show now. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError code " + code + ": " + message;
    }
}
