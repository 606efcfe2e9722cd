package com.tallevia.sampoornaramayana;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the phone's launcher would and prints its home screen: `mvn -B -ntp test -Dtest=AppStart`. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        NavigationActivity home = App.home();
        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(R.id.toolBar)).getTitle());
        RecyclerView list = App.laidOut(home, R.id.list_ramayantype);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_ramayantypelist);
            System.out.println((i + 1) + ". " + row.getText());
        }
    }
}
