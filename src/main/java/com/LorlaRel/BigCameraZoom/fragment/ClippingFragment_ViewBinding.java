/*
 * Connects a ClippingFragment's fields to views found in an inflated layout, and routes clicks on
 * seven of those views to the fragment's onClick method. The constructor looks up each view by
 * resource id, checks its type and stores it in the matching fragment field. For each clickable
 * view it also keeps its own reference and installs a debouncing listener. unbind reverses this:
 * it clears every bound field on the fragment, then removes each listener it installed and drops
 * its own view references. The constructor must run before unbind, and unbind may run only once
 * per instance.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.utils.DrawingView;
import com.LorlaRel.BigCameraZoom.view.ImageViewTouch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ClippingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here. unbind sets it to null and then treats null as the
     * marker that the bindings were already cleared.
     */
    private ClippingFragment target;

    /**
     * Each ClickView field holds a view that got a click listener, so unbind can still detach that
     * listener after the fragment's own field for it is cleared.
     */
    private View llResetClickView;
    private View mBackClickView;
    private View mHowToClickView;
    private View mCutClickView;
    private View mEraseClickView;
    private View mPngClickView;
    private View mDoneClickView;

    public ClippingFragment_ViewBinding(final ClippingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // the layout or the view has another class, so a layout change shows up at bind time
        // rather than as a later null.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
        target.isProgressView = Utils.findRequiredViewAsType(source, R.id.isProgressView, "field 'isProgressView'", RelativeLayout.class);
        // Views with a click handler are first found untyped, so one reference serves both the
        // cast field and the listener registration. The description string names both uses for the
        // error message.
        View view = Utils.findRequiredView(source, R.id.llReset, "field 'llReset' and method 'onClick'");
        target.llReset = Utils.castView(view, R.id.llReset, "field 'llReset'", LinearLayout.class);
        llResetClickView = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // quick double tap reaches onClick once. The anonymous class captures target, which is why
        // unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share one handler, and the fragment tells them apart by the
                // view's id.
                target.onClick(p0);
            }
        });
        target.llTopView = Utils.findRequiredViewAsType(source, R.id.llTopView, "field 'llTopView'", RelativeLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.llBottomView, "field 'llBottomView'", LinearLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        mBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mHowTo, "field 'mHowTo' and method 'onClick'");
        target.mHowTo = Utils.castView(view, R.id.mHowTo, "field 'mHowTo'", TextView.class);
        mHowToClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCut, "field 'mCut' and method 'onClick'");
        target.mCut = Utils.castView(view, R.id.mCut, "field 'mCut'", RelativeLayout.class);
        mCutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mErase, "field 'mErase' and method 'onClick'");
        target.mErase = Utils.castView(view, R.id.mErase, "field 'mErase'", RelativeLayout.class);
        mEraseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPng, "field 'mPng' and method 'onClick'");
        target.mPng = Utils.castView(view, R.id.mPng, "field 'mPng'", RelativeLayout.class);
        mPngClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a handler only need their field set, so no reference to them is kept in
        // this binding.
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", DiscreteSeekBar.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageViewTouch.class);
        target.pngImage = Utils.findRequiredViewAsType(source, R.id.pngImage, "field 'pngImage'", ImageView.class);
        target.pngImageShow = Utils.findRequiredViewAsType(source, R.id.pngImageShow, "field 'pngImageShow'", ImageView.class);
        target.drawingview = Utils.findRequiredViewAsType(source, R.id.drawingview, "field 'drawingview'", DrawingView.class);
        view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onClick'");
        // mDone is cast to FloatingActionButton, so the layout must use that widget or binding
        // throws.
        target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", FloatingActionButton.class);
        mDoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", RelativeLayout.class);
        target.videoshow = Utils.findRequiredViewAsType(source, R.id.videoshow, "field 'videoshow'", VideoView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local and nulling it first means a second unbind call hits the
        // null check and throws, instead of clearing everything twice.
        ClippingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLayout = null;
        target.isProgressView = null;
        target.llReset = null;
        target.llTopView = null;
        target.llBottomView = null;
        target.headerText = null;
        target.mBack = null;
        target.mHowTo = null;
        target.mCut = null;
        target.mErase = null;
        target.mPng = null;
        target.seekbar = null;
        target.imageview = null;
        target.pngImage = null;
        target.pngImageShow = null;
        target.drawingview = null;
        target.mDone = null;
        target.progress_bar = null;
        target.video_view = null;
        target.videoshow = null;

        // Each listener reaches the fragment through the captured target, so removing them keeps
        // the views from holding the fragment after unbind.
        llResetClickView.setOnClickListener(null);
        llResetClickView = null;
        mBackClickView.setOnClickListener(null);
        mBackClickView = null;
        mHowToClickView.setOnClickListener(null);
        mHowToClickView = null;
        mCutClickView.setOnClickListener(null);
        mCutClickView = null;
        mEraseClickView.setOnClickListener(null);
        mEraseClickView = null;
        mPngClickView.setOnClickListener(null);
        mPngClickView = null;
        mDoneClickView.setOnClickListener(null);
        mDoneClickView = null;
    }
}
