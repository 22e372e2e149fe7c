/*
 * Maps color names to java.awt.Color values using a fixed table of 140 name and RGB pairs.
 * colorSearch() lowercases the requested name and binary-searches that table by name, returning
 * the stored Color on an exact match or null otherwise. The table and the search depend on each
 * other. A lookup is correct only while every name is lowercase and the rows stay in ascending
 * String.compareTo order. A new name inserted out of place can make it, and names near it,
 * impossible to find.
 */
package com.soldarex.focalpoint.utils;

import java.awt.Color;

/**
 * The table is an instance field, so each NewColor builds its own 140 Color objects; a caller
 * looking up many names can create one instance and reuse it. Each row stores the name at index 0
 * and the Color at index 1, and colorSearch() casts on exactly that layout. Several names share an
 * RGB value: aqua and cyan are both (0, 255, 255), and fuchsia and magenta are both (255, 0, 255).
 * Lookups go by name only, so these repeated values do not affect the search.
 */
public class NewColor {

    // this is a somewhat condensed color table consisting of a sorted array,
    // searched with a binary search in colorSearch()
    final Object[][] colorTblInfo = {
        {"aliceblue", new java.awt.Color(240, 248, 255)},
        {"antiquewhite", new java.awt.Color(250, 235, 215)},
        {"aqua", new java.awt.Color(0, 255, 255)},
        {"aquamarine", new java.awt.Color(127, 255, 212)},
        {"azure", new java.awt.Color(240, 255, 255)},
        {"beige", new java.awt.Color(245, 245, 220)},
        {"bisque", new java.awt.Color(255, 228, 196)},
        {"black", new java.awt.Color(0, 0, 0)},
        {"blanchedalmond", new java.awt.Color(255, 235, 205)},
        {"blue", new java.awt.Color(0, 0, 255)},
        {"blueviolet", new java.awt.Color(138, 43, 226)},
        {"brown", new java.awt.Color(165, 42, 42)},
        {"burlywood", new java.awt.Color(222, 184, 135)},
        {"cadetblue", new java.awt.Color(95, 158, 160)},
        {"chartreuse", new java.awt.Color(127, 255, 0)},
        {"chocolate", new java.awt.Color(210, 105, 30)},
        {"coral", new java.awt.Color(255, 127, 80)},
        {"cornflowerblue", new java.awt.Color(100, 149, 237)},
        {"cornsilk", new java.awt.Color(255, 248, 220)},
        {"crimson", new java.awt.Color(220, 20, 60)},
        {"cyan", new java.awt.Color(0, 255, 255)},
        {"darkblue", new java.awt.Color(0, 0, 139)},
        {"darkcyan", new java.awt.Color(0, 139, 139)},
        {"darkgoldenrod", new java.awt.Color(184, 134, 11)},
        {"darkgray", new java.awt.Color(169, 169, 169)},
        {"darkgreen", new java.awt.Color(0, 100, 0)},
        {"darkkhaki", new java.awt.Color(189, 183, 107)},
        {"darkmagenta", new java.awt.Color(139, 0, 139)},
        {"darkolivegreen", new java.awt.Color(85, 107, 47)},
        {"darkorange", new java.awt.Color(255, 140, 0)},
        {"darkorchid", new java.awt.Color(153, 50, 204)},
        {"darkred", new java.awt.Color(139, 0, 0)},
        {"darksalmon", new java.awt.Color(233, 150, 122)},
        {"darkseagreen", new java.awt.Color(143, 188, 143)},
        {"darkslateblue", new java.awt.Color(72, 61, 139)},
        {"darkslategray", new java.awt.Color(47, 79, 79)},
        {"darkturquoise", new java.awt.Color(0, 206, 209)},
        {"darkviolet", new java.awt.Color(148, 0, 211)},
        {"deeppink", new java.awt.Color(255, 20, 147)},
        {"deepskyblue", new java.awt.Color(0, 191, 255)},
        {"dimgray", new java.awt.Color(105, 105, 105)},
        {"dodgerblue", new java.awt.Color(30, 144, 255)},
        {"firebrick", new java.awt.Color(178, 34, 34)},
        {"floralwhite", new java.awt.Color(255, 250, 240)},
        {"forestgreen", new java.awt.Color(34, 139, 34)},
        {"fuchsia", new java.awt.Color(255, 0, 255)},
        {"gainsboro", new java.awt.Color(220, 220, 220)},
        {"ghostwhite", new java.awt.Color(248, 248, 255)},
        {"gold", new java.awt.Color(255, 215, 0)},
        {"goldenrod", new java.awt.Color(218, 165, 32)},
        {"gray", new java.awt.Color(128, 128, 128)},
        {"green", new java.awt.Color(0, 128, 0)},
        {"greenyellow", new java.awt.Color(173, 255, 47)},
        {"honeydew", new java.awt.Color(240, 255, 240)},
        {"hotpink", new java.awt.Color(255, 105, 180)},
        {"indianred", new java.awt.Color(205, 92, 92)},
        {"indigo", new java.awt.Color(75, 0, 130)},
        {"ivory", new java.awt.Color(255, 255, 240)},
        {"khaki", new java.awt.Color(240, 230, 140)},
        {"lavender", new java.awt.Color(230, 230, 250)},
        {"lavenderblush", new java.awt.Color(255, 240, 245)},
        {"lawngreen", new java.awt.Color(124, 252, 0)},
        {"lemonchiffon", new java.awt.Color(255, 250, 205)},
        {"lightblue", new java.awt.Color(173, 216, 230)},
        {"lightcoral", new java.awt.Color(240, 128, 128)},
        {"lightcyan", new java.awt.Color(224, 255, 255)},
        {"lightgoldenrodyellow", new java.awt.Color(250, 250, 210)},
        {"lightgreen", new java.awt.Color(144, 238, 144)},
        {"lightgrey", new java.awt.Color(211, 211, 211)},
        {"lightpink", new java.awt.Color(255, 182, 193)},
        {"lightsalmon", new java.awt.Color(255, 160, 122)},
        {"lightseagreen", new java.awt.Color(32, 178, 170)},
        {"lightskyblue", new java.awt.Color(135, 206, 250)},
        {"lightslategray", new java.awt.Color(119, 136, 153)},
        {"lightsteelblue", new java.awt.Color(176, 196, 222)},
        {"lightyellow", new java.awt.Color(255, 255, 224)},
        {"lime", new java.awt.Color(0, 255, 0)},
        {"limegreen", new java.awt.Color(50, 205, 50)},
        {"linen", new java.awt.Color(250, 240, 230)},
        {"magenta", new java.awt.Color(255, 0, 255)},
        {"maroon", new java.awt.Color(128, 0, 0)},
        {"mediumaquamarine", new java.awt.Color(102, 205, 170)},
        {"mediumblue", new java.awt.Color(0, 0, 205)},
        {"mediumorchid", new java.awt.Color(186, 85, 211)},
        {"mediumpurple", new java.awt.Color(147, 112, 219)},
        {"mediumseagreen", new java.awt.Color(60, 179, 113)},
        {"mediumslateblue", new java.awt.Color(123, 104, 238)},
        {"mediumspringgreen", new java.awt.Color(0, 250, 154)},
        {"mediumturquoise", new java.awt.Color(72, 209, 204)},
        {"mediumvioletred", new java.awt.Color(199, 21, 133)},
        {"midnightblue", new java.awt.Color(25, 25, 112)},
        {"mintcream", new java.awt.Color(245, 255, 250)},
        {"mistyrose", new java.awt.Color(255, 228, 225)},
        {"moccasin", new java.awt.Color(255, 228, 181)},
        {"navajowhite", new java.awt.Color(255, 222, 173)},
        {"navy", new java.awt.Color(0, 0, 128)},
        {"oldlace", new java.awt.Color(253, 245, 230)},
        {"olive", new java.awt.Color(128, 128, 0)},
        {"olivedrab", new java.awt.Color(107, 142, 35)},
        {"orange", new java.awt.Color(255, 165, 0)},
        {"orangered", new java.awt.Color(255, 69, 0)},
        {"orchid", new java.awt.Color(218, 112, 214)},
        {"palegoldenrod", new java.awt.Color(238, 232, 170)},
        {"palegreen", new java.awt.Color(152, 251, 152)},
        {"paleturquoise", new java.awt.Color(175, 238, 238)},
        {"palevioletred", new java.awt.Color(219, 112, 147)},
        {"papayawhip", new java.awt.Color(255, 239, 213)},
        {"peachpuff", new java.awt.Color(255, 218, 185)},
        {"peru", new java.awt.Color(205, 133, 63)},
        {"pink", new java.awt.Color(255, 192, 203)},
        {"plum", new java.awt.Color(221, 160, 221)},
        {"powderblue", new java.awt.Color(176, 224, 230)},
        {"purple", new java.awt.Color(128, 0, 128)},
        {"red", new java.awt.Color(255, 0, 0)},
        {"rosybrown", new java.awt.Color(188, 143, 143)},
        {"royalblue", new java.awt.Color(65, 105, 225)},
        {"saddlebrown", new java.awt.Color(139, 69, 19)},
        {"salmon", new java.awt.Color(250, 128, 114)},
        {"sandybrown", new java.awt.Color(244, 164, 96)},
        {"seagreen", new java.awt.Color(46, 139, 87)},
        {"seashell", new java.awt.Color(255, 245, 238)},
        {"sienna", new java.awt.Color(160, 82, 45)},
        {"silver", new java.awt.Color(192, 192, 192)},
        {"skyblue", new java.awt.Color(135, 206, 235)},
        {"slateblue", new java.awt.Color(106, 90, 205)},
        {"slategray", new java.awt.Color(112, 128, 144)},
        {"snow", new java.awt.Color(255, 250, 250)},
        {"springgreen", new java.awt.Color(0, 255, 127)},
        {"steelblue", new java.awt.Color(70, 130, 180)},
        {"tan", new java.awt.Color(210, 180, 140)},
        {"teal", new java.awt.Color(0, 128, 128)},
        {"thistle", new java.awt.Color(216, 191, 216)},
        {"tomato", new java.awt.Color(253, 99, 71)},
        {"turquoise", new java.awt.Color(64, 224, 208)},
        {"violet", new java.awt.Color(238, 130, 238)},
        {"wheat", new java.awt.Color(245, 222, 179)},
        {"white", new java.awt.Color(255, 255, 255)},
        {"whitesmoke", new java.awt.Color(245, 245, 245)},
        {"yellow", new java.awt.Color(255, 255, 0)},
        {"yellowgreen", new java.awt.Color(154, 205, 50)}
    };

