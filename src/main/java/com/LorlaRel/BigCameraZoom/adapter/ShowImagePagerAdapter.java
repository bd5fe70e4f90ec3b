/*
 * Pages through full-screen images built from file paths, inflating one layout per page and
 * decoding its bitmap through Utility.compressImage. Deleting a page removes its path and forces
 * every page to be rebuilt, so the remaining pages match the shortened list.
 */
package com.LorlaRel.BigCameraZoom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.utils.Utility;

import java.util.ArrayList;

public class ShowImagePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Activity _activity;
    /**
     * The caller's list itself, so deleteItem also shrinks the caller's copy.
     */
    private ArrayList<String> _imagePaths;

    public ShowImagePagerAdapter(Activity activity, ArrayList<String> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException before any notification.
     */
    public void deleteItem(int position) {
        this._imagePaths.remove(position);
        notifyDataSetChanged();
    }

    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged;
        // deleting index 2 of 5 thus rebinds pages so old index 3 shows at 2.
        return POSITION_NONE;
    }

    public int getCount() {
        return this._imagePaths.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // The inflated page view is itself the key object returned by instantiateItem.
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        this.inflater = (LayoutInflater) this._activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = this.inflater.inflate(R.layout.layout_fullscreen_image, container, false);
        ImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        // The bitmap is produced synchronously by compressImage from the path, with no Glide
        // loading here.
        imgDisplay.setImageBitmap(new Utility().compressImage(this._imagePaths.get(position), this._activity));
        // The page must be added to the container here, or the pager displays nothing for it.
        container.addView(viewLayout);
        return viewLayout;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's root view must be a RelativeLayout; any other root type makes this cast throw
        // ClassCastException.
        container.removeView((RelativeLayout) object);
    }
}
