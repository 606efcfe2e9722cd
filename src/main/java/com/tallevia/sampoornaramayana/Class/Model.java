/*
 * Holds four string fields for one banner entry, with getters and setters, and also provides link
 * and network helpers. DisplayQuAd opens a URL in a Chrome custom tab when Chrome is installed and
 * enabled and the device is online. When Chrome is missing or disabled, it sends a generic
 * ACTION_VIEW intent instead. isOnline reports whether an active network is connected or
 * connecting. appInstalledOrNot turns a package lookup into a boolean.
 */
package com.tallevia.sampoornaramayana.Class;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.tallevia.sampoornaramayana.R;

public class Model {
    public String Qadtype;
    public String Qlink;
    public String Qimg;
    public String Qid;


    public String getQadtype() {
        return Qadtype;
    }

    public String getQlink() {
        return Qlink;
    }

    public String getQimg() {
        return Qimg;
    }

    public String getQid() {
        return Qid;
    }

    public void setQadtype(String qadtype) {
        Qadtype = qadtype;
    }

    public void setQlink(String qlink) {
        Qlink = qlink;
    }

    public void setQimg(String qimg) {
        Qimg = qimg;
    }

    public void setQid(String qid) {
        Qid = qid;
    }


    /**
     * When Chrome is usable but the device is offline, nothing opens and no error is raised. Both
     * launches set FLAG_ACTIVITY_NEW_TASK because the context passed in may be an application
     * context rather than an Activity. A NameNotFoundException from getApplicationInfo is only
     * printed.
     */
    public void DisplayQuAd(String url, Context con) {

        try {
            PackageManager pm = con.getPackageManager();
            // Check installation first so a missing Chrome falls through to the generic viewer
            if (appInstalledOrNot("com.android.chrome", con) && pm.getApplicationInfo("com.android.chrome", 0).enabled) {

                if (isOnline(con)) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(con.getApplicationContext(), R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Pinning the package keeps the custom tab in Chrome even when another browser
                    // is the default.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.launchUrl(con.getApplicationContext(), Uri.parse(url));
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                con.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * A network that is still connecting counts as online, and having no active network gives
     * false.
     */
    public boolean isOnline(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * A package that cannot be found gives false.
     */
    private boolean appInstalledOrNot(String packageName, Context con) {
        PackageManager pm = con.getPackageManager();
        try {
            // Only whether this throws matters; the returned package info is not used.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
