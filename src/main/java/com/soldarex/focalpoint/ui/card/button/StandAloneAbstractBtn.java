package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.MOHelper;
import com.soldarex.focalpoint.ui.utils.TransformButton;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.ui.utils.tooltip.CardBtnToolTip;
import com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTip;
import com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTipOwner;
import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

/**
 * Abstract base class for stand-alone card buttons.
 *
 */
public abstract class StandAloneAbstractBtn extends TransformButton
    implements PanelToolTipOwner, IMOEventListener{
	
    /** Refers to the left half of card exposing button */
    public static final int PART_LEFT = 1;
    
    /** Refers to the right half of card exposing button */ 
    public static final int PART_RIGHT = 2;
    
    /** The sizes for two-split card buttons */
    public static final int DEFAULT_WIDTH = 80;
    public static final int DEFAULT_HEIGHT = 320;
    
    private MStandAlone card;
    
    /** Panels to draw the icons, ie edit and alert state */
    protected ImagePanel _editPanel;
    protected ImagePanel _alertPanel;
    protected ImagePanel _rmtDetectPanel;
    protected ImagePanel _rmt1DetectPanel;
    protected ImagePanel _rmt2DetectPanel;
    protected ImagePanel _rmt3DetectPanel;
    protected MOHelper moHelper = new MOHelper();

    /**
     * Constructor.
     */
    public StandAloneAbstractBtn() { }

    /**
     * Constructor.
     */
    public StandAloneAbstractBtn(MStandAlone card)
    {
    	this.card = card;
        // Only this constructor installs the tooltip tracking; buttons made with the no-argument
        // one never call updateToolTipText and have no card.
        addMouseMotionListener(new MouseMotionAdapter() {
          public void mouseMoved(MouseEvent e) {
        	  updateToolTipText(e.getX(), e.getY());
          }
        });
    }
    
    /**
     * Subclasses must implement this method in order to update the tool tip
     * text as the mouse moves around ...
     * 
     * @param xPos
     * @param yPos
     */
    public abstract void updateToolTipText(int xPos, int yPos);
    
     /**
     * Draws image on top of buffered image
     *
     * @param buffImage
     * @param image
     * @param d
     */
    protected void drawImage(BufferedImage buffImage, Image image, Dimension d)
    {
        // The width is passed as x and the height as y, which the overload below maps to a
        // vertical offset from the bottom and a horizontal offset.
        drawImage(buffImage, image, d.width, d.height);
    } 

    /**
     * Draws image on top of buffered image
     *
     * @param buffImage
     * @param image
     * @param x
     * @param y
     */
    protected void drawImage(BufferedImage buffImage, Image image, int x, int y)
    {
        if (buffImage != null && image != null)
        {
            // Arguments are crossed on purpose: y becomes the horizontal offset and x is measured
            // up from the bottom edge, so x=0 puts the image's bottom row one pixel below the
            // buffer's last row. With a buffer height of 320 and an image height of 20, x=10 draws
            // at vertical 320-(10+20)+1 = 291. The Graphics object is never disposed.
            buffImage.createGraphics().drawImage(image, y, buffImage.getHeight() - (x + image.getHeight(null)) + 1,
            		null);
        }
    }
    
    /**
     * Scales the TransformButton to the given width and height.
     *
     * @param width
     * @param height
     */
    public void scaleTo(double width, double height)
    {
    	double sx;
    	double sy;
        // With a TransformImageIcon the factor is taken against the icon's size, otherwise against
        // the component's size; a zero width or height gives an infinite factor.
        if (getIcon() instanceof TransformImageIcon)
        {
            sx = width / getIcon().getIconWidth();
            sy = height / getIcon().getIconHeight();
        }
        else
        {
            sx = width / getWidth();
            sy = height / getHeight();
        }
        scale(sx, sy);
    }

    /**
     * Scales the TransformButton by the given amount.
     *
     * @param sx
     * @param sy
     */
    public void scale(double sx, double sy)
    {
        super.scale(sx, sy);
        // Runs after the superclass scale so the status panels are sized against the button's new
        // dimensions.
        scaleStatusPanel(sx, sy);
        revalidate();
        repaint();
    }

    /**
     * Scales the card statu panel by the given amount.
     *
     * @param sx
     * @param sy
     */
    protected void scaleStatusPanel(double sx, double sy)
    {
        // scale status icons to fill up size of card
        if (_editPanel != null)
        {
            _editPanel.scale(sx, sy);
            // The edit panel is kept at a quarter of the button height after the proportional
            // scale; with a height of 320 its preferred height is brought to 80 by a second,
            // vertical-only scale.
            if (_editPanel.getPreferredSize().height * 4 != getHeight())
            {
            	// Dividing by a double keeps the correction fractional; getHeight() of 0 gives a
            	// factor of 0 and collapses the panel.
            	_editPanel.scale(1, (getHeight() / (_editPanel.getPreferredSize().getHeight() * 4)));
            }
            // Anchored to the bottom edge of the icon, so it must run after both scales have set
            // the final preferred height.
            _editPanel.setLocation(0, getIcon()
                .getIconHeight() - _editPanel.getPreferredSize().height);
            _editPanel.setSize(_editPanel.getPreferredSize());
        }
        if (_alertPanel != null)
        {
            _alertPanel.scale(sx, sy);
            // The alert panel also targets a quarter of the button height, but stays pinned to the
            // top-left corner.
            if (_alertPanel.getPreferredSize().height * 4 != getHeight())
            {
            	_alertPanel.scale(1, (getHeight() / (_alertPanel.getPreferredSize().getHeight() * 4)));
            }
            _alertPanel.setLocation(0, 0);
            _alertPanel.setSize(_alertPanel.getPreferredSize());
        }
        if (_rmtDetectPanel != null)
        {
            _rmtDetectPanel.scale(sx, sy);
            // The remote detect panel targets half of the button height, e.g. 160 when the height
            // is 320.
            if (_rmtDetectPanel.getPreferredSize().height * 2 != getHeight())
            {
            	_rmtDetectPanel.scale(1, (getHeight() / (_rmtDetectPanel.getPreferredSize().getHeight() * 2)));
            }
            // Centred vertically on the icon and rounded down, so an odd remainder leaves one
            // extra pixel below.
            int yPos = (int)Math.floor(((getIcon().getIconHeight() - _rmtDetectPanel.getPreferredSize().getHeight()) / 2.0));
            _rmtDetectPanel.setLocation(0, yPos);
            _rmtDetectPanel.setSize(_rmtDetectPanel.getPreferredSize());
        }
        if (_rmt1DetectPanel != null)
        {
            _rmt1DetectPanel.scale(sx, sy);
            // The numbered remote panels are stretched to the full button height.
            if (_rmt1DetectPanel.getPreferredSize().height != getHeight())
            {
            	_rmt1DetectPanel.scale(1, (getHeight() / (_rmt1DetectPanel.getPreferredSize().getHeight())));
            }
            // The horizontal spot is fixed at 170 on a 320-wide layout and scales with the current
            // width; at width 160 it lands at 85.
            int xPos = (int)Math.floor(170.0 * (getWidth() / 320.0));
            _rmt1DetectPanel.setLocation(xPos, 0);
            _rmt1DetectPanel.setSize(_rmt1DetectPanel.getPreferredSize());
        }
        if (_rmt2DetectPanel != null)
        {
            _rmt2DetectPanel.scale(sx, sy);
            if (_rmt2DetectPanel.getPreferredSize().height != getHeight())
            {
            	_rmt2DetectPanel.scale(1, (getHeight() / (_rmt2DetectPanel.getPreferredSize().getHeight())));
            }
            // Same rule as the first numbered panel, at 60 of 320; at width 160 it lands at 30.
            int xPos = (int)Math.floor(60.0 * (getWidth() / 320.0));
            _rmt2DetectPanel.setLocation(xPos, 0);
            _rmt2DetectPanel.setSize(_rmt2DetectPanel.getPreferredSize());
        }
    }

    /**
     * Adds the edit panel to the status panel
     */
    public void addEditPanel()
    {
    	addEditPanel(0);
    }
    
    /**
     * Adds the edit panel to the status panel
     */
    public void addEditPanel(int offsetX)
    {
        if (_editPanel != null)
        {
            // Removing the old panel first keeps a single edit panel among the children when
            // called again.
            removeEditPanel();
        }

        _editPanel = new ImagePanel(Utils.getCachedImage(Utils.EDIT_IMAGE_FILE));
        _editPanel.setShowImage(true);
        _editPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_EDIT_ON"));
        _editPanel.setSize(_editPanel.getPreferredSize());
        _editPanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // Clicks on a status icon are forwarded to this button so they behave like clicks
                // on the card itself.
                processMouseEvent(e);
            }
        });
        add(_editPanel);
        // Placed after add() at the bottom of the icon; it starts hidden until setEditOn(true).
        _editPanel.setLocation(offsetX, getIcon().getIconHeight() - _editPanel.getHeight());
        _editPanel.setVisible(false);
    }

    /**
     * Adds the alert panel to the status panel
     */
    public void addAlertPanel()
    {
    	addAlertPanel(0);
    }
    
    /**
     * Adds the alert panel to the status panel
     */
    public void addAlertPanel(int offsetX)
    {
        // There is no removal of an earlier alert panel here, so a second call adds another panel
        // and only the newest stays referenced.
        _alertPanel = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("ALERT_IMAGE_FILE")));
        _alertPanel.setShowImage(true);
        _alertPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_ALERT_ON"));
        _alertPanel.setSize(_alertPanel.getPreferredSize());
        _alertPanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                processMouseEvent(e);
            }
        });
        add(_alertPanel);
        _alertPanel.setLocation(offsetX, 0);
        _alertPanel.setVisible(false);
    }

    /**
     * Adds the remote detect panel to the status panel
     */
    public void addRmtDetectPanel()
    {
    	addRmtDetectPanel(0);
    }
    
    /**
     * Adds the first remote detect panel to the status panel
     */
    public void addRmt1DetectPanel()
    {
    	addRmt1DetectPanel(0);
    }
    
    /**
     * Adds the second remote detect panel to the status panel
     */
    public void addRmt2DetectPanel()
    {
    	addRmt2DetectPanel(0);
    }
    
    /**
     * Adds the third remote detect panel to the status panel
     */
    public void addRmt3DetectPanel()
    {
    	addRmt3DetectPanel(0);
    }
    
    /**
     * Adds the remote detect panel to the status panel
     */
    public void addRmtDetectPanel(int offsetX)
    {
        if (_rmtDetectPanel != null)
        {
            removeRmtDevicePanel();
        }

        String imgFile = Utils.RMT_DETECT_H_IMAGE_FILE;
        _rmtDetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
        _rmtDetectPanel.setShowImage(true);
        _rmtDetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
        _rmtDetectPanel.setSize(_rmtDetectPanel.getPreferredSize());
        _rmtDetectPanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                processMouseEvent(e);
            }
        });
        add(_rmtDetectPanel);
        // Integer division centres the panel, dropping any odd remaining pixel.
        _rmtDetectPanel.setLocation(offsetX, (getIcon().getIconHeight() - _rmtDetectPanel.getHeight()) / 2);
        _rmtDetectPanel.setVisible(false);
    }
    
    /**
     * Adds the first remote detect panel to the status panel
     */
    public void addRmt1DetectPanel(int offsetY)
    {
        if (_rmt1DetectPanel != null)
        {
            removeRmt1DevicePanel();
        }

        String imgFile = Utils.RMT1_DETECT_H_IMAGE_FILE;
        _rmt1DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
        _rmt1DetectPanel.setShowImage(true);
        _rmt1DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
        _rmt1DetectPanel.setSize(_rmt1DetectPanel.getPreferredSize());
        _rmt1DetectPanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                processMouseEvent(e);
            }
        });
        add(_rmt1DetectPanel);
        // Despite its name, offsetY is used as the horizontal position; the panel always sits at
        // the top edge.
        _rmt1DetectPanel.setLocation(offsetY, 0);
        _rmt1DetectPanel.setVisible(false);
    }
    
    /**
     * Adds the second remote detect panel to the status panel
     */
    public void addRmt2DetectPanel(int offsetY)
    {
        if (_rmt2DetectPanel != null)
        {
            removeRmt2DevicePanel();
        }

        String imgFile = Utils.RMT2_DETECT_H_IMAGE_FILE;
        _rmt2DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
        _rmt2DetectPanel.setShowImage(true);
        _rmt2DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
        _rmt2DetectPanel.setSize(_rmt2DetectPanel.getPreferredSize());
        _rmt2DetectPanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                processMouseEvent(e);
            }
        });
        add(_rmt2DetectPanel);
        // offsetY is again the horizontal position.
        _rmt2DetectPanel.setLocation(offsetY, 0);
        _rmt2DetectPanel.setVisible(false);
    }

    /**
     * Adds the third remote detect panel to the status panel
     */
    public void addRmt3DetectPanel(int offsetY)
    {
        if (_rmt3DetectPanel != null)
        {
            removeRmt3DevicePanel();
        }

        String imgFile = Utils.RMT3_DETECT_H_IMAGE_FILE;
        _rmt3DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
        _rmt3DetectPanel.setShowImage(true);
        _rmt3DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
        _rmt3DetectPanel.setSize(_rmt3DetectPanel.getPreferredSize());
        _rmt3DetectPanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                processMouseEvent(e);
            }
        });
        add(_rmt3DetectPanel);
        // offsetY is again the horizontal position; scaleStatusPanel never resizes or repositions
        // this third panel.
        _rmt3DetectPanel.setLocation(offsetY, 0);
        _rmt3DetectPanel.setVisible(false);
    }

    /**
     * Removes edit panel from status panel
     */
    public void removeEditPanel()
    {
        if (_editPanel != null)
        {
            remove(_editPanel);
            // Clearing the reference makes setEditOn a no-op and isEditOn return false until the
            // panel is added again.
            _editPanel = null;
        }
    }

    /**
     * Removes alert panel from status panel
     */
    public void removeAlertPanel()
    {
        if (_alertPanel != null)
        {
            remove(_alertPanel);
            _alertPanel = null;
        }
    }

    /**
     * Removes rmt panel from status panel
     */
    public void removeRmtDevicePanel()
    {
        if (_rmtDetectPanel != null)
        {
            remove(_rmtDetectPanel);
            _rmtDetectPanel = null;
        }
    }
    
    /**
     * Removes rmt panel from status panel
     */
    public void removeRmt1DevicePanel()
    {
        if (_rmt1DetectPanel != null)
        {
            remove(_rmt1DetectPanel);
            _rmt1DetectPanel = null;
        }
    }
    
    /**
     * Removes rmt panel from status panel
     */
    public void removeRmt2DevicePanel()
    {
        if (_rmt2DetectPanel != null)
        {
            remove(_rmt2DetectPanel);
            _rmt2DetectPanel = null;
        }
    }

    /**
     * Removes rmt panel from status panel
     */
    public void removeRmt3DevicePanel()
    {
        if (_rmt3DetectPanel != null)
        {
            remove(_rmt3DetectPanel);
            _rmt3DetectPanel = null;
        }
    }

    /**
     * Sets the editing state. If true, panel is shown.
     * 
     * @param editOn the editing state
     */
    public void setEditOn(boolean editOn)
    {
        if (_editPanel != null)
        {
            if (editOn)
            {
                _editPanel.setVisible(true);
            }
            else
            {
                _editPanel.setVisible(false);
            }
        }
    }

    /**
     * Sets the viewing state. If true, panel is shown.
     *
     * @param alertOn
     */
    public void setAlertOn(boolean alertOn)
    {
        if (_alertPanel != null)
        {
            if (alertOn)
            {
                _alertPanel.setVisible(true);
            }
            else
            {
                _alertPanel.setVisible(false);
            }
        }
    }

    /**
     * Sets the viewing state of the remote detect panel.
     *
     * @param rmtDetectOn
     */
    public void setRemoteDetectOn(boolean rmtDetectOn)
    {
        if (_rmtDetectPanel != null)
        {
            if (rmtDetectOn)
            {
                _rmtDetectPanel.setVisible(true);
            }
            else
            {
                _rmtDetectPanel.setVisible(false);
            }
        }
    }
    
    /**
     * Sets the viewing state of the first remote detect panel.
     *
     * @param rmt1DetectOn
     */
    public void setRemoteDetect1On(boolean rmt1DetectOn)
    {
        if (_rmt1DetectPanel != null)
        {
            if (rmt1DetectOn)
            {
                _rmt1DetectPanel.setVisible(true);
            }
            else
            {
                _rmt1DetectPanel.setVisible(false);
            }
        }
    }
    
    /**
     * Sets the viewing state of the second remote detect panel.
     *
     * @param rmt2DetectOn
     */
    public void setRemoteDetect2On(boolean rmt2DetectOn)
    {
        if (_rmt2DetectPanel != null)
        {
            if (rmt2DetectOn)
            {
                _rmt2DetectPanel.setVisible(true);
            }
            else
            {
                _rmt2DetectPanel.setVisible(false);
            }
        }
    }

    /**
     * Sets the viewing state of the third remote detect panel.
     *
     * @param rmt3DetectOn
     */
    public void setRemoteDetect3On(boolean rmt3DetectOn)
    {
        if (_rmt3DetectPanel != null)
        {
            if (rmt3DetectOn)
            {
                _rmt3DetectPanel.setVisible(true);
            }
            else
            {
                _rmt3DetectPanel.setVisible(false);
            }
        }
    }

    /**
     * Returns true if this button is in edit state.
     *
     * @return true if this button is in edit state.
     */
    public boolean isEditOn()
    {
        // The edit state is the panel's visibility; without a panel it is always false.
        if (_editPanel != null)
        {
            return _editPanel.isVisible();
        }
        return false;
    }

    /**
     * Returns true if this button is in alert state.
     *
     * @return true if this button is in alert state.
     */
    public boolean isAlertOn()
    {
        if (_alertPanel != null)
        {
            return _alertPanel.isVisible();
        }
        return false;
    }

    /**
     * Returns true if this button is in remote detect state.
     *
     * @return true if this button is in remote detect state.
     */
    public boolean isRmtDetectOn()
    {
        if (_rmtDetectPanel != null)
        {
            return _rmtDetectPanel.isVisible();
        }
        return false;
    }

    /**
     * Returns true if this button is in remote detect state.
     *
     * @return true if this button is in remote detect state.
     */
    public boolean isRmt1DetectOn()
    {
        if (_rmt1DetectPanel != null)
        {
            return _rmt1DetectPanel.isVisible();
        }
        return false;
    }

    /**
     * Returns true if this button is in remote detect state.
     *
     * @return true if this button is in remote detect state.
     */
    public boolean isRmt2DetectOn()
    {
        if (_rmt2DetectPanel != null)
        {
            return _rmt2DetectPanel.isVisible();
        }
        return false;
    }

    /**
     * Returns true if this button is in remote detect state.
     *
     * @return true if this button is in remote detect state.
     */
    public boolean isRmt3DetectOn()
    {
        if (_rmt3DetectPanel != null)
        {
            return _rmt3DetectPanel.isVisible();
        }
        return false;
    }
    
    
    /**
     * Subclasses must implement this method in order to update the UI values
     * when model objects posts events ...
     */
    public abstract void updateUIValues();
	
    /**
     * Refreshes the control through the model object helper.
     */
	public void refresh()
	{
		moHelper.refresh();
	}
	
	/**
	 * Add the model Object Listeners
	 */
	public void addMOListeners()
	{
		// Registers for events of the card given at construction, which is null for the
		// no-argument constructor.
		moHelper.addMOListener(card, this);
	}
	
	/**
	 * Removes the model object listeners
	 */
	public void removeMOListeners()
	{
		moHelper.removeMOListeners(this);
	}
	
	public MStandAlone getCard()
	{
		return card;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTipOwner#createPanelToolTip()
	 */
	public PanelToolTip createPanelToolTip()
	{
		// Every button returns the same shared tooltip instance and passes itself as the data to
		// show.
		return CardBtnToolTip.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTipOwner#getToolTipData()
	 */
	public Object getToolTipData()
	{
		return this;
	}
	
	// IMOEventListener implementation

    /**
     * Updates the UI values when an event with id 1 arrives.
     */
    public void onEvent(MOEvent event)
    {
        // Only events with id 1 trigger a UI refresh; all others are ignored.
        if (event.getId() == MOEvent.EventAttributeChanged)
        {
			// update on the event dispatch thread
			EventQueue.invokeLater(
				new Runnable()
				{
					public void run()
					{
						// Deferred to the AWT event thread because model events can arrive on
						// other threads and Swing components must be updated there.
						updateUIValues();
					}
				});
        }
    }
}
