/*
 * Feeds the Bluetooth main menu list: setData swaps in a whole new item list and redraws, and each
 * row is inflated from item_ble_main_list and filled with the icon and title at its position.
 */
package com.norverio.connection.ble.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.bean.LocalListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the Bluetooth main menu, each with its icon and title.
 */
public class BleMainListAdapter extends RecyclerView.Adapter<BleMainListAdapter.ViewHolder> {

    /**
     * Used only for its context when inflating rows.
     */
    private final RecyclerView recyclerView;
    /**
     * Starts empty, so the list shows no rows before the first setData.
     */
    private List<LocalListBean> data = new ArrayList<>();

    public BleMainListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Shows a copy of the list, so later changes to the caller's list don't reach the screen. */
    public void setData(List<LocalListBean> list) {
        // A null list throws here, leaving the old data on screen.
        data = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_ble_main_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivIcon.setImageResource(data.get(position).getIconRes());
        holder.tvTitle.setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the two child views once per row, so binding only sets their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_item_icon);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
