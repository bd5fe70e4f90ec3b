/*
 * Ten single-slot layouts held as public, non-final ints, where each collageN group gives one
 * slot's width, height and left and top offset. Callers read the four fields that share a number
 * together. In every group x+w and y+h stay at or below 600.
 */
package com.LorlaRel.BigCameraZoom.utils;

public class Collage1 {
    public int collage1_w = 365;
    public int collage1_h = 240;
    public int collage1_x = 114;
    public int collage1_y = 148;

    /**
     * Layout 2 spans x 0 to 600 and y 12 to 590, the widest slot here.
     */
    public int collage2_w = 600;
    public int collage2_h = 578;
    public int collage2_x = 0;
    public int collage2_y = 12;


    public int collage3_w = 320;
    public int collage3_h = 307;
    public int collage3_x = 181;
    public int collage3_y = 229;

    public int collage4_w = 341;
    public int collage4_h = 480;
    public int collage4_x = 214;
    public int collage4_y = 63;

    public int collage5_w = 275;
    public int collage5_h = 353;
    public int collage5_x = 169;
    public int collage5_y = 24;



    /**
     * Layout 6 runs from 10 to 597 horizontally and from 10 to exactly 600 vertically.
     */
    public int collage6_w = 587;
    public int collage6_h = 590;
    public int collage6_x = 10;
    public int collage6_y = 10;



    public int collage7_w = 427;
    public int collage7_h = 293;
    public int collage7_x = 91;
    public int collage7_y = 179;


    public int collage8_w = 436;
    public int collage8_h = 439;
    public int collage8_x = 80;
    public int collage8_y = 81;



    public int collage9_w = 513;
    public int collage9_h = 356;
    public int collage9_x = 49;
    public int collage9_y = 211;



    public int collage10_w = 291;
    public int collage10_h = 388;
    public int collage10_x = 154;
    public int collage10_y = 122;

}
