package com.tn.ion.focalpoint.utils;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

/**
 * Records which quadrants an arc touches, counting angles counter-clockwise from east: ne is 0-90,
 * nw 90-180, sw 180-270 and se 270-360, matching the first/last numbering in the constructor.
 */
public class QuadrantManager {
    protected boolean ne;
    protected boolean se;
    protected boolean sw;
    protected boolean nw;

    public QuadrantManager(double start, double extent) {
        // Normalize values
        double end = (start + extent) % 360;
        if (end == 0) {
            end = 360;
        }
        // Compute beginning quadrant (e.g. start == 0 -> 1)
        // Treat "0-90" angles as quadrant 1,
        int first = 0;
        if (start >= 0 && start < 90) {
            first = 1;
        }
        if (start >= 90 && start < 180) {
            first = 2;
        }
        if (start >= 180 && start < 270) {
            first = 3;
        }
        if (start >= 270 && start < 360) {
            first = 4;
        }
        // Compute ending quadrant (e.g. end == 90 -> 1)
        // Treat angles above 0 up to 90 as quadrant 1,
        int last = 0;
        // Each bound is exclusive at its low end, so an arc ending exactly on 90 does not touch
        // quadrant 2. For example, start 0 and extent 90 give first 1 and last 1.
        if (end > 0 && end <= 90) {
            last = 1;
        }
        if (end > 90 && end <= 180) {
            last = 2;
        }
        if (end > 180 && end <= 270) {
            last = 3;
        }
        if (end > 270 && end <= 360) {
            last = 4;
        }

        // The arc wraps past 360 degrees. Add four to the end to permit
        // quadrant comparisons so ending quadrant number is higher
        if (first > last || (first == last && (end < start || extent >= 360.0))) {
            // Example: start 300 and extent 120 give end 60, first 4 and last 1+4=5. With the
            // shift, ne and se become true and nw and sw stay false.
            last += 4;
        }

        // The second clause covers wrapped arcs, where last 5..8 means quadrants 1..4 were reached
        // again after passing 360.
        ne = (first <= 1 && last >= 1) || (last > 4 && last >= 5);
        nw = (first <= 2 && last >= 2) || (last > 4 && last >= 6);
        sw = (first <= 3 && last >= 3) || (last > 4 && last >= 7);
        se = (first <= 4 && last >= 4) || (last > 4 && last >= 8);
    }

    /**
     * Returns a full circle square, except when exactly one quadrant is set (radius by radius) or
     * two are set (a half circle, double along the shared edge). With three quadrants it still
     * returns the full square.
     */
    public Dimension getPreferredSize(int radius) {
        int w = radius * 2;
        int h = radius * 2;

        int quadrantCount = (ne ? 1 : 0) + (se ? 1 : 0) + (sw ? 1 : 0) + (nw ? 1 : 0);

        if (quadrantCount == 1) {
            w = radius;
            h = radius;
        }

        if (quadrantCount == 2) {
            // Example: ne and nw with radius 50 give 100 wide and 50 high. Two quadrants on a
            // diagonal, such as ne and sw, give 50 by 50.
            w = radius * ((nw && ne || (sw && se)) ? 2 : 1);
            h = radius * ((ne && se || (nw && sw)) ? 2 : 1);
        }

        return new Dimension(w, h);
    }

    /**
     * Returns the circle center in component coordinates. It defaults to the middle of the area
     * inside the insets and is moved to the edge shared by the visible quadrants. The edge values
     * ignore insets.
     */
    public Point getCenter(Dimension size, Insets insets) {
        int x = (size.width - insets.left - insets.right) / 2;
        int y = (size.height - insets.top - insets.bottom) / 2;

        int quadrantCount = (ne ? 1 : 0) + (se ? 1 : 0) + (sw ? 1 : 0) + (nw ? 1 : 0);
        // The checks run in this order, so for one quadrant each axis is set by exactly one
        // branch. For example, se gives x=0 and y=0.
        if (quadrantCount == 1) {
            // East quadrants (center on the left edge)
            if (ne || se) {
                x = 0;
            }

            // South quadrants (center on the top edge)
            if (sw || se) {
                y = 0;
            }

            // West quadrants (center on the right edge)
            if (nw || sw) {
                x = size.width;
            }

            // North quadrants (center on the bottom edge)
            if (nw || ne) {
                y = size.height;
            }
        }

        // Two diagonal quadrants match none of these pairs and keep the middle point.
        if (quadrantCount == 2) {
            // East quadrants (center on the left edge)
            if (ne && se) {
                x = 0;
            }

            // South quadrants (center on the top edge)
            if (se && sw) {
                y = 0;
            }

            // West quadrants (center on the right edge)
            if (nw && sw) {
                x = size.width;
            }

            // North quadrants (center on the bottom edge)
            if (nw && ne) {
                y = size.height;
            }
        }

        return new Point(x, y);
    }

    public String toString() {
        return "ne=" + ne + ", se=" + se + ", sw=" + sw + ", nw=" + nw;
    }
}
