package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrm105 extends BaseDevice 
{
    private MibData _mibDataSTbl;
    private String _instance;
    BufferedImage _buffImage  = null;
    private int _formFactor;       
    private int [] polling;
    private boolean _sfp = false;

    private void _deviceButtonMouseMoved(MouseEvent e, JButton btn)
    {  
        java.lang.String tooltip = null;
        int x,y;
        
        // Map the mouse position back onto the unrotated device image
        if (isHorizontal()) {
            // In horizontal mode the image is shown rotated, so screen Y maps back to image X
            // measured from the image height and screen X becomes image Y; the LED boxes below are
            // in unrotated image coordinates.
            x = _buffImage.getHeight() - e.getY();
            y = e.getX();
        }
        else {
            x = e.getX();
            y = e.getY();
        } 

        // Each branch tests pixel boxes for one form factor; boxes are inclusive on both ends and
        // later matches overwrite earlier ones, though the boxes within a branch do not overlap.
        if (_formFactor == 1) {
            if (y >= 50 && y <= 65) {
                if (x >= 13 && x <= 26) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }
                if (x >= 35 && x <= 50) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if (x >= 60 && x <= 75) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }            
            }
        }
        else if(_formFactor == 2) {
            if (x >= 11 && x <= 26) {
                if (y >= 140 && y <= 155) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_DUPLEX");
                }
                // The link LED has two hot spots on this layout, so either vertical band selects
                // the same tooltip.
                if ((y >= 88 && y <= 103) || (y >= 185 && y <= 200)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if (y >= 48 && y <= 63) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }            
            }
        }
        else if(_formFactor == 3) {
            if (x >= 11 && x <= 26) {
                if ((y >= 88 && y <= 103) || (y >= 185 && y <= 200)) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if (y >= 48 && y <= 63) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }            
            }
        }
        else if(_formFactor == 4) {
        	if (y >= 50 && y <= 65) {
            	if (x >= 13 && x <= 26) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
	            if (x >= 35 && x <= 50) {
	                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
	            }            
        	}
        }
        else if(_formFactor == 7 && _sfp == false) {
        	if (y >= 50 && y <= 65) {
            	if (x >= 13 && x <= 26) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
	            if (x >= 35 && x <= 50) {
	                tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
	            }            
        	}
        }
        else if(_formFactor == 7 && _sfp == true) {
        	if (x >= 11 && x <= 26) {
                if (y >= 50 && y <= 65) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                }
                if (y >= 210 && y <= 225) {
                    tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                }
        	}
        }
        // Anywhere outside an LED hot spot, including every unlisted form factor, falls back to
        // the general device-details tooltip.
        if (tooltip == null)
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        
        btn.setToolTipText(tooltip);        
    }
    
    /**
     * Base-10 logarithm by change of base; zero gives negative infinity and negative input gives
     * NaN.
     */
    public static double log10(double x) 
    {
        return Math.log(x)/Math.log(10);
    }
    
    // Converts a milliwatt value to decibels relative to one watt; empty or non-positive input gives 0
    public static double mW_to_dB (String tempValue) 
    {
        double tempDb = 0.0;
        double tempMw = 0.0;
        
        if(!tempValue.equals("")) {
            tempMw = Double.parseDouble(tempValue);
            // Zero or negative milliwatts return 0 rather than the negative infinity or NaN the
            // logarithm would give.
            if(tempMw > 0) { 
                tempMw = tempMw/1000.0; 
                tempDb = (10.0 * log10(tempMw));
            } else {
                tempDb = 0.0;
            }    
        }
        return tempDb;
    }
    
    /**
     * Stacks a label above its text field, both left aligned so BoxLayout lines them up on the
     * panel's left edge.
     */
    private JPanel _labeledTextPanel(String label, JTextField field)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        
        JLabel l = new JLabel(label);
        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        p.add(l);
        p.add(field);
        
        return p;
    }
    
    /**
     * Label on its own row, then the field followed by a trailing label such as a unit on a second
     * row.
     */
    private JPanel _labeledTextPanel2(String label, JTextField field, String label2)
    {
        JPanel p = new JPanel();
        JPanel p2 = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        // Nested panels also need left alignment, or BoxLayout centres the inner row within the
        // outer column.
        p.setAlignmentX(Component.LEFT_ALIGNMENT);
        p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
        p2.setAlignmentX(Component.LEFT_ALIGNMENT);
                
        JLabel l = new JLabel(label);
        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        JLabel l2 = new JLabel(label2);
        l2.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        p.add(l);
        p2.add(field);
        p2.add(l2);
        p.add(p2);
        
        return p;
    }
    
    /**
     * Label on top, then a row of field1, label2, field2, label3, for paired values shown
     * together.
     */
    private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2, JTextField field2, String label3)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        
        JLabel la = new JLabel(label1);
        la.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
        
        field1.setAlignmentX(Component.LEFT_ALIGNMENT);
        field2.setAlignmentX(Component.LEFT_ALIGNMENT);
        JLabel lb = new JLabel(label2);
        JLabel lc = new JLabel(label3);
        lb.setAlignmentX(Component.LEFT_ALIGNMENT);
        lc.setAlignmentX(Component.LEFT_ALIGNMENT);
        pa.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        pa.add(field1);
        pa.add(lb);
        pa.add(field2);
        pa.add(lc);
        
        p.add(la);
        p.add(pa);
        
        return p;
    }    
    
    /**
     * Sets up the per-slot table fetch of group, config-match and switch-count values; this object
     * becomes the data user so results come back to this device.
     */
    private void _initDetailsMibData() {
    	
        // Clears the first six polling flags before a fresh fetch; polling must already hold at
        // least six entries.
        for (int i=0; i< 6; i++ ) polling[i] = 0;
        
        _mibData = new MibData(_agentSession);
        _mibData.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", _instance, true);
        _mibData.addTableObject("cfbrm105Entry", "cfbrm105Groups", 4, 4);
        _mibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch", 5, 2);
        _mibData.addTableObject("cfbrm105Entry", "cfbrm105NumSwitches", 6, 2);
        _mibData.setMibDataUser(this);
        _mibData.fetchData();
    }

    /**
     * Builds or refreshes the per-switch rows of the same table, one instance per switch, after
     * the switch count is known.
     */
    private void _initDetailsMibDataForSwitches(int switchCount)
     {        
        // A zero or negative count leaves any existing per-switch data untouched.
        if (switchCount <= 0)
        	
            return;
        
        String []instances = new String[switchCount];
        
        for (int i = 1; i <= switchCount; i++){
        	
            // Instances are 1-based switch numbers prefixed to the cabinet and slot index, e.g.
            // switch 2 in cabinet 1 slot 3 gives "2.1.3".
            instances[i-1] = Integer.toString(i)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
        }
        // Once created, the per-switch table is reused and only its instance list is replaced, so
        // the column registrations below run only on the first call.
        if (_mibDataSTbl != null)
        {	 
            _mibDataSTbl.updateTableMatchingInstances("cfbrm105Entry", instances);
            return;
        }
        	
        // The numbers are column indexes in the table; the 64-sized columns hold address-like
        // values and the rest are small values.
        _mibDataSTbl = new MibData(_agentSession);
        _mibDataSTbl.addTable("cfbrm105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", instances, true);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105MrevisionSTbl", 7, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SwitchPortSTbl", 8, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105NumPortsSTbl", 9, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105Port1SdSTbl", 10, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SerialNumberSTbl", 11, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105FirmwareRevSTbl", 12, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105LinkPassthroughSTbl", 13, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105FactoryResetSTbl", 14, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105UsbSTbl", 15, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105UptimeResetSTbl", 16, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105CounterResetSTbl", 17, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105DhcpSTbl", 18, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105ResetSTbl", 19, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SnmpSTbl", 20, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105IpEnableSTbl", 21, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105UptimeSTbl", 22, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105IpAddrSTbl", 23, 64);  
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SubnetSTbl", 24, 64);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105GatewaySTbl", 25, 64);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TrapMgrSTbl", 26, 64);          
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105MacAddrSTbl", 27, 64);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105MgmtVidSTbl", 28, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105SwitchFailSTbl", 29, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105LastGaspSTbl", 95, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TransLinkPassthroughSTbl", 96, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TftpServerIpSTbl", 98, 64);          
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TftpFilenameSTbl", 99, 4);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105TftpUpgStartSTbl", 100, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105AutoUpgradeEnableSTbl", 101, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105LptMgmtSTbl", 103, 2);
        _mibDataSTbl.addTableObject("cfbrm105Entry", "cfbrm105BootloaderRevStbl", 109, 2);                
        _mibDataSTbl.setMibDataUser(this);
        _mibDataSTbl.fetchData();
    }   
}
