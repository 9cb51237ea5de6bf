/*
 * Picks a random picture and a random font name for the app's screens. getDrawable draws an index
 * from 0 to 38 from a new Random and maps it through a switch to one of the drawable ids pic_1 to
 * pic_37. getTypeFace draws 0 to 30 and maps it to a font file name string, leaving the loading of
 * the font to the caller. Both methods are static and keep no state, so they can be called in any
 * order, and each call creates its own Random.
 */
package fendetra.com.speakingenglishbeginner.random;

import android.content.Context;

import java.util.Random;

import fendetra.com.speakingenglishbeginner.R;

/**
 * Holds only static helpers and no fields, so there is nothing to construct or share between
 * calls.
 */
public class ResourceItem {
    //get random drawable
    public static int getDrawable() {
        // nextInt(39) returns 0 to 38 inclusive, and each of those 39 values has its own case
        // below, so the switch always assigns; if a case is added, the bound must grow with it or
        // the new case is never reached.
        int tempNumber = new Random().nextInt(39);
        // This starting value only gives resIds a definite assignment before a switch that has no
        // default; since cases 0 to 38 cover every draw, the returned id always comes from a case.
        int resIds = R.drawable.pic_21;
        switch (tempNumber) {
            case 0:
                resIds = R.drawable.pic_1;
                break;
            case 1:
                resIds = R.drawable.pic_2;
                break;
            case 2:
                resIds = R.drawable.pic_3;
                break;
            case 3:
                resIds = R.drawable.pic_4;
                break;
            case 4:
                resIds = R.drawable.pic_5;
                break;
            case 5:
                resIds = R.drawable.pic_6;
                break;
            case 6:
                resIds = R.drawable.pic_7;
                break;
            case 7:
                resIds = R.drawable.pic_8;
                break;
            case 8:
                resIds = R.drawable.pic_9;
                break;
            case 9:
                resIds = R.drawable.pic_10;
                break;
            case 10:
                resIds = R.drawable.pic_11;
                break;
            case 11:
                resIds = R.drawable.pic_12;
                break;
            case 12:
                resIds = R.drawable.pic_13;
                break;
            case 13:
                resIds = R.drawable.pic_14;
                break;
            case 14:
                resIds = R.drawable.pic_15;
                break;
            case 15:
                resIds = R.drawable.pic_16;
                break;
            case 16:
                resIds = R.drawable.pic_17;
                break;
            case 17:
                resIds = R.drawable.pic_18;
                break;
            case 18:
                resIds = R.drawable.pic_19;
                break;
            case 19:
                resIds = R.drawable.pic_20;
                break;
            case 20:
                resIds = R.drawable.pic_21;
                break;
            // Index 21 repeats pic_20, as index 19 does, and index 22 repeats pic_21, as index 20
            // does, so those two pictures each come up with probability 2/39 while every other
            // picture has 1/39.
            case 21:
                resIds = R.drawable.pic_20;
                break;
            case 22:
                resIds = R.drawable.pic_21;
                break;
            case 23:
                resIds = R.drawable.pic_22;
                break;
            case 24:
                resIds = R.drawable.pic_23;
                break;
            case 25:
                resIds = R.drawable.pic_24;
                break;
            case 26:
                resIds = R.drawable.pic_25;
                break;
            case 27:
                resIds = R.drawable.pic_26;
                break;
            case 28:
                resIds = R.drawable.pic_27;
                break;
            case 29:
                resIds = R.drawable.pic_28;
                break;
            case 30:
                resIds = R.drawable.pic_29;
                break;
            case 31:
                resIds = R.drawable.pic_30;
                break;
            case 32:
                resIds = R.drawable.pic_31;
                break;
            case 33:
                resIds = R.drawable.pic_32;
                break;
            case 34:
                resIds = R.drawable.pic_33;
                break;
            case 35:
                resIds = R.drawable.pic_34;
                break;
            case 36:
                resIds = R.drawable.pic_35;
                break;
            case 37:
                resIds = R.drawable.pic_36;
                break;
            // The last case maps 38 to pic_37, the highest-numbered picture referenced, so 37
            // distinct drawables are reachable from 39 indexes.
            case 38:
                resIds = R.drawable.pic_37;
                break;
        }
        return resIds;
    }

    //get random typeface
    public static String getTypeFace(Context context) {
        // nextInt(31) gives 0 to 30, one value per case below, so each of the 31 font names has a
        // 1/31 chance.
        int tempNumber = new Random().nextInt(31);
        // This value matches case 0 and only gives the variable a definite assignment; every drawn
        // value hits a case.
        String typefaces = "FiolexGirlVH.ttf";
        switch (tempNumber) {
            case 0:
                typefaces = "FiolexGirlVH.ttf";
                break;
            case 1:
                typefaces = "AdHoc.ttf";
                break;
            case 2:
                typefaces = "Ageone.ttf";
                break;
            case 3:
                typefaces = "Victoria.ttf";
                break;
            case 4:
                typefaces = "Viet.ttf";
                break;
            case 5:
                typefaces = "OpenSans-Bold.ttf";
                break;
            case 6:
                typefaces = "OpenSans-BoldItalic.ttf";
                break;
            case 7:
                typefaces = "OpenSans-CondBold.ttf";
                break;
            case 8:
                typefaces = "OpenSans-CondLight.ttf";
                break;
            case 9:
                typefaces = "ARGOS.ttf";
                break;
            case 10:
                typefaces = "Vodafone.ttf";
                break;
            case 11:
                typefaces = "OpenSans-ExtraBold.ttf";
                break;
            case 12:
                typefaces = "OpenSans-ExtraBoldItalic.ttf";
                break;
            case 13:
                typefaces = "Amerika.ttf";
                break;
            case 14:
                typefaces = "OpenSans-Light.ttf";
                break;
            case 15:
                typefaces = "Yataghan.ttf";
                break;
            case 16:
                typefaces = "OpenSans-Regular.ttf";
                break;

            case 17:
                typefaces = "OpenSans-Semibold.ttf";
                break;
            case 18:
                typefaces = "Yiggivoo.ttf";
                break;
            case 19:
                typefaces = "sofia.ttf";
                break;
            case 20:
                // This file name contains a space, so any code that builds an asset path from it
                // must pass the string through unchanged.
                typefaces = "UVF Chikita.ttf";
                break;
            case 21:
                typefaces = "Amerika-Sans.ttf";
                break;
            case 22:
                typefaces = "Zephyr.ttf";
                break;
            case 23:
                typefaces = "Android.ttf";
                break;
            case 24:
                typefaces = "Antique.ttf";
                break;
            case 25:
                typefaces = "TrakArab.ttf";
                break;
            case 26:
                typefaces = "Vantreo.ttf";
                break;
            case 27:
                typefaces = "TypeWriter2.ttf";
                break;
            case 28:
                typefaces = "Andy.ttf";
                break;

            case 29:
                typefaces = "Ubuntu.ttf";
                break;
            case 30:
                typefaces = "Unionsun.ttf";
                break;
        }
        // Only the file name is returned; turning it into a Typeface is up to the caller.
        return typefaces;
    }
}
