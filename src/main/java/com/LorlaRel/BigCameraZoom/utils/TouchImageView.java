/*
 * Moves the picture through a single Matrix. centerCrop resets it whenever the drawable or the
 * view's size changes. The pinch detector and one-finger moves post changes onto it, and
 * keepInside pulls it back after each change. centerCrop also sets minScale, which bounds the zoom
 * from below and, times MAX_ZOOM, from above. lastX and lastY carry the previous finger position
 * from one touch event to the next.
 */
package com.LorlaRel.BigCameraZoom.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/*
 * A collage slot: the picture starts center-cropped in the view, one finger drags it and two pinch
 * it, never smaller than the slot and never leaving part of the slot empty.
 */
public class TouchImageView extends ImageView {
    /**
     * A factor on minScale: the picture zooms to at most four times its covering scale.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, reused on every call.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    /**
     * Stays 1 until centerCrop has both a drawable and a laid-out size.
     */
    private float minScale = 1f;
    private float lastX, lastY;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the new scale. For example, with minScale 0.5, a current scale of 1.8 and
                // a factor of 1.25, 2.25 is clamped to 2.0.
                float target = Math.max(minScale, Math.min(scale * detector.getScaleFactor(), minScale * MAX_ZOOM));
                // Posting the ratio target / scale brings the scale exactly to target, and scaling
                // about the focus keeps the point between the fingers still.
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new drawable resets the zoom and the pan.
        centerCrop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerCrop();
    }

    private void centerCrop() {
        Drawable drawable = getDrawable();
        // ImageView's constructor can call setImageDrawable before this class's field initializers
        // run, so matrix can still be null here. A width or height of 0 means the view is not laid
        // out yet; onSizeChanged calls again once it is.
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || matrix == null) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Takes the larger ratio so that the picture covers both sides. For a 300x200 view and a
        // 600x300 image: max(0.5, 0.667) = 0.667, giving 400x200, shifted by (300 - 400) / 2 = -50
        // in x and 0 in y.
        minScale = Math.max((float) getWidth() / width, (float) getHeight() / height);
        matrix.setScale(minScale, minScale);
        matrix.postTranslate((getWidth() - width * minScale) / 2f, (getHeight() - height * minScale) / 2f);
        setImageMatrix(matrix);
    }

    private float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    // Moves the picture back so that it covers the whole slot.
    private void keepInside() {
        Drawable drawable = getDrawable();
        // Only reached from touch handling, which onTouchEvent skips when there is no drawable.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        // For example, a left edge at 10 shifts the picture by -10, and a right edge at 280 in a
        // 300-wide view shifts it by +20. Since the scale never drops below minScale, the picture
        // is at least as wide as the view, so both gaps cannot occur at once.
        float dx = rect.left > 0 ? -rect.left : Math.max(0, getWidth() - rect.right);
        float dy = rect.top > 0 ? -rect.top : Math.max(0, getHeight() - rect.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        // The detector sees every event first, so it can tell when a pinch starts and ends.
        scaleDetector.onTouchEvent(event);
        // Index of the newest pointer, whose position is kept below as the base for the next move.
        int last = event.getPointerCount() - 1;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Drags only when no pinch is running and a single finger is down.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays goes on dragging from where it is
                last = event.getActionIndex() == last ? last - 1 : last;
                break;
        }
        // Stored on every event, including ACTION_DOWN, so the first move has a base to measure
        // from.
        lastX = event.getX(last);
        lastY = event.getY(last);
        // Consumes every event so that the moves that follow keep arriving here.
        return true;
    }
}
