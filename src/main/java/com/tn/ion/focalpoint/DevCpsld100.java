/*
 * Shows one CPSLD 100 card as a button icon with four power-supply LEDs, plus an optional details
 * window and a text summary. The constructor draws the icon, then registers a six-column MIB table
 * row for the instance "biaIndex.slotIndex" and starts a fetch. When this object's MibData reports
 * a completed fetch, dataFetchCompleted refreshes the details window if it is open. When the data
 * has changed, it also reloads the base image and repaints each LED green or gray. showDetails
 * builds the window and the state boxes that _updateDetails fills in, and disposeDetails clears
 * them again; _updateDetails returns early while _dlg is null. getDeviceSummary formats the same
 * four power values as text.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
*
* The class used to display the CPSLD 100 card
*
*/
public class DevCpsld100 extends BaseDevice {

    /**
     * Row suffix passed to every getValue call, built as biaIndex + "." + slotIndex; for example
     * biaIndex "3" and slot 5 give "3.5".
     */
    private String _instance;
    /**
     * Drawable copy of the base image that the LEDs are painted on; updateBaseImage replaces it
     * with a new object, so the icon must be re-pointed afterwards.
     */
    private BufferedImage _buffImage = null;
    /**
     * Clean background used to wipe earlier LED drawings before each repaint.
     */
    private Image _baseImage = null;
    private ImageIcon _icon;
    private DeviceInfoPanel _devInfoPanel;
    /**
     * Refresh listener handed to the device info panel; it only restarts the fetch.
     */
    ActionListener _actionListener;
    /**
     * The four state boxes exist only between showDetails and disposeDetails and are null
     * otherwise.
     */
    private LabeledStateBox	_ps1Power;
    private LabeledStateBox	_ps1InUse;
    private LabeledStateBox _ps2Power;
    private LabeledStateBox _ps2InUse;
    private MibData _affDevMibData = null;


