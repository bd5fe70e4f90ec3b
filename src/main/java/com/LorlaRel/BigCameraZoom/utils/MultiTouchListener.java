package com.LorlaRel.BigCameraZoom.utils;

import android.view.MotionEvent;
import android.view.View;

/*
 * Moves the view it is set on with one finger, and scales and rotates it with two. The finger
 * positions are taken in the parent's coordinates, which the view's own moves do not change.
 * iCallback hears the first finger down and the last finger up.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public ICallback iCallback;

    private float lastX, lastY;
    private float startSpan, startAngle, startScale, startRotation;
    private boolean twoFingers;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] points = inParent(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                twoFingers = false;
                if (iCallback != null) {
                    iCallback.onTouchEvent();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                twoFingers = true;
                startSpan = span(points);
                startAngle = angle(points);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() > 1) {
                    float scale = startScale * span(points) / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(points) - startAngle);
                } else if (!twoFingers) {
                    view.setTranslationX(view.getTranslationX() + points[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + points[1] - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (iCallback != null) {
                    iCallback.onTouchUpEvent();
                }
                break;
        }
        lastX = points[0];
        lastY = points[1];
        return true;
    }

    // The first two fingers' positions relative to the parent, less the view's left and top.
    private float[] inParent(View view, MotionEvent event) {
        int count = Math.min(event.getPointerCount(), 2);
        float[] points = new float[4];
        for (int i = 0; i < count; i++) {
            points[2 * i] = event.getX(i);
            points[2 * i + 1] = event.getY(i);
        }
        view.getMatrix().mapPoints(points);
        return points;
    }

    private float span(float[] points) {
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    private float angle(float[] points) {
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
