package com.LorlaRel.BigCameraZoom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * The picture under the cut-out outline: stretched to fill the view, which updatelayout sizes to
 * the picture's aspect, so that a point drawn over it lines up with the same point of the picture.
 */
public class ImageViewTouch extends ImageView {
    public ImageViewTouch(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }
}
