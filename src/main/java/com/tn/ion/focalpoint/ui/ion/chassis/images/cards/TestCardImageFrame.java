/*
 * A Swing frame for viewing card images by hand. Each card is rendered with updateImage, and its
 * image becomes the icon of a button in one panel. The frame is then packed, centered on the
 * screen and shown, and closing it exits the JVM.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestCardImageFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	protected TestCardImageFrame( String title, CardImage[] cardImages )
	{
		JPanel panel = new JPanel();
		this.setContentPane( panel );

		for (CardImage eachImage : cardImages) {
			// updateImage must run before getImage so that the icon shows the drawn panel.
			eachImage.updateImage();

			JButton btn = new JButton( (new ImageIcon( eachImage.getImage() )) );
			panel.add( btn );
		}

		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		pack();
		int width = this.getPreferredSize().width, height = this.getPreferredSize().height;

		this.setTitle( title );
		this.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		// Centers the frame on the screen: a 400-pixel-wide frame on a 1920-pixel screen gets x =
		// 760.
		this.setBounds( (dim.width - width) / 2, (dim.height - height) / 2, width, height );
		this.setVisible( true );
	}
}
