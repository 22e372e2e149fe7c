/*
 * Shows and refreshes the view of one cabinet: its info bar, two power-supply bays drawn as
 * pictures, and a row of device slots. The constructor registers a cabinet table keyed by the BIA
 * index and a power-supply table, then builds the bay panels and a DevCpsmp110 details window.
 * showCabinetView builds the Swing tree, registers this object as the MibData user and starts a
 * fetch. The dataFetchCompleted method then fills the info panel, reads each bay's supply type and
 * ready flag into _psL/_psR, redraws the bay images, and rebuilds the slot columns when called
 * with a null MibData. It relies on _cabInfoPanel and _devPanel, which only showCabinetView
 * creates.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/** Class CabCpsmc1300 handles cabinet-specific behavior for a CPSMC1300 
cabinet.
 */
public class CabCpsmc1300 extends BaseCabinet implements MibDataUser {
	/**
	 * Picture files for the two supply kinds; the left bay buffer is sized from the AC picture and
	 * the right bay buffer from the DC picture.
	 */
	private String _ACPowerImagefile = "cpsmp110ac.gif";
	private String _DCPowerImagefile = "cpsmp110dc.gif";
	private Image  _ACBaseImage;
	private Image  _DCBaseImage;
	private ImageIcon  _powerLeftImageIcon;
	private ImageIcon  _powerRightImageIcon;
	/**
	 * Off-screen images shown through the two icons; _updatePowerPanel paints into them in place
	 * or swaps in a blank one.
	 */
	private BufferedImage _powerLeftBuffImage;
	private BufferedImage _powerRightBuffImage;

	private CabinetInfoPanel _cabInfoPanel;
	private JPanel		_powerLeftPanel;
	private JPanel		_powerRightPanel;
	private JButton		_powerLeftBtn;
	private JButton		_powerRightBtn;
	private JScrollPane _cabScrollPane;
	private JPanel      _devPanel;

	/**
	 * Root of the current view; it stays null until showCabinetView runs, so dataFetchCompleted
	 * checks it before revalidating.
	 */
	private JPanel _cp   = null;

	DevCpsmp110 _powerDevice = null;

	/**
	 * Supply type code read from cpsmp110PSSupplyTbl: "1" draws the AC picture, "2" the DC
	 * picture, and "5" suppresses the status lamp; it is empty until the first fetch.
	 */
	private String _psL				= "";
	private boolean _psLInUse;
	private String _psR				= "";
	private boolean _psRInUse;
	/** Create a new cabinet.
	@param agentSession the agent session
	@param agentIndex the cabinet type
	@param biaIndex the BIA index of this cabinet
	*/
	public CabCpsmc1300(AgentSession agentSession,
						int agentIndex,
						String biaIndex) {
		super(agentSession, agentIndex, biaIndex, 13);

		_mibData.addTable(
			"cpsMc1300Entry",
					".1.3.6.1.4.1.868.2.4.2.2.2.2.1",
					biaIndex, true);

        _mibData.addTableObject(
            "cpsMc1300Entry",
        			"cpsMc1300Description",
        				2, 4);
        
        _mibData.addTableObject(
        		"cpsMc1300Entry",
        		"cpsMc1300MRevision",
        			7, 2);
        
        // dataFetchCompleted reads this table with the leading component set to 2 for the left bay
        // and 1 for the right bay.
        _mibData.addTable("cpsmp110Entry",
                ".1.3.6.1.4.1.868.2.4.1.2.2.10.1",
                "?." + biaIndex +
                "." + "125");

		_mibData.addTableObject(
			"cpsmp110Entry",
						"cpsmp110PSSupplyTbl", 13, 4);

		_mibData.addTableObject(
			"cpsmp110Entry",
						"cpsmp110PSReadyTbl", 15, 4);

		_createPowerPanel();

        if( _powerDevice == null ) {
            _powerDevice = new DevCpsmp110(_agentSession,
            	10, _biaIndex,
            	125);

            // Closing the details window disposes it and clears the field, which is why the
            // summary, the power button and disposeCabinet all test _powerDevice for null.
            _powerDevice.addWindowListener( new WindowAdapter() {
            	public void windowClosing(WindowEvent e) {
              		_powerDevice.dispose();
            		_powerDevice.disposeDetails();
            		_powerDevice = null;
            	}
            });
        }
	}


