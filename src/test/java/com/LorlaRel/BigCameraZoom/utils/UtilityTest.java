/*
 * Checks Utility's picture helpers against real bitmaps and files. The cases are fitting a view
 * into its parent's box, decoding a picture file, trimming clear borders from a bitmap, and
 * listing the saved folder's pictures. Each expected size in the asserts is worked out from the
 * inputs.
 */
package com.LorlaRel.BigCameraZoom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.LorlaRel.BigCameraZoom.AppTest;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class UtilityTest extends AppTest {
    private final Utility utility = new Utility();

    @Test
    public void updatelayoutFitsWideAndTallPicturesInTheParent() {
        FrameLayout parent = new FrameLayout(app);
        View view = new View(app);
        parent.addView(view, new FrameLayout.LayoutParams(10, 10));
        // The parent is measured and laid out at 300 by 200, so updatelayout has a real box to fit
        // the picture into.
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 200);

        // 1200 by 400 is three times wider than tall, so width limits it: 300 wide and 300 / 3 =
        // 100 high.
        assertEquals(new Point(300, 100), utility.updatelayout(view, new Point(1200, 400)));
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(100, view.getLayoutParams().height);
        // 100 by 400 is four times taller than wide, so height limits it: 200 high and 200 / 4 =
        // 50 wide.
        assertEquals(new Point(50, 200), utility.updatelayout(view, new Point(100, 400)));
        assertEquals(50, view.getLayoutParams().width);
        assertEquals(200, view.getLayoutParams().height);
    }

    @Test
    public void compressImageKeepsTransparencyAndRefusesWhatIsNoPicture() throws Exception {
        Bitmap clear = utility.compressImage(picture(savedFolder(), "clip.png", 30, 20, Color.TRANSPARENT), app);
        assertEquals(30, clear.getWidth());
        // An alpha of 0 shows the decoded PNG was not drawn onto an opaque background.
        assertEquals(0, Color.alpha(clear.getPixel(5, 5)));
        File text = new File(savedFolder(), "text.jpg");
        java.nio.file.Files.write(text.toPath(), "text".getBytes());
        // A text file with a .jpg name, a file that does not exist, and a null path all give null
        // rather than throwing.
        assertNull(utility.compressImage(text.getPath(), app));
        assertNull(utility.compressImage(new File(savedFolder(), "missing.jpg").getPath(), app));
        assertNull(utility.compressImage(null, app));
    }

    @Test
    public void cropTransparentBitmapTrimsClearEdgesOnly() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(3, 2, Color.RED);
        // Alpha 1 still counts as visible. So the bounds run from x 3 to 15 (13 wide) and from y 2
        // to 7 (6 high), and the red pixel at (3, 2) lands at (0, 0).
        bitmap.setPixel(15, 7, Color.argb(1, 0, 0, 0));
        Bitmap cropped = utility.CropTransparentBitmap(bitmap);
        assertEquals(13, cropped.getWidth());
        assertEquals(6, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
        // A bitmap with no visible pixel has nothing to keep, so the result is null.
        assertNull(utility.CropTransparentBitmap(Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void savedPicturesAreTheFolderPicturesByName() throws Exception {
        // Starts from an empty folder, which the zero count confirms.
        assertEquals(0, utility.getFilePathsMyFolder().size());
        String png = picture(savedFolder(), "b.png", 4, 4, Color.RED);
        String jpg = picture(savedFolder(), "a.JPG", 4, 4, Color.RED);
        String jpeg = picture(savedFolder(), "c.jpeg", 4, 4, Color.RED);
        picture(savedFolder(), "d.gif", 4, 4, Color.RED);
        picture(savedFolder(), "noextension", 4, 4, Color.RED);
        new File(savedFolder(), "e.png").mkdir();
        // The GIF, the file with no extension and the directory named e.png are left out. The
        // order a.JPG, b.png, c.jpeg shows that extensions match regardless of case and that the
        // list is sorted by name.
        assertEquals(Arrays.asList(jpg, png, jpeg), utility.getFilePathsMyFolder());
    }
}
