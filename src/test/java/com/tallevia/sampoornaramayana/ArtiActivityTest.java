/*
 * Opens the aarti screen from home row 7 and checks its title, its text and its scrolling. It also
 * checks that the banner appears only once a network is connected, that it is added only once, and
 * that leaving through Up stops the checks for a network.
 */
package com.tallevia.sampoornaramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.method.ScrollingMovementMethod;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ArtiActivityTest {
    /**
     * Sets a connected Wi-Fi network as the active one, or clears it with null so that no network
     * is active.
     */
    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static ArtiActivity aarti() {
        App.row(App.home(), R.id.list_ramayantype, 7).performClick();
        return App.follow(ArtiActivity.class);
    }

    @Test
    public void showsTheAartiAndAddsTheBannerOnceOnline() {
        network(false);
        ArtiActivity aarti = aarti();
        assertEquals("आरती", ((Toolbar) aarti.findViewById(R.id.toolBar)).getTitle());
        TextView text = aarti.findViewById(R.id.txt_arati);
        assertEquals(App.context().getString(R.string.arti), text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);

        RelativeLayout banner = aarti.findViewById(R.id.adMobViewPlay);
        // With no network, 6 s pass and no banner is added.
        App.idle(6000);
        assertEquals(0, banner.getChildCount());
        network(true);
        // 3 s after connecting, exactly one AdView is present, and 9 s more add no second one.
        App.idle(3000);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        App.idle(9000);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void upLeavesAndStopsThePolling() {
        network(false);
        ArtiActivity aarti = aarti();
        // Up finishes the activity; turning the network on afterwards and waiting 6 s must not add
        // a banner.
        shadowOf(aarti).clickMenuItem(android.R.id.home);
        assertTrue(aarti.isFinishing());
        network(true);
        App.idle(6000);
        assertEquals(0, ((RelativeLayout) aarti.findViewById(R.id.adMobViewPlay)).getChildCount());
    }
}
