/*
 * Builds the home screen: it inflates the home layout and fills a vertical RecyclerView with the
 * kand names from a string-array resource through RamayanTypeAdapter. Each time the fragment
 * resumes, it marks the first entry of the navigation drawer as checked. It reads the drawer
 * through NavigationActivity's static navigationView, so that field must be set before this
 * fragment is created or resumed.
 */
package com.tallevia.sampoornaramayana.Class;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.sampoornaramayana.NavigationActivity;
import com.tallevia.sampoornaramayana.R;

import java.util.Arrays;

public class FragmentHome extends Fragment {
    DataBaseHelper dataBaseHelper;
    TextView textView;
    Menu menu;
    RecyclerView list_ramayantype;
    RamayanTypeAdapter ramayantypeadapter;
    String[] stringArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.homefragment, container, false);
        textView = rootView.findViewById(R.id.txt_ramayantypelist);
        list_ramayantype = rootView.findViewById(R.id.list_ramayantype);
        // The string-array resource is the list's only data; Arrays.asList wraps it in a
        // fixed-size list backed by that array.
        stringArray = getResources().getStringArray(R.array.ramayan_kand);
        list_ramayantype.setLayoutManager(new LinearLayoutManager(getActivity()));
        ramayantypeadapter = new RamayanTypeAdapter(getActivity(), Arrays.asList(stringArray));
        dataBaseHelper = new DataBaseHelper(getActivity());
        list_ramayantype.setAdapter(ramayantypeadapter);

        menu = NavigationActivity.navigationView.getMenu();
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to this fragment checks the first drawer item
        // again.
        NavigationActivity.navigationView.getMenu().getItem(0).setChecked(true);
    }

}
