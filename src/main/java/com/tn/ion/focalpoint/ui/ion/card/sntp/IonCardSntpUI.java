/*
 * Swing panel that edits one card's SNTP settings over SNMP: the client on/off switch, device
 * time, UTC timezone, daylight saving settings and six server addresses. The constructor builds
 * the widgets first and then binds them to a PropertiesForm, which moves the single-value
 * properties through fetch, updateUI and save. The six server table rows are bound without widgets
 * and handled by hand. updateUIValues turns each row's cached address type and bytes into field
 * text. setValues saves the form and then writes each row with setTableRow before fetching again.
 */
package com.tn.ion.focalpoint.ui.ion.card.sntp;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.LabeledTextPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonCardSntpUI extends IonCardAbstractSntpUI
{
    private static final long serialVersionUID = -8352683149325875173L;
    
    private TnComboBox<EnableDisableEnum> cmbSntpEnbled;
    private TnComboBox<EnableDisableEnum> cmbDaylightSaving;
    private TnComboBox<UTCTimezoneEnum> cmbUTCTimeZone;
    /**
     * One field per server table row. Row i (1 to 6) uses element i-1. createSNTPServersPanel
     * sizes its loop from this array, but the other loops hard-code 6 and the layout indexes 0 to
     * 5, so the length must stay six.
     */
    private TnIPField[] tfSntpServerUrls = new TnIPField[6];
    private TnTextField tfDeviceTime = new TnTextField();
    private TnTextField tfDaylightSavingStart = new TnTextField();
    private TnTextField tfDaylightSavingEnd = new TnTextField();
    private TnTextField tfDaylightSavingOffset = new TnTextField();
    
    /**
     * Final and set in the constructor before initComponents, because createSNTPServersPanel reads
     * it when it configures each server field.
     */
    private final boolean SUPPORT_IPV6;
    
    /**
     * Created in initForms and null before that; fetchValues, updateUIValues and setValues all use
     * it without a check.
     */
    private PropertiesForm propForm;
    
    public IonCardSntpUI(MOCard cardMO)
    {
        super(cardMO);
        
        // Must come before initComponents, since the server fields take their IPv6 support from
        // this flag as they are built.
        SUPPORT_IPV6 = MOFeatureController.isSupported_IPv6(cardMO);
        
        // initComponents has to run before initForms: the combo boxes are only created here, and
        // binding them earlier would pass null widgets to bindProperty.
        initComponents();
        
        initForms();
    }
    
    protected void initComponents()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        add(createSNTPConfigPanel());
        
        add(createSNTPDSTConfigPanel());
        
        add(createSNTPServersPanel());
        
        add(getButtonPanel());
    }
    
    private JPanel createSNTPConfigPanel()
    {
        JPanel clientPanel = new BorderedPanel("SNTP Client");
        cmbSntpEnbled = new TnComboBox<EnableDisableEnum>();
        cmbSntpEnbled.addItem(EnableDisableEnum.ENABLED);
        cmbSntpEnbled.addItem(EnableDisableEnum.DISABLED);
        clientPanel.add(cmbSntpEnbled);
        
        JPanel timePanel = new BorderedPanel("Device Time");
        timePanel.add(tfDeviceTime);
        
        JPanel timeZonePanel = new BorderedPanel("UTC Timezone");
        cmbUTCTimeZone = new TnComboBox<UTCTimezoneEnum>(UTCTimezoneEnum.values());
        // Every timezone constant is listed in declaration order except unknown, which the user
        // cannot pick.
        cmbUTCTimeZone.removeItem(UTCTimezoneEnum.unknown);
        cmbUTCTimeZone.setPreferredSize(new Dimension(400, 24));
        timeZonePanel.add(cmbUTCTimeZone);
        
        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new FlowLayout(FlowLayout.LEADING));
        line1.add(clientPanel);
        line1.add(timePanel);
        
        JPanel line2 = Utils.createFixedHeightJPanel();
        line2.setLayout(new FlowLayout(FlowLayout.LEADING));
        line2.add(timeZonePanel);
        
        Box box = Box.createVerticalBox();
        box.add(line1);
        box.add(line2);
        
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel configPanel = new BorderedPanel("SNTP Configuration");
        configPanel.add(box);
        
        panel.add(configPanel);
        
        return panel;
    }
    
    private JPanel createSNTPDSTConfigPanel()
    {
        JPanel line2 = Utils.createFixedHeightJPanel();
        line2.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        BorderedPanel borderedPanel = new BorderedPanel("Daylight Saving Period");
        borderedPanel.add(new LabeledTextPanel(new JLabel("Start: "), tfDaylightSavingStart));
        borderedPanel.add(new LabeledTextPanel(new JLabel("   End: "), tfDaylightSavingEnd));
        line2.add(borderedPanel);
        
        borderedPanel = new BorderedPanel("Daylight Saving Offset(0-720 mins)");
        borderedPanel.add(tfDaylightSavingOffset);
        line2.add(borderedPanel);
        
        cmbDaylightSaving = new TnComboBox<EnableDisableEnum>();
        cmbDaylightSaving.addItem(EnableDisableEnum.ENABLED);
        cmbDaylightSaving.addItem(EnableDisableEnum.DISABLED);
        // Only SELECTED events are handled, so the deselect event that comes with each change is
        // ignored and the three DST fields are toggled once. The listener is added after the
        // items, so it does not run for the first item selected at construction, and the fields
        // start editable.
        cmbDaylightSaving.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                    if (cmbDaylightSaving.getSelectedItem().equals(EnableDisableEnum.ENABLED))
                    {
                        tfDaylightSavingStart.setEditable(true);
                        tfDaylightSavingEnd.setEditable(true);
                        tfDaylightSavingOffset.setEditable(true);
                    }
                    else if (cmbDaylightSaving.getSelectedItem().equals(EnableDisableEnum.DISABLED))
                    {
                        tfDaylightSavingStart.setEditable(false);
                        tfDaylightSavingEnd.setEditable(false);
                        tfDaylightSavingOffset.setEditable(false);
                    }
                }
            }
        });
        
        JPanel dstControlPanel = new BorderedPanel("Daylight Saving Time");
        dstControlPanel.add(cmbDaylightSaving);
        
        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new FlowLayout(FlowLayout.LEADING));
        line1.add(dstControlPanel);
        
        Box box = Box.createVerticalBox();
        box.add(line1);
        box.add(line2);
        
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel dstPanel = new BorderedPanel("Daylight Saving Time Configuration");
        dstPanel.add(box);
        
        panel.add(dstPanel);
        
        return panel;
    }
    
    private JPanel createSNTPServersPanel()
    {
        // Each server field is wrapped in its own titled panel, "SNTP Server1" through "SNTP
        // Server6". The three lines below place two panels each, in index order.
        BorderedPanel[] sntpServers = new BorderedPanel[tfSntpServerUrls.length];
        for(int i = 0; i < tfSntpServerUrls.length; i++)
        {
            tfSntpServerUrls[i] = new TnIPField();
            tfSntpServerUrls[i].setSupportIPv6(SUPPORT_IPV6);
            
            sntpServers[i] = new BorderedPanel("SNTP Server" + (i+1));
            sntpServers[i].add(tfSntpServerUrls[i]);
        }
        
        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new FlowLayout(FlowLayout.LEADING));
        line1.add(sntpServers[0]);
        line1.add(sntpServers[1]);
        
        JPanel line2 = Utils.createFixedHeightJPanel();
        line2.setLayout(new FlowLayout(FlowLayout.LEADING));
        line2.add(sntpServers[2]);
        line2.add(sntpServers[3]);
        
        JPanel line3 = Utils.createFixedHeightJPanel();
        line3.setLayout(new FlowLayout(FlowLayout.LEADING));
        line3.add(sntpServers[4]);
        line3.add(sntpServers[5]);
        
        Box box = Box.createVerticalBox();
        box.add(line1);
        box.add(line2);
        box.add(line3);
        
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel sntpServerPanel = new BorderedPanel("SNTP Servers");
        sntpServerPanel.add(box);
        
        panel.add(sntpServerPanel);
        
        return panel;
    }
    
    protected JPanel getButtonPanel()
    {
        TnButtonPanel buttonPanel = new TnButtonPanel();
        // The refresh, save and help buttons are inherited fields. This panel only arranges them.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        
        return buttonPanel;
    }
    
    @Override
    protected void fetchValues()
    {
        propForm.fetch();
    }
    
    @Override
    protected void updateUIValues()
    {
        propForm.updateUI();
        
        String context = getSnmpContext();
        // Row suffixes match the instances bound in initForms. For example, a cardIndex of 2 and i
        // = 4 gives the instance "2.4".
        for(int i = 1; i <= 6; i++)
        {
            String addrText = "";
            JavaValue jvAddrType = propForm.getCachedValue(MibTableDef.sntpServerIPAddrType, cardIndex + "." + i, context);
            JavaValue jvAddr = propForm.getCachedValue(MibTableDef.sntpServerIPAddr, cardIndex + "." + i, context);
            // If either cached value is missing, the field is set to an empty string instead of
            // keeping its old text.
            if(jvAddrType != null && jvAddr != null)
            {
                String addrTypeStr = jvAddrType.toString();
                byte[] addrBytes = jvAddr.toBytes();
                addrText = IPUtil.formatIPAddrText(addrTypeStr, addrBytes);
            }
            tfSntpServerUrls[i-1].setText(addrText);
        }
    }

    protected void initForms()
    {
        String context = getSnmpContext();
        
        // IP comes from the superclass and selects the device the form talks to.
        propForm = new PropertiesForm(IP);
        
        propForm.bindProperty(MibTableDef.sntpClientStatusPrivate, cardIndex, context, cmbSntpEnbled);
        propForm.bindProperty(MibTableDef.sntpDaylightSavingTimePrivate, cardIndex, context, cmbDaylightSaving);
        propForm.bindProperty(MibTableDef.sntpUTCTimezonePrivate, cardIndex, context, cmbUTCTimeZone);
        propForm.bindProperty(MibTableDef.sntpDeviceTimerPrivate, cardIndex, context, tfDeviceTime);
        propForm.bindProperty(MibTableDef.sntpDaylightSavingPeriodStartPrivate, cardIndex, context, tfDaylightSavingStart);
        propForm.bindProperty(MibTableDef.sntpDaylightSavingPeriodEndPrivate, cardIndex, context, tfDaylightSavingEnd);
        propForm.bindProperty(MibTableDef.sntpDaylightSavingOffsetPrivate, cardIndex, context, tfDaylightSavingOffset);
        
        for(int i = 1; i <= 6; i++)
        {
            // A null widget registers the column only for fetching into the form's cache.
            // updateUIValues and setValues handle the address columns themselves, and the index
            // column is fetched but never shown.
            propForm.bindProperty(MibTableDef.sntpServerIndex, cardIndex + "." + i, context, null);
            propForm.bindProperty(MibTableDef.sntpServerIPAddrType, cardIndex + "." + i, context, null);
            propForm.bindProperty(MibTableDef.sntpServerIPAddr, cardIndex + "." + i, context, null);
            propForm.bindProperty(MibTableDef.sntpServerStatus, cardIndex + "." + i, context, null);
        }
    }
    
    @Override
    protected void startHelpViewer()
    {
        CardTypeEnum cardType = cardMO.getTypeEnum();
        if (cardType == null)
        {
            return;
        }
        
        // The first matching check wins. S3220, S2220 and S3230 names open the matching C-model
        // pages, IONMM opens a page anchor, and a name that matches none of these opens nothing.
        String name = cardType.getDisplay();
        if (name.contains("C3220"))
        {
            Utils.startHelpViewer("C3220.html");
        }
        else if (name.contains("C2220"))
        {
            Utils.startHelpViewer("C2220.html");
        }
        else if (name.contains("C3221"))
        {
            Utils.startHelpViewer("C3221.html");
        }
        else if (name.contains("C3231"))
        {
            Utils.startHelpViewer("C3231.html");
        }
        else if (name.contains("S3220"))
        {
            Utils.startHelpViewer("C3220.html");
        }
        else if (name.contains("S2220"))
        {
            Utils.startHelpViewer("C2220.html");
        }
        else if (name.contains("C3230"))
        {
            Utils.startHelpViewer("C3230.html");
        }
        else if (name.contains("S3230"))
        {
            Utils.startHelpViewer("C3230.html");
        }
        else if (name.contains("IONMM"))
        {
            Utils.startHelpViewer("IONMM.html#CARD-SNTP");
        }
    }
    
    @Override
    protected boolean checkValuesToSave()
    {
        // The superclass checks run first. If they fail, no SNTP field is checked.
        if(!super.checkValuesToSave())
        {
            return false;
        }
        
        for(int i = 1; i <= 6; i++)
        {
            // All six addresses must pass IPUtil.isValidAddress after trimming. The first one that
            // fails shows a dialog, gets the focus and stops the save.
            if(! IPUtil.isValidAddress(tfSntpServerUrls[i-1].getText().trim()))
            {
                UIUtils.showInvalidValueDialog(this, "SNTP Server Address");
                tfSntpServerUrls[i-1].requestFocusInWindow();
                return false;
            }
        }
        
        boolean isDaylightValid = true;
        // checkInteger keeps parseInt from throwing on text that is not an integer. The range is 0
        // to 720 inclusive, so "720" passes and "721" or "-1" fails. The offset is checked even
        // when daylight saving is disabled.
        if(!UIUtils.checkInteger(tfDaylightSavingOffset.getText()))
        {
            isDaylightValid = false;
        }
        else
        {
            int daylight = Integer.parseInt(tfDaylightSavingOffset.getText());
            if(daylight < 0 || daylight > 720)
            {
                isDaylightValid = false;
            }
        }
        if(! isDaylightValid)
        {
            UIUtils.showInvalidValueDialog(this, "Daylight Saving Offset");
            tfDaylightSavingOffset.requestFocusInWindow();
            return false;
        }
        
        return true;
    }

    @Override
    public void setValues()
    {
        // With no executer for this IP the method returns quietly: nothing is saved and no message
        // is shown.
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if(snmpexe == null)
        {
            return;
        }

        try
        {
            // Writes the bound single-value properties. If this throws, an error dialog appears
            // and the server rows are not written.
            propForm.save(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // The two lists are reused for each row and cleared at the top of every pass, so the
        // column order (type, address, status) and the value order stay in step.
        List<MibDef> tableColumns = new ArrayList<MibDef>();
        List<Object> valueList = new ArrayList<Object>();
        
        for(int i = 1; i <= 6; i++)
        {
            String ipAddrText = tfSntpServerUrls[i-1].getText().trim();
            
            IPAddrTypeEnum ipAddrType;
            byte[] ipAddrTypeBytes;
            // The address type comes from the text. IPv4 or IPv6 text sends the field's parsed
            // bytes. Any other text is sent as DNS, with the raw text bytes in the platform
            // default charset.
            if (IPUtil.isValidIPv4Text(ipAddrText))
            {
                ipAddrType = IPAddrTypeEnum.IPv4;
                ipAddrTypeBytes = tfSntpServerUrls[i - 1].getIPBytes();
            }
            else if (IPUtil.isValidIPv6Text(ipAddrText))
            {
                ipAddrType = IPAddrTypeEnum.IPv6;
                ipAddrTypeBytes = tfSntpServerUrls[i - 1].getIPBytes();
            }
            else
            {
                ipAddrType = IPAddrTypeEnum.DNS;
                ipAddrTypeBytes = ipAddrText.getBytes();
            }
            
            tableColumns.clear();
            valueList.clear();
            tableColumns.add(MibTableDef.sntpServerIPAddrType);
            tableColumns.add(MibTableDef.sntpServerIPAddr);
            tableColumns.add(MibTableDef.sntpServerStatus);
            
            valueList.add(new JavaValue(ipAddrType.getValue()));
            valueList.add(new JavaValue(ipAddrTypeBytes));
            
            if (!tfSntpServerUrls[i - 1].getText().trim().equals("0.0.0.0"))
            {
                valueList.add(new JavaValue(1));
            }
            else
            {
                valueList.add(new JavaValue(2));
            }
            
            // A failed row write is only printed. The loop goes on to the next row, and the user
            // sees no dialog for it.
            try
            {
                String context = getSnmpContext();
                snmpexe.setTableRow(tableColumns, valueList, cardIndex + "." + i, context);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        
        // Reloads all bound values from the device through propForm.fetch. This method does not
        // refresh the widgets itself.
        fetchValues();
    }
}
