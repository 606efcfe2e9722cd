/*
 * Checks how Model.DisplayQuAd opens a link. With com.android.chrome installed and enabled and a
 * network active, it starts a view intent aimed at that package, and with no network it starts
 * nothing. With the package missing or disabled, it starts a plain ACTION_VIEW with no package and
 * only FLAG_ACTIVITY_NEW_TASK set.
 */
package com.tallevia.sampoornaramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.tallevia.sampoornaramayana.Class.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    private static final String URL = "http://example.com/inter-two";

    /**
     * Registers the package with the given enabled flag through the shadow package manager.
     */
    private static void installChrome(boolean enabled) {
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        chrome.applicationInfo = new ApplicationInfo();
        chrome.applicationInfo.packageName = chrome.packageName;
        chrome.applicationInfo.enabled = enabled;
        shadowOf(App.context().getPackageManager()).installPackage(chrome);
    }

    @Test
    public void opensAChromeCustomTabWhenChromeIsInstalledEnabledAndOnline() {
        installChrome(true);
        new Model().DisplayQuAd(URL, App.context());
        Intent tab = App.nextStarted();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(URL, tab.getDataString());

        ConnectivityManager cm = (ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared only here; until then Robolectric's default network counts
        // as online.
        shadowOf(cm).setActiveNetworkInfo(null);
        new Model().DisplayQuAd(URL, App.context());
        assertNull(App.nextStarted());
    }

    @Test
    public void opensTheLinkInAnyViewerWhenChromeIsMissingOrDisabled() {
        // The first pass runs with no such package and the second with it installed but disabled;
        // both must produce the same plain intent.
        for (boolean installed : new boolean[]{false, true}) {
            if (installed) {
                installChrome(false);
            }
            new Model().DisplayQuAd(URL, App.context());
            Intent view = App.nextStarted();
            assertNull(view.getPackage());
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(URL, view.getDataString());
            // The flags must equal NEW_TASK exactly, which an intent started from the application
            // context needs.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags());
        }
    }
}
