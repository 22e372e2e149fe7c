/*
 * Shows a borderless splash window sized to an image and paints staged loading messages over it.
 * The constructor loads the image and sizes the window while keeping it hidden. run, as a
 * Runnable, centers and shows the window, then idles until its thread is interrupted.
 */
package com.soldarex.focalpoint.utils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class SplashDlg extends JWindow implements Runnable {

  /**
   * Delay in milliseconds between message stages in paint; pause applies it only off the event
   * dispatch thread.
   */
  private static final int INFO_INTERVAL = 4000;

  /**
   * Sleep step in milliseconds for run's idle loop.
   */
  private static final int SLEEP_INTERVAL = 100;

  private Image _image = null;

  public SplashDlg(String imagePath) {
    super();
    // Kept hidden here so the window is not shown before run centers it.
    setVisible(false);
    ImageIcon ii = new ImageIcon(Utils.getImage(imagePath));
    _image = ii.getImage();
    // ImageIcon waits for the image to load, so its width and height are known here without an
    // observer.
    setSize(_image.getWidth(null), _image.getHeight(null));
  }

  public void run() {
    Utils.centerWindow(this);

    if (_image != null)
      setVisible(true);

    try {
      // Loops in 100 ms sleeps with no exit condition; only an interrupt on the running thread
      // ends the loop, and run then returns.
      while (true)
        Thread.sleep(SLEEP_INTERVAL);
    } catch (InterruptedException e) {
    }
  }

  /**
   * Off the event dispatch thread, each repaint sleeps three times for INFO_INTERVAL, about 12
   * seconds; on the event dispatch thread it draws without pausing. An interrupt stops the sequence
   * early.
   */
  public void paint(Graphics g) {
    if (_image != null)
      g.drawImage(_image, 0, 0, getBackground(), this);

    g.setColor(Color.blue);
    g.drawString("Loading ...", 20, 260);
    try {
      // An interrupt during any pause returns at once, so the remaining stage messages are not
      // drawn.
      pause();
    } catch (InterruptedException e) {
      return;
    }

    // Each later stage draws a white line, then the next message in blue further down.
    g.setColor(Color.white);
    g.drawString("Loading class files ...", 10, 130);
    g.setColor(Color.blue);
    g.drawString("Loading snmp libs ...     ", 10, 150);
    try {
      pause();
    } catch (InterruptedException e) {
      return;
    }

    g.setColor(Color.white);
    g.drawString("Loading snmp libs...     ", 10, 170);
    g.setColor(Color.blue);
    g.drawString("Loading jar files ...", 10, 190);
    try {
      pause();
    } catch (InterruptedException e) {
      return;
    }

    g.setColor(Color.white);
    g.drawString("Loading jar files ... ", 10, 120);
  }

  private static void pause() throws InterruptedException {
    if (!SwingUtilities.isEventDispatchThread())
      Thread.sleep(INFO_INTERVAL);
  }

}
