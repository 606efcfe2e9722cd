/*
 * Checks the home list: eight rows in a fixed order, with the first drawer item checked. Rows 0 to
 * 6 open SubCategoryActivity with the row's title as "kandname", and row 7 opens ArtiActivity.
 * Choosing the home item while the drawer is open starts closing it.
 */
package com.tallevia.sampoornaramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    /**
     * Seven kands, then the aarti at index 7.
     */
    private static final String[] ROWS = {"बालकाण्ड", "अयोध्याकाण्ड", "अरण्यकाण्ड", "किष्किन्धाकाण्ड",
            "सुंदरकाण्ड", "लंकाकाण्ड", "उत्तरकाण्ड", "आरती"};

    @Test
    public void homeListsTheKandsThenAartiAndOpensEach() {
        NavigationActivity home = App.home();
        assertTrue(NavigationActivity.navigationView.getMenu().getItem(0).isChecked());
        assertEquals(ROWS.length, App.laidOut(home, R.id.list_ramayantype).getAdapter().getItemCount());
        for (int i = 0; i < ROWS.length; i++) {
            TextView title = App.row(home, R.id.list_ramayantype, i).findViewById(R.id.txt_ramayantypelist);
            assertEquals(ROWS[i], title.getText().toString());
            App.row(home, R.id.list_ramayantype, i).performClick();
            Intent opened = App.nextStarted();
            if (i < 7) {
                assertEquals(SubCategoryActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(ROWS[i], opened.getStringExtra("kandname"));
            } else {
                assertEquals(ArtiActivity.class.getName(), opened.getComponent().getClassName());
            }
        }

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, before the listener is added, so the listener
        // records only the close.
        drawer.openDrawer(GravityCompat.START, false);
        List<Integer> states = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        assertTrue(NavigationActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0));
        // Only SETTLING is recorded because the close animation has started and the looper isn't
        // idled to let it finish.
        assertEquals(Arrays.asList(DrawerLayout.STATE_SETTLING), states);
    }
}
