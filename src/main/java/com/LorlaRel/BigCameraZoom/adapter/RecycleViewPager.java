/*
 * Shows drawable resources in square cells half the screen wide, with no selection marking in
 * binding. Every cell uses the same click listener, and each cell's tag holds its position so the
 * listener can find the clicked item. The item count is the length of the resource-id array passed
 * to the constructor.
 */
package com.LorlaRel.BigCameraZoom.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.utils.Utility;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecycleViewPager extends RecyclerView.Adapter<RecycleViewPager.ViewHolder> {
    private int pos;
    public int selected_position = 0;
    ArrayList<String> mStyle = new ArrayList<>();
    Activity context;
    /**
     * Drawable resource ids; Glide loads each int as a resource.
     */
    public int[] filter;
    private boolean[] mIsItemClicked;
    private View.OnClickListener onItemClickFilter;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View contView;
        ImageView icon;
        ImageView img;
        RelativeLayout layout;
        ImageView selectedView;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.contView = itemLayoutView;
            this.img = itemLayoutView.findViewById(R.id.iv_sticker);
            this.icon = itemLayoutView.findViewById(R.id.icon);
            this.layout = itemLayoutView.findViewById(R.id.ll_sticker);
            this.selectedView = itemLayoutView.findViewById(R.id.iv_ok);
        }
    }

    public RecycleViewPager(Activity context, int[] filter, View.OnClickListener onItemClickFilter) {
        this.context = context;
        this.filter = filter;
        // Must come after filter is set, because getItemCount reads filter.length.
        this.mIsItemClicked = new boolean[getItemCount()];
        this.onItemClickFilter = onItemClickFilter;
    }

    public int getItemCount() {
        return this.filter.length;
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Half the screen width used for both sides, so a 720-pixel screen yields 360 by 360
        // cells.
        int screenWidth = new Utility().getScreenWidth(this.context) / 2;
        viewHolder.layout.getLayoutParams().height = screenWidth;
        viewHolder.layout.getLayoutParams().width = screenWidth;
        // Binding sets only size, image, tag and listener; selected_position is never read here,
        // so no cell is marked.
        Glide.with(this.context).load(this.filter[i]).into(viewHolder.img);
        // Position as the plain tag lets the single shared listener identify which cell was
        // clicked.
        viewHolder.contView.setTag(i);
        viewHolder.contView.setOnClickListener(this.onItemClickFilter);
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_view_pager, viewGroup, false));
        // The view type passed in equals the position, so the parent's id is set to that position.
        viewGroup.setId(i);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return viewHolder;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every position its own view type, so holders are never reused
     * across positions.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
