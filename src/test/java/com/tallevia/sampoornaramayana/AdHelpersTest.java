/*
 * Checks the ad helpers by the log lines they write under Robolectric, and checks GlobleFun's
 * bottom margin at three screen heights. The interstitial test expects each helper to show an ad
 * only after a load, and only once per load.
 */
package com.tallevia.sampoornaramayana;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tallevia.sampoornaramayana.Class.FBInetstitial;
import com.tallevia.sampoornaramayana.Class.GlobleFun;
import com.tallevia.sampoornaramayana.Class.InterAds;
import com.tallevia.sampoornaramayana.Class.Interstitial_Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    /**
     * Keeps only messages tagged "Ads" or "TAG" and then clears the log, so each call sees only
     * what was logged since the previous call.
     */
    private static List<String> logged() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Ads") || item.tag.equals("TAG")) {
                lines.add(item.msg);
            }
        }
        ShadowLog.clear();
        return lines;
    }

    @Test
    public void interstitialHelpersShowOnlyALoadedAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.clear();
        // The static ad is reset so that an ad loaded in an earlier test can't make the first show
        // succeed.
        InterAds.mInterstitialAd = null;
        InterAds.ShowIAd(activity);
        assertEquals("The interstitial ad wasn't ready yet.", logged().get(0));
        new InterAds().LoadIAd(activity);
        InterAds.ShowIAd(activity);
        InterAds.ShowIAd(activity);
        List<String> lines = logged();
        // Index 1 is the first show after the load and index 2 the second; the second finds no ad,
        // so one load serves exactly one show.
        assertEquals("AdMob interstitial " + NavigationActivity.inter_ad + " would show now", lines.get(1));
        assertEquals("The interstitial ad wasn't ready yet.", lines.get(2));

        new Interstitial_Ads().LoadIAd(activity);
        Interstitial_Ads.ShowIAd();
        assertEquals("AdMob interstitial " + NavigationActivity.apintr + " would show now", logged().get(0));

        new FBInetstitial(activity).showAds();
        assertEquals("Facebook interstitial " + NavigationActivity.inter_ad + " would show now", logged().get(0));
    }

    @Test
    public void bottomMarginFollowsTheScreenHeight() {
        // Each pair is a screen height in dp and its expected margin in dp; at xhdpi a dp is 2 px,
        // so 640 dp expects 50 × 2 = 100 px.
        int[][] heights = {{380, 35}, {640, 50}, {800, 90}};
        for (int[] height : heights) {
            // Qualifiers are set before the activity is built so that its display metrics carry
            // this height.
            RuntimeEnvironment.setQualifiers("w360dp-h" + height[0] + "dp-xhdpi");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RelativeLayout view = new RelativeLayout(activity);
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(0, 0));
            GlobleFun.setBottomMarginByDisplayHeight(activity, view);
            assertEquals(height[0] + "dp", height[1] * 2, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin);
        }
    }
}
