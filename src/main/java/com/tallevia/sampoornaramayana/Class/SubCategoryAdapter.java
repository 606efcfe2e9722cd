/*
 * Shows a list of RamayanModel entries as RecyclerView rows with title, description and id, and
 * opens DiscriptionActivity when a row is tapped. The tap passes the row's position and fields,
 * plus the static SubCategoryActivity.kandname, in a Bundle. Each bind also replaces the shared
 * static SubCategoryActivity.dataBaseHelper and reads the stored bookmark id from it. The bookmark
 * icon then appears only on the row whose id matches.
 */
package com.tallevia.sampoornaramayana.Class;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.sampoornaramayana.DiscriptionActivity;
import com.tallevia.sampoornaramayana.R;
import com.tallevia.sampoornaramayana.SubCategoryActivity;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>{
    List<RamayanModel> mylists;
    Context context1;
    /**
     * Holds the row's views, looked up once by id in the inflated listitem_subcategory layout, so
     * binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView txt_subitemname,txt_discription,txt_id;
        LinearLayout linear_subcat;
        ImageView img_book;

        public ViewHolder (View view)
        {
            super(view);
            txt_subitemname=view.findViewById(R.id.txt_subitemname);
            txt_discription=view.findViewById(R.id.txt_discription);
            txt_id=view.findViewById(R.id.txt_id);
            linear_subcat=view.findViewById(R.id.linear_subcat);
            img_book=view.findViewById(R.id.img_book);
        }
    }

    public SubCategoryAdapter(Context context1, List<RamayanModel> mylists)
    {
        this.context1=context1;
        this.mylists=mylists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        // Passing parent with attachToRoot false keeps the row's layout params and leaves
        // attaching the row to RecyclerView.
        View view=LayoutInflater.from(context1).inflate(R.layout.listitem_subcategory,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        holder.txt_subitemname.setText(mylists.get(position).getTitle());
        holder.txt_discription.setText(mylists.get(position).getDiscription());
        holder.txt_id.setText(mylists.get(position).getId());
        // This runs on every bind, so the bookmark lookup below always uses a helper built from
        // this adapter's context.
        SubCategoryActivity.dataBaseHelper=new DataBaseHelper(context1);
        holder.linear_subcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context1, DiscriptionActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("position",position);
                bundle.putString("kandname",SubCategoryActivity.kandname);
                bundle.putString("discription", mylists.get(position).getDiscription());
                bundle.putString("title", mylists.get(position).getTitle());
                bundle.putString("ids", mylists.get(position).getId());
                intent.putExtras(bundle);
                context1.startActivity(intent);
            }
        });
        // Show the bookmark icon only on the bookmarked item
        String bookmarkId = SubCategoryActivity.dataBaseHelper.getbookmarkdata();
        // The else branch matters because recycled holders may still show the icon from an earlier
        // row; for example, a row with id "7" shows it only when getbookmarkdata() returns "7".
        if(holder.txt_id.getText().toString().equals(bookmarkId)) {
            holder.img_book.setVisibility(View.VISIBLE);
        }else {
            holder.img_book.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so changes to it show only after a notify call.
        return mylists.size();
    }
}
