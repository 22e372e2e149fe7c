/*
 * Maps a color name to a java.awt.Color through a table of name and Color pairs kept in ascending
 * name order, which colorSearch searches by binary search. The table is an instance field, so each
 * NewColor object builds its own copy when created, and a lookup needs an instance. A name not in
 * the table gives null rather than a default color.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.Color;

/**
 * Entries must stay sorted by lower case name in String.compareTo order, because colorSearch
 * halves the range on each comparison; an entry placed out of order can become unreachable even
 * though it is in the table. Names are stored in lower case only. Different names may share a
 * value, such as aqua and cyan or fuchsia and magenta, and each is a separate entry.
 */
public class NewColor {
    // Maps color name to RGB value
    final Object colorTblInfo[][] = 
    {
        {"aliceblue", new Color(240,248,255)},
        {"antiquewhite", new Color(250,235,215)},
        {"aqua", new Color(0,255,255)},
        {"aquamarine", new Color(127,255,212)},
        {"azure", new Color(240,255,255)},
        {"beige", new Color(245,245,220)},
        {"bisque", new Color(255,228,196)},
        {"black", new Color(0,0,0)},
        {"blanchedalmond", new Color(255,235,205)},
        {"blue", new Color(0,0,255)},
        {"blueviolet", new Color(138,43,226)},
        {"brown", new Color(165,42,42)},
        {"burlywood", new Color(222,184,135)},
        {"cadetblue", new Color(95,158,160)},
        {"chartreuse", new Color(127,255,0)},
        {"chocolate", new Color(210,105,30)},
        {"coral", new Color(255,127,80)},
        {"cornflowerblue", new Color(100,149,237)},
        {"cornsilk", new Color(255,248,220)},
        {"crimson", new Color(220,20,60)},
        {"cyan", new Color(0,255,255)},
        {"darkblue", new Color(0,0,139)},
        {"darkcyan", new Color(0,139,139)},
        {"darkgoldenrod", new Color(184,134,11)},
        {"darkgray", new Color(169,169,169)},
        {"darkgreen", new Color(0,100,0)},
        {"darkkhaki", new Color(189,183,107)},
        {"darkmagenta", new Color(139,0,139)},
        {"darkolivegreen", new Color(85,107,47)},
        {"darkorange", new Color(255,140,0)},
        {"darkorchid", new Color(153,50,204)},
        {"darkred", new Color(139,0,0)},
        {"darksalmon", new Color(233,150,122)},
        {"darkseagreen", new Color(143,188,143)},
        {"darkslateblue", new Color(72,61,139)},
        {"darkslategray", new Color(47,79,79)},
        {"darkturquoise", new Color(0,206,209)},
        {"darkviolet", new Color(148,0,211)},
        {"deeppink", new Color(255,20,147)},
        {"deepskyblue", new Color(0,191,255)},
        {"dimgray", new Color(105,105,105)},
        {"dodgerblue", new Color(30,144,255)},
        {"firebrick", new Color(178,34,34)},
        {"floralwhite", new Color(255,250,240)},
        {"forestgreen", new Color(34,139,34)},
        {"fuchsia", new Color(255,0,255)},
        {"gainsboro", new Color(220,220,220)},
        {"ghostwhite", new Color(248,248,255)},
        {"gold", new Color(255,215,0)},
        {"goldenrod", new Color(218,165,32)},
        {"gray", new Color(128,128,128)},
        {"green", new Color(0,128,0)},
        {"greenyellow", new Color(173,255,47)},
        {"honeydew", new Color(240,255,240)},
        {"hotpink", new Color(255,105,180)},
        {"indianred", new Color(205,92,92)},
        {"indigo", new Color(75,0,130)},
        {"ivory", new Color(255,255,240)},
        {"khaki", new Color(240,230,140)},
        {"lavender", new Color(230,230,250)},
        {"lavenderblush", new Color(255,240,245)},
        {"lawngreen", new Color(124,252,0)},
        {"lemonchiffon", new Color(255,250,205)},
        {"lightblue", new Color(173,216,230)},
        {"lightcoral", new Color(240,128,128)},
        {"lightcyan", new Color(224,255,255)},
        {"lightgoldenrodyellow", new Color(250,250,210)},
        {"lightgreen", new Color(144,238,144)},
        {"lightgrey", new Color(211,211,211)},
        {"lightpink", new Color(255,182,193)},
        {"lightsalmon", new Color(255,160,122)},
        {"lightseagreen", new Color(32,178,170)},
        {"lightskyblue", new Color(135,206,250)},
        {"lightslategray", new Color(119,136,153)},
        {"lightsteelblue", new Color(176,196,222)},
        {"lightyellow", new Color(255,255,224)},
        {"lime", new Color(0,255,0)},
        {"limegreen", new Color(50,205,50)},
        {"linen", new Color(250,240,230)},
        {"magenta", new Color(255,0,255)},
        {"maroon", new Color(128,0,0)},
        {"mediumaquamarine", new Color(102,205,170)},
        {"mediumblue", new Color(0,0,205)},
        {"mediumorchid", new Color(186,85,211)},
        {"mediumpurple", new Color(147,112,219)},
        {"mediumseagreen", new Color(60,179,113)},
        {"mediumslateblue", new Color(123,104,238)},
        {"mediumspringgreen", new Color(0,250,154)},
        {"mediumturquoise", new Color(72,209,204)},
        {"mediumvioletred", new Color(199,21,133)},
        {"midnightblue", new Color(25,25,112)},
        {"mintcream", new Color(245,255,250)},
        {"mistyrose", new Color(255,228,225)},
        {"moccasin", new Color(255,228,181)},
        {"navajowhite", new Color(255,222,173)},
        {"navy", new Color(0,0,128)},
        {"oldlace", new Color(253,245,230)},
        {"olive", new Color(128,128,0)},
        {"olivedrab", new Color(107,142,35)},
        {"orange", new Color(255,165,0)},
        {"orangered", new Color(255,69,0)},
        {"orchid", new Color(218,112,214)},
        {"palegoldenrod", new Color(238,232,170)},
        {"palegreen", new Color(152,251,152)},
        {"paleturquoise", new Color(175,238,238)},
        {"palevioletred", new Color(219,112,147)},
        {"papayawhip", new Color(255,239,213)},
        {"peachpuff", new Color(255,218,185)},
        {"peru", new Color(205,133,63)},
        {"pink", new Color(255,192,203)},
        {"plum", new Color(221,160,221)},
        {"powderblue", new Color(176,224,230)},
        {"purple", new Color(128,0,128)},
        {"red", new Color(255,0,0)},
        {"rosybrown", new Color(188,143,143)},
        {"royalblue", new Color(65,105,225)},
        {"saddlebrown", new Color(139,69,19)},
        {"salmon", new Color(250,128,114)},
        {"sandybrown", new Color(244,164,96)},
        {"seagreen", new Color(46,139,87)},
        {"seashell", new Color(255,245,238)},
        {"sienna", new Color(160,82,45)},
        {"silver", new Color(192,192,192)},
        {"skyblue", new Color(135,206,235)},
        {"slateblue", new Color(106,90,205)},
        {"slategray", new Color(112,128,144)},
        {"snow", new Color(255,250,250)},
        {"springgreen", new Color(0,255,127)},
        {"steelblue", new Color(70,130,180)},
        {"tan", new Color(210,180,140)},
        {"teal", new Color(0,128,128)},
        {"thistle", new Color(216,191,216)},
        {"tomato", new Color(253,99,71)},
        {"turquoise", new Color(64,224,208)},
        {"violet", new Color(238,130,238)},
        {"wheat", new Color(245,222,179)},
        {"white", new Color(255,255,255)},
        {"whitesmoke", new Color(245,245,245)},
        {"yellow", new Color(255,255,0)},
        {"yellowgreen", new Color(154,205,50)}
    };