    /**
     * Returns the Color whose table name equals key ignoring case, or null when no name matches; a
     * null key throws NullPointerException at toLowerCase(). No trimming is done, so " red" or
     * "light blue" returns null. Each pass compares key with the middle row and drops the half
     * that cannot hold it, so 140 rows need at most 8 comparisons. Trace for "Red": key becomes
     * "red", bef=0, aft=139, and mid=69 is "lightpink". Since "red" sorts after it, bef becomes 70
     * and the search continues in the upper half until "red" is hit.
     */
    public java.awt.Color colorSearch(String key) {
        // first, we'll convert key to lower case using String.toLowerCase()
        key = key.toLowerCase();

        // now, we'll prepare the two search end-pointers... bef and aft
        int bef = 0,
                aft = colorTblInfo.length - 1;

        // now we'll prepare a place to store an
        // index value and a result integer...
        int mid, k;

        // now let's do the search!
        while (bef <= aft) {
            // find the midpoint of our search
            mid = (bef + aft) / 2;

            // then find out which side of the range can we ignore?
            if ((k = key.compareTo((String) colorTblInfo[mid][0])) < 0) // key is less than [mid]
            {
                // so... we can eliminate everything in range > mid
                aft = mid - 1;
            } else if (k > 0) // key is greater than [mid]
            {
                // so... we can eliminate everything in range < mid
                bef = mid + 1;
            } else { // found it!
                // The Color handed back is the table's own instance, not a copy. Repeated lookups
                // of one name on the same NewColor return the same object. java.awt.Color is
                // immutable, so a caller cannot change the table through it.
                return (java.awt.Color) colorTblInfo[mid][1];
            }
        } // end while loop

        // if we reach this point, then we can't have a match...
        // so...
        return null;
    } // end colorSearch() method

}
