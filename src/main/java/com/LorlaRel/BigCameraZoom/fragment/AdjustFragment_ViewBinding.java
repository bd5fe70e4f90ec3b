/*
 * Binds an AdjustFragment to its inflated layout. The constructor looks up each required view by
 * id in the source view, casts it to the field's type and stores it in the fragment. For the back,
 * flip, how-to, gallery and done controls it also attaches debounced click listeners that forward
 * to the fragment's single onClick. Those five clicked views are kept here as well, so unbind can
 * detach their listeners after the fragment's fields have been cleared. unbind may run only once;
 * it nulls every bound field in the fragment, and a second call throws.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.LorlaRel.BigCameraZoom.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AdjustFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AdjustFragment target;

  /**
   * Clicked views are held here apart from the fragment's fields so their listeners can still be
   * removed in unbind after those fields are nulled.
   */
  private View mBackClickView;

  private View mFlipClickView;

  private View mHowToClickView;

  private View mGalleryClickView;

  private View mDoneClickView;

  /**
   * Each findRequired call throws if the id is absent or the view has the wrong type. The quoted
   * description names the field, and the method where there is one, in that error message.
   */
  public AdjustFragment_ViewBinding(final AdjustFragment target, View source) {
    this.target = target;

    View view;
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.llClipView = Utils.findRequiredViewAsType(source, R.id.llClipView, "field 'llClipView'", FrameLayout.class);
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.llTopView, "field 'llTopView'", RelativeLayout.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.llBottomView, "field 'llBottomView'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    // Views with a click handler are first found untyped and then cast, so one reference serves
    // both the fragment field and the listener registration.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackClickView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick. All five buttons
    // call the same onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFlip, "field 'mFlip' and method 'onClick'");
    target.mFlip = Utils.castView(view, R.id.mFlip, "field 'mFlip'", ImageView.class);
    mFlipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHowTo, "field 'mHowTo' and method 'onClick'");
    target.mHowTo = Utils.castView(view, R.id.mHowTo, "field 'mHowTo'", ImageView.class);
    mHowToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGallery, "field 'mGallery' and method 'onClick'");
    target.mGallery = Utils.castView(view, R.id.mGallery, "field 'mGallery'", FloatingActionButton.class);
    mGalleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The zoom, rotate and X/Y seekbars and their icons are bound as plain fields; no listener is
    // attached to them here.
    target.mZoomIn = Utils.findRequiredViewAsType(source, R.id.mZoomIn, "field 'mZoomIn'", ImageView.class);
    target.mZoomOut = Utils.findRequiredViewAsType(source, R.id.mZoomOut, "field 'mZoomOut'", ImageView.class);
    target.mSeekbarZoom = Utils.findRequiredViewAsType(source, R.id.mSeekbarZoom, "field 'mSeekbarZoom'", DiscreteSeekBar.class);
    target.mRotateIn = Utils.findRequiredViewAsType(source, R.id.mRotateIn, "field 'mRotateIn'", ImageView.class);
    target.mRotateOut = Utils.findRequiredViewAsType(source, R.id.mRotateOut, "field 'mRotateOut'", ImageView.class);
    target.mSeekbarRotate = Utils.findRequiredViewAsType(source, R.id.mSeekbarRotate, "field 'mSeekbarRotate'", DiscreteSeekBar.class);
    target.mSeekbarX = Utils.findRequiredViewAsType(source, R.id.mSeekbarX, "field 'mSeekbarX'", DiscreteSeekBar.class);
    target.mSeekbarY = Utils.findRequiredViewAsType(source, R.id.mSeekbarY, "field 'mSeekbarY'", DiscreteSeekBar.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.clipImageView = Utils.findRequiredViewAsType(source, R.id.clipImageView, "field 'clipImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onClick'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", FloatingActionButton.class);
    mDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addFrameView = Utils.findRequiredViewAsType(source, R.id.addFrameView, "field 'addFrameView'", FrameLayout.class);
  }

  /**
   * Releases the fragment's view references and the click listeners; call it once, after the
   * fragment's view is gone.
   */
  @Override
  public void unbind() {
    AdjustFragment target = this.target;
    // A second call fails loudly instead of passing silently, because target was already nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.spin_kit = null;
    target.llClipView = null;
    target.llTopView = null;
    target.llBottomView = null;
    target.headerText = null;
    target.mBack = null;
    target.mFlip = null;
    target.mHowTo = null;
    target.mGallery = null;
    target.mZoomIn = null;
    target.mZoomOut = null;
    target.mSeekbarZoom = null;
    target.mRotateIn = null;
    target.mRotateOut = null;
    target.mSeekbarRotate = null;
    target.mSeekbarX = null;
    target.mSeekbarY = null;
    target.imageview = null;
    target.clipImageView = null;
    target.mDone = null;
    target.addFrameView = null;

    // Listeners are removed through the stored views rather than the fragment fields, which were
    // just set to null above.
    mBackClickView.setOnClickListener(null);
    mBackClickView = null;
    mFlipClickView.setOnClickListener(null);
    mFlipClickView = null;
    mHowToClickView.setOnClickListener(null);
    mHowToClickView = null;
    mGalleryClickView.setOnClickListener(null);
    mGalleryClickView = null;
    mDoneClickView.setOnClickListener(null);
    mDoneClickView = null;
  }
}
