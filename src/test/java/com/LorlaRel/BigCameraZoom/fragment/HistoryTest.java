/*
 * Tests ShowHistoryFragment, the pager over pictures saved in the app's MediaStore folder. It
 * covers opening at a given position, toggling the edit panel, deleting a picture from both disk
 * and MediaStore, sharing the current picture, and moving on to the cut-out or scenes screens.
 * Pictures are inserted through MediaStore under Pictures/BigCameraNew and then expected at
 * savedFolder()/name.jpg. After a delete the pager shows the next picture, or the new last one.
 * Deleting the only picture left finishes the activity.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.LorlaRel.BigCameraZoom.AppTest;
import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.adapter.ShowImagePagerAdapter;
import com.LorlaRel.BigCameraZoom.activity.SubActivity;
import com.LorlaRel.BigCameraZoom.utils.Utility;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HistoryTest extends AppTest {

    @Test
    public void savedPicturesAreShownEditedDeletedAndShared() throws Exception {
        String[] paths = {save("IMG_1", Color.RED), save("IMG_2", Color.GREEN), save("IMG_3", Color.BLUE)};
        ShowHistoryFragment history = startHistory(paths, 1);
        assertEquals(3, history.view_pager.getAdapter().getCount());
        assertEquals(1, history.view_pager.getCurrentItem());

        // The edit button toggles the edit panel: shown on the first click and hidden on the
        // second.
        click(history.llEdit);
        assertEquals(View.VISIBLE, history.EditView.getVisibility());
        click(history.llEdit);
        assertEquals(View.GONE, history.EditView.getVisibility());

        // Deleting page 1 removes its file and its MediaStore row while keeping IMG_3's row. It
        // also shows a toast and shrinks the pager to two pages.
        click(history.mDelete);
        assertFalse(new File(paths[1]).exists());
        assertEquals(0, rows(paths[1]));
        assertEquals(1, rows(paths[2]));
        assertEquals("Image Deleted....", ShadowToast.getTextOfLatestToast());
        assertEquals(2, history.view_pager.getAdapter().getCount());

        click(history.mShare);
        Intent chooser = shadowOf(history.getActivity()).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent carries the picture as EXTRA_STREAM. After
        // the delete, that picture is IMG_3, now at position 1.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.getPath().endsWith("/IMG_3.jpg"));

        SubActivity sub = (SubActivity) history.getActivity();
        click(history.llBigger);
        assertEquals(paths[2], shown(sub).getArguments().getString("path"));
        assertTrue(shown(sub) instanceof ClippingFragment);
        // Back from the cut-out screen returns to history, so the fragment is fetched again before
        // the next click.
        sub.onBackPressed();
        idle();
        history = (ShowHistoryFragment) shown(sub);
        click(history.llScences);
        assertTrue(shown(sub) instanceof FrameFragment);
        assertEquals(paths[2], shown(sub).getArguments().getString("path"));
        // Scenes opens FrameFragment in single-picture mode, with frame_list 1.
        assertEquals(1, shown(sub).getArguments().getInt("frame_list"));
    }

    @Test
    public void afterADeleteTheNextPictureOrTheNewLastOneIsShown() throws Exception {
        String[] paths = {save("IMG_1", Color.RED), save("IMG_2", Color.GREEN), save("IMG_3", Color.BLUE)};
        ShowHistoryFragment history = startHistory(paths, 2);
        click(history.mDelete);
        // Deleting the last page, 2, moves to the new last page, 1. Deleting page 0 below stays at
        // 0 and now shows what was paths[1]. getImagePath resolves the current path from the
        // folder listing.
        assertEquals(1, history.view_pager.getCurrentItem());
        assertEquals(paths[1], history.getImagePath(new Utility().getFilePathsMyFolder()));

        history.view_pager.setCurrentItem(0);
        click(history.mDelete);
        assertEquals(0, history.view_pager.getCurrentItem());
        assertEquals(paths[1], history.getImagePath(new Utility().getFilePathsMyFolder()));
    }

    @Test
    public void deletingTheLastPictureGoesBack() throws Exception {
        String[] paths = {save("IMG_1", Color.RED), save("IMG_2", Color.GREEN)};
        ShowHistoryFragment history = startHistory(paths, 1);
        SubActivity sub = (SubActivity) history.getActivity();
        click(history.mDelete);
        assertFalse(new File(paths[1]).exists());
        click(history.mShare);
        Intent chooser = shadowOf(sub).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.getPath().endsWith("/IMG_1.jpg"));
        assertFalse(sub.isFinishing());

        click(history.mDelete);
        assertFalse(new File(paths[0]).exists());
        // While one picture remained the activity stayed open. Once the last picture goes, the
        // folder is empty and the activity finishes.
        assertEquals(0, savedFolder().list().length);
        assertTrue(sub.isFinishing());
    }

    @Test
    public void pagesShowPicturesScaledDownAndADeletedOneGoes() throws Exception {
        String[] paths = {picture(savedFolder(), "IMG_1.jpg", 3000, 2000, Color.RED), save("IMG_2", Color.GREEN), save("IMG_3", Color.BLUE)};
        ShowHistoryFragment history = startHistory(paths, 1);
        for (Bitmap page : pages(history)) {
            // A 3000x2000 picture is shown no more than 1280 pixels wide.
            assertTrue(page.getWidth() <= 1280);
        }
        ((ShowImagePagerAdapter) history.view_pager.getAdapter()).deleteItem(1);
        idle();
        for (Bitmap page : pages(history)) {
            assertTrue(Color.green(page.getPixel(0, 0)) < 128);
        }
    }

    /**
     * Collects the bitmaps of the pages the ViewPager currently has attached, not of every
     * picture.
     */
    private static List<Bitmap> pages(ShowHistoryFragment history) {
        List<Bitmap> pages = new ArrayList<>();
        for (int i = 0; i < history.view_pager.getChildCount(); i++) {
            ImageView image = history.view_pager.getChildAt(i).findViewById(R.id.imgDisplay);
            pages.add(((BitmapDrawable) image.getDrawable()).getBitmap());
        }
        return pages;
    }

    private ShowHistoryFragment startHistory(String[] paths, int position) {
        Bundle args = new Bundle();
        args.putString("path", paths[position]);
        args.putInt("position", position);
        return (ShowHistoryFragment) shown(startSub(ShowHistoryFragment.class, args));
    }

    private String save(String name, int color) throws Exception {
        // The returned path assumes that the insert lands in savedFolder() as name.jpg.
        insertPicture(name, "image/jpeg", "Pictures/BigCameraNew", color);
        return new File(savedFolder(), name + ".jpg").getAbsolutePath();
    }

    /**
     * Counts MediaStore image rows whose DATA column equals the path; 0 means the row was removed.
     */
    private int rows(String path) {
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            return cursor.getCount();
        }
    }
}
