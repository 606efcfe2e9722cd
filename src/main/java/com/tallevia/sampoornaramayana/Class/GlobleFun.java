/*
 * Static helpers for view layout and connectivity. setMargins takes margins in dp and converts
 * them to pixels. setBottomMarginByDisplayHeight picks a bottom margin of 35, 50 or 90 dp from the
 * screen height in dp. The network check is handed to Model.isOnline.
 */
package com.tallevia.sampoornaramayana.Class;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class GlobleFun {

    /**
     * Each dp value is multiplied by the display density and truncated to an int, so 50 dp at
     * density 2.75 gives 137 px. A view whose layout params are not MarginLayoutParams is left
     * unchanged and is not re-laid out.
     */
    public static void setMargins(Context context, View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            float d = context.getResources().getDisplayMetrics().density;
            l = (int) (l * d);
            t = (int) (t * d);
            r = (int) (r * d);
            b = (int) (b * d);
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static void setBottomMarginByDisplayHeight(Context context, RelativeLayout view) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity act = (Activity) context;
        DisplayMetrics displayMetrics = act.getResources().getDisplayMetrics();
        // Height in dp: 1920 px at density 3.0 gives 640, which falls in the middle band and gets
        // a 50 dp bottom margin.
        float screenHeight = displayMetrics.heightPixels / displayMetrics.density;
        if (screenHeight <= 400)
            setMargins(act, view, 0, 0, 0, 35);
        else if (screenHeight > 400 && screenHeight <= 720)
            setMargins(act, view, 0, 0, 0, 50);
        else if (screenHeight > 720)
            setMargins(act, view, 0, 0, 0, 90);
    }

    public static boolean isNetworkConnectionAvailable(Context context) {
        return new Model().isOnline(context);
    }

}
