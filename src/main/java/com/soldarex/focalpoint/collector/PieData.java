/*
 * Holder for one pie slice: its value, token text and color.
 */
package com.soldarex.focalpoint.collector;

import java.awt.Color;

public class PieData{
   float value;
   String token;
   Color color;
}
