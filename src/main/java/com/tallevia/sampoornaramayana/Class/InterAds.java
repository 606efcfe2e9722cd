/*
 * Loads an AdMob interstitial for the unit id in NavigationActivity.inter_ad and keeps it in a
 * static field, so every instance and the static ShowIAd share the same ad. LoadIAd has to finish
 * its asynchronous load before ShowIAd has anything to show. ShowIAd only displays the ad when one
 * is held and otherwise just logs.
 */
package com.tallevia.sampoornaramayana.Class;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tallevia.sampoornaramayana.NavigationActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterAds {
    Context context;
    public static InterstitialAd mInterstitialAd;

    /**
     * Loading is asynchronous and the field is filled only inside the callback, so a ShowIAd call
     * made straight after this finds no ad.
     */
    public void LoadIAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, NavigationActivity.inter_ad, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        // Clearing the field on failure makes ShowIAd log and skip, rather than
                        // show an ad that was loaded earlier.
                        mInterstitialAd = null;
                    }
                });
    }

    public static void ShowIAd(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            // An ad shows only once; the next call waits for LoadIAd to store a fresh one.
            mInterstitialAd = null;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

}
