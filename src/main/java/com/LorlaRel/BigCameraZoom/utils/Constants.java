/*
 * Public static ints shared across the process; none is final, so any code can reassign them, and
 * pos starts at the default 0.
 */
package com.LorlaRel.BigCameraZoom.utils;

public class Constants {
    public static int REQUEST_CODE_CHOOSE = 1001;
    public static int REQUEST_CODE_CHOOSE_SAVE = 4;
    public static int clip_code = 1;

    public static int pos;

    public static int LOAD_IMAGE_RESULTS_SINGLE = 10;
    public static int LOAD_IMAGE_RESULTS_BG = 2;

    public static int viewpager_position = 0;

}
