/*
 * Ten four-slot layouts held as public, non-final ints. Fields ending in 1 to 4 give the width,
 * height and left and top offset of each slot in layout N, and a reader combines the four fields
 * with a common suffix. Layouts 2 and 6 are single rows; layouts 3, 4, 5, 7, 8, 9 and 10 are
 * two-by-two arrangements. Every slot keeps x+w and y+h at or below 600.
 */
package com.LorlaRel.BigCameraZoom.utils;

public class Collage4 {
    //collage1

    public int collage1_w1 = 123;
    /**
     * Layout 1 uses differing sizes on one band: slots end at x 123, 228, 314 and 600, with a 92
     * gap before slot 4, which is the widest at 194.
     */
    public int collage1_h1 = 220;
    public int collage1_x1 = 0;
    public int collage1_y1 = 158;

    public int collage1_w2 = 95;
    public int collage1_h2 = 189;
    public int collage1_x2 = 133;
    public int collage1_y2 = 180;

    public int collage1_w3 = 79;
    public int collage1_h3 = 171;
    public int collage1_x3 = 235;
    public int collage1_y3 = 194;

    public int collage1_w4 = 194;
    public int collage1_h4 = 221;
    public int collage1_x4 = 406;
    public int collage1_y4 = 168;


    //collage2
    public int collage2_w1 = 96;
    /**
     * Four equal 96 by 135 slots at y 209, with x steps of 155, 157 and 156; the last one ends at
     * 581.
     */
    public int collage2_h1 = 135;
    public int collage2_x1 = 17;
    public int collage2_y1 = 209;


    public int collage2_w2 = 96;
    public int collage2_h2 = 135;
    public int collage2_x2 = 172;
    public int collage2_y2 = 209;


    public int collage2_w3 = 96;
    public int collage2_h3 = 135;
    public int collage2_x3 = 329;
    public int collage2_y3 = 209;


    public int collage2_w4 = 96;
    public int collage2_h4 = 135;
    public int collage2_x4 = 485;
    public int collage2_y4 = 209;


    //collage3

    public int collage3_w1 = 181;
    /**
     * A two-by-two grid of 181 by 185 slots: columns start near 175 and 383, rows near 50 and 335,
     * with the offsets varying by one or two.
     */
    public int collage3_h1 = 185;
    public int collage3_x1 = 175;
    public int collage3_y1 = 50;


    public int collage3_w2 = 181;
    public int collage3_h2 = 185;
    public int collage3_x2 = 383;
    public int collage3_y2 = 51;


    public int collage3_w3 = 181;
    public int collage3_h3 = 185;
    public int collage3_x3 = 177;
    public int collage3_y3 = 335;


    public int collage3_w4 = 181;
    public int collage3_h4 = 185;
    public int collage3_x4 = 379;
    public int collage3_y4 = 334;





    //collage4

    public int collage4_w1 = 225;
    /**
     * Rows meet exactly: slot 1 ends at y 151+206 = 357, where slot 3 begins; slot 4 starts at
     * 358, one below slot 2's bottom edge.
     */
    public int collage4_h1 = 206;
    public int collage4_x1 = 46;
    public int collage4_y1 = 151;


    public int collage4_w2 = 225;
    public int collage4_h2 = 206;
    public int collage4_x2 = 306;
    public int collage4_y2 = 151;


    public int collage4_w3 = 225;
    public int collage4_h3 = 206;
    public int collage4_x3 = 46;
    public int collage4_y3 = 357;


    public int collage4_w4 = 225;
    public int collage4_h4 = 206;
    public int collage4_x4 = 306;
    public int collage4_y4 = 358;



    //collage5
    public int collage5_w1 = 228;
    public int collage5_h1 = 195;
    public int collage5_x1 = 45;
    public int collage5_y1 = 45;


    public int collage5_w2 = 228;
    public int collage5_h2 = 195;
    public int collage5_x2 = 330;
    public int collage5_y2 = 47;


