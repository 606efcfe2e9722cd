/*
 * Splash screen that moves on to NavigationActivity after a 2000 ms delay and loads an
 * interstitial ad on the way. On the first launch, which it detects by a missing "insert" flag in
 * the "MyPref" preferences, it first reads seven raw JSON resources into seven model lists. It
 * then writes the lists into the database through DataBaseHelper and sets the flag. Later launches
 * skip the import and only wait before moving on.
 */
package com.tallevia.sampoornaramayana;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tallevia.sampoornaramayana.Class.DataBaseHelper;
import com.tallevia.sampoornaramayana.Class.Interstitial_Ads;
import com.tallevia.sampoornaramayana.Class.RamayanModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    DataBaseHelper dataBaseHelper;
    Interstitial_Ads interAds;
    /**
     * getJsonkandData fills one list per raw resource, and the insert loops later read the same
     * list back. All of this happens on the import thread.
     */
    List<RamayanModel> list_bal, list_aranya, list_ayodhya, list_lanka, list_sundar, list_kisgindha, list_uttra;
    SharedPreferences.Editor ed;
    SharedPreferences pref;
    /**
     * Holds the stored "insert" flag read once in onCreate. The code never updates it after the
     * import.
     */
    boolean isinserted;
    /**
     * On the first launch this is bound to importThread's looper, and otherwise to the main
     * thread's looper. It is always assigned in onCreate, so onDestroy can call it without a null
     * check.
     */
    Handler handler;
    /**
     * Created only on the import path, so it stays null on later launches.
     */
    HandlerThread importThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        dataBaseHelper=new DataBaseHelper(this);
        list_bal = new ArrayList<>();
        list_aranya= new ArrayList<>();
        list_ayodhya= new ArrayList<>();
        list_lanka= new ArrayList<>();
        list_sundar= new ArrayList<>();
        list_kisgindha= new ArrayList<>();
        list_uttra= new ArrayList<>();
        interAds = new Interstitial_Ads();
        interAds.LoadIAd(this);
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared app data takes the import path.
        isinserted = pref.getBoolean("insert",false);
        if(!isinserted) {
            // The Handler runs on a background thread, so after the 2000 ms delay all parsing
            // and every insert run there while the splash stays responsive.
            importThread = new HandlerThread("import");
            importThread.start();
            handler = new Handler(importThread.getLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Each call appends to its list. A resource that fails to parse keeps only the
                    // entries read before the error, and the import carries on with the next
                    // resource.
                    getJsonkandData("balkand_api", list_bal);
                    getJsonkandData("ayodhyakand_api", list_ayodhya);
                    getJsonkandData("aranyakand_api", list_aranya);
                    getJsonkandData("kisgindhakand_api", list_kisgindha);
                    getJsonkandData("sundarkand_api", list_sundar);
                    getJsonkandData("lankakand_api", list_lanka);
                    getJsonkandData("uttarkand_api", list_uttra);

                    dataBaseHelper.insertbook();

                    // Each loop copies the id, title and description of every model into the
                    // insert method matching its list, in list order.
                    for (int i = 0; i < list_bal.size(); i++) {
                        dataBaseHelper.insertbalkand(list_bal.get(i).getId(), list_bal.get(i).getTitle(), list_bal.get(i).getDiscription());
                    }
                    for (int i = 0; i < list_ayodhya.size(); i++) {
                        dataBaseHelper.insertayodhyakand(list_ayodhya.get(i).getId(), list_ayodhya.get(i).getTitle(), list_ayodhya.get(i).getDiscription());
                    }
                    for (int i = 0; i < list_aranya.size(); i++) {
                        dataBaseHelper.insertaranyakand(list_aranya.get(i).getId(), list_aranya.get(i).getTitle(), list_aranya.get(i).getDiscription());
                    }

                    for (int i = 0; i < list_kisgindha.size(); i++) {
                        dataBaseHelper.insertkishkindhakand(list_kisgindha.get(i).getId(), list_kisgindha.get(i).getTitle(), list_kisgindha.get(i).getDiscription());
                    }
                    for (int i = 0; i < list_sundar.size(); i++) {
                        dataBaseHelper.insertsundarkand(list_sundar.get(i).getId(), list_sundar.get(i).getTitle(), list_sundar.get(i).getDiscription());
                    }
                    for (int i = 0; i < list_lanka.size(); i++) {
                        dataBaseHelper.insertlankakand(list_lanka.get(i).getId(), list_lanka.get(i).getTitle(), list_lanka.get(i).getDiscription());
                    }
                    for (int i = 0; i < list_uttra.size(); i++) {
                        dataBaseHelper.insertuttarkand(list_uttra.get(i).getId(), list_uttra.get(i).getTitle(), list_uttra.get(i).getDiscription());
                    }
                    // The flag is written only after every insert has run. If the process dies
                    // before this point, the next launch starts the whole import again.
                    ed = pref.edit();
                    ed.putBoolean("insert",true).apply();
                    Intent i = new Intent(getApplicationContext(), NavigationActivity.class);
                    startActivity(i);
                    // finish removes the splash from the back stack, so pressing Back in
                    // NavigationActivity does not return here.
                    finish();
                }

            }, 2000);
        }
        else
        {
            // The no-argument Handler uses the looper of the calling thread, which is the main
            // thread because onCreate runs there.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, NavigationActivity.class);
                    startActivity(intent);
                    finish();
                }

            }, 2000);

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending step, so leaving during the splash opens nothing, and ends the import
        // thread.
        handler.removeCallbacksAndMessages(null);
        if (importThread != null) {
            importThread.quitSafely();
        }
    }

    /**
     * Looks up the resource ID from the name with getIdentifier under type "raw". It reads the
     * stream into a buffer sized by available() and decodes it as UTF-8. It returns null on
     * IOException. An unknown name gives ID 0, and openRawResource then throws
     * Resources.NotFoundException, which this catch does not handle.
     */
    public String loadJSONFromRaw(String fnm) {
        try {
            InputStream is = getResources().openRawResource(getResources().getIdentifier(fnm, "raw", getPackageName()));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Expects a top-level JSON array of objects with string fields "id", "rname" and "rdes",
     * mapped to id, title and description. For example, with three objects where the second lacks
     * "rdes", the first is added, getString throws on the second, and the list ends with one
     * entry.
     */
    public void getJsonkandData(String kandname, List<RamayanModel> RamayanModelList) {
        String json = loadJSONFromRaw(kandname);
        try {

            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                RamayanModel ram = new RamayanModel();
                ram.setId(obj.getString("id"));
                ram.setTitle(obj.getString("rname"));
                ram.setDiscription(obj.getString("rdes"));

                RamayanModelList.add(ram);
            }

        } catch (JSONException e) {
            e.printStackTrace();

            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
