/*
 * Shows the filter list from a shared ArrayList of FilterListModel. getItemViewType picks the
 * header or item layout from isHeader, and onBindViewHolder sets the title and, for item rows
 * only, the check mark and a tap handler. A tap changes the model's selected flag in place,
 * redraws the list and then tells the listener. getData hands back that same list, so the caller
 * sees every change.
 */
package com.home.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.home.vod.R;
import com.home.vod.model.FilterListModel;

import java.util.ArrayList;

/**
 * Rows of the filter screen: section headers, and items that a tap chooses or clears. The sort_by
 * items are one choice: choosing one clears the others.
 */
public class FilterAdapterNike extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and read back in onCreateViewHolder to choose the
     * layout.
     */
    private static final int HEADER = 0, ITEM = 1;

    private ArrayList<FilterListModel> data;
    private Context context;
    private FilterClickListener listener;

    public interface FilterClickListener {
        void onFilterClick(FilterListModel model);
    }

    public FilterAdapterNike(ArrayList<FilterListModel> data, Context context, FilterClickListener listener) {
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<FilterListModel> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isHeader() ? HEADER : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == HEADER ? R.layout.filter_header_row : R.layout.filter_item_row;
        // An anonymous ViewHolder is enough because binding uses only itemView; the casts in
        // onBindViewHolder require each layout's root to be a TextView, and for item rows a
        // CheckedTextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterListModel model = data.get(position);
        ((TextView) holder.itemView).setText(model.getTitle());
        // A header gets no check state and no listener; RecyclerView recycles views by view type,
        // so a header view is never rebound as an item.
        if (model.isHeader()) {
            return;
        }
        ((CheckedTextView) holder.itemView).setChecked(model.isSelected());
        // The listener is set again on every bind and replaces the one for the row's previous
        // model, so a recycled view always acts on the model it currently shows.
        holder.itemView.setOnClickListener(view -> {
            model.setSelected(!model.isSelected());
            // Example: sort_by rows A and B, with A selected. Tapping B sets B on, then the loop
            // clears A, leaving B as the only choice. Tapping B again clears it and leaves none
            // selected. Rows of other categories never clear one another.
            if (model.isSelected() && "sort_by".equals(model.getCategoryName())) {
                for (FilterListModel other : data) {
                    if (other != model && "sort_by".equals(other.getCategoryName())) {
                        other.setSelected(false);
                    }
                }
            }
            // The whole list is redrawn because the loop may have changed rows other than the one
            // tapped.
            notifyDataSetChanged();
            listener.onFilterClick(model);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
