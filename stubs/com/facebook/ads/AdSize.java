/* Stand-in for the Meta Audience Network SDK, which no registry here serves: no network, a load
 * completes at once as loaded and a show only logs which ad would show now. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
