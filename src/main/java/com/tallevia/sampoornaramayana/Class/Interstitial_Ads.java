/*
 * Loads a full-screen interstitial ad into a static field shared by all instances and loads a new
 * one each time an ad is closed, so later ShowIAd calls have an ad ready.
 */
package com.tallevia.sampoornaramayana.Class;

import android.content.Context;

import com.tallevia.sampoornaramayana.NavigationActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Interstitial_Ads {

    Context ad_contxt;

    static InterstitialAd inter;
    public void LoadIAd(Context context) {
        ad_contxt=context;
        inter = new InterstitialAd(ad_contxt);
        inter.setAdUnitId(NavigationActivity.apintr);

        AdRequest adRequest = new AdRequest.Builder().build();
        inter.loadAd(adRequest);

        // Load the next ad as soon as the current one is closed
        inter.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                AdRequest adRequest = new AdRequest.Builder().build();
                inter.loadAd(adRequest);
            }
        });
    }

    /**
     * Works only after LoadIAd has set inter; while no ad has finished loading, the call shows
     * nothing.
     */
    public static void ShowIAd()
    {
        if(inter.isLoaded())
        {
            inter.show();
        }
    }
}
