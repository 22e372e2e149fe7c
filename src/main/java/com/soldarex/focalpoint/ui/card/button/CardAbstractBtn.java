/*
 * Provides the shared base for a card button. It holds an MCard, draws images into a buffer with
 * the coordinates turned when the card is horizontal, and overlays up to five optional image
 * panels: edit, alert and three remote-detect markers. Each panel is created hidden by its add
 * method, shown or hidden by its set...On method and dropped by its remove method; scale
 * repositions and resizes all present panels together. Mouse moves feed the subclass tooltip hook,
 * and a double click on the button or on any panel selects the card in the tree. Once
 * addMOListeners has registered the button, attribute and child events run the subclass's
 * updateUIValues on the AWT event thread.
 */
package com.soldarex.focalpoint.ui.card.button;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.MOHelper;
import com.soldarex.focalpoint.ui.PanelManager;
import com.soldarex.focalpoint.ui.utils.TransformButton;
import com.soldarex.focalpoint.ui.utils.TransformImageIcon;
import com.soldarex.focalpoint.ui.utils.tooltip.CardBtnToolTip;
import com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTip;
import com.soldarex.focalpoint.ui.utils.tooltip.PanelToolTipDialogManager;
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

public abstract class CardAbstractBtn extends TransformButton implements PanelToolTipOwner, IMOEventListener
{
  /**
   * Select which power button the part-taking get and set methods address; only PART_RIGHT is
   * matched explicitly, so PART_LEFT and any other value fall through to powerBtn.
   */
  public static final int PART_LEFT = 1;
  public static final int PART_RIGHT = 2;
  public static final int DEFAULT_WIDTH = 80;
  /**
   * The remote-detect offsets in scaleStatusPanel divide by a literal 320.0, the same value as
   * this constant, so positions scale from a 320-pixel reference.
   */
  public static final int DEFAULT_HEIGHT = 320;

  /**
   * Set only by the card constructor; every orientation check and the tree selection read it.
   */
  private MCard _card;
  /**
   * Each overlay panel stays null until its add method runs and returns to null after its remove
   * method, and the set...On and is...On methods treat null as off.
   */
  protected ImagePanel _editPanel;
  protected ImagePanel _alertPanel;
  protected ImagePanel _rmtDetectPanel;
  protected ImagePanel _rmt1DetectPanel;
  protected ImagePanel _rmt2DetectPanel;

  protected PanelManager panelManager = PanelManager.getInstance();
  protected MOHelper moHelper = new MOHelper();

  // power button for card
  protected PowerButton powerBtn;
  protected PowerButton rightPowerBtn;

