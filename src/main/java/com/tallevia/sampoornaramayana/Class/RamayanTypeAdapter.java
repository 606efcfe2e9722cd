/*
 * Shows a list of strings as tappable rows in a RecyclerView and turns a tap into navigation. The
 * row's position picks the kand name put in the "kandname" extra for SubCategoryActivity, and any
 * position past the seventh opens ArtiActivity instead. The mapping is fixed in code, so the
 * caller's list must start with the seven kands in the order Bal, Ayodhya, Aranya, Kishkindha,
 * Sundar, Lanka, Uttar.
 */
package com.tallevia.sampoornaramayana.Class;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.sampoornaramayana.ArtiActivity;
import com.tallevia.sampoornaramayana.R;
import com.tallevia.sampoornaramayana.SubCategoryActivity;

import java.util.List;

public class RamayanTypeAdapter extends RecyclerView.Adapter<RamayanTypeAdapter.ViewHolder> {

    /**
     * Holds the label TextView and the LinearLayout that takes clicks, looked up once per inflated
     * row so binding doesn't search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView txt_ramayantypelist;
        LinearLayout linear_type;
        public ViewHolder(View view)
        {
            super(view);
            txt_ramayantypelist=view.findViewById(R.id.txt_ramayantypelist);
            linear_type=view.findViewById(R.id.linear_type);


        }
    }

    Context context;
    List<String> values;
    /**
     * Keeps the caller's list itself, not a copy; the context is used both to inflate rows and to
     * start the target activities.
     */
    public RamayanTypeAdapter(Context context, List<String> values)
    {
        this.values=values;
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);


        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's parameters apply.
        View view= inflater.inflate(R.layout.item_ramayantype,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The label comes from the list, but the destination below depends only on position, so
        // they agree only when the list order matches the mapping.
        holder.txt_ramayantypelist.setText(values.get(position));

        // The listener captures the position from this bind; rows are rebound as they scroll into
        // view, so each row's listener is replaced with its current position.
        holder.linear_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Positions 0-6 open a kand; any other position opens the aarti screen
                if (position == 0) {

                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("kandname", "बालकाण्ड");
                    context.startActivity(intent);
                } else if (position == 1) {

                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("kandname", "अयोध्याकाण्ड");
                    context.startActivity(intent);

                } else if (position == 2) {

                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("kandname", "अरण्यकाण्ड");
                    context.startActivity(intent);

                } else if (position == 3) {

                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("kandname", "किष्किन्धाकाण्ड");
                    context.startActivity(intent);

                } else if (position == 4) {

                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("kandname", "सुंदरकाण्ड");
                    context.startActivity(intent);

                } else if (position == 5) {

                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("kandname", "लंकाकाण्ड");
                    context.startActivity(intent);

                } else if (position == 6) {

                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra("kandname", "उत्तरकाण्ड");
                    context.startActivity(intent);

                }
                else
                    {
                        Intent intent = new Intent(context, ArtiActivity.class);
                        intent.putExtra("kandname", " आरती");
                        context.startActivity(intent);
                    }

            }
        });

    }

    /**
     * Returns one row per string in values.
     */
    @Override
    public int getItemCount() {
        return values.size();
    }
}
