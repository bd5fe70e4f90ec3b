/*
 * Covers frame collages from picking pictures to saving the result. FrameFragment offers frame
 * tabs whose items open a gallery picker, or go straight to editing when given a single path.
 * EditFragment lays the chosen pictures into frame slots, and TouchImageView keeps each picture
 * covering its slot while it is dragged. Done saves the collage as a JPEG for the share screen.
 * Slot geometry comes from the Collage2 and Collage3 tables, which use a 600-pixel design space
 * scaled to the on-screen layout width. Constants.pos is static, so the tests that start the
 * editor directly set it to 0 first.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.LorlaRel.BigCameraZoom.AppTest;
import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.activity.SubActivity;
import com.LorlaRel.BigCameraZoom.utils.Collage2;
import com.LorlaRel.BigCameraZoom.utils.Collage3;
import com.LorlaRel.BigCameraZoom.utils.Constants;
import com.LorlaRel.BigCameraZoom.utils.ImageData;
import com.LorlaRel.BigCameraZoom.utils.TouchImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FramesTest extends AppTest {

    @Test
    public void frameTabPicksPicturesAndPlacesThemInTheFrame() throws Exception {
        SubActivity sub = startSub(FrameFragment.class, null);
        FrameFragment frames = (FrameFragment) shown(sub);
        // Four tabs, the second titled Frame 2.
        assertEquals(4, frames.tabs.getTabCount());
        assertEquals("Frame 2", frames.tabs.getTabAt(1).getText().toString());

        frames.viewpager.setCurrentItem(1);
        idle();
        // ViewPager pages created by FragmentPagerAdapter are tagged "android:switcher:<pager
        // id>:<position>", which is how the page for tab 1 is found.
        ViewPagerFragment page = (ViewPagerFragment) frames.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        // On tab 1 the fourth item asks for several pictures through ACTION_GET_CONTENT with
        // multi-select allowed.
        click(page.recycleview.findViewHolderForAdapterPosition(3).itemView);
        Intent picker = shadowOf(sub).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Intent result = new Intent();
        // The two picked pictures arrive as ClipData items, the form a multi-select result takes.
        // The first item's label is left empty.
        result.setClipData(ClipData.newRawUri("", insertPicture("red", "image/png", "DCIM", Color.RED)));
        result.getClipData().addItem(new ClipData.Item(insertPicture("blue", "image/png", "DCIM", Color.BLUE)));
        shadowOf(sub).receiveResult(picker, Activity.RESULT_OK, result);
        idle();

        EditFragment edit = (EditFragment) shown(sub);
        // Tab 1 passes frame2_low as the frame data. With two pictures the second slot is shown
        // and the third stays hidden.
        assertArrayEquals(ImageData.frame2_low, edit.getArguments().getIntArray("cosplay"));
        assertEquals(View.VISIBLE, edit.display_image2.getVisibility());
        assertEquals(View.GONE, edit.display_image3.getVisibility());
        Collage2 collage = new Collage2();
        // Slot tables assume a 600-pixel-wide design, so a 1080-pixel layout, for example, scales
        // every value by 1.8.
        float scale = edit.ll_layout.getWidth() / 600f;
        assertSlot(edit.display_image1, collage.collage4_x1, collage.collage4_y1, collage.collage4_w1, collage.collage4_h1, scale);
        assertSlot(edit.display_image2, collage.collage4_x2, collage.collage4_y2, collage.collage4_w2, collage.collage4_h2, scale);
        assertNotNull(edit.frame_image.getDrawable());

        // A new frames screen opens at tab 1 and asks for one picture, whatever tab was seen last.
        sub = startSub(FrameFragment.class, null);
        page = (ViewPagerFragment) ((FrameFragment) shown(sub)).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        click(page.recycleview.findViewHolderForAdapterPosition(0).itemView);
        // The default of true means an absent extra also fails, so the intent must carry the flag
        // set to false.
        assertFalse(shadowOf(sub).getNextStartedActivityForResult().intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }

    @Test
    public void switchingFramesMovesEachPictureToTheNewSlots() throws Exception {
        Constants.pos = 0;
        EditFragment edit = startEdit(ImageData.frame3_low, picture(savedFolder(), "a.jpg", 60, 40, Color.RED),
                picture(savedFolder(), "b.jpg", 40, 60, Color.GREEN), picture(savedFolder(), "c.png", 50, 50, Color.BLUE));
        // The layout is a square whose side is the smaller of its parent's width and height.
        int side = Math.min(((View) edit.ll_layout.getParent()).getWidth(), ((View) edit.ll_layout.getParent()).getHeight());
        assertEquals(side, edit.ll_layout.getWidth());
        assertEquals(side, edit.ll_layout.getHeight());

        // Scrolls first so that the fifth frame's holder is laid out and can be found.
        edit.recycleview.scrollToPosition(4);
        idle();
        // Switching to this frame re-lays all three pictures into Collage3's collage5 slots, and
        // each stays visible with its drawable.
        click(edit.recycleview.findViewHolderForAdapterPosition(4).itemView);
        idle();
        Collage3 collage = new Collage3();
        float scale = side / 600f;
        assertSlot(edit.display_image1, collage.collage5_x1, collage.collage5_y1, collage.collage5_w1, collage.collage5_h1, scale);
        assertSlot(edit.display_image2, collage.collage5_x2, collage.collage5_y2, collage.collage5_w2, collage.collage5_h2, scale);
        assertSlot(edit.display_image3, collage.collage5_x3, collage.collage5_y3, collage.collage5_w3, collage.collage5_h3, scale);
    }

    @Test
    public void slotPictureStartsCenterCroppedAndAlwaysCoversItsSlot() {
        TouchImageView slot = new TouchImageView(app);
        slot.layout(0, 0, 100, 50);
        slot.setImageBitmap(android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888));
        // Center crop of a 200x200 bitmap in a 100x50 slot uses the larger of 100/200 and 50/200,
        // which is 0.5. That gives a 100x100 picture centred vertically at y = (50 - 100)/2 = -25.
        assertPicture(slot, 0.5f, 0, -25);

        long down = SystemClock.uptimeMillis();
        slot.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 20, 0));
        slot.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 50, 30, 0));
        // Dragging down by 10 moves the picture by 10, from -25 to -15.
        assertPicture(slot, 0.5f, 0, -15);
        // A further drag of 40 right and 100 down is clamped. X stays 0 because the picture is
        // exactly as wide as the slot, and y stops at 0 so the top edge never comes inside the
        // slot.
        slot.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 90, 130, 0));
        slot.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 90, 130, 0));
        assertPicture(slot, 0.5f, 0, 0);
    }

    @Test
    public void scenesOpenTheEditorWithThatPictureAndNoPicker() throws Exception {
        Bundle args = new Bundle();
        // frame_list 1 together with a path shows a single tab built around that picture.
        args.putInt("frame_list", 1);
        args.putString("path", picture(savedFolder(), "IMG_1.jpg", 80, 60, Color.RED));
        SubActivity sub = startSub(FrameFragment.class, args);
        FrameFragment frames = (FrameFragment) shown(sub);
        assertEquals(1, frames.tabs.getTabCount());

        ViewPagerFragment page = (ViewPagerFragment) frames.getChildFragmentManager().getFragments().get(0);
        click(page.recycleview.findViewHolderForAdapterPosition(2).itemView);
        idle();

        // No picker is started. The editor receives the one path as its selection and shows only
        // the first slot.
        assertNull(shadowOf(sub).getNextStartedActivityForResult());
        EditFragment edit = (EditFragment) shown(sub);
        assertEquals(Arrays.asList(args.getString("path")), edit.getArguments().getStringArrayList("mSelected"));
        assertNotNull(edit.display_image1.getDrawable());
        assertEquals(View.GONE, edit.display_image2.getVisibility());
    }

    @Test
    public void pictureThatDoesNotDecodeGivesToastAndGoesBack() throws Exception {
        File notPicture = new File(savedFolder(), "notes.jpg");
        savedFolder().mkdirs();
        // Text bytes under a .jpg name, so decoding the file fails.
        java.nio.file.Files.write(notPicture.toPath(), "not a picture".getBytes());
        Bundle args = new Bundle();
        args.putInt("frame_list", 1);
        args.putString("path", notPicture.getPath());
        SubActivity sub = startSub(FrameFragment.class, args);
        ViewPagerFragment page = (ViewPagerFragment) ((FrameFragment) shown(sub)).getChildFragmentManager().getFragments().get(0);
        click(page.recycleview.findViewHolderForAdapterPosition(0).itemView);
        idle();

        // The toast appears and the frames screen stays shown instead of moving to the editor.
        assertEquals("Select any other image....", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(sub) instanceof FrameFragment);
    }

    @Test
    public void doneSavesTheCollageAndOpensTheShareScreen() throws Exception {
        Constants.pos = 0;
        EditFragment edit = startEdit(ImageData.frame1_low, picture(savedFolder(), "IMG_0.jpg", 60, 60, Color.RED));
        click(edit.mDone);
        // Saving has not finished when the click returns, so the test polls for the start of the
        // share screen.
        waitFor(() -> shadowOf(edit.getActivity()).peekNextStartedActivity() != null);

        Intent share = shadowOf(edit.getActivity()).getNextStartedActivity();
        assertEquals(SaveShareFragment.class.getName(), share.getAction());
        File saved = new File(share.getStringExtra("path"));
        assertEquals(savedFolder(), saved.getParentFile());
        // The file name is IMG_ followed by digits and underscores. The bounds-only decode
        // confirms JPEG data as wide as the collage layout.
        assertTrue(saved.getName().matches("IMG_[0-9_]+\\.jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(edit.ll_layout.getWidth(), options.outWidth);
    }

    /**
     * Builds the EditFragment arguments directly, with the picture paths under mSelected and the
     * frame data under cosplay, then waits for layout.
     */
    private EditFragment startEdit(int[] cosplay, String... paths) {
        Bundle args = new Bundle();
        args.putStringArrayList("mSelected", new ArrayList<>(Arrays.asList(paths)));
        args.putIntArray("cosplay", cosplay);
        EditFragment edit = (EditFragment) shown(startSub(EditFragment.class, args));
        idle();
        return edit;
    }

    /**
     * Reads the view's image matrix and compares only the x scale and the two translations, within
     * 1e-4.
     */
    private static void assertPicture(TouchImageView slot, float scale, float x, float y) {
        float[] values = new float[9];
        slot.getImageMatrix().getValues(values);
        assertEquals(scale, values[Matrix.MSCALE_X], 1e-4);
        assertEquals(x, values[Matrix.MTRANS_X], 1e-4);
        assertEquals(y, values[Matrix.MTRANS_Y], 1e-4);
    }

    private static void assertSlot(TouchImageView slot, int x, int y, int w, int h, float scale) {
        assertEquals(View.VISIBLE, slot.getVisibility());
        // Size is compared as the truncated product of table value and scale. Position is compared
        // as the unrounded product, within 0.01 pixel.
        assertEquals((int) (w * scale), slot.getLayoutParams().width);
        assertEquals((int) (h * scale), slot.getLayoutParams().height);
        assertEquals(x * scale, slot.getX(), 0.01f);
        assertEquals(y * scale, slot.getY(), 0.01f);
        assertNotNull(slot.getDrawable());
    }
}