    public DevCpsld100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient)
    {
        // The icon is built before any MIB data exists, so _createBitMap passes revision "0"
        // instead of a fetched value.
        super(s, devType, biaIndex, slotIndex, orient);

        _createBitMap();

		//	Initialize MibData for CPSLD100 card
        _mibData = new MibData(_agentSession);
        _instance = biaIndex+"."+slotIndex;
        // Registers the table under the card's enterprise OID, keyed by _instance, so every column
        // below is read for this one card.
        _mibData.addTable("cpsld100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.16.1", _instance, true);
        // Columns 3 through 8 give serial, revision and the four power-supply values that the
        // bitmap, details and summary read back by these names.
        _mibData.addTableObject("cpsld100Entry", "cpsld100SerialNumber", 3, 2);
        _mibData.addTableObject("cpsld100Entry", "cpsld100MRevision", 4, 2);
		_mibData.addTableObject("cpsld100Entry", "cpsld100Ps1Power", 5, 2);
        _mibData.addTableObject("cpsld100Entry", "cpsld100Ps1InUse", 6, 2);
        _mibData.addTableObject("cpsld100Entry", "cpsld100Ps2Power", 7, 2);
        _mibData.addTableObject("cpsld100Entry", "cpsld100Ps2InUse", 8, 2);
        // The user is set before fetchData so that dataFetchCompleted or dataFetchError is
        // reported back to this object.
        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    /**
    * Creates the device button image and its LED tooltips
    *
    */
    private void _createBitMap()
    {
        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
        else
            _baseImage = Utils.getCachedImage(getBaseImageFileName("0"));

        // A buffered copy is made so LED drawing never touches the cached base image that Utils
        // may share.
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon(_buffImage);
        _devButton = new DeviceButton(this, _icon, false, false);
        // The tooltip is chosen from the pointer position on each mouse move.
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
            String tooltip = null;
            int x;
            int y;

            // A horizontal image is the vertical one rotated, so the pointer is mapped back to
            // vertical coordinates; with an image height of 200 and the mouse at (100, 170), x =
            // 30 and y = 100, which falls in the second band.
            if (isHorizontal())
            {
                x = _buffImage.getHeight() - e.getY();
                y = e.getX();
            }
            else
            {
                x = e.getX();
                y = e.getY();
            }

            // LED column, rows from top to bottom
            if (x >= 20 && x <= 40)
            {
                // The bands are contiguous from 65 to 155 inside the column x 20..40; a point
                // outside them leaves tooltip null.
                if (y >= 65 && y <= 85)
                {
                    tooltip = Utils.getResourceString("GUI_CPSLD00_LED_TOOLTIP_PS1_INSTALLED");
                }
                else if(y >= 86 && y <= 106)
                {
                    tooltip = Utils.getResourceString("GUI_CPSLD00_LED_TOOLTIP_PS1_INUSE");
                }
                else if(y >= 107 && y <= 127)
                {
                    tooltip = Utils.getResourceString("GUI_CPSLD00_LED_TOOLTIP_PS1_INSTALLED");
                }
                else if(y >= 128 && y <= 155)
                {
                    tooltip = Utils.getResourceString("GUI_CPSLD00_LED_TOOLTIP_PS1_INUSE");
                }
            }
            // A null tooltip means no LED was hit, so the generic details tooltip is used.
            if (tooltip == null)  // case outside of rectangle.
                                   // so use default tooltip.
            {
                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
            }
            _devButton.setToolTipText(tooltip);
            }
        });

    }

    /**
    * Returns base image for cpsld card
    *
    */
    private String getBaseImageFileName(String mRevision)
    {
        int mRev;
        try
        {
            // A null or non-numeric revision makes parseInt throw NumberFormatException, which is
            // mapped to 0.
            mRev = Integer.parseInt(mRevision);
        }
        catch(NumberFormatException e)
        {
            mRev = 0;
        }

        // Both the case for 100 and the default return the same file, so every revision currently
        // draws the same base image.
        switch (mRev)
        {
        case 100:
            return "cpsld100.gif";
        default:
            return "cpsld100.gif";
        }
    }

    /**
    * Reloads the base image for the current revision
    *
    */
    private void updateBaseImage()
    {
        // The revision comes from the fetched data, so this call is meaningful only after a fetch
        // completes.
        String baseImageFile = getBaseImageFileName(_mibData.getValue("cpsld100MRevision", _instance));

        if (isHorizontal())
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        else
            _baseImage = Utils.getCachedImage(baseImageFile);

            // The new buffer is not yet shown; _updateBitMap must run after this to set it on the
            // icon.
            _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }


    /**
     * Resets the buffer to the base image, then marks each of the four LEDs green when its MIB
     * value is "1" and gray for any other value.
     */
    private void _updateBitMap()
    {
		Image	gray;
        Image   green;

        // reuse the gray and green images
        if (isHorizontal())
        {
            gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
            green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
        }
        else
        {
                gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
                green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        }

        // set the image back to a blank
        if(_baseImage != null)
        {
            (_buffImage.createGraphics()).drawImage(_baseImage, 0, 0, null);
        }

        String ps1 = _mibData.getValue("cpsld100Ps1Power", _instance);
		String ps1Use = _mibData.getValue("cpsld100Ps1InUse", _instance);
        String ps2 = _mibData.getValue("cpsld100Ps2Power", _instance);
		String ps2Use = _mibData.getValue("cpsld100Ps2InUse", _instance);


        // The LED spots at x 24 and y 73, 97, 119 and 143 each fall inside one hover band: 65..85,
        // 86..106, 107..127 and 128..155. If an LED image fails to load, those spots keep the
        // plain base image.
        if (green != null)
        {
            if (ps1.equals("1"))
            {
                drawImage(_buffImage, green, 24, 73);
            }
            if (ps1Use.equals("1"))
            {
                drawImage(_buffImage, green, 24, 97);
            }
            if (ps2.equals("1"))
            {
                drawImage(_buffImage, green, 24, 119);
            }
            if (ps2Use.equals("1"))
            {
                drawImage(_buffImage, green, 24, 143);
            }

        }
        // The gray pass covers exactly the spots the green pass skipped, so a value such as "2" or
        // an empty string shows gray.
        if (gray != null)
        {
           if (!ps1.equals("1"))
            {
                drawImage(_buffImage, gray, 24, 73);
            }
            if (!ps1Use.equals("1"))
            {
                drawImage(_buffImage, gray, 24, 97);
            }
            if (!ps2.equals("1"))
            {
                drawImage(_buffImage, gray, 24, 119);
            }
            if (!ps2Use.equals("1"))
            {
                drawImage(_buffImage, gray, 24, 143);
            }

        }

        // force the button to repaint itself
        _icon.setImage(_buffImage);
        // setImage is needed because updateBaseImage may have swapped _buffImage for a new object
        // that the icon does not yet hold.
        _devButton.repaint();
    }

    /**
     *   The dataFetchCompleted method is called by the mibData object to
     *   indicate it has completely fetched the required data.
     */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
        // Callbacks from any other MibData object are ignored.
        if (md == _mibData)
        {
            // The details are refreshed on every fetch, but the bitmap only when the data changed.
            _updateDetails();
            if (changed)
            {
                updateBaseImage();
                _updateBitMap();
            }
        }
    }

    /**
     *   The dataFetchError method is called when errors occurred during
     *   the data fetch; they are ignored here.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode)
    {

    }

    /**
     *  The showDetails method constructs the details frame and adds the needed
     *  components to it.
     */
    @Override
    public synchronized void showDetails()
    {
        // Only one frame is kept per device; a second call just raises the existing one.
        if (_dlg == null)
        {
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CPSLD00_TITLE") + "  [" + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			// Add details
            showDetails(cp);
            // Filling happens after showDetails(cp) has created the state boxes that
            // _updateDetails writes to.
            _updateDetails();

            _dlg.setVisible(true);
            _dlg.pack();

            // Closing the window runs disposeDetails, which sets _dlg to null so the next call
            // builds a new frame.
            _dlg.addWindowListener(new WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent e)
                {
                disposeDetails();
                }
            });
        }
        else
        {
            Utils.raiseFrame(_dlg);
        }
    }

	/**
	* The method adds the device info and power supply panels to the given component
	*
	*/
	@Override
	public void showDetails(JComponent cp)
	{
        // Stacks two fixed-height rows: the device info panel on top and the power-supply panel
        // below.
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		// Device info panel
        _actionListener = new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent e ) {
            // The refresh button only restarts the fetch; the new values arrive through
            // dataFetchCompleted.
            _mibData.fetchData();
            }
        };

        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CPSLD100_TOOLTIP_HELP"),
						AppUtils.createHelpBtnActionListener("cpsld100.html"),
						_actionListener);
        pan1.add (_devInfoPanel);

        // Second Panel
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Info panel
        JPanel powerPanel = getSpeedConfigPanel();
        pan2.add (powerPanel);

        cp.add(pan1);
        cp.add(pan2);
	}


    /**
     * Copies the fetched values into the open details window and does nothing when no window
     * exists.
     */
    private void _updateDetails()
    {
        if (_dlg == null)
            return;

        // The model is looked up twice from the same revision, once with the "CPSLD100" prefix and
        // once with "CPSLD".
        _devInfoPanel.updateDetails(getCabinetBiaIndex(),
                                    String.valueOf(getSlotIndex()),
                                    _mibData.getValue("cpsld100SerialNumber", _instance),
                                    AppUtils.getDeviceModel("CPSLD100", _mibData.getValue("cpsld100MRevision", _instance)),
                                    AppUtils.getDeviceModel("CPSLD", _mibData.getValue("cpsld100MRevision", _instance)));

        String ps1 = _mibData.getValue("cpsld100Ps1Power", _instance);
		String ps1Use = _mibData.getValue("cpsld100Ps1InUse", _instance);
        String ps2 = _mibData.getValue("cpsld100Ps2Power", _instance);
		String ps2Use = _mibData.getValue("cpsld100Ps2InUse", _instance);

        // fill power supply states.
		if (ps1.equals("1"))
			_ps1Power.setState("1");
		else
			_ps1Power.setState("2");

		if (ps1Use.equals("1"))
			_ps1InUse.setState("1");
		else
			_ps1InUse.setState("2");

		if (ps2.equals("1"))
			_ps2Power.setState("1");
		else
			_ps2Power.setState("2");

		if (ps2Use.equals("1"))
			_ps2InUse.setState("1");
		else
			_ps2InUse.setState("2");
    }

    /**
     * Returns null for this card.
     */
    @Override
    public String getDeviceGroupControlString()
    {
        // TODO: need to implement
        return null;
    }

    @Override
    public void setDeviceGroupControlString(String grpCtrlString)
    {
        // TODO: need to implement

    }

    /**
     * This card reports no affected devices.
     */
    @Override
    public AffectedDevicesTableModel getAffectedDevices()
    {
        //Return Nothing.
        return null;
    }

	/**
	 * Builds a 2x2 grid filled row by row, giving installed boxes for supplies 1 and 2 on top and
	 * in-use boxes below, so each column shows one supply.
	 */
	private JPanel getSpeedConfigPanel()
	{
		JPanel powerPanel = new JPanel();
		powerPanel.setLayout(new GridLayout(2, 2));

		_ps1Power = new LabeledStateBox(Utils.getResourceString("GUI_CPSLD00_RADIO_PS1_INSTALLED"));
		_ps1Power.setToolTipText(Utils.getResourceString("GUI_CPSLD00_TOOLTIP_RADIO_PS_INSTALLED"));

  		_ps1InUse = new LabeledStateBox(Utils.getResourceString("GUI_CPSLD00_RADIO_PS1_INUSE"));
		_ps1InUse.setToolTipText(Utils.getResourceString("GUI_CPSLD00_TOOLTIP_RADIO_PS_INUSE"));

		_ps2Power = new LabeledStateBox(Utils.getResourceString("GUI_CPSLD00_RADIO_PS2_INSTALLED"));
		_ps2Power.setToolTipText(Utils.getResourceString("GUI_CPSLD00_TOOLTIP_RADIO_PS_INSTALLED"));

  		_ps2InUse = new LabeledStateBox(Utils.getResourceString("GUI_CPSLD00_RADIO_PS2_INUSE"));
		_ps2InUse.setToolTipText(Utils.getResourceString("GUI_CPSLD00_TOOLTIP_RADIO_PS_INUSE"));

  		powerPanel.add(_ps1Power);
		powerPanel.add(_ps2Power);
  		powerPanel.add(_ps1InUse);
		powerPanel.add(_ps2InUse);

		return powerPanel;
	}


    /**
     * The boxes and info panel are dropped along with the frame, so _updateDetails only writes to
     * components of an open window.
     */
    @Override
    public synchronized void disposeDetails()
    {
        if (_dlg != null)
        {
            _dlg.dispose();
            _dlg = null;
        }
		_devInfoPanel = null;
		_ps1Power = null;
		_ps1InUse = null;
		_ps2Power = null;
		_ps2InUse = null;
    }
    /**
    *  The getDeviceSummary method will construct and return a multi-line,
    *  preformatted String containing a device summary for the cpsld100 device.
    */
    @Override
    public String getDeviceSummary() {

        // Each of the four summary lines is label, separator, a word for the value, then the raw
        // value in parentheses.
        String ps1 = _mibData.getValue("cpsld100Ps1Power", _instance);
		String ps1Use = _mibData.getValue("cpsld100Ps1InUse", _instance);
        String ps2 = _mibData.getValue("cpsld100Ps2Power", _instance);
		String ps2Use = _mibData.getValue("cpsld100Ps2InUse", _instance);

        String labelSep = Utils.getResourceString( "DEVICE_SUM_COMMON_LABEL_SEPARATOR" );
        String deviceModel = Utils.getResourceString( "DEVICE_SUM_COMMON_LABEL_MODEL" );
        deviceModel += labelSep + AppUtils.getDeviceModel("CPSLD100", _mibData.getValue("cpsld100MRevision", _instance)) + "\n";
        String description = Utils.getResourceString( "DEVICE_SUM_COMMON_LABEL_DESC" );
        description += labelSep + Utils.getResourceString( "DEVICE_SUM_CPSLD100_DESC" ) + "\n";
        String slot = Utils.getResourceString( "DEVICE_SUM_COMMON_LABEL_SLOT" );
        slot += labelSep + getSlotIndex() + "\n";


        String powerSupply1 = Utils.getResourceString( "DEVICE_SUM_CPSLD100_LABEL_POWER_SUPLY" ) +" 1 " + Utils.getResourceString( "DEVICE_SUM_CPSLD100_LABEL_POWER" );
        powerSupply1 += labelSep;
    	// "1" maps to On, "2" to Off and anything else to Unknown; for example ps1 = "2" gives the
    	// localized Off text followed by "(2)".
    	if (ps1.equals("1"))
            powerSupply1 += Utils.getResourceString( "DEVICE_SUM_COMMON_ON" );
        else if (ps1.equals("2"))
            powerSupply1 += Utils.getResourceString( "DEVICE_SUM_COMMON_OFF" );
        else
            powerSupply1 += Utils.getResourceString( "DEVICE_SUM_COMMON_UNKNOWN" );
     	powerSupply1 +=  "(" + ps1 +")" + "\n";

       	String powerSupplyInuse1 = Utils.getResourceString( "DEVICE_SUM_CPSLD100_LABEL_POWER_SUPLY" ) +" 1 " + Utils.getResourceString( "DEVICE_SUM_COMMON_LABEL_INUSE" );
        powerSupplyInuse1 += labelSep;
	   	// In-use values use Yes/No wording with the same "1"/"2" rule and the raw value appended.
	   	if (ps1Use.equals("1"))
            powerSupplyInuse1 += Utils.getResourceString( "DEVICE_SUM_COMMON_YES" );
        else if (ps1Use.equals("2"))
            powerSupplyInuse1 += Utils.getResourceString( "DEVICE_SUM_COMMON_NO" );
        else
            powerSupplyInuse1 += Utils.getResourceString( "DEVICE_SUM_COMMON_UNKNOWN" );
      	powerSupplyInuse1 += "(" + ps1Use +")" + "\n";


        String powerSupply2 = Utils.getResourceString( "DEVICE_SUM_CPSLD100_LABEL_POWER_SUPLY" ) +" 2 "  + Utils.getResourceString( "DEVICE_SUM_CPSLD100_LABEL_POWER" );
        powerSupply2 += labelSep;
    	if (ps2.equals("1"))
            powerSupply2 += Utils.getResourceString( "DEVICE_SUM_COMMON_ON" );
        else if (ps2.equals("2"))
            powerSupply2 += Utils.getResourceString( "DEVICE_SUM_COMMON_OFF" );
        else
            powerSupply2 += Utils.getResourceString( "DEVICE_SUM_COMMON_UNKNOWN" );
     	powerSupply2 +=  "(" + ps2 +")" + "\n";

       	String powerSupplyInuse2 = Utils.getResourceString( "DEVICE_SUM_CPSLD100_LABEL_POWER_SUPLY" ) +" 2 "  + Utils.getResourceString( "DEVICE_SUM_COMMON_LABEL_INUSE" );
        powerSupplyInuse2 += labelSep;
	   	if (ps2Use.equals("1"))
            powerSupplyInuse2 +=  Utils.getResourceString( "DEVICE_SUM_COMMON_YES" );
        else if (ps2Use.equals("2"))
            powerSupplyInuse2 += Utils.getResourceString( "DEVICE_SUM_COMMON_NO" );
        else
            powerSupplyInuse2 += Utils.getResourceString( "DEVICE_SUM_COMMON_UNKNOWN" );
      	powerSupplyInuse2 +=  "(" + ps2Use +")" + "\n";


        // Lines are joined as model, description, slot, supply 1 power and in-use, then supply 2
        // power and in-use, with a trailing blank line.
        String summary = deviceModel + description + slot + powerSupply1 + powerSupplyInuse1 + powerSupply2 + powerSupplyInuse2 + "\n";

       	return summary;
    }

}
