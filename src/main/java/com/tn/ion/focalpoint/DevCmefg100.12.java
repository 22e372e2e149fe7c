package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCmefg100 extends BaseDevice
{
    /**
     * Rx power thresholds are written through _mibDataY, while uptime resets go through _mibData.
     */
    protected MibData _mibDataY;

    private ImageIcon _icon;
    /**
     * Index 0 of these arrays holds the local side and index 1 the remote side.
     */
    private JTextField[] _days;
    private JTextField[] _hours;
    private JTextField[] _minutes;
    private JTextField[] _seconds;
    private TextEditControl[] _RxPwrIntThrh;
    private TextEditControl[] _RxPwrIntThrh1;

    /**
     * _instance addresses local uptime, _instance1 the local Rx threshold, and _instance2 both
     * remote values.
     */
    private String _instance;
    private String _instance1;
    private String _instance2;

    private void _updateBitMap()
    {
        Image gray, green;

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

        // The base image is painted first so the LEDs and connectors drawn below land on top of
        // it.
        if (_baseImage != null)
            _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);

        Image img = null;

        // Draw IP Address LED
        if (green != null)
            drawImage(_buffImage, green, 58, 58);

        // Draw Link LED under Fiber connector
        if (_LocFiberLink.equals("1"))
            img = green;
        else
            img = gray;

        drawImage(_buffImage, img, 38, 58);

        // Draw the Duplex LED
        if (_LocFiberDuplex.equals("1") || _LocFiberDuplex.equals("3"))
            img = green;
        else
            img = gray;

        drawImage(_buffImage, img, 18, 58);

        int connA = _LocFiberConnA;

        // Connector type 40 is replaced by DmiConnA only when DmiConnA is non-zero. A zero
        // DmiConnA keeps the type-40 image.
        if ((_LocFiberConnA == 40)&&(DmiConnA!=0))
        	{
        	connA=DmiConnA;
        	}	
        	
        // Draw connector A
        Image connAImage = CpsConnector.getConnectorImage(connA, 
                                                          1,
                                                          getOrientation());
        // The drawing position depends on the reported _LocFiberConnA and not on the substituted
        // connA. A type-40 connector is always drawn at (28, 109), even when DmiConnA chose the
        // image.
        if (_LocFiberConnA == 40)
            {
            if (connAImage != null)
                drawImage(_buffImage, connAImage, 28, 109);
            }
        else
            {
            if (connAImage != null)
                drawImage(_buffImage, connAImage, 20, 90);
            }

        // Draw port 2 (TP port)
        _updateTPPortImage(1, _buffImage, 20, 230);

        _icon.setImage(_buffImage);
        _devButton.repaint();
    }

    private void _updateTPPortImage(int portIx, BufferedImage buff, int offsetX, int offsetY)
    {
         Image connBImage = CpsConnector.getConnectorImage(_LocTpConnB, 
                                                              2,
                                                              getOrientation());
         Image img = null;

         // Nothing for port 2, including its LEDs, is drawn when no connector image exists for
         // _LocTpConnB.
         if (connBImage != null)
         {
             drawImage(buff, connBImage, offsetX, offsetY);

             // Draw Link / Duplex LED.
             Image grayRect, greenRect, yellowRect;

             if (isHorizontal())
             {
                 grayRect = Utils.getHorizCachedImage("grayrect.gif");
                 greenRect = Utils.getHorizCachedImage("greenrect.gif");
                 yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
             }
             else
             {
                 grayRect = Utils.getCachedImage("grayrect.gif");
                 greenRect = Utils.getCachedImage("greenrect.gif");
                 yellowRect = Utils.getCachedImage("yellowrect.gif");
             }

             img = null;

             // With the link down the duplex value is ignored and the LED is always gray. With the
             // link up, duplex 1 or 3 is green, 2 or 4 is yellow, and anything else is gray.
             if (_LocTpLink.equals("1"))
             {
                 if (_LocTpDuplex.equals("1") || _LocTpDuplex.equals("3"))
                     img = greenRect;
                 else if (_LocTpDuplex.equals("2") || _LocTpDuplex.equals("4"))
                     img = yellowRect;
                 else
                     img = grayRect;
             }
             else
                 img = grayRect;

             if (img != null)
             {
                 int x = offsetX + connBImage.getWidth(null) - img.getWidth(null);
                 int y = offsetY + 1;

                 // If communicating with CMEFG100, don't need to
                 // distinguish port 1 from port 2.
                 if (isHorizontal())
                 {
                     // For a horizontal image the axes are swapped. The vertical x offset is
                     // mirrored across the buffer height and passed as the y coordinate. For
                     // example, a height of 300, x of 100 and LED width of 10 give 300 - 110 + 1 =
                     // 191.
                     x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                     buff.createGraphics().drawImage(img, y, x, null);
                 }
                 else
                     buff.createGraphics().drawImage(img, x, y, null);
             }
             // The speed LED is independent of link state: 5 is green, 2 or 4 is yellow, and
             // anything else is gray.
             if (_LocTpSpeed.equals("5"))
             {
                 img = greenRect;
             }
             else if (_LocTpSpeed.equals("4") || _LocTpSpeed.equals("2"))
             {
                 img = yellowRect;
             }
             else
                 img = grayRect;

             if (img != null)
             {
                 int x = offsetX + connBImage.getWidth(null) - img.getWidth(null);
                 int y = offsetY + connBImage.getHeight(null) - img.getHeight(null);

                 // See note on Link / Duplex LEDs for CMEFG100
                 if (isHorizontal())
                 {
                     x = buff.getHeight() - (x + img.getWidth(null)) + 1;
                     // The speed LED sits at the bottom of the connector. In the horizontal case
                     // it is moved back by one LED height so it stays inside the rotated connector
                     // area.
                     y = y - img.getHeight(null);
                     buff.createGraphics().drawImage(img, y, x, null);
                 }
                 else
                     buff.createGraphics().drawImage(img, x, y, null);
             }
         }
    }

    private void _resetAction()
    {
         // Reset device uptime.
         Cursor prev = Utils.setBusyCursor(_dlg);
         // The busy cursor is shown only around the write and is restored before the read-back.
         _mibData.setValue("cmefg100LocUptime", _instance, "0"); 
         Utils.resetCursor(_dlg, prev);

         // Update the uptime immediately.
         int sysUpTime = 0;
         try
         {
               // The value is read back rather than assumed to be zero, so the fields show what
               // the MIB data now holds. A missing or non-numeric value makes parseInt throw
               // NumberFormatException, and the fields then show all zeros.
               sysUpTime = Integer.parseInt(_mibData.getValue("cmefg100LocUptime", _instance));
         } 
         catch (NumberFormatException e) {}

         // Uptime is counted in hundredths of a second: 8640000 is one day, 360000 one hour and
         // 6000 one minute. For example, 9012345 gives 1 day, 1 hour, 0 minutes and 123 seconds
         // (12345 / 100, rounded down).
         int days = sysUpTime / 8640000;
         sysUpTime -= days*8640000;
         int hours = sysUpTime / 360000;
         sysUpTime -= hours*360000;
         int minutes = sysUpTime / 6000;
         sysUpTime -= minutes*6000;

         _days[0].setText(Integer.toString(days));
         _hours[0].setText(Integer.toString(hours));
         _minutes[0].setText(Integer.toString(minutes));
         _seconds[0].setText(Integer.toString(sysUpTime/100));

         // Force Mib Data query with next poll.
         _mibData.fetchData();
    }

    private void _RmtresetAction()
    {
       // Reset remote device uptime.
       Cursor prev = Utils.setBusyCursor(_dlg);
       _mibData.setValue("cmefg100RmtUptime", _instance2, "0"); 
       Utils.resetCursor(_dlg, prev);

       // Update the uptime immediately.
       int sysUpTime = 0; 
       try
       {
               // As in _resetAction, a missing or non-numeric remote uptime is shown as zeros.
               sysUpTime = Integer.parseInt(_mibData.getValue("cmefg100RmtUptime", _instance2));
       } 
       catch (NumberFormatException e) {}

       int days = sysUpTime / 8640000;
       sysUpTime -= days*8640000;
       int hours = sysUpTime / 360000;
       sysUpTime -= hours*360000;
       int minutes = sysUpTime / 6000;
       sysUpTime -= minutes*6000;

       _days[1].setText(Integer.toString(days));
       _hours[1].setText(Integer.toString(hours));
       _minutes[1].setText(Integer.toString(minutes));
       _seconds[1].setText(Integer.toString(sysUpTime/100));
    
       // Force Mib Data query with next poll.
       _mibData.fetchData();
    }

    /**
     * Math.log returns -Infinity for 0 and NaN for negative input, so callers must pass a positive
     * value, as mW_to_dB does.
     */
    public static double log10(double d)
      {
       double tempDb;
       tempDb=Math.log(d)/Math.log(10);
       return tempDb;
      }

    /**
     * Converts a threshold in microwatts to dBm: 10 * log10(value / 1000). For example, "1000"
     * gives 0.0 and "100" gives -10.0. An empty string, zero or a negative value gives 0. Other
     * non-numeric text throws NumberFormatException.
     */
    public static double mW_to_dB(String tempValue)
      {
       double tempDb=0;
       double tempMw;
       if ((tempValue.equals(""))==false)
	  {       
           tempMw=Double.parseDouble(tempValue);
           if (tempMw>0)
              {    
               tempMw=tempMw/1000;
               tempDb=log10(tempMw)*10;
              }
           else
              tempDb=0;
           }
       return tempDb;
      }

    private void _updateMainTab(boolean hwMode)
    	{
    	}
     
    private JPanel _labeledTextPanel(String label, JTextField field)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel l = new JLabel(label);

        // BoxLayout positions children by their alignmentX. The label and field must both be
        // LEFT_ALIGNMENT or they end up offset from each other.
        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        p.add(l);
        p.add(field);

        return p;
    }

    private JPanel _labeledTextPanel(String label, JTextField field, Color txtColor)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel l = new JLabel(label);

        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        p.setBackground(txtColor);

        p.add(l);
        p.add(field);

        return p;
    }

    private JPanel _labeledTextPanel2(String label, JTextField field, String label2)
    {
        JPanel p = new JPanel();
        JPanel p2 = new JPanel();

        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        // p2 is nested inside a Y_AXIS panel, so it needs the same LEFT_ALIGNMENT as the label
        // above it to line up.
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

     private JPanel _labeledTextPanel2(String label, JTextField field, String label2, Color txtColor)
    {
        JPanel p = new JPanel();
        JPanel p2 = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Both panels are coloured because the inner row panel would otherwise cover the outer
        // background with its default colour.
        p.setBackground(txtColor);
        p2.setBackground(txtColor);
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

    private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2,
                                        JTextField field2, String label3, Color txtColor)
    {
        // Builds a panel with label1 on top and, below it,
        // field1, label2, field2 and label3 in one row:
        // ---------------------------------
        // | label1                        |
        // | field1 label2 field2 label3   |
        // ---------------------------------

        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setBackground(txtColor);

        JLabel la = new JLabel(label1);
        la.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel pa = new JPanel();
        pa.setBackground(txtColor);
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

    private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2,
                                        JTextField field2, String label3)
    {
        // Builds a panel with label1 on top and, below it,
        // field1, label2, field2 and label3 in one row:
        // ---------------------------------
        // | label1                        |
        // | field1 label2 field2 label3   |
        // ---------------------------------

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

    private JPanel _dblLabeledTextPanel(String label, JTextField field, String label1)
    {
        // Builds a panel with label on top and, below it,
        // field and label1 in one row:
        // ---------------------
        // | label             |
        // | field label1      |
        // ---------------------

        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

        JLabel la = new JLabel(label);
        la.setAlignmentX(Component.LEFT_ALIGNMENT);

        JLabel lb = new JLabel(label1);
        lb.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel pa = new JPanel();
        pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));

        field.setAlignmentX(Component.LEFT_ALIGNMENT);

        pa.setAlignmentX(Component.LEFT_ALIGNMENT);
        pa.add(field);
        pa.add(lb);

        p.add(la);
        p.add(pa);

        return p;
    }

    class BtnListenerUPD1 implements ActionListener
    {
          public void actionPerformed(ActionEvent e)
          {
                String xx=_RxPwrIntThrh[0].getText();
                _mibDataY.setValue("cmefg100LocDmiRxPowerThreshold", _instance1, xx);    
                double rxDb=mW_to_dB(xx);
                // Writes the microwatt text as entered and then shows its dBm equivalent with
                // three decimals, such as -10.000.
                _RxPwrIntThrh1[0].updateText(resultFormat.format(rxDb));
                polling0=1;
          }
    }

    class BtnListenerUPD2 implements ActionListener
    {
          public void actionPerformed(ActionEvent e)
          {
                String xx=_RxPwrIntThrh[1].getText();
                _mibDataY.setValue("cmefg100RmtDmiRxPowerThreshold", _instance2, xx);    
                double rxDb=mW_to_dB(xx);
                // Same as BtnListenerUPD1, for the remote side (index 1, _instance2).
                _RxPwrIntThrh1[1].updateText(resultFormat.format(rxDb));
                polling1=1;
          }
    }


    class BtnListenerUPD1A implements ActionListener
    {
          public void actionPerformed(ActionEvent e)
          {
                  double rxp=0,rxDb=0; 
                  long arp=0; 
                  String rp;

                  String xx=_RxPwrIntThrh1[0].getText();
                  if ((xx.equals(""))==false)
		     {       
                      // This is the inverse of mW_to_dB. The dBm text becomes microwatts rounded
                      // to a whole number: -10 gives 10^-1 * 1000 = 100, and 0 gives 1000. An
                      // empty field writes "0", which mW_to_dB in turn shows as 0 dBm.
                      rxDb=Double.parseDouble(xx);  //dBm
                      rxDb=rxDb/(10);   
                      rxp=Math.pow(10,rxDb)*1000;  //uW
                      arp=Math.round(rxp);           
                     }
                  rp = "" + arp;
                  _RxPwrIntThrh[0].updateText(rp);
                  _mibDataY.setValue("cmefg100LocDmiRxPowerThreshold", _instance1,rp);    
                  polling0=1;
          }
    }

   class BtnListenerUPD2A implements ActionListener
    {
                public void actionPerformed(ActionEvent e)
          {
                  double rxp=0,rxDb=0; 
                  long arp=0; 
                  String rp;

                  String xx=_RxPwrIntThrh1[1].getText();
                  if ((xx.equals(""))==false)
		     {       
                      // Same conversion as BtnListenerUPD1A, applied to the remote threshold
                      // (index 1).
                      rxDb=Double.parseDouble(xx);  //dBm
                      rxDb=rxDb/(10);   
                      rxp=Math.pow(10,rxDb)*1000;  //uW
                      arp=Math.round(rxp);           
                     }
                  rp = "" + arp;
                  _RxPwrIntThrh[1].updateText(rp);
                  _mibDataY.setValue("cmefg100RmtDmiRxPowerThreshold", _instance2,rp);    
                  polling1=1;
          }
    }

	private int DmiConnA;
	private int polling0,polling1;	
	private int _LocFiberConnA, _LocTpConnB;
	private String _LocFiberDuplex, _LocFiberLink;
    private String _LocTpDuplex, _LocTpSpeed, _LocTpLink;
    /**
     * Used by the dBm fields. It always shows three decimals.
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");
    private BufferedImage _buffImage = null;
    private Image _baseImage = null;
}