    /** Called when MibData has fetched last item, or with a null MibData
    when the devices have changed.
    @param md the MibData object requesting service
    @param values_changed true if the fetched values changed
    */
    public synchronized void dataFetchCompleted(MibData md, boolean values_changed) {
		// Only this cabinet's own MibData updates the info panel and the bays.
		if (md == _mibData) {
            _cabInfoPanel.updateDetails(
				getBiaIndex(),
					_mibData.getValue("cpsMc1300Description", getBiaIndex()),
					AppUtils.getDeviceModel("CPSMC1300", _mibData.getValue("cpsMc1300MRevision", getBiaIndex())));

            if(values_changed) {
            	//--------------------------------------------------------
            	//	cpsmp110Entry.2.ori.125 left PS supply / ready
            	//	cpsmp110Entry.1.ori.125 right PS supply / ready
            	//--------------------------------------------------------
				String instance = "";

				// For BIA index "3" this builds "2.3.125", the left bay's row.
				instance = "2" + "." + getBiaIndex() + "." + "125";
				_psL = _mibData.getValue("cpsmp110PSSupplyTbl", instance);
				// Any ready value other than "1", including an empty one, leaves the bay marked
				// not ready and drawn with the gray lamp.
				if(_mibData.getValue("cpsmp110PSReadyTbl", instance).equals("1"))
					_psLInUse = true;
				else
					_psLInUse = false;

				instance = "1" + "." + getBiaIndex() + "." + "125";
				_psR = _mibData.getValue("cpsmp110PSSupplyTbl", instance);
				if(_mibData.getValue("cpsmp110PSReadyTbl", instance).equals("1"))
					_psRInUse = true;
				else
					_psRInUse = false;

				_updatePowerPanel();
				_updateCabinetSummary();
			}
		}

		// A null MibData with values_changed signals that the devices changed; one column is
		// rebuilt for each slot, from 1 to getSlotCount().
		if (md == null && values_changed) {

			_devPanel.removeAll();
			for (int i = 1; i <= getSlotCount(); ++i) {
				JButton btn = getDeviceButton(i);
				_devPanel.add(_getDevicePanel(btn, i));
			}

			// Scrolls back to the origin so the rebuilt row is shown from its first slot.
			_cabScrollPane.getViewport().setViewPosition(new Point(0, 0));
			if (_cp != null) {
				_cp.revalidate();
				_cp.repaint();
			}
		}

        // The summary is refreshed on every callback, not only when values changed.
        _updateCabinetSummary();

    }

    /**
     * Builds a three-row column: slot number, device button and, when one exists, the device power
     * button; a null button is logged and yields an empty panel.
     */
    private JPanel _getDevicePanel(JButton btn, int slot) {

        JPanel devP = null;

        if (btn != null) {
            // Removing before adding keeps repeated rebuilds from stacking duplicate listeners on
            // the same button.
            btn.removeActionListener(_devBtnListener);
            btn.addActionListener(_devBtnListener);

            devP = new JPanel(new GridLayout2(3, 1 ,0, 0));

            String slotStr = String.valueOf(slot);
			JTextField text = new JTextField(slotStr);
			text.setEditable(false);
			text.setHorizontalAlignment(JTextField.CENTER);
			text.setFont(new Font("Dialog", Font.BOLD, 12));

			devP.add(text);
			JButton pwrB = getDevicePowerButton(slot);

			devP.add(btn);
			if (pwrB != null)
				devP.add(pwrB);

        } else {
            Log.bottomMessage("Null button for device " + slot +
							  " cabinet " + getBiaIndex());

            Log.topMessage(1,
                "Internal error in CabCpsmc1300.dataFetchCompleted");

            devP = new JPanel();
        }

        return devP;
    }

    /** Called when MibData has detected an error.
    @param md the MibData object requesting service
    @param error_reason the error code
    */
    public void dataFetchError(MibData md, int error_reason) {
        // Nothing to do here
    }


