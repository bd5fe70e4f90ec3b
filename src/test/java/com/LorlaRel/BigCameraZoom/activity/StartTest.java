/*
 * Checks the home screen and SubActivity under Robolectric: saved pictures fill the grid, each
 * control starts the right intent, the grid is read again on resume, and SubActivity shows the
 * fragment its intent names. Pictures are written before an activity starts, because MainActivity
 * reads the folder during resume. Started intents are read back from the shadow activity, not
 * launched.
 */
package com.LorlaRel.BigCameraZoom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.GridView;

import com.LorlaRel.BigCameraZoom.AppTest;
import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.fragment.ClippingFragment;
import com.LorlaRel.BigCameraZoom.fragment.FrameFragment;
import com.LorlaRel.BigCameraZoom.fragment.SaveShareFragment;
import com.LorlaRel.BigCameraZoom.fragment.ShowHistoryFragment;
import com.LorlaRel.BigCameraZoom.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

    @Test
    public void homeScreenShowsSavedPicturesAndOpensItsScreens() throws Exception {
        // Written before launch because setup() resumes the activity, and that is when the folder
        // is read; sorted by name, IMG_1 comes first.
        String first = picture(savedFolder(), "IMG_1.jpg", 40, 30, Color.RED);
        picture(savedFolder(), "IMG_2.png", 40, 30, Color.BLUE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();

        // READ_MEDIA_IMAGES is the expected permission only when the test runs at SDK 33 or above.
        assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_MEDIA_IMAGES));
        GridView grid = main.findViewById(R.id.grid_view);
        // Both the .jpg and the .png are counted.
        assertEquals(2, grid.getAdapter().getCount());

        grid.getAdapter().getView(0, null, grid).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowHistoryFragment.class.getName(), history.getAction());
        assertEquals(first, history.getStringExtra("path"));
        assertEquals(0, history.getIntExtra("position", -1));
        // Passes the first view as the recycled view, to check that a reused view gets the new
        // position.
        grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));

        main.findViewById(R.id.mFrames).performClick();
        Intent frames = shadowOf(main).getNextStartedActivity();
        assertEquals(FrameFragment.class.getName(), frames.getAction());
        assertEquals(SubActivity.class.getName(), frames.getComponent().getClassName());

        main.findViewById(R.id.mBigger).performClick();
        // The Bigger button starts the picker for a result, so it is read from the for-result
        // queue.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the result to onActivityResult; the data URI is a MediaStore row
        // that insertPicture creates under Pictures/picked.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(insertPicture("picked", "image/png", "Pictures/picked", Color.RED)));
        Intent clipping = shadowOf(main).getNextStartedActivity();
        assertEquals(ClippingFragment.class.getName(), clipping.getAction());
        // The path ends in the display name, "picked", with no extension, because the row was
        // inserted without one.
        assertTrue(clipping.getStringExtra("path").endsWith("/Pictures/picked/picked"));
    }

    @Test
    public void gridIsReadAgainWhenTheScreenShows() throws Exception {
        // No picture is written first, so the grid starts empty.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.grid_view);
        assertEquals(0, grid.getAdapter().getCount());
        // A pause and a resume stand for leaving and returning to the screen; onResume sets a new
        // adapter, which getAdapter then returns.
        controller.pause();
        picture(savedFolder(), "IMG_3.jpg", 20, 20, Color.GREEN);
        controller.resume();
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void subActivityShowsTheFragmentItsIntentNames() throws Exception {
        Bundle args = new Bundle();
        args.putString("path", picture(savedFolder(), "IMG_4.jpg", 40, 40, Color.RED));
        // startSub puts the fragment's class name in the intent's action, as SubActivity expects.
        SubActivity sub = startSub(SaveShareFragment.class, args);

        assertTrue(shown(sub) instanceof SaveShareFragment);
        assertEquals(args.getString("path"), shown(sub).getArguments().getString("path"));
        // A view from the fragment's layout is found, so its layout was inflated.
        assertNotNull(sub.findViewById(R.id.image));
    }
}
