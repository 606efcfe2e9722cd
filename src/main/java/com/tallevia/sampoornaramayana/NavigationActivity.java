/*
 * Builds the home screen: a toolbar tied to a left drawer, FragmentHome in the frame container,
 * and the ad settings read from a raw JSON resource into static fields. Other screens read those
 * statics, such as service_app, the two entry lists, the back counters and the unit ids, so they
 * see whatever the latest getAdSettings call left there. onCreate sets navigationView and loads
 * the settings before it adds the fragment. Any drawer item just closes the drawer.
 */
package com.tallevia.sampoornaramayana;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.tallevia.sampoornaramayana.Class.FragmentHome;
import com.tallevia.sampoornaramayana.Class.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: a drawer and FragmentHome. It also holds the ad settings that the other screens
 * read: the ad unit ids, and, from res/raw/ad_settings, which network shows and the Qureka entries.
 */
public class NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so it points at the view of the most recently created home activity.
     */
    public static NavigationView navigationView;
    /**
     * Stays as it was if reading the settings fails before this key is read; the tests overwrite
     * it with "Facebook", "AdMob" or an empty string to pick the path a back press takes.
     */
    public static String service_app;
    public static final String banner_ad = "ca-app-pub-3940256099942544/6300978111";
    public static final String inter_ad = "ca-app-pub-3940256099942544/1033173712";
    public static final String apban = "ca-app-pub-3940256099942544/6300978111";
    public static final String apintr = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Shared across screens and rebuilt on every getAdSettings call, so it reflects the latest
     * onCreate.
     */
    public static List<Model> modelArrayListBanner = new ArrayList<>();
    public static List<Model> modelArrayListInter = new ArrayList<>();
    /**
     * Starts at 1; with backPressesPerAd at 3, the tests expect one interstitial after the third
     * back and another after the sixth.
     */
    public static int backPressed = 1;
    public static int backPressesPerAd = 3;
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Set before FragmentHome is created, since it reads the menu from here.
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Runs before the fragment is added, so the lists and service_app are filled by the time
        // anything in the fragment runs.
        getAdSettings();

        // After a recreation, the fragment manager restores the existing FragmentHome, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new FragmentHome()).commit();
        }
    }

    /**
     * Reads service_app and the Qureka entries, banner entries into modelArrayListBanner and
     * inter entries into modelArrayListInter, both filled afresh.
     */
    public void getAdSettings() {
        // Cleared first because the lists are static and this runs on every onCreate; without it,
        // each recreation would append the same entries again.
        modelArrayListBanner.clear();
        modelArrayListInter.clear();
        try {
            InputStream is = getResources().openRawResource(R.raw.ad_settings);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // The whole resource is read into one buffer and decoded as UTF-8 before parsing.
            JSONObject settings = new JSONObject(new String(buffer, "UTF-8"));
            // getString and getJSONArray throw JSONException when the key is missing, which jumps
            // to the catch below.
            service_app = settings.getString("service_app");
            JSONArray ads = settings.getJSONArray("ads");
            for (int i = 0; i < ads.length(); i++) {
                JSONObject obj = ads.getJSONObject(i);
                Model model = new Model();
                // Every entry needs all four keys; if one is missing, the loop stops there and
                // keeps only the entries already added.
                model.setQadtype(obj.getString("type"));
                model.setQlink(obj.getString("link"));
                model.setQimg(obj.getString("image"));
                model.setQid(obj.getString("id"));
                // The match is exact and case-sensitive, so any type other than "banner" or
                // "inter" is read but dropped.
                if (model.getQadtype().equals("banner")) {
                    modelArrayListBanner.add(model);
                } else if (model.getQadtype().equals("inter")) {
                    modelArrayListInter.add(model);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every item closes the drawer, and returning true marks the item as the selected one.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
