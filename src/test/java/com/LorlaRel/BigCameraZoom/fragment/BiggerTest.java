/*
 * Exercises the cut-out flow in two stages. ClippingFragment lets a finger trace an outline over a
 * picture, masks the picture to that outline and passes the result to AdjustFragment as a saved
 * mask file. AdjustFragment then lets the cut-out be dragged, pinched, rotated, flipped and placed
 * on a picked background, before saving a final picture for the share screen. The helpers start
 * each fragment inside SubActivity with its "path" argument (plus "mask_path" for AdjustFragment),
 * then idle the main looper so the views have their sizes. Touches are synthetic MotionEvents, so
 * every coordinate is in view pixels.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.LorlaRel.BigCameraZoom.AppTest;
import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.activity.SubActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.FileOutputStream;

public class BiggerTest extends AppTest {

    @Test
    public void drawnOutlineIsCutOutAndHandedToAdjust() throws Exception {
        ClippingFragment clipping = startClipping(picture(savedFolder(), "IMG_1.png", 200, 100, Color.RED));
        assertNotNull(clipping.imageview.getDrawable());
        // The 200x100 picture gives the layout a 2:1 aspect ratio, allowing one pixel for
        // rounding.
        assertEquals(2 * clipping.llLayout.getHeight(), clipping.llLayout.getWidth(), 1);
        int y = clipping.drawingview.getHeight() / 2;
        // A horizontal stroke through the vertical middle of the drawing view, from view x 40 to
        // view x 200.
        stroke(clipping.drawingview, y, 40, 80, 120, 160, 200);

        // Erase does not hide the drawing view.
        click(clipping.mErase);
        assertEquals(View.VISIBLE, clipping.drawingview.getVisibility());
        click(clipping.mCut);
        // Preview swaps the full picture for the cut-out: the preview view is shown and the
        // original view is gone.
        click(clipping.mPng);
        assertEquals(View.VISIBLE, clipping.pngImageShow.getVisibility());
        assertEquals(View.GONE, clipping.imageview.getVisibility());
        Bitmap cut = ((BitmapDrawable) clipping.pngImageShow.getDrawable()).getBitmap();
        // The cut-out is in the 200-pixel-wide picture's own pixels, so view x 100 becomes picture
        // x 100*200/width. Row 50 is the picture's middle and lies on the stroke. Row 5 is far
        // above the stroke, and x 195 at the right edge is expected to be clear, so both have
        // alpha 0.
        float scale = 200f / clipping.drawingview.getWidth();
        assertEquals(Color.RED, cut.getPixel((int) (100 * scale), 50));
        assertEquals(0, Color.alpha(cut.getPixel((int) (100 * scale), 5)));
        assertEquals(0, Color.alpha(cut.getPixel(195, 50)));

        click(clipping.mDone);
        SubActivity sub = (SubActivity) clipping.getActivity();
        // The start of AdjustFragment does not appear as soon as the click returns, so the test
        // polls for it.
        waitFor(() -> shadowOf(sub).peekNextStartedActivityForResult() != null);
        Intent adjust = shadowOf(sub).getNextStartedActivityForResult().intent;
        assertEquals(AdjustFragment.class.getName(), adjust.getAction());
        assertEquals(clipping.getArguments().getString("path"), adjust.getStringExtra("path"));
        // The saved mask is smaller than the 200x100 picture in both directions yet red at its
        // centre. It therefore holds only the area around the stroke, not the whole frame.
        Bitmap mask = BitmapFactory.decodeFile(adjust.getStringExtra("mask_path"));
        assertTrue(mask.getWidth() < 200 && mask.getHeight() < 100);
        assertEquals(Color.RED, mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2));
    }

    @Test
    public void maskKeepsExactlyTheDrawnRegion() {
        Bitmap src = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLUE);
        Bitmap mask = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 4; x++) {
            mask.setPixel(x, 6, Color.WHITE);
        }
        // A source pixel is kept only where the mask pixel is set. The four white pixels of row 6
        // keep blue, and every other pixel, including the rest of row 6, becomes fully
        // transparent.
        Bitmap result = new ClippingFragment().mask(src, mask);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                assertEquals(x < 4 && y == 6 ? Color.BLUE : Color.TRANSPARENT, result.getPixel(x, y));
            }
        }
    }

    @Test
    public void previewOrDoneWithNothingDrawnAsksForAnOutline() throws Exception {
        ClippingFragment clipping = startClipping(picture(savedFolder(), "IMG_1.png", 100, 100, Color.RED));
        // With nothing drawn, preview shows the DrawPath toast and leaves the preview hidden. Done
        // shows the same toast and starts nothing.
        click(clipping.mPng);
        assertEquals(app.getString(R.string.DrawPath), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, clipping.pngImageShow.getVisibility());
        // Clears the toast record so the second check cannot pass on the first toast.
        ShadowToast.reset();
        click(clipping.mDone);
        assertEquals(app.getString(R.string.DrawPath), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(clipping.getActivity()).getNextStartedActivityForResult());

        stroke(clipping.drawingview, 50, 20, 40, 60);
        click(clipping.mPng);
        // The picture is square, so one view-to-picture scale serves for both x and y. View point
        // (40, 50) lies on the stroke.
        float scale = 100f / clipping.drawingview.getWidth();
        Bitmap cut = ((BitmapDrawable) clipping.pngImageShow.getDrawable()).getBitmap();
        assertEquals(Color.RED, cut.getPixel((int) (40 * scale), (int) (50 * scale)));
        click(clipping.llReset);
        // Reset empties the drawn path, leaving a length of 0.
        assertEquals(0, clipping.drawingview.getPathLength());
    }

    @Test
    public void howToPlaysTheClipAndBackClosesItFirst() throws Exception {
        ClippingFragment clipping = startClipping(picture(savedFolder(), "IMG_1.jpg", 100, 100, Color.RED));
        click(clipping.mHowTo);
        assertEquals(View.VISIBLE, clipping.video_view.getVisibility());
        ShadowVideoView video = shadowOf(clipping.videoshow);
        Uri clip = Uri.parse(video.getVideoURIString());
        // The video URI ends in a raw resource id. Mapping that id back through Resources gives
        // the entry name how_to, and the content resolver can open the URI.
        assertEquals("how_to", app.getResources().getResourceEntryName(Integer.parseInt(clip.getLastPathSegment())));
        assertNotNull(app.getContentResolver().openInputStream(clip));
        int pieces = clipping.drawingview.getPathLength();
        // Strokes on the video's container while it plays do not reach the drawing view, so the
        // path length is unchanged.
        stroke((View) clipping.video_view.getParent(), 50, 20, 40, 60, 80);
        assertEquals(pieces, clipping.drawingview.getPathLength());
        // Firing the completion listener directly simulates the clip ending, which hides the
        // video.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.GONE, clipping.video_view.getVisibility());

        Activity sub = clipping.getActivity();
        click(clipping.mHowTo);
        // Back while the video is showing only closes the video. A second back then finishes the
        // activity.
        click(clipping.mBack);
        assertEquals(View.GONE, clipping.video_view.getVisibility());
        assertTrue(!sub.isFinishing());
        click(clipping.mBack);
        assertTrue(sub.isFinishing());
    }

    @Test
    public void adjustMovesTurnsFlipsAndSavesTheCutOut() throws Exception {
        AdjustFragment adjust = startAdjust(picture(savedFolder(), "IMG_1.jpg", 200, 200, Color.RED), halfMask());
        assertNotNull(adjust.imageview.getDrawable());
        // The cut-out starts at a scale of 0.7.
        assertEquals(0.7f, adjust.llClipView.getScaleX(), 0.001f);

        View parent = adjust.llLayout;
        long down = SystemClock.uptimeMillis();
        // A touch-down alone already starts an animation on the top view.
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertNotNull(adjust.llTopView.getAnimation());
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 130, 120, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 150, 150, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 150, 150, 0));
        // One finger moved from (100, 100) to (150, 150) in two steps shifts the cut-out by the
        // total distance, 50 on each axis.
        assertEquals(50, adjust.llClipView.getTranslationX(), 0.01f);
        assertEquals(50, adjust.llClipView.getTranslationY(), 0.01f);

        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 150, 150, 0));
        // The second finger goes down at (200, 150), 50 pixels to the right of the first finger
        // resting at (150, 150). The action encodes pointer index 1 in its upper bits.
        parent.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 150));
        parent.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_MOVE, 150, 250));
        // Moving the second finger to (150, 250) leaves the fingers 100 apart at 90 degrees, where
        // they were 50 apart at 0 degrees. The scale therefore doubles from 0.7 to 1.4 and the
        // rotation becomes 90. The translation stays at 50 because the first finger did not move.
        assertEquals(1.4f, adjust.llClipView.getScaleX(), 0.01f);
        assertEquals(90f, adjust.llClipView.getRotation(), 0.01f);
        assertEquals(50, adjust.llClipView.getTranslationX(), 0.01f);

        // Both seekbar results fit scale = 0.3 + progress/10: zoom 7 gives 1.0 on y and X 17 gives
        // 2.0 on x. The rotate bar sets the degrees directly.
        adjust.mSeekbarZoom.setProgress(7);
        assertEquals(1f, adjust.llClipView.getScaleY(), 0.001f);
        adjust.mSeekbarX.setProgress(17);
        assertEquals(2f, adjust.llClipView.getScaleX(), 0.001f);
        adjust.mSeekbarRotate.setProgress(30);
        assertEquals(30f, adjust.llClipView.getRotation(), 0.001f);

        // Flip mirrors the clip horizontally, so the mask's green left half ends up on the right:
        // x 10 is clear and x 190 is green.
        click(adjust.mFlip);
        Bitmap flipped = ((BitmapDrawable) adjust.clipImageView.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(flipped.getPixel(10, 100)));
        assertEquals(Color.GREEN, flipped.getPixel(190, 100));

        click(adjust.mGallery);
        SubActivity sub = (SubActivity) adjust.getActivity();
        Intent pick = shadowOf(sub).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a blue MediaStore picture as the pick result, and it becomes the background.
        shadowOf(sub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(insertPicture("background", "image/png", "DCIM", Color.BLUE)));
        // Removes the next plain started activity, if any, from the queue so the later Done check
        // reads only the share screen.
        shadowOf(sub).getNextStartedActivity();
        Bitmap background = ((BitmapDrawable) adjust.imageview.getDrawable()).getBitmap();
        assertEquals(Color.BLUE, background.getPixel(5, 5));

        // Done hides the frame overlay and saves a picture into the saved folder, as wide as the
        // layout it was drawn from.
        click(adjust.mDone);
        waitFor(() -> shadowOf(sub).peekNextStartedActivity() != null);
        Intent share = shadowOf(sub).getNextStartedActivity();
        assertEquals(SaveShareFragment.class.getName(), share.getAction());
        assertEquals(savedFolder(), new java.io.File(share.getStringExtra("path")).getParentFile());
        assertEquals(adjust.llLayout.getWidth(), BitmapFactory.decodeFile(share.getStringExtra("path")).getWidth());
        assertEquals(View.GONE, adjust.addFrameView.getVisibility());
    }

    @Test
    public void adjustWithAPictureThatDoesNotDecodeSaysSoAndGoesBack() throws Exception {
        Bundle args = new Bundle();
        args.putString("path", picture(savedFolder(), "IMG_1.jpg", 20, 20, Color.RED));
        args.putString("mask_path", savedFolder() + "/missing.png");
        SubActivity sub = startSub(AdjustFragment.class, args);
        // A mask path with no file behind it gives this toast and finishes SubActivity, even
        // though the main picture decodes.
        assertEquals("File not found...", ShadowToast.getTextOfLatestToast());
        assertTrue(sub.isFinishing());
    }

    private ClippingFragment startClipping(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        ClippingFragment clipping = (ClippingFragment) shown(startSub(ClippingFragment.class, args));
        idle();
        return clipping;
    }

    private AdjustFragment startAdjust(String path, String maskPath) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("mask_path", maskPath);
        AdjustFragment adjust = (AdjustFragment) shown(startSub(AdjustFragment.class, args));
        idle();
        return adjust;
    }

    // A cut-out whose left half is green and whose right half is clear.
    private String halfMask() throws Exception {
        Bitmap mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 40; y++) {
                mask.setPixel(x, y, Color.GREEN);
            }
        }
        // PNG keeps the transparent right half, which JPEG cannot store.
        String path = app.getCacheDir() + "/mask.png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            mask.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    /**
     * Sends one straight stroke at height y: down at the first x, a move to each x in turn (the
     * first move repeats the down point), then up at the last x. All events share one down time.
     */
    private static void stroke(View view, float y, float... xs) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (float x : xs) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }

    // The first finger rests at (150, 150); the second is at (x, y).
    private static MotionEvent twoFingers(long down, int action, float x, float y) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[0].id = 0;
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 150;
        coords[0].y = 150;
        coords[1].x = x;
        coords[1].y = y;
        // Two pointers, no meta or button state, x and y precision 1, and device, edge flags,
        // source and flags all 0.
        return MotionEvent.obtain(down, down, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