    public int collage5_w3 = 228;
    public int collage5_h3 = 195;
    public int collage5_x3 = 46;
    public int collage5_y3 = 343;


    public int collage5_w4 = 228;
    public int collage5_h4 = 195;
    public int collage5_x4 = 330;
    public int collage5_y4 = 344;




    //collage6

    public int collage6_w1 = 152;
    /**
     * One row of 152-wide slots at x 0, 152, 301 and 448: slots 1 and 2 touch, and the row ends at
     * 448+152 = 600.
     */
    public int collage6_h1 = 198;
    public int collage6_x1 = 0;
    public int collage6_y1 = 169;


    public int collage6_w2 = 152;
    public int collage6_h2 = 198;
    public int collage6_x2 = 152;
    public int collage6_y2 = 169;


    public int collage6_w3 = 152;
    public int collage6_h3 = 198;
    public int collage6_x3 = 301;
    public int collage6_y3 = 169;


    public int collage6_w4 = 152;
    public int collage6_h4 = 198;
    public int collage6_x4 = 448;
    public int collage6_y4 = 169;




    //collage7

    public int collage7_w1 = 162;
    /**
     * Each row shares a bottom edge despite differing heights: 52+248 and 104+196 both give 300,
     * and 386+178 and 391+173 both give 564.
     */
    public int collage7_h1 = 248;
    public int collage7_x1 = 58;
    public int collage7_y1 = 52;


    public int collage7_w2 = 268;
    public int collage7_h2 = 196;
    public int collage7_x2 = 283;
    public int collage7_y2 = 104;


    public int collage7_w3 = 268;
    public int collage7_h3 = 178;
    public int collage7_x3 = 32;
    public int collage7_y3 = 386;


    public int collage7_w4 = 184;
    public int collage7_h4 = 173;
    public int collage7_x4 = 390;
    public int collage7_y4 = 391;




    //collage8

    public int collage8_w1 = 198;
    public int collage8_h1 = 190;
    public int collage8_x1 = 40;
    public int collage8_y1 = 52;


    public int collage8_w2 = 198;
    public int collage8_h2 = 176;
    public int collage8_x2 = 362;
    public int collage8_y2 = 69;


    public int collage8_w3 = 198;
    public int collage8_h3 = 176;
    public int collage8_x3 = 40;
    public int collage8_y3 = 361;


    public int collage8_w4 = 198;
    public int collage8_h4 = 176;
    public int collage8_x4 = 361;
    public int collage8_y4 = 352;






    //collage9

    public int collage9_w1 = 198;
    public int collage9_h1 = 176;
    public int collage9_x1 = 64;
    public int collage9_y1 = 56;


    public int collage9_w2 = 214;
    public int collage9_h2 = 190;
    public int collage9_x2 = 324;
    public int collage9_y2 = 39;


    public int collage9_w3 = 208;
    public int collage9_h3 = 190;
    public int collage9_x3 = 61;
    public int collage9_y3 = 322;


    public int collage9_w4 = 199;
    public int collage9_h4 = 171;
    public int collage9_x4 = 345;
    public int collage9_y4 = 333;





    //collage10

    public int collage10_w1 = 199;
    /**
     * A symmetric two-by-two grid of 199 by 197 slots at 55 and 346 on both axes; right edges end
     * at 545, which leaves a margin of 55 to 600, matching the left margin.
     */
    public int collage10_h1 = 197;
    public int collage10_x1 = 55;
    public int collage10_y1 = 56;


    public int collage10_w2 = 199;
    public int collage10_h2 = 197;
    public int collage10_x2 = 346;
    public int collage10_y2 = 56;


    public int collage10_w3 = 199;
    public int collage10_h3 = 197;
    public int collage10_x3 = 55;
    public int collage10_y3 = 346;


    public int collage10_w4 = 199;
    public int collage10_h4 = 197;
    public int collage10_x4 = 346;
    public int collage10_y4 = 346;






}