    /*
    Invarient Table
    The table is sorted.
    Only valid (name, color) pairs for color names are used.
    */


    //===========================
    // Method: colorSearch
    // Parameters: String
    // Returns: Color
    // This method attempts to match the string passed in as a color value.
    // If the string does not represent a color then null is returned.
    //===========================
    public Color colorSearch(String key)
    {
        // do a binary search
        // the lower limit is low
        // the upper limit is colorTblInfo.length - 1
        int lo = 0;
        // lo and hi bound the part of the table that could still hold the key, both inclusive;
        // starting hi at the last index covers every entry.
        int hi = colorTblInfo.length - 1;
        int k;

        // Lowering the key makes the search case insensitive, so "DarkRed" and "darkred" find the
        // same entry. Spaces and other characters are kept, so "dark red" finds nothing. A null
        // key throws NullPointerException here.
        key = key.toLowerCase();

        // The loop ends when lo passes hi, which means the range is empty and the key is absent.
        while (lo <= hi) {
            // loop invarient is that if the entry is not at an index < lo
            // and it is not at an index > hi then it is not in the table

            // Try the middle element
            int mid = (lo + hi) / 2;

            // compareTo orders strings by character code, which for these lower case letters is
            // alphabetical; a negative k means the key sorts before the middle entry. For example,
            // with lo 0 and hi 9, mid is 4; if the key sorts before entry 4, hi becomes 3 and only
            // entries 0 to 3 remain, and if it sorts after, lo becomes 5.
            k = key.compareTo( (String) colorTblInfo[mid][0]); // compares item to a[mid]

            // Each step drops mid and one half of the range, so a table of n entries needs at most
            // about log2(n)+1 comparisons before a match or an empty range.
            if (k < 0) 
                hi = mid - 1; 
            else if (k > 0) 
                lo = mid + 1; 
            else 
                return (Color) colorTblInfo[mid][1]; // match

        }
        // Reached only when the range is empty, so callers must check for null before using the
        // result.
        return null;
    }

}
