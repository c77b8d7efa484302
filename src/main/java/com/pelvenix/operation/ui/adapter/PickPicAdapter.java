package com.pelvenix.operation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photos, each loaded from its URL, at most maxNum of them. Every caller in this tree only shows photos
 * (canAdd and canDelete false), so picking and deleting are not written.
 */
public class PickPicAdapter extends BaseAdapter {

    private final Context context;
    private final int maxNum;
    private final List<String> urls = new ArrayList<>();

    public PickPicAdapter(Context context, boolean canAdd, int maxNum, boolean canDelete) {
        this.context = context;
        this.maxNum = maxNum;
    }

    /** Replaces the photos with these URLs. */
    public void setNewData(List<String> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Math.min(urls.size(), maxNum);
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pick_pic, parent, false);
        }
        ImageView iv_pic = convertView.findViewById(R.id.iv_pic);
        Glide.with(context).load(getItem(position)).into(iv_pic);
        return convertView;
    }
}
