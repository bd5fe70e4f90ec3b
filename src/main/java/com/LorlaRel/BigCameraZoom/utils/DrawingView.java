/*
 * A touch-driven freehand drawing view. Each finger movement adds path segments that are painted
 * into two offscreen bitmaps at once: a colored layer shown by onDraw and a white layer returned
 * by getFinalBitmap. Erase mode switches both paints to CLEAR, so one gesture edits both layers
 * the same way. The bitmaps exist only after onSizeChanged has run, and iCallback hears each touch
 * down and touch up.
 */
package com.LorlaRel.BigCameraZoom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.LorlaRel.BigCameraZoom.R;

import java.util.ArrayList;

public class DrawingView extends View {

    public int mColor;
    /**
     * Must be assigned before the first touch, because onTouchEvent calls it on every down and up
     * without a null check.
     */
    public ICallback iCallback = null;
    private static final float TOUCH_TOLERANCE = 4;
    Context context;
    /**
     * Static, so the flag is shared by all instances; while it is false, onDraw paints nothing and
     * sets the stroke paint transparent.
     */
    public static boolean onDraw = true;
    private Bitmap mBitmap;
    private Bitmap mBitmapSolid;
    private Canvas mCanvas;
    private Canvas mCanvasSolid;
    private Path mPath;
    private Paint mBitmapPaint;
    private Paint mPaint;
    private Paint mPaintSolid;
    private float mX, mY;
    private Paint circlePaint;
    private Path circlePath;

    private int stroke = 50;

    /**
     * Read from resources when the field is initialized, before init runs, and passed to
     * setChangeColor as the starting stroke color.
     */
    private int selectedcolor = getResources().getColor(R.color.drawcolor);
    private ArrayList<Path> paths = new ArrayList<Path>();
    private ArrayList<Paint> mPaints = new ArrayList<Paint>();

    public DrawingView(Context context) {
        super(context);
        init(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        this.context=context;
        mPaint = new Paint();
        mPath = new Path();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));//this mode will clear the color that beneath the drawing
        setChangeColor(selectedcolor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        circlePaint = new Paint();
        circlePath = new Path();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.MITER);
        circlePaint.setStrokeWidth(4f);
        // Copied after mPaint is set up, so the white paint inherits anti-aliasing, stroke style,
        // round joins and caps and SRC mode; only its color changes.
        mPaintSolid = new Paint(mPaint);
        mPaintSolid.setColor(Color.WHITE);
        setStroke(stroke);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both bitmaps and their canvases are recreated at every size change, which drops earlier
        // strokes; touch_move and clearCanvas rely on them existing.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mBitmapSolid = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvasSolid = new Canvas(mBitmapSolid);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (onDraw) {
            // Committed strokes come from mBitmap; the segment in progress and the radius-30
            // cursor ring are drawn on top without being stored.
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
            canvas.drawPath(mPath, mPaint);
            canvas.drawPath(circlePath, circlePaint);
        } else {
            onDraw=false;
            mPaint.setColor(Color.TRANSPARENT);
        }


    }

    private void touch_start(float x, float y) {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;

    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // A move under 4 on both axes is ignored: (3,3) adds nothing, while (5,0) commits a
        // segment.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The line goes to the previous point, not the current one, so each committed segment
            // trails the finger by one move; paths receives the same mPath object each time, so it
            // only counts segments for getPathLength.
            mPath.lineTo(mX, mY);
            mCanvas.drawPath(mPath, mPaint);
            mCanvasSolid.drawPath(mPath, mPaintSolid);
            paths.add(mPath);
            mPath.reset();
            mPath.moveTo(mX, mY);
            mX = x;
            mY = y;
            circlePath.reset();
            circlePath.addCircle(mX, mY, 30, Path.Direction.CW);
        }
    }


    public void setStroke(int stroke) {
        mPaint.setStrokeWidth(stroke);
        mPaintSolid.setStrokeWidth(stroke);
    }

    public void setEraseMode() {
        // CLEAR on both paints makes a stroke wipe the matching pixels in both layers, keeping
        // them in step.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mPaintSolid.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }


    public void setChangeColor(final int colorBgr) {
        // Only the on-screen paint changes; the white layer's paint keeps its color.
        mPaint.setColor(colorBgr);
    }

    public void setDisableErase(Context context) {
        // Puts SRC back on both paints, undoing setEraseMode.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));//this mode will clear the color that beneath the drawing
        mPaintSolid.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));//this mode will clear the color that beneath the drawing
    }

    public int getPathLength() {
        return paths.size();
    }


    public void clearCanvas() {
        paths.clear();
        // Wipes both layers to transparent and resets the segment count, while paint color, width
        // and mode are kept.
        mCanvas.drawColor(
                Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mCanvasSolid.drawColor(
                Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }


    private void touch_up() {
        // Lifting the finger drops the unfinished tail since the last committed segment and hides
        // the cursor ring.
        circlePath.reset();
        mPath.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                iCallback.onTouchEvent();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                iCallback.onTouchUpEvent();

                break;
        }
        // Returning true for every action keeps the later move and up events of the gesture coming
        // to this view.
        return true;
    }

    public Bitmap getFinalBitmap() {
        // Returns the live white-layer bitmap itself, so later strokes or clearCanvas change what
        // the caller holds.
        return mBitmapSolid;
    }

}
