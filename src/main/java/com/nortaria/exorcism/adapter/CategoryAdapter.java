/*
 * Turns the list of entries into rows that each show a title. onCreateViewHolder inflates a row
 * and ViewHolder finds its two views once, then onBindViewHolder fills the title and sets a click
 * handler. The handler starts DetailsActivity with the tapped row's position and the same list as
 * extras. The adapter reads the list it was given on every bind and count.
 */
package com.nortaria.exorcism.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.exorcism.DetailsActivity;
import com.nortaria.exorcism.R;
import com.nortaria.exorcism.utils.CategoryModle;

import java.util.ArrayList;

/**
 * Lists the entries by title; tapping one opens DetailsActivity at that entry with the whole list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final Context context;

    /**
     * Kept by reference, so it is the same list that goes into each intent. Changes the caller
     * makes to it reach the rows and the count.
     */
    private final ArrayList<CategoryModle> categoryList;

    public CategoryAdapter(Context context, ArrayList<CategoryModle> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.category_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(categoryList.get(position).getTitle());
        // The listener asks getAdapterPosition at tap time rather than using the bound position,
        // so a reused row reports where it sits now. The list can travel as an extra because
        // ArrayList and CategoryModle are both Serializable.
        holder.rr_category.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putExtra("mCateList", categoryList);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View rr_category;

        private final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            rr_category = itemView.findViewById(R.id.rr_category);
            name = itemView.findViewById(R.id.name);
        }
    }
}
