/*
 * Checks three small pieces on their own: the grid adapter that turns picture paths into square
 * cells of one fixed size, the thumbnail list adapter that marks one chosen entry, and the cubic
 * easing functions. Each adapter test builds a real MainActivity through Robolectric only to get a
 * context and a window, and drives no screen flow. Pictures reach the views after getView or
 * binding has returned, so the tests poll with waitFor instead of checking the drawable at once.
 */
package com.LorlaRel.BigCameraZoom.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LorlaRel.BigCameraZoom.AppTest;
import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.activity.MainActivity;
import com.LorlaRel.BigCameraZoom.utils.CubicEasing;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class PartsTest extends AppTest {

    @Test
    public void gridViewImageAdapterGivesSquarePictureCells() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(picture(savedFolder(), "a.jpg", 40, 20, Color.RED),
                picture(savedFolder(), "b.png", 20, 40, Color.BLUE)));
        // The third argument is the cell side in pixels. The test expects 90 as both width and
        // height below, even though the pictures are 40x20 and 20x40.
        GridViewImageAdapter adapter = new GridViewImageAdapter(activity, paths, 90);
        assertEquals(2, adapter.getCount());
        ImageView cell = (ImageView) adapter.getView(1, null, new FrameLayout(activity));
        assertEquals(90, cell.getLayoutParams().width);
        assertEquals(90, cell.getLayoutParams().height);
        assertEquals(ImageView.ScaleType.CENTER_CROP, cell.getScaleType());
        waitFor(() -> cell.getDrawable() != null);
    }

    @Test
    public void recycleViewEditorRingsTheSelectedThumbnail() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecycleViewEditor adapter = new RecycleViewEditor(activity, new Integer[]{R.drawable.frame1_1, R.drawable.frame2_1}, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Set before setAdapter so the first bind of both rows already sees position 1 as the
        // selection.
        adapter.selected_position = 1;
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Lets the RecyclerView measure and lay out. View holders only exist after layout, so
        // without this findViewHolderForAdapterPosition would return null.
        idle();
        RecycleViewEditor.ViewHolder other = (RecycleViewEditor.ViewHolder) list.findViewHolderForAdapterPosition(0);
        RecycleViewEditor.ViewHolder selected = (RecycleViewEditor.ViewHolder) list.findViewHolderForAdapterPosition(1);

        assertTrue(selected.selectedView.getBackground() != null);
        assertNull(other.selectedView.getBackground());
        // The unselected row's container carries its adapter position, 0, as its tag.
        assertEquals(0, other.contView.getTag());
        waitFor(() -> selected.img.getDrawable() != null && other.img.getDrawable() != null);
    }

    @Test
    public void cubicEasingCurvesRunFromStartToStartPlusChange() {
        // Worked midpoints with start 10, change 20, duration 4 and t 2: ease-in gives 10 +
        // 20*(2/4)^3 = 12.5 and ease-out gives 10 + 20*(1 - (1/2)^3) = 27.5. Ease-in-out reaches
        // the halfway value 20 at t 2, and at t 1 it gives 10 + 10*(1/2)^3 = 11.25.
        assertEquals(10f, CubicEasing.easeIn(0, 10, 20, 4), 1e-4);
        assertEquals(30f, CubicEasing.easeIn(4, 10, 20, 4), 1e-4);
        assertEquals(12.5f, CubicEasing.easeIn(2, 10, 20, 4), 1e-4);
        assertEquals(10f, CubicEasing.easeOut(0, 10, 20, 4), 1e-4);
        assertEquals(30f, CubicEasing.easeOut(4, 10, 20, 4), 1e-4);
        assertEquals(27.5f, CubicEasing.easeOut(2, 10, 20, 4), 1e-4);
        assertEquals(10f, CubicEasing.easeInOut(0, 10, 20, 4), 1e-4);
        assertEquals(20f, CubicEasing.easeInOut(2, 10, 20, 4), 1e-4);
        assertEquals(30f, CubicEasing.easeInOut(4, 10, 20, 4), 1e-4);
        assertEquals(11.25f, CubicEasing.easeInOut(1, 10, 20, 4), 1e-4);
    }
}
