/*
 * Ten three-slot layouts held as public, non-final ints. Fields ending in 1, 2 and 3 give the
 * width, height and left and top offset of each slot in layout N, and a reader takes the four
 * fields with a common suffix together. Most layouts place the slots left to right, but layouts 1
 * and 6 use other arrangements. Every slot keeps x+w and y+h at or below 600.
 */
package com.LorlaRel.BigCameraZoom.utils;

public class Collage3 {
    //collage1
    public int collage1_w1 = 261;
    public int collage1_h1 = 363;
    public int collage1_x1 = 25;
    public int collage1_y1 = 120;

    /**
     * Layout 1 puts one tall slot on the left (y 120 to 483) beside two short slots stacked on the
     * right: slot 2 at y 119 to 279 and slot 3 at y 322 to 482, both ending at x 582.
     */
    public int collage1_w2 = 261;
    public int collage1_h2 = 160;
    public int collage1_x2 = 321;
    public int collage1_y2 = 119;

    public int collage1_w3 = 261;
    public int collage1_h3 = 160;
    public int collage1_x3 = 321;
    public int collage1_y3 = 322;


    //collage2

    public int collage2_w1 = 149;
    /**
     * Three equal 149 by 206 slots on one row at y 265, ending at x 199, 375 and 548.
     */
    public int collage2_h1 = 206;
    public int collage2_x1 = 50;
    public int collage2_y1 = 265;

    public int collage2_w2 = 149;
    public int collage2_h2 = 206;
    public int collage2_x2 = 226;
    public int collage2_y2 = 265;

    public int collage2_w3 = 149;
    public int collage2_h3 = 206;
    public int collage2_x3 = 399;
    public int collage2_y3 = 265;

    //collage3

    public int collage3_w1 = 156;
    public int collage3_h1 = 163;
    public int collage3_x1 = 51;
    public int collage3_y1 = 201;

    public int collage3_w2 = 102;
    public int collage3_h2 = 186;
    public int collage3_x2 = 281;
    public int collage3_y2 = 178;

    public int collage3_w3 = 119;
    public int collage3_h3 = 134;
    public int collage3_x3 = 439;
    public int collage3_y3 = 235;


    //collage4
    public int collage4_w1 = 122;
    public int collage4_h1 = 155;
    public int collage4_x1 = 10;
    public int collage4_y1 = 256;

    public int collage4_w2 = 146;
    public int collage4_h2 = 148;
    public int collage4_x2 = 238;
    public int collage4_y2 = 260;

    public int collage4_w3 = 137;
    public int collage4_h3 = 160;
    public int collage4_x3 = 396;
    public int collage4_y3 = 252;


    //collage5

    public int collage5_w1 = 201;
    public int collage5_h1 = 292;
    public int collage5_x1 = 3;
    public int collage5_y1 = 186;

    public int collage5_w2 = 156;
    public int collage5_h2 = 243;
    public int collage5_x2 = 199;
    public int collage5_y2 = 121;

    public int collage5_w3 = 245;
    public int collage5_h3 = 163;
    public int collage5_x3 = 348;
    public int collage5_y3 = 201;


    //collage6

    public int collage6_w1 = 195;
    /**
     * Layout 6 stacks its slots top to bottom: y 0 to 208, then 204 to 401, then 397 to 599, each
     * slot starting a few units above the previous one's bottom edge.
     */
    public int collage6_h1 = 208;
    public int collage6_x1 = 172;
    public int collage6_y1 = 0;

    public int collage6_w2 = 186;
    public int collage6_h2 = 197;
    public int collage6_x2 = 232;
    public int collage6_y2 = 204;


    public int collage6_w3 = 164;
    public int collage6_h3 = 202;
    public int collage6_x3 = 164;
    public int collage6_y3 = 397;

    //collage7
    public int collage7_w1 = 153;
    /**
     * Three equal 153 by 215 slots at y 192 and x 29, 224 and 419, a step of 195, leaving a gap of
     * 42 between neighbours (182 to 224 and 377 to 419).
     */
    public int collage7_h1 = 215;
    public int collage7_x1 = 29;
    public int collage7_y1 = 192;

    public int collage7_w2 = 153;
    public int collage7_h2 = 215;
    public int collage7_x2 = 224;
    public int collage7_y2 = 192;

    public int collage7_w3 = 153;
    public int collage7_h3 = 215;
    public int collage7_x3 = 419;
    public int collage7_y3 = 192;


    //collage8
    public int collage8_w1 = 162;
    public int collage8_h1 = 197;
    public int collage8_x1 = 19;
    public int collage8_y1 = 314;

    public int collage8_w2 = 186;
    public int collage8_h2 = 223;
    public int collage8_x2 = 229;
    public int collage8_y2 = 260;

    public int collage8_w3 = 105;
    public int collage8_h3 = 142;
    public int collage8_x3 = 478;
    public int collage8_y3 = 364;


    //collage9
    public int collage9_w1 = 168;
    public int collage9_h1 = 270;
    public int collage9_x1 = 40;
    public int collage9_y1 = 90;

    public int collage9_w2 = 168;
    public int collage9_h2 = 291;
    public int collage9_x2 = 223;
    public int collage9_y2 = 180;

    public int collage9_w3 = 158;
    public int collage9_h3 = 280;
    public int collage9_x3 = 425;
    public int collage9_y3 = 171;


    //collage10

    public int collage10_w1 = 140;
    /**
     * The middle slot, 216 by 346, is larger than the two outer ones, and both outer slots end at
     * y 440 or 441.
     */
    public int collage10_h1 = 260;
    public int collage10_x1 = 16;
    public int collage10_y1 = 180;

    public int collage10_w2 = 216;
    public int collage10_h2 = 346;
    public int collage10_x2 = 192;
    public int collage10_y2 = 135;

    public int collage10_w3 = 136;
    public int collage10_h3 = 261;
    public int collage10_x3 = 447;
    public int collage10_y3 = 179;







}
