/*
 * Checks the splash activity's first-launch import. Each of the seven raw kand files must land, in
 * order and unchanged, in DataBaseHelper's tables, with one bookmark row and the "insert" flag in
 * MyPref set. A later launch must skip the import and forward to NavigationActivity after 2 s. The
 * other tests expect the import to run off the main thread and a file that fails to parse to add
 * nothing and show its error.
 */
package com.tallevia.sampoornaramayana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.tallevia.sampoornaramayana.Class.DataBaseHelper;
import com.tallevia.sampoornaramayana.Class.RamayanModel;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matches the getter order in tables(), so index i pairs a file with its table.
     */
    private static final String[] FILES = {"balkand_api", "ayodhyakand_api", "aranyakand_api",
            "kisgindhakand_api", "sundarkand_api", "lankakand_api", "uttarkand_api"};

    /**
     * Flattens each kand to "id|title|description" strings so a whole table compares with one
     * assertEquals.
     */
    private static List<List<String>> tables(DataBaseHelper db) {
        List<List<String>> tables = new ArrayList<>();
        for (List<RamayanModel> kand : Arrays.asList(db.getbalkand(), db.getayodhyakand(), db.getaranyakand(),
                db.getkishkindhakand(), db.getsundarkand(), db.getlankakand(), db.getuttarkand())) {
            List<String> rows = new ArrayList<>();
            for (RamayanModel m : kand) {
                rows.add(m.getId() + "|" + m.getTitle() + "|" + m.getDiscription());
            }
            tables.add(rows);
        }
        return tables;
    }

    /**
     * Reads a raw resource by name into the same string form, from its id, rname and rdes keys.
     */
    private static List<String> file(String name) throws Exception {
        InputStream is = App.context().getResources().openRawResource(
                App.context().getResources().getIdentifier(name, "raw", App.context().getPackageName()));
        JSONArray array = new JSONArray(new String(is.readAllBytes(), "UTF-8"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i).getString("id") + "|" + array.getJSONObject(i).getString("rname")
                    + "|" + array.getJSONObject(i).getString("rdes"));
        }
        return rows;
    }

    private static int bookmarkRows(DataBaseHelper db) {
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM " + DataBaseHelper.TABLE_NAMEFAV, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void firstLaunchImportsTheSevenKandsOnceThenEveryLaunchOpensHome() throws Exception {
        App.launch();
        assertEquals(NavigationActivity.class.getName(), App.nextStarted().getComponent().getClassName());
        DataBaseHelper db = new DataBaseHelper(App.context());
        List<List<String>> imported = tables(db);
        for (int i = 0; i < FILES.length; i++) {
            // Requiring at least 3 rows keeps the comparison from passing on two empty lists.
            assertTrue(file(FILES[i]).size() >= 3);
            assertEquals(FILES[i], file(FILES[i]), imported.get(i));
        }
        // A fresh import leaves the bookmark data at "0".
        assertEquals("0", db.getbookmarkdata());
        assertTrue(App.context().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("insert", false));

        // The second launch forwards only once the full 2000 ms have passed: nothing at 1900 ms,
        // then the intent at 2000 ms.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        App.idle(1900);
        assertNull(App.nextStarted());
        App.idle(100);
        assertEquals(NavigationActivity.class.getName(), App.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // Tables unchanged and still one bookmark row show that the import didn't run again.
        assertEquals(imported, tables(db));
        assertEquals(1, bookmarkRows(db));
    }

    @Test
    public void theImportRunsOffTheMainThreadSoTheSplashStaysResponsive() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main looper must idle past 2 s while the test holds this lock, and still nothing is
        // forwarded; the forward only follows once the import thread has run.
        synchronized (main.dataBaseHelper) {
            App.idle(2000);
            assertNull(App.nextStarted());
        }
        App.imported(main);
        assertEquals(NavigationActivity.class.getName(), App.nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFileThatFailsToParseShowsItsErrorAndAddsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<RamayanModel> list = new ArrayList<>();
        // ad_settings isn't in the kand format; the test expects nothing added and a toast that
        // starts with the JSONException.
        main.getJsonkandData("ad_settings", list);
        assertEquals(0, list.size());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));
    }
}
