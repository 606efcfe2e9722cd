/*
 * Shows one entry of a kand from DataBaseHelper, with previous and next paging, a bookmark toggle,
 * a font-size dialog, a fullscreen toggle and an ad step on leaving. onCreate picks the list that
 * matches the intent's kandname, fills the three text views from intent extras and wires every
 * button. The paging handlers then read arraylist at pos and keep txt_ids in step with it, and the
 * bookmark handler reads that text back as the current id. The font size is kept in the
 * "fontsizes" preferences file, so a later launch picks it up. onBackPressed, which the toolbar
 * home button also reaches, works on counters and ad lists held statically by NavigationActivity.
 */
package com.tallevia.sampoornaramayana;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.tallevia.sampoornaramayana.Class.DataBaseHelper;
import com.tallevia.sampoornaramayana.Class.FBInetstitial;
import com.tallevia.sampoornaramayana.Class.InterAds;
import com.tallevia.sampoornaramayana.Class.Model;
import com.tallevia.sampoornaramayana.Class.RamayanModel;

import java.util.Collections;
import java.util.List;

public class DiscriptionActivity extends AppCompatActivity{
    ImageView img_next, img_previous, close_btn,img_textsize,img_screen,img_screenof;
    String kandname,id;
    String discription;
    String title;
    /**
     * These views are public static, so other classes can reach the views of the latest instance.
     * The text of txt_ids is used as the id of the entry on screen.
     */
    public static TextView txt_discription,txt_title,txt_ids;
    /**
     * pos indexes arraylist. The paging handlers undo any step that would leave the range 0 to
     * size minus 1.
     */
    int pos, color_btn;
    DataBaseHelper dataBaseHelper;
    private SharedPreferences prefs_fontsize;
    float fontsizes;
    Button btn_small, btn_medium, btn_large;
    SharedPreferences.Editor edt_fontsize;
    /**
     * This list is static and is replaced on each onCreate, so the latest instance decides its
     * contents.
     */
    public static List<RamayanModel> arraylist;
    ImageView img_bookmark;
    FBInetstitial fbInetstitial;
    InterAds interAds;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discription);

        txt_discription = findViewById(R.id.txt_discription);
        img_next = findViewById(R.id.img_next);
        img_previous = findViewById(R.id.img_previous);
        img_textsize = findViewById(R.id.img_textsize);
        img_screen = findViewById(R.id.img_screen);
        txt_title = findViewById(R.id.txt_title);
        txt_ids = findViewById(R.id.txt_ids);
        img_bookmark = findViewById(R.id.img_bookmark);
        img_screenof = findViewById(R.id.img_screenof);
        toolbar = findViewById(R.id.toolBar);

        dataBaseHelper = new DataBaseHelper(this);
        // This first load stays in place when kandname matches none of the seven names below.
        arraylist=dataBaseHelper.getbalkand();

        // The same service_app tests in onBackPressed make it use only the ad object built here.
        // Under the first name that is fbInetstitial, and under the second it is interAds, which
        // starts loading at once so an ad can be ready by the time the user leaves.
        if(NavigationActivity.service_app.equals("Facebook")){
            fbInetstitial=new FBInetstitial(getApplicationContext());
        }else if (NavigationActivity.service_app.equals("AdMob")){
                interAds = new InterAds();
                interAds.LoadIAd(getApplicationContext());
            }

        // pos defaults to 0 when the extra is absent. The first screen shows the description,
        // title and id passed as extras, while the bookmark icon is checked against
        // arraylist.get(pos).
        pos = getIntent().getIntExtra("position", 0);
        kandname = getIntent().getStringExtra("kandname");
        discription = getIntent().getStringExtra("discription");
        title=getIntent().getStringExtra("title");
        id=getIntent().getStringExtra("ids");

        // Without a toolbar in the layout there is no up arrow and no title.
        if (toolbar!=null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(kandname);
        }

        // kandname must be present, because equals on a null reference throws
        // NullPointerException.
        if(kandname.equals("बालकाण्ड")){
            arraylist=dataBaseHelper.getbalkand();
        }else if(kandname.equals("अयोध्याकाण्ड")){
            arraylist=dataBaseHelper.getayodhyakand();
        }else if(kandname.equals("अरण्यकाण्ड")){
            arraylist=dataBaseHelper.getaranyakand();
        }else if(kandname.equals("किष्किन्धाकाण्ड")){
            arraylist=dataBaseHelper.getkishkindhakand();
        }else if(kandname.equals("लंकाकाण्ड")){
            arraylist=dataBaseHelper.getlankakand();
        }else if(kandname.equals("सुंदरकाण्ड")){
            arraylist=dataBaseHelper.getsundarkand();
        }else if(kandname.equals("उत्तरकाण्ड")){
            arraylist=dataBaseHelper.getuttarkand();
        }

        // pos must lie within the chosen list, or get throws IndexOutOfBoundsException.
        if(dataBaseHelper.isbook(arraylist.get(pos).getId())){
            img_bookmark.setImageResource(R.drawable.fill_bookmark);
        }else{
            img_bookmark.setImageResource(R.drawable.bookmark);
        }

        // The size is in sp and defaults to 17 until the dialog has stored a choice.
        prefs_fontsize = getSharedPreferences("fontsizes",MODE_PRIVATE);
        fontsizes = prefs_fontsize.getFloat("fontsizes", 17);
        color_btn=prefs_fontsize.getInt("colour1Key",R.color.fontcolor);
        txt_discription.setTextSize(fontsizes);
        txt_title.setTextSize(fontsizes);

        // FROM_HTML_MODE_COMPACT renders any markup in the stored text. This overload of fromHtml
        // needs API 24 or later.
        txt_discription.setText(Html.fromHtml(discription, Html.FROM_HTML_MODE_COMPACT));
        txt_title.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        txt_ids.setText(Html.fromHtml(id, Html.FROM_HTML_MODE_COMPACT));

        img_textsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap, and its button handlers capture this instance
                // so that each can dismiss it.
                final Dialog dialog = new Dialog(DiscriptionActivity.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.textsize_dialog);
                // Reading the size again lets the highlight show the choice most recently
                // committed, because each size button commits before it closes the dialog.
                fontsizes = prefs_fontsize.getFloat("fontsizes", 17);
                btn_medium=dialog.findViewById(R.id.btn_medium);
                btn_large=dialog.findViewById(R.id.btn_large);
                btn_small=dialog.findViewById(R.id.btn_small);
                close_btn=dialog.findViewById(R.id.close_btn);
                prefs_fontsize = getSharedPreferences("fontsizes",MODE_PRIVATE);
                edt_fontsize = prefs_fontsize.edit();

                // Exact float comparison holds because only 17, 20 and 24 are ever written, and
                // the default is 17. A stored 24 falls to the else branch and highlights the large
                // button.
                if(fontsizes==17){
                    btn_small.setBackgroundResource(R.color.fontcolor);
                }else if (fontsizes==20){
                    btn_medium.setBackgroundResource(R.color.fontcolor);
                }else {
                    btn_large.setBackgroundResource(R.color.fontcolor);
                }

                btn_small.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new size takes effect at once on both views, and the commit below
                        // makes onCreate and the next dialog read 17.
                        txt_discription.setTextSize(17);
                        txt_title.setTextSize(17);
                        // stored in sp, the unit setTextSize expects
                        edt_fontsize.putFloat("fontsizes", 17);
                        edt_fontsize.putInt("colour1Key", Color.GRAY);
                        btn_small.setBackgroundColor(getResources().getColor(R.color.fontcolor));
                        // commit writes synchronously, so the value is saved before the dialog
                        // closes.
                        edt_fontsize.commit();
                        dialog.dismiss();
                    }
                });

                btn_medium.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txt_discription.setTextSize(20);
                        txt_title.setTextSize(20);
                        edt_fontsize.putFloat("fontsizes", 20);
                        edt_fontsize.putInt("colour1Key", Color.GRAY);
                        btn_medium.setBackgroundColor(getResources().getColor(R.color.fontcolor));
                        edt_fontsize.commit();
                        dialog.dismiss();
                    }
                });

                btn_large.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txt_discription.setTextSize(24);
                        txt_title.setTextSize(24);
                        edt_fontsize.putFloat("fontsizes", 24);
                        edt_fontsize.putInt("colour1Key", Color.GRAY);
                        btn_large.setBackgroundColor(getResources().getColor(R.color.fontcolor));
                        edt_fontsize.commit();
                        dialog.dismiss();
                    }
                });

                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });


        img_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The id comes from txt_ids, which paging keeps matched to pos, so the check and
               // the update concern the entry on screen. Adding a bookmark passes the id, title
               // and plain text shown in the views to UpdateBookmark.
               if(!dataBaseHelper.isbook(txt_ids.getText().toString())){
                   dataBaseHelper.UpdateBookmark(txt_ids.getText().toString(),txt_title.getText().toString(),txt_discription.getText().toString());
                   img_bookmark.setImageResource(R.drawable.fill_bookmark);
                   Toast.makeText(DiscriptionActivity.this,"Added To BookMark",Toast.LENGTH_SHORT).show();
               }else {
                   // Removing a bookmark calls the same UpdateBookmark with the fixed values "0",
                   // "Title" and "Discription" in place of the entry's.
                   dataBaseHelper.UpdateBookmark("0","Title","Discription");
                   img_bookmark.setImageResource(R.drawable.bookmark);
                   Toast.makeText(DiscriptionActivity.this,"Remove From BookMark",Toast.LENGTH_SHORT).show();
               }
            }
        });


        img_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // This hides the toolbar and swaps the two screen buttons, so only the exit
                    // button is left visible.
                    toolbar.setVisibility(View.GONE
                    );
                    img_screen.setVisibility(View.GONE);
                    img_screenof.setVisibility(View.VISIBLE);
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    // setAttributes makes the window apply the changed flags.
                    getWindow().setAttributes(attrs);
            }
        });

        img_screenof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar.setVisibility(View.VISIBLE);
                img_screen.setVisibility(View.VISIBLE);
                img_screenof.setVisibility(View.GONE);
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clearing with &= ~ removes only the fullscreen bit and leaves the other window
                // flags as they were.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
            }
        });


        img_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler decrements first and undoes the step if it went below zero. At pos
                // 0, pos becomes -1, nothing changes, and pos goes back to 0.
                pos--;
                if (pos >= 0) {
                    // Appending "" turns a null from a getter into the text "null" rather than
                    // passing null to fromHtml.
                    txt_discription.setText(Html.fromHtml(arraylist.get(pos).getDiscription() + "",Html.FROM_HTML_MODE_COMPACT));
                    txt_title.setText(Html.fromHtml(arraylist.get(pos).getTitle() + "",Html.FROM_HTML_MODE_COMPACT));
                    txt_ids.setText(Html.fromHtml(arraylist.get(pos).getId() + "",Html.FROM_HTML_MODE_COMPACT));
                }else{
                    pos++;
                }
                // This runs after every tap, including one that did not move, so the icon always
                // matches the id now in txt_ids.
                if(dataBaseHelper.isbook(txt_ids.getText().toString())){
                    img_bookmark.setImageResource(R.drawable.fill_bookmark);
                }else{
                    img_bookmark.setImageResource(R.drawable.bookmark);
                }
            }
        });

        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the last index, size minus 1, pos reaches size, fails the check and is
                // stepped back, so the last entry stays on screen.
                pos++;
                if (pos < arraylist.size()) {
                    txt_discription.setText(Html.fromHtml(arraylist.get(pos).getDiscription() + "",Html.FROM_HTML_MODE_COMPACT));
                    txt_title.setText(Html.fromHtml(arraylist.get(pos).getTitle() + "",Html.FROM_HTML_MODE_COMPACT));
                    txt_ids.setText(Html.fromHtml(arraylist.get(pos).getId() + "",Html.FROM_HTML_MODE_COMPACT));
                }else{
                    pos--;
                }
                if(dataBaseHelper.isbook(txt_ids.getText().toString())){
                    img_bookmark.setImageResource(R.drawable.fill_bookmark);
                }
                else{
                    img_bookmark.setImageResource(R.drawable.bookmark);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Home goes through onBackPressed so that the ad step runs for the up arrow too.
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows an ad according to service_app and then leaves; for a value other than the three
     * names, pressing back leaves at once.
     */
    @Override
    public void onBackPressed() {
        if(NavigationActivity.service_app.equals("Facebook")){
            // A shared counter spaces out ads: each press below backPressesPerAd increments it, and
            // the press that reaches backPressesPerAd shows an ad and resets it to 1. With 3 and a
            // start of 1, every third press shows one.
            if (NavigationActivity.backPressed == NavigationActivity.backPressesPerAd) {
                NavigationActivity.backPressed = 1;
                fbInetstitial.showAds();
            }else {
                NavigationActivity.backPressed++;
            }
            super.onBackPressed();
        }else if (NavigationActivity.service_app.equals("AdMob")){

                // The counter is the same as in the first branch. After the static ShowIAd shows
                // an ad, LoadIAd on the instance built in onCreate starts loading the next one.
                if (NavigationActivity.backPressed == NavigationActivity.backPressesPerAd) {
                    NavigationActivity.backPressed = 1;
                    InterAds.ShowIAd(this);
                    interAds.LoadIAd(getApplicationContext());
                }else {
                    NavigationActivity.backPressed++;
                }
                super.onBackPressed();
        }else if(NavigationActivity.service_app.equals("Qureka")){

                // With an empty list there is nothing to show, so the activity leaves at once.
                if (NavigationActivity.modelArrayListInter.size()==0){
                    super.onBackPressed();
                }else{
                    // The dialog covers the screen and holds one image and a close button. The
                    // activity leaves only when one of them is tapped.
                    final Dialog dialogs = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                    dialogs.setContentView(R.layout.interstital_dialog);
                    final ImageView img = dialogs.findViewById(R.id.img_interstitial);
                    ImageView imgclose = dialogs.findViewById(R.id.img_interstitialClose);

                    // The shuffle reorders the shared list in place, so get(0) picks a random
                    // entry. The click handler reads get(0) again and gets the same entry unless
                    // the list is reordered in the meantime.
                    Collections.shuffle(NavigationActivity.modelArrayListInter);
                    Glide.with(getApplicationContext()).load(NavigationActivity.modelArrayListInter.get(0).getQimg()).into(img);

                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogs.dismiss();
                            // The qualified super call runs AppCompatActivity's back handling. A
                            // plain call to onBackPressed would reach this override and build the
                            // dialog again.
                            DiscriptionActivity.super.onBackPressed();
                            String url = NavigationActivity.modelArrayListInter.get(0).getQlink();
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "http://" + url;
                            }
                            // The url goes to a new Model's DisplayQuAd together with the
                            // application context, because this activity is already finishing.
                            new Model().DisplayQuAd(url,getApplicationContext());

                        }
                    });

                    imgclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogs.dismiss();
                            DiscriptionActivity.super.onBackPressed();
                        }

                    });
                    dialogs.show();
                }
        }else {
            super.onBackPressed();
        }
    }
}
