package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Splash screen dialog -- shows an image and a loading bar.
 */
public class SplashDlg extends JWindow implements Runnable {

    /** The sleep time between line drawings. */
    private static final int SLEEP_INTERVAL = 10;

    /** The splash image. */
    private Image _image = null;

    /** The message to present on start up. */
    private String labelText = "Loading ...";

    /** The font to use on this splash screen. */
    private Font labelFont;

    /**
     * Font metrics of the label font, cached on the first label paint.
     */
    private FontMetrics labelFM;

    /** Cached color of the font. */
    private Color fontColor;

    /** The dimension of the splash image. */
    private int w, h;

    /**
     * A panel to display the text message, please note that we've not paint
     * the background, this is to keep it transparent.
     */
    private JPanel panLabel;

    /** A panel to display the line. */
    private JPanel panLine;

    /**
     * The main panel which complies the image panel and transparent label and
     * line.
     */
    private JPanel panImage;

    /** The red start, we go from 255 down to 128. */
    private final int redStr = 255;
    /** The red end, going red to here we just fill up with color. */
    private final int redEnd = 128;

    /**
     * Create a default splash screen using the provided image.
     *
     * @param imagePath
     *            The image to show
     */
    public SplashDlg(String imagePath) {
        // The window is built hidden. run() centres it, shows it and then animates until the
        // thread is interrupted, so run() is meant for its own thread.
        super();
        setVisible(false);

        ImageIcon ii = new ImageIcon(Utils.getImage(imagePath));
        _image = ii.getImage();

        fontColor = new Color(240, 240, 40);

        // Passing null as the observer means the size is read only if the image is already loaded.
        // Otherwise -1 is returned and the window size and panel bounds are wrong.
        w = _image.getWidth(null);
        h = _image.getHeight(null);
        this.setSize(w, h);

        setLayout(new BorderLayout());
        panImage = (new ImagePanel());
        panImage.setLayout(null);
        panImage.setOpaque(false);
        add(panImage, BorderLayout.CENTER);

        panLabel = (new LabelPanel());
        // The label starts at 60% of the width and is w wide, so it runs past the right edge and
        // long text is clipped.
        panLabel.setBounds(new Rectangle((int) (w * .6), h - 40, w, 30));
        panLabel.setOpaque(false);
        panImage.add(panLabel);

        panLine = (new LinePanel());
        panLine.setBounds(new Rectangle(0, h - 10, w, 3));
        panLine.setOpaque(false);
        panImage.add(panLine);
    }

    /**
     * Set the text to display on the splash screen.
     *
     * @param labelText
     *            The text to display
     */
    public void setLabel(String labelText) {

        this.labelText = labelText;
        panLabel.repaint();
    }

    private int cursor = 0;

    public void run() {
        Utils.centerWindow(this);
        // image panel and label overlay on splash
        if (_image != null) {
            this.setVisible(true);
        }
        // label overlay on splash
        panLabel.repaint();

        // The cursor sweeps from -128 to w+128 so the gradient tail fully enters and leaves the
        // line. Example: w 400 gives 656 steps, about 6.5 s per pass at 10 ms.
        final int redDiff = redStr - redEnd;
        final int cursorStr = 0 - redDiff;
        final int cursorEnd = w + redDiff;
        cursor = cursorStr;

        Runnable paintingRunnable = new Runnable() {

            public void run() {
                panLabel.repaint();
                panLine.repaint();
            }
        };

        try {
            while (true) {
                // loop forever
                // line cursor goes from -redDiff to width+redDiff
                // constant red from 255 to 128
                // blue and green constant
                // used in paintComponent in linePanel
                SwingUtilities.invokeLater(paintingRunnable);
                Thread.sleep(SLEEP_INTERVAL);
                cursor++;
                if (cursor >= cursorEnd) {
                    cursor = cursorStr;
                }
            }
        } catch (InterruptedException e) {
            // Interrupted: stop animating.
        }
    }

    /**
     * This is the inner class is about presenting the background image.
     */
    private class ImagePanel extends JPanel {
        public void paintComponent(Graphics g) {
            if (_image != null) {
                g.drawImage(_image, 0, 0, getBackground(), this);
            }
        }
    }

    /**
     * This is the inner class is about presenting the label.
     */
    private class LabelPanel extends JPanel {
        public void paint(Graphics g) {
            super.paint(g);
            if (labelFont == null) {
                labelFont = new Font("Dialog.plain", Font.BOLD | Font.ITALIC, 14);
                labelFM = getFontMetrics(labelFont);
            }
            g.setFont(labelFont);
            g.setColor(fontColor);
            g.drawString(labelText, 0, labelFM.getMaxAscent() + 2);
        }
    }

    /**
     * This is the inner class is about presenting the line.
     */
    private class LinePanel extends JPanel {
        public LinePanel() {
            super();
        }

        /**
         * We put these colors into a map to avoid re-creating the new color
         * object in every repaint.
         */
        private HashMap<Integer, Color> colorMap = new HashMap<Integer, Color>();

        /**
         * The color key to get the colour from the cache map.
         *
         * @param red
         *            The red
         * @param green
         *            the green
         * @param blue
         *            the blue
         * @return The cache key.
         */
        private int genKey(int red, int green, int blue) {
            // The key is 31*(r+g+b), so different colours with equal sums share a key. Only red
            // changes here, so within this class the keys stay distinct.
            int hash = red * 31;
            hash += green * 31;
            hash += blue * 31;

            return hash;
        }

        public void paintComponent(Graphics g) {
            super.paintComponent(g);

            int red = redStr;
            int green = redEnd;
            int blue = 255;
            int redDiff = redStr - redEnd;

            // The base line is filled in the end colour (128,128,255), and the gradient strips are
            // drawn over it.
            g.setColor(new Color(redEnd, green, blue));
            g.fillRect(0, 0, w, 3);

            // go down -redDiff from cursor.
            for (int i = cursor; i >= cursor - redDiff; i--) {
                if (i >= 0 && i <= w) {
                    // Red reach the end and go fill up the background with
                    // the constant red end color.
                    if (red <= redEnd) {
                        break;
                    }

                    Integer key = genKey(red, green, blue);
                    Color color = colorMap.get(key);
                    if (color == null) {
                        // set to the map if it's still not there
                        color = new Color(red, green, blue);
                        // and cache it.
                        colorMap.put(key, color);
                    }
                    g.setColor(color);
                    g.fillRect(i, 0, 1, 3);
                }
                red--;
            }
            // go up redDiff from cursor, starting again from the red start.
            red = redStr;
            // The same gradient is mirrored ahead of the cursor, so the bright point sits at the
            // cursor with fades on both sides.
            for (int i = cursor; i < cursor + redDiff; i++) {
                if (i >= 0 && i <= w) {
                    if (red <= redEnd) {
                        break;
                    }

                    Integer key = genKey(red, green, blue);
                    Color color = colorMap.get(key);
                    if (color == null) {
                        // set to the map if it's still not there
                        color = new Color(red, green, blue);
                        // and cache it.
                        colorMap.put(key, color);
                    }
                    g.setColor(color);
                    g.fillRect(i, 0, 1, 3);
                }
                red--;
            }
        }
    }
}
