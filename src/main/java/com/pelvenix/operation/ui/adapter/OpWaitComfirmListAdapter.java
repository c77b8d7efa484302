/*
 * Feeds a RecyclerView with one row for each provider response, showing the office name and a
 * distance formatted through a string resource. setData copies the given list into the adapter's
 * own list and redraws every row. Rows are inflated with the context of the RecyclerView that the
 * constructor was given.
 */
package com.pelvenix.operation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The service providers' responses to an order: office and distance. Nothing in this tree says how the order's
 * status or the button status change an item, so setStatus and changgeBtnStatus change nothing.
 */
public class OpWaitComfirmListAdapter extends RecyclerView.Adapter<OpWaitComfirmListAdapter.ViewHolder> {

    /**
     * Its context inflates every row. It is held for the adapter's whole life.
     */
    private final RecyclerView recyclerView;
    /**
     * The adapter's own list. Later changes to the list passed to setData do not show until
     * setData is called again.
     */
    private final List<WaitForConfirmedResponse.ComfirmedBean> data = new ArrayList<>();

    public OpWaitComfirmListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setStatus(int status) {
    }

    public void changgeBtnStatus(int btnStatus) {
    }

    /** Replaces the responses. */
    public void setData(List<WaitForConfirmedResponse.ComfirmedBean> data) {
        // Clearing first makes setData a replacement rather than an append, so an empty list
        // empties the screen. A null list would throw at addAll.
        this.data.clear();
        this.data.addAll(data);
        // Redraws every row, with no per-item animation.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.item_op_wait_comfirm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WaitForConfirmedResponse.ComfirmedBean bean = data.get(position);
        holder.tv_office_name.setText(bean.getOfficeName());
        // The distance is the format argument of unit_distance_km, so how it looks depends on that
        // resource's placeholder.
        holder.tv_distance.setText(holder.itemView.getContext().getString(R.string.unit_distance_km, bean.getDistance()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tv_office_name;
        final TextView tv_distance;

        ViewHolder(View itemView) {
            super(itemView);
            tv_office_name = itemView.findViewById(R.id.tv_office_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
        }
    }
}
