/*
 * Ten two-slot layouts held as public, non-final ints. For layout N, fields ending in 1 and 2 give
 * the width, height and left and top offset of the first and second slot. A reader pairs the four
 * fields that share a suffix, so changing one number moves or resizes only that edge of that slot.
 * Across all twenty slots x+w and y+h stay at or below 600.
 */
package com.LorlaRel.BigCameraZoom.utils;

public class Collage2 {
    //collage1
    public int collage1_w1 = 180;
    public int collage1_h1 = 178;
    public int collage1_x1 = 62;
    public int collage1_y1 = 135;

    /**
     * Same 180 by 178 size as slot 1, starting 111 past slot 1's right edge at 242 and sitting 30
     * higher.
     */
    public int collage1_w2 = 180;
    public int collage1_h2 = 178;
    public int collage1_x2 = 353;
    public int collage1_y2 = 105;


    //collage2
    public int collage2_w1 = 303;
    public int collage2_h1 = 362;
    public int collage2_x1 = 60;
    public int collage2_y1 = 109;

    public int collage2_w2 = 202;
    public int collage2_h2 = 202;
    public int collage2_x2 = 360;
    public int collage2_y2 = 225;



    //collage3

    public int collage3_w1 = 102;
    public int collage3_h1 = 194;
    public int collage3_x1 = 95;
    public int collage3_y1 = 228;

    public int collage3_w2 = 267;
    public int collage3_h2 = 276;
    public int collage3_x2 = 266;
    public int collage3_y2 = 136;




    //collage4

    public int collage4_w1 = 220;
    public int collage4_h1 = 219;
    public int collage4_x1 = 110;
    public int collage4_y1 = 74;

    public int collage4_w2 = 220;
    public int collage4_h2 = 219;
    public int collage4_x2 = 327;
    public int collage4_y2 = 73;



    //collage5
    public int collage5_w1 = 199;
    public int collage5_h1 = 368;
    public int collage5_x1 = 80;
    public int collage5_y1 = 62;

    public int collage5_w2 = 199;
    public int collage5_h2 = 368;
    public int collage5_x2 = 321;
    public int collage5_y2 = 62;


    //collage6


    public int collage6_w1 = 235;
    public int collage6_h1 = 368;
    public int collage6_x1 = 72;
    public int collage6_y1 = 119;

    public int collage6_w2 = 246;
    public int collage6_h2 = 444;
    public int collage6_x2 = 305;
    public int collage6_y2 = 92;




    //collage7


    public int collage7_w1 = 262;
    /**
     * Layout 7 stacks its slots: slot 1 covers y 0 to 300 and slot 2 starts at y 300, so together
     * they span 0 to 600 vertically, edge to edge.
     */
    public int collage7_h1 = 300;
    public int collage7_x1 = 119;
    public int collage7_y1 = 0;

    public int collage7_w2 = 251;
    public int collage7_h2 = 300;
    public int collage7_x2 = 197;
    public int collage7_y2 = 300;




    //collage8


    public int collage8_w1 = 251;
    public int collage8_h1 = 468;
    public int collage8_x1 = 36;
    public int collage8_y1 = 58;

    public int collage8_w2 = 273;
    public int collage8_h2 = 470;
    public int collage8_x2 = 295;
    public int collage8_y2 = 60;



    //collage9


    public int collage9_w1 = 233;
    public int collage9_h1 = 220;
    public int collage9_x1 = 50;
    public int collage9_y1 = 205;

    public int collage9_w2 = 216;
    public int collage9_h2 = 212;
    public int collage9_x2 = 326;
    public int collage9_y2 = 213;




    //collage10


    public int collage10_w1 = 281;
    public int collage10_h1 = 266;
    public int collage10_x1 = 18;
    public int collage10_y1 = 163;

    /**
     * Slot 2 is square at 281 by 281, while slot 1 is 281 by 266; x 305 starts six past slot 1's
     * right edge at 299.
     */
    public int collage10_w2 = 281;
    public int collage10_h2 = 281;
    public int collage10_x2 = 305;
    public int collage10_y2 = 161;



}