  /**
   * Leaves _card null and installs no mouse listeners, so methods that read the card's orientation
   * need the card constructor instead.
   */
  public CardAbstractBtn()
  {
  }
  public CardAbstractBtn(MCard card)
  {
    _card = card;
    // Each mouse move hands the pointer position to the subclass, which decides the tooltip text
    // for that spot.
    addMouseMotionListener(new MouseMotionAdapter(){
      public void mouseMoved(MouseEvent e)
      {
        updateToolTipText(e.getX(), e.getY());
      }
    });
    // Only a double click opens the card detail; a single click is left to the TransformButton
    // behaviour.
    addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          showCardDetail();
        }
      }
    });
  }

  public abstract void updateToolTipText(int x, int y);

  /**
   * The dimension's width and height are used as the x and y drawing position, not as a size.
   */
  protected void drawImage(BufferedImage buffImage, Image image, Dimension d)
  {
    drawImage(buffImage, image, d.width, d.height);
  }

  protected void drawImage(BufferedImage buffImage, Image image, int x, int y)
  {
    if ((buffImage == null) || (image == null))
    {
      return;
    }
    // Horizontal cards swap the axes and flip the vertical one: with a buffer 80 high, x 10, y 5
    // and an image 20 high, the image lands at (5, 80 - 30 + 1) = (5, 51).
    if (_card.isHorizontal())
    {
      buffImage.createGraphics()
          .drawImage(image, y, buffImage.getHeight() - (x + image.getHeight(null)) + 1, null);
    } else
    {
      buffImage.createGraphics().drawImage(image, x, y, null);
    }
  }

  /**
   * Turns a target size into scale factors, measured against the icon when it is a
   * TransformImageIcon and against the current component size otherwise; for example, an icon 80
   * wide scaled to width 160 gives sx 2.
   */
  public void scaleTo(double width, double height)
  {
    double sx, sy;
    if (getIcon() instanceof TransformImageIcon)
    {
      sx = width / getIcon().getIconWidth();
      sy = height / getIcon().getIconHeight();
    } else
    {
      sx = width / getWidth();
      sy = height / getHeight();
    }
    scale(sx, sy);
  }

  /**
   * Scales the button through TransformButton first, so the overlay code below reads the new width
   * and height; revalidate and repaint then make the layout and pixels follow.
   */
  public void scale(double sx, double sy)
  {
    super.scale(sx, sy);
    scaleStatusPanel(sx, sy);

    revalidate();
    repaint();
  }

  /**
   * Each present panel is scaled by the same factors, then corrected so its size is a fixed
   * fraction of the button, then placed. The correction compares int sizes but divides in double.
   */
  protected void scaleStatusPanel(double sx, double sy)
  {
    if (_editPanel != null)
    {
      _editPanel.scale(sx, sy);
      if (_card.isHorizontal())
      {
        // Horizontal edit panels are forced to a quarter of the button height, vertical ones to
        // half its width: a panel 50 wide on a button 80 wide gives 100 != 80, so it is scaled by
        // 80 / 100 = 0.8 to 40.
        if (_editPanel.getPreferredSize().height * 4 != getHeight())
        {
          _editPanel.scale(1, getHeight() / (_editPanel.getPreferredSize().getHeight() * 4));
        }
        _editPanel.setLocation(0, getIcon().getIconHeight() - _editPanel.getPreferredSize().height);
      } else
      {
        if (_editPanel.getPreferredSize().width * 2 != getWidth())
        {
          _editPanel.scale(getWidth() / (_editPanel.getPreferredSize().getWidth() * 2), 1);
        }
        _editPanel.setLocation(0, 0);
      }
      _editPanel.setSize(_editPanel.getPreferredSize());
    }

    if (_alertPanel != null)
    {
      _alertPanel.scale(sx, sy);
      if (_card.isHorizontal())
      {
        // The alert panel uses the same fractions as the edit panel but sits at the top-left
        // corner when horizontal and at the top-right corner when vertical.
        if (_alertPanel.getPreferredSize().height * 4 != getHeight())
        {
          _alertPanel.scale(1, getHeight() / (_alertPanel.getPreferredSize().getHeight() * 4));
        }
        _alertPanel.setLocation(0, 0);
      } else
      {
        if (_alertPanel.getPreferredSize().width * 2 != getWidth())
        {
          _alertPanel.scale(getWidth() / (_alertPanel.getPreferredSize().getWidth() * 2), 1);
        }
        _alertPanel.setLocation(getIcon().getIconWidth() - _alertPanel.getPreferredSize().width, 0);
      }
      _alertPanel.setSize(_alertPanel.getPreferredSize());
    }

    if (_rmtDetectPanel != null)
    {
      _rmtDetectPanel.scale(sx, sy);
      if (_card.isHorizontal())
      {
        // When horizontal this panel takes half the button height and is centred vertically on the
        // icon; when vertical it spans the full width.
        if (_rmtDetectPanel.getPreferredSize().height * 2 != getHeight())
        {
          _rmtDetectPanel.scale(1, getHeight() / (_rmtDetectPanel.getPreferredSize().getHeight() * 2));
        }
        int yPos = (int) Math.floor((getIcon().getIconHeight() - _rmtDetectPanel.getPreferredSize().getHeight()) / 2);
        _rmtDetectPanel.setLocation(0, yPos);
      } else
      {
        if (_rmtDetectPanel.getPreferredSize().width != getWidth())
        {
          _rmtDetectPanel.scale(getWidth() / _rmtDetectPanel.getPreferredSize().getWidth(), 1);
        }
        // At the 320-pixel reference height the panel sits at y 20, matching addRmtDetectPanel; a
        // button 160 high puts it at floor(20 * 0.5) = 10.
        int yPos = (int) Math.floor(20 * (getHeight() / 320.0));
        _rmtDetectPanel.setLocation(0, yPos);
      }
      _rmtDetectPanel.setSize(_rmtDetectPanel.getPreferredSize());
    }

    if (_rmt1DetectPanel != null)
    {
      _rmt1DetectPanel.scale(sx, sy);
      if (_card.isHorizontal())
      {
        if (_rmt1DetectPanel.getPreferredSize().height != getHeight())
        {
          _rmt1DetectPanel.scale(1, getHeight() / _rmt1DetectPanel.getPreferredSize().getHeight());
        }
        // At width 320 this gives x 170, the same as the fixed x used by addRmt1DetectPanel; the
        // vertical case likewise gives y 160.
        int xPos = (int) Math.floor(170 * (getWidth() / 320.0));
        _rmt1DetectPanel.setLocation(xPos, 0);
      } else
      {
        if (_rmt1DetectPanel.getPreferredSize().width != getWidth())
        {
          _rmt1DetectPanel.scale(getWidth() / _rmt1DetectPanel.getPreferredSize().getWidth(), 1);
        }
        int yPos = (int) Math.floor(160 * (getHeight() / 320.0));
        _rmt1DetectPanel.setLocation(0, yPos);
      }
      _rmt1DetectPanel.setSize(_rmt1DetectPanel.getPreferredSize());
    }

    if (_rmt2DetectPanel != null)
    {
      _rmt2DetectPanel.scale(sx, sy);
      if (_card.isHorizontal())
      {
        if (_rmt2DetectPanel.getPreferredSize().height != getHeight())
        {
          _rmt2DetectPanel.scale(1, getHeight() / _rmt2DetectPanel.getPreferredSize().getHeight());
        }
        // Same scheme as the panel above, with reference offsets 60 horizontally and 65
        // vertically, matching addRmt2DetectPanel.
        int xPos = (int) Math.floor(60 * (getWidth() / 320.0));
        _rmt2DetectPanel.setLocation(xPos, 0);
      } else
      {
        if (_rmt2DetectPanel.getPreferredSize().width != getWidth())
        {
          _rmt2DetectPanel.scale(getWidth() / _rmt2DetectPanel.getPreferredSize().getWidth(), 1);
        }
        int yPos = (int) Math.floor(65 * (getHeight() / 320.0));
        _rmt2DetectPanel.setLocation(0, yPos);
      }
      _rmt2DetectPanel.setSize(_rmt2DetectPanel.getPreferredSize());
    }
  }
  public void addEditPanel()
  {
    addEditPanel(0);
  }
  public void addEditPanel(int offsetX)
  {
    // An existing edit panel is removed first, so repeated calls leave only one edit panel among
    // the children.
    if (_editPanel != null)
    {
      removeEditPanel();
    }
    _editPanel = new ImagePanel(Utils.getCachedImage(Utils.EDIT_IMAGE_FILE));
    _editPanel.setShowImage(true);
    _editPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_EDIT_ON"));
    _editPanel.setSize(_editPanel.getPreferredSize());
    _editPanel.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          showCardDetail();
        }
      }
    });
    // The panel is added before it is placed; the placement reads the icon's height, so an icon
    // must already be set.
    add(_editPanel);
    if (_card.isHorizontal())
    {
      _editPanel.setLocation(offsetX, getIcon().getIconHeight() - _editPanel.getHeight());
    } else
    {
      _editPanel.setLocation(offsetX, 0);
    }
    // Every overlay starts hidden, and setEditOn and the other set...On methods decide when it
    // shows.
    _editPanel.setVisible(false);
  }

  public void addAlertPanel()
  {
    addAlertPanel(0);
  }
  public void addAlertPanel(int offsetX)
  {
    // This method does not remove an existing alert panel before assigning a new one.
    _alertPanel = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("ALERT_IMAGE_FILE")));
    _alertPanel.setShowImage(true);
    _alertPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_ALERT_ON"));
    _alertPanel.setSize(_alertPanel.getPreferredSize());
    _alertPanel.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          CardAbstractBtn.this.showCardDetail();
        }
      }
    });
    add(_alertPanel);
    if (_card.isHorizontal())
    {
      _alertPanel.setLocation(offsetX, 0);
    } else
    {
      // Vertical cards right-align the alert panel inside the icon width, shifted by offsetX.
      _alertPanel.setLocation(offsetX +
                              (getIcon().getIconWidth() - _alertPanel.getWidth()),
                              0);
    }
    _alertPanel.setVisible(false);
  }

  public void addRmtDetectPanel()
  {
    addRmtDetectPanel(0);
  }
  public void addRmt1DetectPanel()
  {
    addRmt1DetectPanel(0);
  }
  public void addRmt2DetectPanel()
  {
    addRmt2DetectPanel(0);
  }

  public void addRmtDetectPanel(int offsetX)
  {
    if (_rmtDetectPanel != null)
    {
      removeRmtDevicePanel();
    }
    String imgFile;
    // Horizontal cards get a separate image file, which suits the turned layout.
    if (_card.isHorizontal())
    {
      imgFile = Utils.RMT_DETECT_H_IMAGE_FILE;
    } else
    {
      imgFile = Utils.RMT_DETECT_IMAGE_FILE;
    }
    _rmtDetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
    _rmtDetectPanel.setShowImage(true);
    _rmtDetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
    _rmtDetectPanel.setSize(_rmtDetectPanel.getPreferredSize());
    _rmtDetectPanel.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          CardAbstractBtn.this.showCardDetail();
        }
      }
    });
    add(_rmtDetectPanel);
    if (_card.isHorizontal())
    {
      // Centred vertically on the icon, using integer division.
      _rmtDetectPanel.setLocation(offsetX,
                                  (getIcon().getIconHeight() -
                                   _rmtDetectPanel.getHeight()) / 2);
    } else
    {
      _rmtDetectPanel.setLocation(offsetX, 20);
    }
    _rmtDetectPanel.setVisible(false);
  }
  public void addRmt1DetectPanel(int offsetX)
  {
    if (_rmt1DetectPanel != null)
    {
      removeRmt1DevicePanel();
    }
    String imgFile;
    if (_card.isHorizontal())
    {
      imgFile = Utils.RMT1_DETECT_H_IMAGE_FILE;
    } else
    {
      imgFile = Utils.RMT1_DETECT_IMAGE_FILE;
    }
    _rmt1DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
    _rmt1DetectPanel.setShowImage(true);
    _rmt1DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
    _rmt1DetectPanel.setSize(_rmt1DetectPanel.getPreferredSize());
    _rmt1DetectPanel.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          CardAbstractBtn.this.showCardDetail();
        }
      }
    });
    add(_rmt1DetectPanel);
    if (_card.isHorizontal())
    {
      // Horizontal placement uses a fixed x of 170 and passes offsetX as the y coordinate.
      _rmt1DetectPanel.setLocation(170, offsetX);
    } else
    {
      _rmt1DetectPanel.setLocation(offsetX, 160);
    }
    _rmt1DetectPanel.setVisible(false);
  }

  public void addRmt2DetectPanel(int offsetX)
  {
    if (_rmt2DetectPanel != null)
    {
      removeRmt2DevicePanel();
    }
    String imgFile;
    if (_card.isHorizontal())
    {
      imgFile = Utils.RMT2_DETECT_H_IMAGE_FILE;
    } else
    {
      imgFile = Utils.RMT2_DETECT_IMAGE_FILE;
    }
    _rmt2DetectPanel = new ImagePanel(Utils.getCachedImage(imgFile));
    _rmt2DetectPanel.setShowImage(true);
    _rmt2DetectPanel.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REMOTE_DETECT_ON"));
    _rmt2DetectPanel.setSize(_rmt2DetectPanel.getPreferredSize());
    _rmt2DetectPanel.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          CardAbstractBtn.this.showCardDetail();
        }
      }
    });
    add(_rmt2DetectPanel);
    if (_card.isHorizontal())
    {
      _rmt2DetectPanel.setLocation(60, offsetX);
    } else
    {
      _rmt2DetectPanel.setLocation(offsetX, 65);
    }
    _rmt2DetectPanel.setVisible(false);
  }

  /**
   * Detaches the panel from the button and clears the field, so later set...On calls do nothing
   * and isEditOn reports false.
   */
  public void removeEditPanel()
  {
    if (_editPanel != null)
    {
      remove(_editPanel);
      _editPanel = null;
    }
  }

  public void removeAlertPanel()
  {
    if (_alertPanel != null)
    {
      remove(_alertPanel);
      _alertPanel = null;
    }
  }

  public void removeRmtDevicePanel()
  {
    if (_rmtDetectPanel != null)
    {
      remove(_rmtDetectPanel);
      _rmtDetectPanel = null;
    }
  }
  public void removeRmt1DevicePanel()
  {
    if (_rmt1DetectPanel != null)
    {
      remove(_rmt1DetectPanel);
      _rmt1DetectPanel = null;
    }
  }
  public void removeRmt2DevicePanel()
  {
    if (_rmt2DetectPanel != null)
    {
      remove(_rmt2DetectPanel);
      _rmt2DetectPanel = null;
    }
  }

  /**
   * Does nothing when no edit panel has been added, so callers may toggle it freely.
   */
  public void setEditOn(boolean editOn)
  {
    if (_editPanel != null)
    {
      if (editOn)
      {
        _editPanel.setVisible(true);
      } else
      {
        _editPanel.setVisible(false);
      }
    }
  }

  public void setAlertOn(boolean alertOn)
  {
    if (_alertPanel != null)
    {
      if (alertOn)
      {
        _alertPanel.setVisible(true);
      } else
      {
        _alertPanel.setVisible(false);
      }
    }
  }

  public void setRemoteDetectOn(boolean rmtDetectOn)
  {
    if (_rmtDetectPanel != null)
    {
      if (rmtDetectOn)
      {
        _rmtDetectPanel.setVisible(true);
      }else
      {
        _rmtDetectPanel.setVisible(false);
      }
    }
  }

  public void setRemoteDetect1On(boolean rmt1DetectOn)
  {
    if (_rmt1DetectPanel != null)
    {
      if (rmt1DetectOn)
      {
        _rmt1DetectPanel.setVisible(true);
      }else
      {
        _rmt1DetectPanel.setVisible(false);
      }
    }
  }
  
  public void setRemoteDetect2On(boolean rmt2DetectOn)
  {
    if (_rmt2DetectPanel != null)
    {
      if (rmt2DetectOn)
      {
        _rmt2DetectPanel.setVisible(true);
      }else
      {
        _rmt2DetectPanel.setVisible(false);
      }
    }
  }
  
  /**
   * Reports the panel's visibility, and false when no panel exists.
   */
  public boolean isEditOn()
  {
    if (_editPanel != null)
    {
      return _editPanel.isVisible();
    }
    return false;
  }

  public boolean isAlertOn()
  {
    if (_alertPanel != null)
    {
      return _alertPanel.isVisible();
    }
    return false;
  }

  public boolean isRmtDetectOn()
  {
    if (_rmtDetectPanel != null)
    {
      return _rmtDetectPanel.isVisible();
    }
    return false;
  }

  public boolean isRmt1DetectOn()
  {
    if (_rmt1DetectPanel != null)
    {
      return _rmt1DetectPanel.isVisible();
    }
    return false;
  }

  public boolean isRmt2DetectOn()
  {
    if (_rmt2DetectPanel != null)
    {
      return _rmt2DetectPanel.isVisible();
    }
    return false;
  }

  /**
   * Called on the AWT event thread by onEvent, so subclasses can touch Swing components directly.
   */
  public abstract void updateUIValues();

  public void refresh()
  {
    moHelper.refresh();
  }

  /**
   * Registers this button with moHelper for its card; removeMOListeners drops every registration
   * made for this listener.
   */
  public void addMOListeners()
  {
    moHelper.addMOListener(_card, this);
  }
  public void removeMOListeners()
  {
    moHelper.removeMOListeners(this);
  }

  /**
   * Selects the card's node in the tree through PanelManager, then hides the shared tooltip window
   * so it does not linger over the new view.
   */
  protected void showCardDetail()
  {
    panelManager.treePanelSelNodeByMO(_card);

    PanelToolTipDialogManager.sharedInstance().hideTipWindow();
  }

  public MCard getCard()
  {
    return _card;
  }

  public PanelToolTip createPanelToolTip()
  {
    return CardBtnToolTip.getInstance();
  }

  /**
   * Hands the button itself to the tooltip, which can then read the card and overlay state through
   * the public getters.
   */
  public Object getToolTipData()
  {
    return this;
  }

  public void onEvent(MOEvent event)
  {
    // refresh the UI only for event ids 1, 4 and 8
    if ((event.getId() == MOEvent.EventAttributeChanged) ||
        (event.getId() == MOEvent.EventChildAdded) ||
        (event.getId() == MOEvent.EventChildRemoved))
    {
      // invokeLater queues the update on the AWT event dispatch thread, whichever thread delivered
      // the event.
      EventQueue.invokeLater(new Runnable(){
        public void run()
        {
            updateUIValues();
        }
      });
    }
  }

  public PowerButton getPowerBtn()
  {
    return powerBtn;
  }
  /**
   * PART_RIGHT returns rightPowerBtn; every other part returns the same button as getPowerBtn().
   */
  public PowerButton getPowerBtn(int part)
  {
    switch (part)
    {
      case PART_RIGHT:
        return rightPowerBtn;
      default:
        return powerBtn;
    }
  }
  public void setPowerBtn(PowerButton powerBtn)
  {
    this.powerBtn = powerBtn;
  }
  /**
   * Mirrors getPowerBtn(int): only PART_RIGHT stores into rightPowerBtn, and any other part
   * overwrites powerBtn.
   */
  public void setPowerBtn(PowerButton powerBtn, int part)
  {
    switch (part)
    {
      case PART_RIGHT:
        rightPowerBtn = powerBtn;
        break;
      default:
        this.powerBtn = powerBtn;
        break;
    }
  }
}
