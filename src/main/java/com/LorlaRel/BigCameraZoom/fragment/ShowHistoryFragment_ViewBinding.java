/*
 * ButterKnife binding for ShowHistoryFragment: the constructor finds nine views by id in the
 * inflated view and stores them in the fragment's fields. These are four ImageViews, three
 * RelativeLayouts, the ViewPager and the LinearLayout panel. unbind sets every one of those fields
 * back to null.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.LorlaRel.BigCameraZoom.R;

public class ShowHistoryFragment_ViewBinding implements Unbinder {
  private ShowHistoryFragment target;

  public ShowHistoryFragment_ViewBinding(ShowHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class. A layout
    // whose EditView is not a LinearLayout, for example, fails here before onCreateView sets any
    // listener.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.llBigger = Utils.findRequiredViewAsType(source, R.id.llBigger, "field 'llBigger'", RelativeLayout.class);
    target.llScences = Utils.findRequiredViewAsType(source, R.id.llScences, "field 'llScences'", RelativeLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.mShare, "field 'mShare'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", RelativeLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.EditView = Utils.findRequiredViewAsType(source, R.id.EditView, "field 'EditView'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Works only once. The target reference is cleared first, so a second call fails the null
    // check and throws IllegalStateException.
    ShowHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.llBigger = null;
    target.llScences = null;
    target.mDelete = null;
    target.mShare = null;
    target.llEdit = null;
    target.view_pager = null;
    target.EditView = null;
    target.edit = null;
  }
}