    /** The user has just closed the application and the cabinet
    * should release all its resources.
	*/
	public synchronized void disposeCabinet() {

		// Base resources are released first, then the power details window if it is still open.
		super.disposeCabinet();

		if (_powerDevice != null) {
			_powerDevice.disposeDetails();
			_powerDevice.dispose();
		}
	}


    /** The user has just made an action that requires the view of the Cabinet to
    * be shown.
    * @return a JPanel that presents a view of this cabinet. The JPanel will have
    *		BoxLayout.Y_AXIS layout, meaning
    * 		the components are added from North to South.
    */
	public synchronized JPanel showCabinetView() {

		// Each call builds a new tree and replaces _cabInfoPanel, _devPanel and _cabScrollPane,
		// which the fetch callbacks then use.
		_cp = new JPanel();
		_cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));

		JPanel	pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		ActionListener setBtnAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_setDescription();
		}};

		ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("cpsmc.html");

		ActionListener refreshBtnAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
            	_mibData.fetchData();
				refreshDevices();
		}};

		// One extra button in the info panel, labelled from resources, opens the power-supply
		// details; enablePowerButton(1) below turns it on.
		ActionListener[] pwrBtnAL = new ActionListener[1];

		String pwrBtnLabel[] = new String[1];
		pwrBtnLabel[0] = Utils.getResourceString("GUI_COMMON_BTN_POWER_SUPPLY_INFO");
		pwrBtnAL[0] = new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								// The field is null once the details window has been closed.
								if(_powerDevice != null) {
									_powerDevice.showDetails();
								}
							}
					};

		_cabInfoPanel = new CabinetInfoPanel(setBtnAL,
											 Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"),
											 hlpBtnAL,
											 refreshBtnAL,
											 pwrBtnLabel,
											 pwrBtnAL);

		pan1.add(_cabInfoPanel);
		_cabInfoPanel.enablePowerButton(1);


		JPanel cabPanel =Utils.createFixedHeightJPanel();
		cabPanel.setLayout(new BoxLayout(cabPanel, BoxLayout.X_AXIS));
		cabPanel.setAlignmentY(0);

		_cabScrollPane = new JScrollPane(cabPanel);

		cabPanel.add(_powerLeftPanel);
		cabPanel.add(_powerRightPanel);

		_devPanel = Utils.createFixedHeightJPanel();
        _devPanel.setLayout( new FlowLayout(FlowLayout.LEADING,0, 0));
        _devPanel.setAlignmentY(0);

		cabPanel.add(_devPanel);

		_cp.add(pan1);
		_cp.add(_cabScrollPane);

		if (_agentSession.isReadOnlyMode()) {
			_cabInfoPanel.setEditable(false);
		}

		// Registering before fetching makes sure the completion callback reaches this cabinet.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();

		addDevices();

		return _cp;
	}

	/**
	 * Each bay buffer takes its picture's size, or 240x320 when the picture cannot be loaded. Each
	 * bay is a three-row column whose picture button is disabled so it only displays.
	 */
	private void _createPowerPanel(){

		_ACBaseImage = Utils.getCachedImage(_ACPowerImagefile);
		_DCBaseImage = Utils.getCachedImage(_DCPowerImagefile);
		if(_ACBaseImage != null)
			_powerLeftBuffImage = new BufferedImage(_ACBaseImage.getWidth(null), _ACBaseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
		else
			_powerLeftBuffImage = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);

		if(_DCBaseImage != null)
			_powerRightBuffImage = new BufferedImage(_DCBaseImage.getWidth(null), _DCBaseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
		else
			_powerRightBuffImage = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);

		_powerLeftImageIcon = new ImageIcon(_powerLeftBuffImage);
 		_powerLeftBtn = _createDisabledJButton(_powerLeftImageIcon);
		_powerLeftBtn.setAlignmentY(0);

		_powerLeftPanel = new JPanel(new GridLayout2(3,1, 0, 0));
		JTextField text  = new JTextField("");
		text.setEditable(false);
		JTextField text1 = new JTextField("");
		text1.setEditable(false);

		_powerLeftPanel.add(text);
		_powerLeftPanel.setAlignmentY(0);
		_powerLeftPanel.add(_powerLeftBtn);

		_powerRightImageIcon = new ImageIcon(_powerRightBuffImage);
		_powerRightBtn = _createDisabledJButton(_powerRightImageIcon);
		_powerRightPanel = new JPanel(new GridLayout2(3,1, 0, 0));
		_powerRightPanel.add(text);
		_powerRightPanel.setAlignmentY(0);
		_powerRightPanel.add(_powerRightBtn);
		_powerRightPanel.add(text1);
	}

	private void _updatePowerPanel(){

		Image gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
		Image green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);

		// Code "1" or "2" paints the base picture over the existing buffer; any other code swaps
		// in a new blank buffer of the AC size and points the icon at it.
		if(_psL.equals("1")){
			_powerLeftBuffImage.createGraphics().drawImage(_ACBaseImage, 0, 0, null);
		} else if(_psL.equals("2")){
			_powerLeftBuffImage.createGraphics().drawImage(_DCBaseImage, 0, 0, null);
		} else {
			if(_ACBaseImage != null)
				_powerLeftBuffImage = new BufferedImage(_ACBaseImage.getWidth(null), _ACBaseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
			else
				_powerLeftBuffImage = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);

			_powerLeftImageIcon.setImage(_powerLeftBuffImage);
		}

		// Draws the lamp at (146, 74), green when ready and gray otherwise. For example, code "2"
		// with ready "1" gives the DC picture with a green lamp.
		if(!_psL.equals("5")){

			Image img;

			if (_psLInUse)
				img = green;
			else
				img = gray;

			if(img != null)
				_powerLeftBuffImage.createGraphics().drawImage(img, 146, 74, null);
		}

		// The right bay follows the same rules as the left, skipping the base picture when it
		// failed to load.
		if(_psR.equals("1")){
			if(_ACBaseImage != null)
				_powerRightBuffImage.createGraphics().drawImage(_ACBaseImage, 0, 0, null);
		} else if(_psR.equals("2")){
			if(_DCBaseImage != null)
				_powerRightBuffImage.createGraphics().drawImage(_DCBaseImage, 0, 0, null);
		} else {
			if(_ACBaseImage != null)
				_powerRightBuffImage = new BufferedImage(_ACBaseImage.getWidth(null), _ACBaseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
			else
				_powerRightBuffImage = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);

			_powerRightImageIcon.setImage(_powerRightBuffImage);
		}

		if(!_psR.equals("5")){

			Image img;

			if (_psRInUse)
				img = green;
			else
				img = gray;

			if(img != null)
				_powerRightBuffImage.createGraphics().drawImage(img, 146, 74, null);

		}
		// Repainting the panels makes the buttons show the new buffer contents, since the icons
		// were drawn into rather than replaced.
		_powerLeftPanel.repaint();
		_powerRightPanel.repaint();
	}

	/**
	 * Does nothing until a summary area exists; otherwise it shows the alert summary followed by
	 * the power device's summary while that window is open.
	 */
	private void _updateCabinetSummary() {
        if(_cabSummaryTextArea != null){
            String summary = getAlertSummary();
            // The power device window may have been closed
            if (_powerDevice != null)
                summary += _powerDevice.getDeviceSummary();
			
            _cabSummaryTextArea.setText(summary);
		}
	}

    /** Called when the device alert flag was changed.
    */
    public void DeviceAlertUpdated() {
        _updateCabinetSummary();
    }

    /**
     * Writes the description edited in the info panel back to cpsMc1300Description for this
     * cabinet's BIA index.
     */
    private void _setDescription() {
		String currDesc = _cabInfoPanel.getCabinetDesc();
		_mibData.setValue("cpsMc1300Description",
							 getBiaIndex(),
							 currDesc);
	}

	/**
	 * Gives a borderless button that shows the same icon when disabled, used as a picture that
	 * cannot be clicked.
	 */
	private JButton _createDisabledJButton(ImageIcon icon) {
		JButton btn = new JButton();
		btn.setMargin(new Insets(0,0,0,0));
		btn.setIcon(icon);
		btn.setDisabledIcon(icon);	//Disabled still shows fill picture
		btn.setEnabled(false);		//Don't allow button selection

		return btn;
	}

}
