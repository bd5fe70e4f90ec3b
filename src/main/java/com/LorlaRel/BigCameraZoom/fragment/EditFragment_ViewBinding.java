/*
 * Binds an EditFragment's header, spinner, image, list and layout fields to views in its inflated
 * layout, and forwards clicks on the back and done views to the fragment's onClick. The
 * constructor resolves each id with a type check and installs debouncing listeners on the two
 * clickable views, keeping its own references to them. unbind clears the fragment fields first and
 * then those listeners, and it throws if called a second time.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.utils.TouchImageView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EditFragment_ViewBinding implements Unbinder {
    private EditFragment target;

    private View mBackClickView;
    private View mDoneClickView;

    public EditFragment_ViewBinding(final EditFragment target, View source) {
        this.target = target;

        target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
        target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
        View view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        mBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mSave is bound as a plain field with no click listener here, unlike mBack and mDone.
        target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", ImageView.class);
        target.frame_image = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'frame_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onClick'");
        target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", FloatingActionButton.class);
        mDoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is named recycleview but the layout id is recyclerview, so a rename on either
        // side must keep this pairing.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleview'", RecyclerView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
        // The four TouchImageView slots are bound one by one. Each id must exist in the layout, or
        // binding throws.
        target.display_image1 = Utils.findRequiredViewAsType(source, R.id.display_image1, "field 'display_image1'", TouchImageView.class);
        target.display_image2 = Utils.findRequiredViewAsType(source, R.id.display_image2, "field 'display_image2'", TouchImageView.class);
        target.display_image3 = Utils.findRequiredViewAsType(source, R.id.display_image3, "field 'display_image3'", TouchImageView.class);
        target.display_image4 = Utils.findRequiredViewAsType(source, R.id.display_image4, "field 'display_image4'", TouchImageView.class);
    }

    @Override
    public void unbind() {
        EditFragment target = this.target;
        // Guards against a double unbind: the first call nulls target, so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
        target.spin_kit = null;
        target.mBack = null;
        target.mSave = null;
        target.frame_image = null;
        target.mDone = null;
        target.recycleview = null;
        target.ll_layout = null;
        target.display_image1 = null;
        target.display_image2 = null;
        target.display_image3 = null;
        target.display_image4 = null;

        // The listeners hold the fragment through the captured target, so removing them lets the
        // fragment be released while the views live on.
        mBackClickView.setOnClickListener(null);
        mBackClickView = null;
        mDoneClickView.setOnClickListener(null);
        mDoneClickView = null;
    }
}
