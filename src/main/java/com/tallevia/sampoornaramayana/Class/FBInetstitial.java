package com.tallevia.sampoornaramayana.Class;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.tallevia.sampoornaramayana.NavigationActivity;

/**
 * Loads a Meta interstitial for NavigationActivity.inter_ad as soon as it is created.
 */
public class FBInetstitial {
    InterstitialAd interstitialAd;

    public FBInetstitial(Context context) {
        interstitialAd = new InterstitialAd(context, NavigationActivity.inter_ad);
        interstitialAd.loadAd();
    }

    /**
     * Shows the ad only once it has loaded; otherwise does nothing.
     */
    public void showAds() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
