package com.tn.ion.focalpoint.utils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dial gauge. The scale runs from 0 at startAngle (degrees, 0 = three o'clock) clockwise over
 * extent degrees up to max, with a tick and a number every step. The part of the scale from
 * warn to alarm is drawn yellow and from alarm to max red. The needle follows the model; a
 * text under the centre shows the value.
 */
public class JMeter extends JComponent implements ChangeListener {

	private static final long serialVersionUID = 1L;

	/**
	 * The margin leaves room for the tick numbers, which sit 12 px outside the radius.
	 */
	private static final int MARGIN = 24;

	private final int startAngle;
	private final int extent;
	private final int radius;
	private final int max;
	private final int step;
	private int warn;
	private int alarm;

	private final BoundedRangeModel model;

	/** Text shown for the value; null shows the model value. */
	private String valueText = null;

	public JMeter(int startAngle, int extent, int radius, int max, int step, int warn, int alarm,
			String label) {
		this.startAngle = startAngle;
		this.extent = extent;
		this.radius = radius;
		this.max = max;
		this.step = step;
		this.warn = warn;
		this.alarm = alarm;
		// The model's range is 0..max with extent 0. setValue clamps into that range, and a max
		// below 0 makes this constructor throw.
		model = new DefaultBoundedRangeModel(0, 0, 0, max);
		// The listener lets a change made directly through getModel() redraw the needle as well.
		model.addChangeListener(this);
		setToolTipText(label);
	}

	public BoundedRangeModel getModel() {
		return model;
	}

	/** Moves the needle to value and shows text for it. */
	public void setValue(int value, String text) {
		valueText = text;
		model.setValue(value);
		// The model fires no event when the value is unchanged, so this repaint is what shows a
		// new text for the same value.
		repaint();
	}

	public void stateChanged(ChangeEvent e) {
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		int size = 2 * (radius + MARGIN);
		return new Dimension(size, size);
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	/** Angle in degrees (Java arc convention) of a value on the scale. */
	private double angleOf(double value) {
		// The value is clamped to 0..max, and the divisor is at least 1, so max 0 cannot divide by
		// zero. For example, with startAngle 225, extent 270 and max 100, the value 50 gives 225 -
		// 135 = 90, which is straight up.
		return startAngle - extent * Math.min(Math.max(value, 0), max) / (double) Math.max(max, 1);
	}

	private void band(Graphics2D g, int cx, int cy, int from, int to, Color color) {
		// Empty or inverted bands are skipped, so a warn above alarm leaves out the yellow band.
		if (to <= from) {
			return;
		}
		// Drawing 4 px inside the rim keeps the 5 px stroke within the outline.
		int r = radius - 4;
		g.setColor(color);
		// The extent is negative because angleOf falls as the value rises, so the arc runs
		// clockwise.
		g.draw(new Arc2D.Double(cx - r, cy - r, 2 * r, 2 * r, angleOf(from), angleOf(to) - angleOf(from), Arc2D.OPEN));
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		// This works on a copy so the stroke and hints set here do not reach the caller's
		// Graphics. The copy is disposed at the end.
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int cx = getWidth() / 2;
		int cy = getHeight() / 2;

		g.setColor(Color.white);
		g.fillOval(cx - radius, cy - radius, 2 * radius, 2 * radius);
		g.setColor(Color.darkGray);
		g.drawOval(cx - radius, cy - radius, 2 * radius, 2 * radius);

		g.setStroke(new BasicStroke(5));
		band(g, cx, cy, 0, Math.min(warn, max), new Color(0, 170, 0));
		band(g, cx, cy, warn, Math.min(alarm, max), Color.yellow);
		band(g, cx, cy, alarm, max, Color.red);
		g.setStroke(new BasicStroke(1));

		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.black);
		// The step > 0 test prevents an endless loop when step is 0 or negative.
		for (int v = 0; step > 0 && v <= max; v += step) {
			double a = Math.toRadians(angleOf(v));
			double cos = Math.cos(a);
			// Screen y grows downwards, so the sine is negated. The needle below does the same
			// with cy - ....
			double sin = -Math.sin(a);
			g.drawLine((int) (cx + (radius - 8) * cos), (int) (cy + (radius - 8) * sin),
					(int) (cx + radius * cos), (int) (cy + radius * sin));
			String s = String.valueOf(v);
			// This centres the number on the point 12 px outside the rim.
			int tx = (int) (cx + (radius + 12) * cos) - fm.stringWidth(s) / 2;
			int ty = (int) (cy + (radius + 12) * sin) + fm.getAscent() / 2;
			g.drawString(s, tx, ty);
		}

		double a = Math.toRadians(angleOf(model.getValue()));
		g.setColor(Color.blue);
		g.setStroke(new BasicStroke(2));
		g.drawLine(cx, cy, (int) (cx + (radius - 10) * Math.cos(a)), (int) (cy - (radius - 10) * Math.sin(a)));
		g.fillOval(cx - 3, cy - 3, 6, 6);

		String text = valueText != null ? valueText : String.valueOf(model.getValue());
		g.setColor(Color.black);
		g.drawString(text, cx - fm.stringWidth(text) / 2, cy + radius / 2 + fm.getAscent() / 2);
		g.dispose();
	}

	/** Moves the yellow (warn) and red (alarm) band limits. */
	public void changeBoundries(int warn, int alarm) {
		this.warn = warn;
		this.alarm = alarm;
		repaint();
	}
}
