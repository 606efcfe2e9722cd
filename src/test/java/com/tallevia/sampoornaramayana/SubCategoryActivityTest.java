/*
 * Robolectric tests drive the chapter list screen for one kand through the shared App helper.
 * First a bookmark is written to the database. Then the tests check the list rows and their
 * bookmark icons, the click that opens a chapter, and the home button. A second test reopens the
 * screen with different ad service names and checks which view the banner layout holds. It polls
 * until the banner gets a background, then follows the banner's tap.
 */
package com.tallevia.sampoornaramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tallevia.sampoornaramayana.Class.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {
    /**
     * Throws if the id is missing from the row or the view found is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheKandsChaptersMarksTheBookmarkAndOpensOne() {
        App.launch();
        // The bookmark is saved before the screen is built so the rows can show it. Chapter 14 is
        // the second row (ids 13, 14, 15), so only index 1 expects img_book to be visible.
        new DataBaseHelper(App.context()).UpdateBookmark("14", "अशोक वाटिका", "");
        SubCategoryActivity sundar = App.kand(4, null);
        assertEquals("सुंदरकाण्ड", ((Toolbar) sundar.findViewById(R.id.toolBar)).getTitle());
        assertEquals(3, App.laidOut(sundar, R.id.recycler_subcategory).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = App.row(sundar, R.id.recycler_subcategory, i);
            assertEquals(String.valueOf(13 + i), text(row, R.id.txt_id));
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.img_book).getVisibility());
        }
        View second = App.row(sundar, R.id.recycler_subcategory, 1);
        assertEquals("अशोक वाटिका", text(second, R.id.txt_subitemname));
        assertTrue(text(second, R.id.txt_discription).contains("अँगूठी"));

        second.performClick();
        Intent opened = App.nextStarted();
        assertEquals(DiscriptionActivity.class.getName(), opened.getComponent().getClassName());
        // position is the clicked row index (1) and ids is that row's chapter id.
        assertEquals(1, opened.getIntExtra("position", -1));
        assertEquals("14", opened.getStringExtra("ids"));
        assertEquals("सुंदरकाण्ड", opened.getStringExtra("kandname"));

        shadowOf(sundar).clickMenuItem(android.R.id.home);
        assertTrue(sundar.isFinishing());
    }

    @Test
    public void theBannerFollowsServiceApp() throws InterruptedException {
        RelativeLayout banner = App.kand(0, "Facebook").findViewById(R.id.bannerImgViewSub);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        banner = App.kand(0, "AdMob").findViewById(R.id.bannerImgViewSub);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // The shipped settings choose Qureka: the entry's image becomes the background, a tap opens its link.
        banner = App.kand(0, null).findViewById(R.id.bannerImgViewSub);
        assertEquals("Qureka", NavigationActivity.service_app);
        assertEquals(0, banner.getChildCount());
        // Up to 50 tries of 100 ms, about five seconds, stopping as soon as a background is set.
        for (int i = 0; i < 50 && banner.getBackground() == null; i++) {
            Thread.sleep(100);
            App.idle(0);
        }
        assertNotNull(banner.getBackground());
        String link = NavigationActivity.modelArrayListBanner.get(0).getQlink();
        banner.performClick();
        Intent view = App.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link.startsWith("https://") ? link : "http://" + link, view.getDataString());
    }
}
