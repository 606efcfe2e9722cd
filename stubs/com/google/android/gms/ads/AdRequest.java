/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, a load
 * completes at once as loaded and a show only logs which ad would show now. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
