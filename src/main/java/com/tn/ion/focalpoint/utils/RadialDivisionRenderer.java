package com.tn.ion.focalpoint.utils;

import java.awt.Point;
import java.util.Hashtable;

import javax.swing.JComponent;

/**
 * RadialDivisionRenderer classes are able to display the
 * divisions of a radial chart.  Just like JTable's
 * CellRenderer's, they have public methods which return
 * Component objects that are then displayed on the GUI.
 */
public interface RadialDivisionRenderer {

    /**
     * Construct a renderable JComponent for the division at
     * the given index position.
     *
     * @param minAngle Starting angle of the division.
     * @param extent Angular extent of the division.
     * @param index Index position of this division.
     * @param count Number of divisions in the chart.
     * @param center Center position of the chart.
     * @param diameter Pixel dimensions of radial circle.
     * @param countDown Countdown value for this division.
     * @param values Values for this division.
     * @param isSelected true when the division is selected (highlighted).
     * @param extra1 Additional rendering value.
     * @param extra2 Additional rendering value.
     * @return JComponent that will be embedded within the chart.
     */
    public JComponent getRadialDivisionRendererComponent(
            int minAngle,
            int extent,
            int index, int count,
            Point center,
            int diameter, int countDown,
            Hashtable values,
            boolean isSelected,
            int extra1, int extra2);
}
