/*
 * Shows the aarti screen, with a scrollable text view and a toolbar back arrow, and adds a banner
 * ad once the network is available. Three seconds after creation a handler task checks
 * connectivity. While offline it reposts itself every three seconds; once online it builds the
 * banner, loads a request and clears the handler's queue. Back and destroy both cancel pending
 * retries, so none runs after the screen leaves.
 */
package com.tallevia.sampoornaramayana;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tallevia.sampoornaramayana.Class.GlobleFun;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ArtiActivity extends AppCompatActivity {

    TextView txt_arati;
    Toolbar toolbar;
    AdView adView;
    RelativeLayout adMobViewPlay;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arti);
        txt_arati = findViewById(R.id.txt_arati);
        toolbar = findViewById(R.id.toolBar);
        adMobViewPlay = findViewById(R.id.adMobViewPlay);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("आरती");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Lets the text view scroll its own long content, so the layout needs no separate scroll
        // container.
        txt_arati.setMovementMethod(new ScrollingMovementMethod());
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (GlobleFun.isNetworkConnectionAvailable(getApplicationContext())) {
                        adView = new AdView(getApplicationContext());
                        adView.setAdSize(AdSize.SMART_BANNER);
                        adView.setAdUnitId(NavigationActivity.apban);
                        adMobViewPlay.addView(adView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                        // Nothing else should be queued here, so no second banner can be added to
                        // the layout.
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        // Reposting this same Runnable repeats the check until the device is
                        // online or the queue is cleared.
                        handler.postDelayed(this, 3000);
                    }
                } catch (Exception e) {
                    // A failure is only logged, and no retry is posted, so the screen stays
                    // without a banner.
                    Log.e("Exception : ", e.toString());
                }
            }
        }, 3000);

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it also cancels pending
            // retries.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    public void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacksAndMessages(null);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Also when the screen ends without back, e.g. on rotation: no retry outlives it, and the
        // banner, if one was added, is released.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
    }
}
