/*
 * Holds static arrays of drawable resource ids, one array for each number of pictures in a
 * collage; each frame is read by its index.
 */
package com.LorlaRel.BigCameraZoom.utils;

import com.LorlaRel.BigCameraZoom.R;

/*
 * The frame art of the collage screens: frameN holds the ten frames for N pictures, and
 * frameN_low the thumbnails that the frame lists show.
 */
public class ImageData {
    /**
     * Each array holds ten ids, at indexes 0 to 9.
     */
    public static int[] frame1 = {R.drawable.frame1_1, R.drawable.frame1_2, R.drawable.frame1_3, R.drawable.frame1_4, R.drawable.frame1_5,
            R.drawable.frame1_6, R.drawable.frame1_7, R.drawable.frame1_8, R.drawable.frame1_9, R.drawable.frame1_10};
    public static int[] frame2 = {R.drawable.frame2_1, R.drawable.frame2_2, R.drawable.frame2_3, R.drawable.frame2_4, R.drawable.frame2_5,
            R.drawable.frame2_6, R.drawable.frame2_7, R.drawable.frame2_8, R.drawable.frame2_9, R.drawable.frame2_10};
    public static int[] frame3 = {R.drawable.frame3_1, R.drawable.frame3_2, R.drawable.frame3_3, R.drawable.frame3_4, R.drawable.frame3_5,
            R.drawable.frame3_6, R.drawable.frame3_7, R.drawable.frame3_8, R.drawable.frame3_9, R.drawable.frame3_10};
    public static int[] frame4 = {R.drawable.frame4_1, R.drawable.frame4_2, R.drawable.frame4_3, R.drawable.frame4_4, R.drawable.frame4_5,
            R.drawable.frame4_6, R.drawable.frame4_7, R.drawable.frame4_8, R.drawable.frame4_9, R.drawable.frame4_10};

    /**
     * These are the same array objects as the full arrays, not copies, so a list and a collage
     * show the same drawables, and a change to one array shows in both.
     */
    public static int[] frame1_low = frame1;
    public static int[] frame2_low = frame2;
    public static int[] frame3_low = frame3;
    public static int[] frame4_low = frame4;
}
