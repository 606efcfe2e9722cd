/*
 * Drives the chapter reader after opening it through the app's own navigation, covering paging,
 * bookmarks, the text-size dialog, the full-screen toggle and what a back press does. The tests
 * change static state in NavigationActivity, such as the back counter, service_app and the inter
 * list, so a test resets whatever it relies on first. Bookmarks and the chosen size persist in the
 * app's database and preferences, and the tests read them back through a second screen.
 */
package com.tallevia.sampoornaramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallevia.sampoornaramayana.Class.InterAds;
import com.tallevia.sampoornaramayana.Class.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class DiscriptionActivityTest {
    private static String text(DiscriptionActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the bookmark image's drawable was created from, as recorded by its
     * shadow.
     */
    private static int icon(DiscriptionActivity reader) {
        return shadowOf(((ImageView) reader.findViewById(R.id.img_bookmark)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A size button counts as highlighted only when its background is a ColorDrawable in
     * R.color.fontcolor; any other background counts as not highlighted.
     */
    private static boolean highlighted(Dialog dialog, int id) {
        return dialog.findViewById(id).getBackground() instanceof ColorDrawable
                && ((ColorDrawable) dialog.findViewById(id).getBackground()).getColor()
                == App.context().getColor(R.color.fontcolor);
    }

    @Test
    public void showsTheChapterAndPagesWithinTheKandStoppingAtBothEnds() {
        DiscriptionActivity reader = App.chapter(0, 0);
        assertEquals("1", text(reader, R.id.txt_ids));
        assertEquals("राम जन्म", text(reader, R.id.txt_title));
        assertTrue(text(reader, R.id.txt_discription).startsWith("अयोध्या के राजा दशरथ"));
        // The description is stored as HTML; no '<' may remain, so the markup must be rendered and
        // not shown as text.
        assertFalse(text(reader, R.id.txt_discription).contains("<"));

        // Previous on the first chapter stays on 1. The third Next stays on 3, which makes 3 this
        // kand's last chapter.
        reader.findViewById(R.id.img_previous).performClick();
        assertEquals("1", text(reader, R.id.txt_ids));
        for (String id : new String[]{"2", "3", "3"}) {
            reader.findViewById(R.id.img_next).performClick();
            assertEquals(id, text(reader, R.id.txt_ids));
        }
        assertEquals("सीता स्वयंवर", text(reader, R.id.txt_title));
        reader.findViewById(R.id.img_previous).performClick();
        assertEquals("2", text(reader, R.id.txt_ids));
    }

    @Test
    public void bookmarkIsSetThenUnsetAndTheChapterListMarksIt() {
        // The list is kept so onResume can be called on it by hand afterwards; the test expects
        // that call to rebind the rows with the current bookmark marks.
        SubCategoryActivity list = App.kand(2, null);
        App.row(list, R.id.recycler_subcategory, 1).performClick();
        DiscriptionActivity reader = App.follow(DiscriptionActivity.class);
        assertEquals(R.drawable.bookmark, icon(reader));

        reader.findViewById(R.id.img_bookmark).performClick();
        assertEquals("Added To BookMark", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fill_bookmark, icon(reader));
        list.onResume();
        assertEquals(View.VISIBLE, App.row(list, R.id.recycler_subcategory, 1).findViewById(R.id.img_book).getVisibility());
        // Only the bookmarked row shows the mark; row 0 stays GONE.
        assertEquals(View.GONE, App.row(list, R.id.recycler_subcategory, 0).findViewById(R.id.img_book).getVisibility());

        reader.findViewById(R.id.img_bookmark).performClick();
        assertEquals("Remove From BookMark", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bookmark, icon(reader));
        list.onResume();
        assertEquals(View.GONE, App.row(list, R.id.recycler_subcategory, 1).findViewById(R.id.img_book).getVisibility());
    }

    @Test
    public void textSizeDialogHighlightsAndKeepsTheChosenSize() {
        DiscriptionActivity reader = App.chapter(1, 0);
        reader.findViewById(R.id.img_textsize).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no saved size, small is highlighted, so small is the default.
        assertTrue(highlighted(dialog, R.id.btn_small));
        assertFalse(highlighted(dialog, R.id.btn_medium));
        dialog.findViewById(R.id.btn_medium).performClick();
        assertFalse(dialog.isShowing());
        float density = App.context().getResources().getDisplayMetrics().scaledDensity;
        // Medium is 20 sp, so the view's size in px is 20 × scaledDensity.
        assertEquals(20 * density, ((TextView) reader.findViewById(R.id.txt_discription)).getTextSize(), 0.01);

        // A new reader in the same kand opens at the saved medium size, and it applies to the
        // title as well.
        DiscriptionActivity again = App.chapter(1, 2);
        assertEquals(20 * density, ((TextView) again.findViewById(R.id.txt_title)).getTextSize(), 0.01);
        again.findViewById(R.id.img_textsize).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(highlighted(dialog, R.id.btn_medium));
        assertFalse(highlighted(dialog, R.id.btn_small));
        dialog.findViewById(R.id.btn_large).performClick();
        // Large is stored as 24 in preferences file "fontsizes" under key "fontsizes".
        assertEquals(24, App.context().getSharedPreferences("fontsizes", Context.MODE_PRIVATE).getFloat("fontsizes", 0), 0);
    }

    @Test
    public void fullScreenHidesTheToolbarAndItsCounterpartShowsIt() {
        DiscriptionActivity reader = App.chapter(0, 1);
        View toolbar = reader.findViewById(R.id.toolBar);
        // Full screen hides the toolbar, shows the exit button and sets FLAG_FULLSCREEN; the exit
        // button undoes all three.
        reader.findViewById(R.id.img_screen).performClick();
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.img_screenof).getVisibility());
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        reader.findViewById(R.id.img_screenof).performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.img_screen).getVisibility());
        assertEquals(0, reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Counts the "Ads" log lines ending in "would show now", one for each interstitial shown.
     */
    private static int adsShown() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown += item.msg.endsWith("would show now") ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void everyMsgthBackShowsTheNetworksInterstitial() {
        for (String network : new String[]{"Facebook", "AdMob"}) {
            // The static counter, the static ad and the log are reset for each network, so the
            // second run starts like the first.
            NavigationActivity.backPressed = 1;
            InterAds.mInterstitialAd = null;
            ShadowLog.clear();
            // With 3 backs per ad, the running count after backs 1 to 6 is 0, 0, 1, 1, 1, 2, which
            // is back / 3 in integer division.
            for (int back = 1; back <= 2 * NavigationActivity.backPressesPerAd; back++) {
                DiscriptionActivity reader = App.chapter(3, 0, network);
                reader.onBackPressed();
                assertTrue(reader.isFinishing());
                assertEquals(network + " back " + back, back / NavigationActivity.backPressesPerAd, adsShown());
            }
            // The first logged ad names the network that service_app selected.
            assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith(network));
        }
    }

    @Test
    public void qurekaBackShowsTheFullScreenAdWhoseTapOpensItsLink() {
        DiscriptionActivity reader = App.chapter(5, 0);
        for (Iterator<Model> it = NavigationActivity.modelArrayListInter.iterator(); it.hasNext(); ) {
            if (it.next().getQlink().startsWith("http")) {
                it.remove();
            }
        }
        // With the shipped service_app, a back on this kand opens a full-screen dialog instead of
        // finishing. Tapping the image closes the dialog, finishes the reader and starts
        // ACTION_VIEW on the entry's link.
        reader.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(reader.isFinishing());
        dialog.findViewById(R.id.img_interstitial).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(reader.isFinishing());
        Intent view = App.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/inter-two", view.getDataString());

        reader = App.chapter(5, 1);
        reader.onBackPressed();
        // The close button finishes the reader without starting anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_interstitialClose).performClick();
        assertTrue(reader.isFinishing());
        assertNull(App.nextStarted());

        reader = App.chapter(5, 2);
        // With the inter list empty, back finishes at once and shows no dialog.
        NavigationActivity.modelArrayListInter.clear();
        reader.onBackPressed();
        assertTrue(reader.isFinishing());

        // An empty service_app also makes back finish at once.
        reader = App.chapter(5, 2, "");
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }
}
