/*
 * Shows a grid of images loaded by Glide from file paths, one square cell per path. The
 * constructor stores the path list in a static field, so the cell count and every lookup use the
 * list from the most recently built adapter.
 */
package com.LorlaRel.BigCameraZoom.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GridViewImageAdapter extends BaseAdapter {
    /**
     * Static, so all instances and any outside reader share whichever list the last constructor
     * call assigned.
     */
    public static ArrayList<String> _filePaths = new ArrayList<>();
    private Activity _activity;
    private int imageWidth;

    public GridViewImageAdapter(Activity activity, ArrayList<String> filePaths, int imageWidth) {
        this._activity = activity;
        _filePaths = filePaths;
        this.imageWidth = imageWidth;
    }

    public int getCount() {
        return _filePaths.size();
    }

    public Object getItem(int position) {
        return _filePaths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this._activity);
        } else {
            imageView = (ImageView) convertView;
        }
        // Scale and size are set on every call, recycled views included, so each cell is an
        // imageWidth-by-imageWidth square, such as 300 by 300.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(this.imageWidth, this.imageWidth));
        // Glide binds the load to this ImageView, so a recycled view receives the image for its
        // new position.
        Glide.with(this._activity).load(_filePaths.get(position)).into(imageView);
        return imageView;
    }
}
