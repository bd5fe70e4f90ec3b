/*
 * ButterKnife binding for SaveShareFragment: the constructor looks up eight ImageViews by id in
 * the inflated view and stores them in the fragment's fields, and unbind clears those fields
 * again.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.LorlaRel.BigCameraZoom.R;

public class SaveShareFragment_ViewBinding implements Unbinder {
  private SaveShareFragment target;

  public SaveShareFragment_ViewBinding(SaveShareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or does not resolve to an
    // ImageView; the quoted field name is used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", ImageView.class);
    target.whatsapp = Utils.findRequiredViewAsType(source, R.id.whatsapp, "field 'whatsapp'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", ImageView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Works only once. The target reference is cleared first, so a second call fails the null
    // check and throws IllegalStateException.
    SaveShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.home = null;
    target.image = null;
    target.facebook = null;
    target.whatsapp = null;
    target.twitter = null;
    target.instagram = null;
    target.more = null;
  }
}
