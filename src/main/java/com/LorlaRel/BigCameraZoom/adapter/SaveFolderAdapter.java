/*
 * Shows saved images as a grid of square Glide-loaded cells from file paths, with one shared click
 * listener. Size, scaling and the listener are set only when a cell is first created; binding then
 * loads the image and stores the position under a keyed tag.
 */
package com.LorlaRel.BigCameraZoom.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.LorlaRel.BigCameraZoom.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SaveFolderAdapter extends BaseAdapter {
    private ArrayList<String> _filePaths;
    private Activity _activity;
    private int imageWidth;
    /**
     * Shared by every cell; it receives only the clicked view.
     */
    private View.OnClickListener onClickListener;

    public SaveFolderAdapter(Activity activity, ArrayList<String> filePaths, int imageWidth, View.OnClickListener onClickListener) {
        this._filePaths = new ArrayList<>();
        this._activity = activity;
        this._filePaths = filePaths;
        this.imageWidth = imageWidth;
        this.onClickListener = onClickListener;
    }

    public int getCount() {
        return this._filePaths.size();
    }

    public Object getItem(int position) {
        return this._filePaths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Setup happens only for new views; a recycled view was created by this branch, so it
        // keeps its size, scale and listener.
        if (convertView == null) {
            imageView = new ImageView(this._activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Square cells of imageWidth on each side, such as 250 by 250.
            imageView.setLayoutParams(new AbsListView.LayoutParams(this.imageWidth, this.imageWidth));
            imageView.setOnClickListener(this.onClickListener);
        } else {
            imageView = (ImageView) convertView;
        }
        // Glide binds this request to the view, so a recycled cell shows the path for its new
        // position.
        Glide.with(this._activity).load(this._filePaths.get(position)).into(imageView);
        // The click listener reads the position back from this keyed tag
        imageView.setTag(R.id.action_settings, position);
        return imageView;
    }
}
