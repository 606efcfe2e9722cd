/*
 * Shows the sections of one kand. The kand name comes from the "kandname" intent extra; it becomes
 * the toolbar title and selects which DataBaseHelper query fills the RecyclerView through
 * SubCategoryAdapter. Above the list, a banner container is filled according to
 * NavigationActivity.service_app: a Facebook banner, an AdMob banner, or an image from the shared
 * modelArrayListBanner list. Tapping the container opens the link of that list's first entry. The
 * kand name and the database helper are kept in public static fields that each new instance
 * overwrites.
 */
package com.tallevia.sampoornaramayana;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallevia.sampoornaramayana.Class.DataBaseHelper;
import com.tallevia.sampoornaramayana.Class.Model;
import com.tallevia.sampoornaramayana.Class.RamayanModel;
import com.tallevia.sampoornaramayana.Class.SubCategoryAdapter;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubCategoryActivity extends AppCompatActivity {

    RelativeLayout bannerImgViewSub, rec_rel;
    RecyclerView recycler_subcategory;
    Toolbar toolbar;
    List<RamayanModel> listkand;
    SubCategoryAdapter subcategoryAdapter;
    /**
     * Because this is static, each onCreate replaces it, so it holds the kand of the most recently
     * created instance.
     */
    public static String kandname;
    public static DataBaseHelper dataBaseHelper;
    RelativeLayout relative_subcate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        bannerImgViewSub = findViewById(R.id.bannerImgViewSub);
        recycler_subcategory = findViewById(R.id.recycler_subcategory);
        toolbar = findViewById(R.id.toolBar);
        relative_subcate = findViewById(R.id.relative_subcate);
        rec_rel = findViewById(R.id.rec_rel);

        dataBaseHelper = new DataBaseHelper(this);

        listkand = new ArrayList<>();

        // The extra must be present, because it is later compared with equals and shown as the
        // title.
        kandname = getIntent().getStringExtra("kandname");

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(kandname);
        }

        bannerImgViewSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty banner list makes the tap do nothing. Index 0 is the same entry whose
                // image the Qureka branch shows after shuffling, so the tap opens the pictured
                // link.
                if (NavigationActivity.modelArrayListBanner.size() != 0) {
                    String url = NavigationActivity.modelArrayListBanner.get(0).getQlink();
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    new Model().DisplayQuAd(url, getApplicationContext());
                }
            }
        });
//Banner
        if (NavigationActivity.service_app.equals("Facebook")) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(getApplicationContext(), NavigationActivity.banner_ad, AdSize.BANNER_HEIGHT_50);
            bannerImgViewSub.addView(adView);
            adView.loadAd();
        } else if (NavigationActivity.service_app.equals("AdMob")) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(NavigationActivity.banner_ad);
            bannerImgViewSub.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else if (NavigationActivity.service_app.equals("Qureka")) {
            if (NavigationActivity.modelArrayListBanner.size() != 0) {
                // This shuffles the shared list in place, so its new order is seen by every
                // reader, and it puts a random entry at index 0 for both the image and the click.
                Collections.shuffle(NavigationActivity.modelArrayListBanner);
                // Glide is bound to the application context, so this request follows the
                // application's lifecycle rather than this activity's. The image becomes the
                // container's background rather than filling an ImageView.
                Glide.with(getApplicationContext()).load(NavigationActivity.modelArrayListBanner.get(0).getQimg()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        bannerImgViewSub.setBackground(resource);
                    }

                    // Nothing happens when the load is cleared, so the background set earlier
                    // stays.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
        recycler_subcategory.setLayoutManager(new LinearLayoutManager(this));

        // The title is matched against seven kand names. Each branch loads that kand's rows
        // through its own DataBaseHelper method and builds a new adapter over them. The adapter is
        // assigned only inside these branches.
        if (kandname.equals("बालकाण्ड")) {
            listkand = dataBaseHelper.getbalkand();
            subcategoryAdapter = new SubCategoryAdapter(this, listkand);
            recycler_subcategory.setAdapter(subcategoryAdapter);
        } else if (kandname.equals("अयोध्याकाण्ड")) {
            listkand = dataBaseHelper.getayodhyakand();
            subcategoryAdapter = new SubCategoryAdapter(this, listkand);
            recycler_subcategory.setAdapter(subcategoryAdapter);
        } else if (kandname.equals("अरण्यकाण्ड")) {
            listkand = dataBaseHelper.getaranyakand();
            subcategoryAdapter = new SubCategoryAdapter(this, listkand);
            recycler_subcategory.setAdapter(subcategoryAdapter);
        } else if (kandname.equals("किष्किन्धाकाण्ड")) {
            listkand = dataBaseHelper.getkishkindhakand();
            subcategoryAdapter = new SubCategoryAdapter(this, listkand);
            recycler_subcategory.setAdapter(subcategoryAdapter);
        } else if (kandname.equals("लंकाकाण्ड")) {
            listkand = dataBaseHelper.getlankakand();
            subcategoryAdapter = new SubCategoryAdapter(this, listkand);
            recycler_subcategory.setAdapter(subcategoryAdapter);
        } else if (kandname.equals("सुंदरकाण्ड")) {
            listkand = dataBaseHelper.getsundarkand();
            subcategoryAdapter = new SubCategoryAdapter(this, listkand);
            recycler_subcategory.setAdapter(subcategoryAdapter);
        } else if (kandname.equals("उत्तरकाण्ड")) {
            listkand = dataBaseHelper.getuttarkand();
            subcategoryAdapter = new SubCategoryAdapter(this, listkand);
            recycler_subcategory.setAdapter(subcategoryAdapter);
        }

        subcategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This redraws every row each time the activity comes back to the foreground, so changes
        // to the adapter's data show without rebuilding the adapter.
        subcategoryAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, is treated as a back press and the
            // method then returns false. Every other item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }
}
