/*
 * Binds a FrameFragment's header, tab strip, pager, back and done views from its inflated layout,
 * and sends clicks on back and done to the fragment's onClick. The constructor type-checks each
 * view as it stores it. It also keeps the two clickable views so unbind can remove their listeners
 * after clearing the fragment fields. unbind works once per binding.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LorlaRel.BigCameraZoom.R;
import com.google.android.material.tabs.TabLayout;

public class FrameFragment_ViewBinding implements Unbinder {
    private FrameFragment target;

    private View mBackClickView;
    private View mDoneClickView;

    public FrameFragment_ViewBinding(final FrameFragment target, View source) {
        this.target = target;

        target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        mBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onClick'");
        // mDone is bound as an ImageView here, matching the field type the fragment declares.
        target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
        mDoneClickView = view;
        // A debouncing listener, so rapid repeat taps on done reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FrameFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
        target.mBack = null;
        target.mDone = null;
        target.tabs = null;
        target.viewpager = null;

        // The listeners capture the fragment, so they are removed to stop the views from keeping
        // it reachable.
        mBackClickView.setOnClickListener(null);
        mBackClickView = null;
        mDoneClickView.setOnClickListener(null);
        mDoneClickView = null;
    }
}
