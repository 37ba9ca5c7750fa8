/*
 * Default id lists for preferred car brands, with general, USA and EU variants, and for motorcycle
 * brands and cylinders. They are held as public static non-final arrays, so any code can replace
 * or edit them.
 */
package com.dranolix.mobile.app.conf.preferences;

public class DefaultPreferences {
    public static int[] defaultPreferredCarBrand = new int[] {175, 28, 62, 123, 84, 65, 238, 2, 7, 4, 118, 25, 10, 119, 239, 103, 114, 30, 96, 1, 31, 61, 884, 59, 39, 89, 6, 124, 16, 17};

    /**
     * Holds the same values in the same order as defaultPreferredCarBrand, but as a separate
     * array, so editing one does not change the other.
     */
    public static  int[] defaultPreferredCarBrandUSA = new int[]{175, 28, 62, 123, 84, 65, 238, 2, 7, 4, 118, 25, 10, 119, 239, 103, 114, 30, 96, 1, 31, 61, 884, 59, 39, 89, 6, 124, 16, 17};
    public static int[] defaultPreferredCarBrandEU = new int[]{64, 28, 62, 108, 945, 65, 111, 4, 10, 119, 30, 96, 582, 31, 11, 79, 66, 94, 273, 794, 59, 23, 39, 89, 6};

    public static  int[] defaultPreferredMotoBrand = new int[]{365, 638, 98, 52, 361, 362, 363, 101, 726, 51, 416, 200, 113, 727, 86, 728, 378, 82};


    public static int[] defaultPreferredCylinder = new int[]{167, 144, 278, 171, 209, 262, 597, 610, 609, 243, 453, 584, 740, 427, 625, 646, 966, 944, 553, 873};

}
