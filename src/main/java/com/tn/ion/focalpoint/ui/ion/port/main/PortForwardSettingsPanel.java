/*
 * Shows the forwarding checkboxes for one port of a two- or three-port device, plus an optional
 * management checkbox, and converts them to and from a byte array. The constructor creates only
 * the boxes that fit portNumber and portCount. getInputValue packs the choices into bits, and
 * setInputValue clears every box and then selects the ones the given bytes mark. In the first
 * byte, forwarding to port n uses bit 8-n: 0x80 for port 1, 0x40 for port 2 and 0x20 for port 3.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.trapmanager.common.ui.TnInputComponent;
import com.tn.trapmanager.common.ui.button.TnCheckBox;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class PortForwardSettingsPanel extends JPanel implements TnInputComponent
{

	private JCheckBox _portForward1to2;
	private JCheckBox _portForward1to3;
	private JCheckBox _portForward2to1;
	private JCheckBox _portForward2to3;
	private JCheckBox _portForward3to1;
	private JCheckBox _portForward3to2;
	private JCheckBox _manaPort;
	private int portNumber;
	private int portCount;
	/**
	 * Decides whether the management box is shown and whether values carry a second byte.
	 */
	private boolean supportManagementPort = true;
	
	public PortForwardSettingsPanel(int portNumber, int portCount, boolean supportManagementPort)
	{
		this.portNumber = portNumber;
		this.portCount = portCount;
		this.supportManagementPort = supportManagementPort;
		
		JPanel borderPanel = new BorderedPanel("Forward Settings");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new GridLayout2(0, 3));
		borderPanel.add(configPanel);
		
		this.setLayout(new FlowLayout(FlowLayout.LEADING));
		this.add(borderPanel);		
		
		// Port 3 always gets both forwarding boxes whatever portCount is. A portNumber outside 1
		// to 3 creates no boxes and leaves _manaPort null.
		if (portNumber == 1)
		{
			_portForward1to2 = new TnCheckBox("Port 1 to Port 2");
			configPanel.add(_portForward1to2);
			if (portCount == 3)
			{
				_portForward1to3 = new TnCheckBox("Port 1 to Port 3");
				configPanel.add(_portForward1to3);
			}
			_manaPort = new TnCheckBox("Management via Port 1");
		}
		else if (portNumber == 2)
		{
			_portForward2to1 = new TnCheckBox("Port 2 to Port 1");
			configPanel.add(_portForward2to1);
			if (portCount == 3)
			{
				_portForward2to3 = new TnCheckBox("Port 2 to Port 3");
				configPanel.add(_portForward2to3);
			}
			_manaPort = new TnCheckBox("IP And Remote Management via Port 2");
		}
		else if (portNumber == 3)
		{
			_portForward3to1 = new TnCheckBox("Port 3 to Port 1");
			configPanel.add(_portForward3to1);
			_portForward3to2 = new TnCheckBox("Port 3 to Port 2");
			configPanel.add(_portForward3to2);
			_manaPort = new TnCheckBox("IP And Remote Management via Port 3");
		}
		
		// Management Port
		if (supportManagementPort && _manaPort != null)
			configPanel.add(_manaPort);
	}
	
	/**
	 * Hints are always empty, empty and any input count as valid, and the setters below ignore
	 * their arguments.
	 */
	@Override
	public String getFunctionHint()
	{
		return "";
	}
	
	@Override
	public String getInputLimitationHint()
	{
		return "";
	}
	
	@Override
	public boolean isInputEmptyAllowed()
	{
		return true;
	}
	
	@Override
	public boolean isInputValid()
	{
		return true;
	}
	
	@Override
	public void setFunctionHint(String hint)
	{
	}
	
	@Override
	public void setInputEmptyAllowed(boolean allowed)
	{
	}
	
	@Override
	public void setInputLimitationHint(String hint)
	{
	}
		
	/**
	 * Example: port 2 of 3 with both boxes and management ticked gives first byte 0x80|0x20 = 0xA0
	 * and second byte 0x02. A portNumber outside 1 to 3 leaves both bytes zero.
	 */
	@Override
	public Object getInputValue()
	{
		byte[] bytes = new byte[2];
		if (portNumber == 1)
		{
			int portBit = 0x0;
			int manaBit = 0x0;
			int bit = 0x1;
			if (_portForward1to2.isSelected())
			{
				portBit |= bit<<6;
			}
			if (portCount == 3 && _portForward1to3.isSelected())
			{
				portBit |= bit<<5;
			}
			if (_manaPort.isSelected())
			{
				manaBit |= bit<<1;
			}	
			bytes[0] = (byte)portBit;
			bytes[1] = (byte)manaBit;
		}
		else if (portNumber == 2)
		{
			int portBit = 0x0;
			int manaBit = 0x0;
			int bit = 0x1;
			if (_portForward2to1.isSelected())
			{
				portBit |= bit<<7;
			}
			if (portCount == 3 && _portForward2to3.isSelected())
			{
				portBit |= bit<<5;
			}
			if (_manaPort.isSelected())
			{
				manaBit |= bit<<1;
			}
			bytes[0] = (byte)portBit;
			bytes[1] = (byte)manaBit;
		}
		else if (portNumber == 3)
		{
			int portBit = 0x0;
			int manaBit = 0x0;
			int bit = 0x1;
			if (_portForward3to1.isSelected())
			{
				portBit |= bit<<7;
			}
			if (_portForward3to2.isSelected())
			{
				portBit |= bit<<6;
			}
			if (_manaPort.isSelected())
			{
				manaBit |= bit<<1;
			}	
			bytes[0] = (byte)portBit;
			bytes[1] = (byte)manaBit;
		}
		// Without management support only the forwarding byte is returned, e.g. {0xA0}.
		return (supportManagementPort)? bytes : new byte[]{bytes[0]};
	}
	
	@Override
	public void setInputValue(Object ionIfFwdPortList)
	{
		// Clearing every existing box first means a null value leaves all of them unticked.
		try
		{
			if (_portForward1to2 != null)
				_portForward1to2.setSelected(false);
			if (_portForward1to3 != null)
				_portForward1to3.setSelected(false);
			if (_portForward2to1 != null)
				_portForward2to1.setSelected(false);
			if (_portForward2to3 != null)
				_portForward2to3.setSelected(false);
			if (_portForward3to1 != null)
				_portForward3to1.setSelected(false);
			if (_portForward3to2 != null)
				_portForward3to2.setSelected(false);
			if (_manaPort != null)
				_manaPort.setSelected(false);
			if (ionIfFwdPortList == null) return;
			
			byte[] bs = (byte[]) ionIfFwdPortList;
			// The byte is sign-extended, so 0xA0 becomes -96, but the masks only test the low
			// eight bits, which are unchanged.
			int hexPortString = bs[0];
			if (portNumber == 1)
			{
				if ((hexPortString & 0x40) != 0)
				{
					_portForward1to2.setSelected(true);
				}
				if (portCount == 3 && (hexPortString & 0x20) != 0)
				{
					_portForward1to3.setSelected(true);
				}
			}
			else if (portNumber == 2)
			{
				if ((hexPortString & 0x80) != 0)
				{
					_portForward2to1.setSelected(true);
				}
				if (portCount == 3 && (hexPortString & 0x20) != 0)
				{
					_portForward2to3.setSelected(true);
				}
			}
			else if (portNumber == 3)
			{
				if ((hexPortString & 0x80) != 0)
				{
					_portForward3to1.setSelected(true);
				}
				if ((hexPortString & 0x40) != 0)
				{
					_portForward3to2.setSelected(true);
				}
			}
			
			// Any nonzero second byte ticks the management box, not only 0x02; a single-byte value
			// or missing support leaves it unticked.
			int manageString = (supportManagementPort && bs.length > 1)? bs[1] : 0;
			_manaPort.setSelected(manageString != 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
