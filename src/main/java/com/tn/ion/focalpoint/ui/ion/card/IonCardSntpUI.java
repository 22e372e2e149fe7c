/*
 * Builds and drives a Swing panel for a card's SNTP settings: client on/off, a read-only switch
 * timer, UTC time zone, a daylight saving period and offset, and six SNTP server addresses. The
 * constructor takes the SNTP object from the card, stacks three bordered sections and the button
 * row, then calls refresh(). updateUIValues copies the managed objects into the widgets,
 * checkValues vets the edited text, and updateMOValues writes everything back. Server objects are
 * matched to the six address fields by the last part of their SNMP index, and the two
 * enable/disable panels switch related fields between editable and read-only.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysSntp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MSntpServer;
import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.LabeledTextPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.snmp4j.smi.OctetString;

public class IonCardSntpUI extends IonCardAbstractUI
{
    private EnableDisablePanel edpSntpClient = new EnableDisablePanel();
    private EnableDisablePanel edpDaylightSaving = new EnableDisablePanel();
    /**
     * Slot i shows the server whose last SNMP index component is i + 1. The array stays full of
     * nulls until createSNTPServersPanel fills it, so anything that walks it must run after
     * initComponents.
     */
    private TnIPField[] tfdSntpServerUrls = new TnIPField[6];
    /**
     * Created read-only. Its editability then follows the client setting, through the listeners in
     * createSNTPConfigPanel and through updateUIValues.
     */
    private JTextField tfdSwitchTimer = Utils.createNonEditJTextField(15);
    private JTextField tfdDaylightSavingStart = Utils.createEditableJTextField(11);
    private JTextField tfdDaylightSavingEnd = Utils.createEditableJTextField(11);
    /**
     * Must hold a whole number from 0 to 720 inclusive, or checkValues rejects it.
     */
    private JTextField tfdDaylightSavingOffset = Utils.createEditableJTextField(18);
    private IonMMCard card;
    private MDevSysSntp sysSntp;
    private static final String SNTP_SERVER_URL = Utils.getResourceString("GUI_SM8002TG_SNTP_SERVER_URL");

    /**
     * card and sysSntp are assigned before initComponents because initComponents ends by calling
     * refresh(). Registration comes last because the server fields only exist once initComponents
     * has built the servers section.
     */
    public IonCardSntpUI(IonMMCard card)
    {
        super(card);
        this.card = card;
        this.sysSntp = card.getDevSysSntp();
        initComponents();
        registerEditableComponents();
    }

    /**
     * Registers every editable control with the base class, including all six server fields. The
     * switch timer is not registered.
     */
    private void registerEditableComponents()
    {
        this.registerEditableComponent(edpSntpClient);
        registerEditableComponent(edpDaylightSaving);
        registerEditableComponent(cobTimezone);

        for (int i = 0; i < tfdSntpServerUrls.length; i++)
        {
            registerEditableComponent(tfdSntpServerUrls[i]);
        }

        registerEditableComponent(tfdDaylightSavingStart);
        registerEditableComponent(tfdDaylightSavingEnd);
        registerEditableComponent(tfdDaylightSavingOffset);
    }

    /**
     * Sections are added top to bottom in this order: client settings, daylight saving, servers,
     * then the Refresh/Save/Help buttons.
     */
    private void initComponents()
    {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.add(createSNTPConfigPanel());
        this.add(createSNTPDSTConfigPanel());
        this.add(createSNTPServersPanel());
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        this.add(buttonPanel);
        refresh();
    }

    /**
     * Picks a help page by testing the card name for substrings, in order, and the first match
     * wins. IONMM or AGENT opens an anchored page. The S3220, S2220 and S3230 names reuse the
     * C3220, C2220 and C3230 pages. If no substring matches, no viewer is started.
     */
    protected void startHelpViewer()
    {
        if (card.getName().contains("IONMM") || card.getName().contains("AGENT"))
        {
            Utils.startHelpViewer("IONMM.html#CARD-SNTP");
        }
        else if (card.getName().contains("C3220"))
        {

            Utils.startHelpViewer("C3220.html");
        }
        else if (card.getName().contains("C2220"))
        {
            Utils.startHelpViewer("C2220.html");
        }
        else if (card.getName().contains("C3221"))
        {
            Utils.startHelpViewer("C3221.html");
        }
        else if (card.getName().contains("C3231"))
        {
            Utils.startHelpViewer("C3231.html");
        }
        else if (card.getName().contains("S3220"))
        {
            Utils.startHelpViewer("C3220.html");
        }
        else if (card.getName().contains("S2220"))
        {
            Utils.startHelpViewer("C2220.html");
        }
        else if (card.getName().contains("C3230"))
        {
            Utils.startHelpViewer("C3230.html");
        }
        else if (card.getName().contains("S3230"))
        {
            Utils.startHelpViewer("C3230.html");
        }
    }

    /**
     * Checks the six server fields in order. The first trimmed text that IPUtil.isValidAddress
     * rejects shows a dialog, takes focus and returns false, so later fields and the offset go
     * unchecked. The period start and end text is never checked.
     */
    protected boolean checkValues()
    {
        boolean isDaylightValid = true;

        for (int i = 0; i < tfdSntpServerUrls.length; i++)
        {
            if (!IPUtil.isValidAddress(tfdSntpServerUrls[i].getText().trim()))
            {
                UIUtils.showInvalidValueDialog(this, "SNTP Server Address");
                tfdSntpServerUrls[i].requestFocusInWindow();
                return false;
            }
        }

        // parseInt is reached only after UIUtils.checkInteger has accepted the text.
        if (!UIUtils.checkInteger(tfdDaylightSavingOffset.getText()))
        {
            isDaylightValid = false;
        }
        else
        {
            int daylight = Integer.parseInt(tfdDaylightSavingOffset.getText());

            // The range is inclusive: "0" and "720" pass, while "-5" or "721" fail.
            if (daylight < 0 || daylight > 720)
            {
                isDaylightValid = false;
            }
        }

        if (!isDaylightValid)
        {
            UIUtils.showInvalidValueDialog(this, Utils.getResourceString("GUI_SM8002TG_SNTP_DAYLIGHT_SAVING_OFFSET"));
            tfdDaylightSavingOffset.requestFocusInWindow();
            return false;
        }

        return true;
    }

    /**
     * Copies managed object values into the widgets. A null client status, DST flag, time zone or
     * timer leaves its widget as it was. A null offset clears the offset field, and the period
     * start and end are set without any null check.
     */
    public void updateUIValues()
    {
        if (sysSntp != null)
        {
            if (sysSntp.getClientStatus() != null)
            {
                edpSntpClient.setValue(sysSntp.getClientStatus());
                // A client status of 1 makes the switch timer read-only, and any other value makes
                // it editable, the same rule as the client listeners.
                tfdSwitchTimer.setEditable(edpSntpClient.getValue() != 1);
            }
            if (sysSntp.getDaylightSavingTime() != null)
            {
                edpDaylightSaving.setValue(sysSntp.getDaylightSavingTime());
                // A flag of 1 makes all three daylight saving fields editable; any other value
                // locks them.
                if (sysSntp.getDaylightSavingTime().intValue() == 1)
                {
                    tfdDaylightSavingStart.setEditable(true);
                    tfdDaylightSavingEnd.setEditable(true);
                    tfdDaylightSavingOffset.setEditable(true);
                }
                else
                {
                    tfdDaylightSavingStart.setEditable(false);
                    tfdDaylightSavingEnd.setEditable(false);
                    tfdDaylightSavingOffset.setEditable(false);
                }
            }

            if (sysSntp.getUTCTimezone() != null)
            {
                cobTimezone.setSelectedValue(sysSntp.getUTCTimezone());
            }

            if (sysSntp.getDeviceTimer() != null)
            {
                tfdSwitchTimer.setText(sysSntp.getDeviceTimer());
            }

            // A server whose index ends in 3 fills tfdSntpServerUrls[2]. Indexes of 0 or above 6
            // are skipped, and a field with no matching server keeps its earlier text.
            for (MSntpServer server : card.getSntpServers())
            {
                int serverIndex = UIUtils.getLastSnmpIndex(server.getSnmpIndex());
                if (serverIndex > 0 && serverIndex <= tfdSntpServerUrls.length)
                {
                    updateTftpServerAddress(server, tfdSntpServerUrls[serverIndex - 1]);
                }
            }

            tfdDaylightSavingStart.setText(sysSntp.getDaylightSavingPeriodStart());
            tfdDaylightSavingEnd.setText(sysSntp.getDaylightSavingPeriodEnd());

            if (sysSntp.getDaylightSavingOffset() != null)
            {
                tfdDaylightSavingOffset.setText(sysSntp.getDaylightSavingOffset().toString());
            }
            else
                tfdDaylightSavingOffset.setText("");
        }
        // Cleared last so that text set from the device does not count as a user change.
        uiChanged = false;
    }

    /**
     * Writes every widget back to sysSntp. The timer text is trimmed, but the period start and end
     * are not. Integer.valueOf throws NumberFormatException on offset text that checkValues would
     * reject.
     */
    public void updateMOValues()
    {
        if (sysSntp != null)
        {
            sysSntp.setClientStatus(edpSntpClient.getValue());
            sysSntp.setDaylightSavingTime(edpDaylightSaving.getValue());
            sysSntp.setUTCTimezone(cobTimezone.getSelectedValue());
            sysSntp.setDeviceTimer(tfdSwitchTimer.getText().trim());
            sysSntp.setDaylightSavingPeriodStart(tfdDaylightSavingStart.getText());
            sysSntp.setDaylightSavingPeriodEnd(tfdDaylightSavingEnd.getText());
            sysSntp.setDaylightSavingOffset(Integer.valueOf(tfdDaylightSavingOffset.getText()));

            for (MSntpServer server : card.getSntpServers())
            {
                int serverIndex = UIUtils.getLastSnmpIndex(server.getSnmpIndex());
                if (serverIndex > 0 && serverIndex <= tfdSntpServerUrls.length)
                {
                    if (!tfdSntpServerUrls[serverIndex - 1].getText().trim().equals("0.0.0.0"))
                    {
                        server.setSntpServerStatus(1);
                    }
                    else
                    {
                        server.setSntpServerStatus(2);
                    }
                    // Rewrites the server's address type and address from the same field that just
                    // set its status.
                    identifyInetAddressType(server, tfdSntpServerUrls[serverIndex - 1]);
                }
            }

        }
        uiChanged = false;
    }

    /**
     * Shows a server's stored address in a field. When the type is IPv4 or IPv6, the stored value
     * is read as colon-separated hex, turned into bytes and formatted as text. Any other type is
     * shown raw. A null server or null type leaves the field untouched.
     */
    private void updateTftpServerAddress(MSntpServer sntpServer, TnIPField serverAddressText)
    {
        if (sntpServer != null && sntpServer.getSntpServerIPAddrType() != null)
        {
            String serverAddress = sntpServer.getSntpServerIPAddr();

            if (sntpServer.getSntpServerIPAddrType().intValue() == InetAddressType.IPv4.getValue())
            {
                byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
                String ipAddrText = IPUtil.bytesIPv4ToText(ipAddrBytes);
                serverAddressText.setText(ipAddrText);
            }
            else if (sntpServer.getSntpServerIPAddrType().intValue() == InetAddressType.IPv6.getValue())
            {
                try
                {
                    byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
                    String ipAddrText = IPUtil.bytesIPv6ToText(ipAddrBytes);
                    serverAddressText.setText(ipAddrText);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                serverAddressText.setText(serverAddress);
            }
        }
    }

    /**
     * Reverses updateTftpServerAddress by choosing the type from the field text. For IPv4 text,
     * the field's IP bytes are stored through OctetString.toHexString, which joins hex pairs with
     * ':'. updateTftpServerAddress splits on that same character when reading the value back.
     */
    private void identifyInetAddressType(MSntpServer sntpServer, TnIPField serverAddressText)
    {
        String server = serverAddressText.getText();
        byte[] address = serverAddressText.getIPBytes();
        if (IPUtil.isValidIPv4Text(server))
        {
            sntpServer.setSntpServerIPAddrType(InetAddressType.IPv4.getValue());
            sntpServer.setSntpServerIPAddr(new OctetString(address).toHexString());
        }
        else if (IPUtil.isValidIPv6Text(server))
        {
            sntpServer.setSntpServerIPAddrType(InetAddressType.IPv6.getValue());
            try
            {
                // If parsing fails, the type has already been set to IPv6 but the address stays
                // unchanged.
                sntpServer.setSntpServerIPAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Text that is neither IPv4 nor IPv6 is stored as-is with the DNS type.
            sntpServer.setSntpServerIPAddrType(InetAddressType.DNS.getValue());
            sntpServer.setSntpServerIPAddr(new OctetString(server).toString());
        }
    }

    /**
     * Registers sysSntp and every server object of the card. sysSntp is passed without a null
     * check, while the server loop is guarded by card != null.
     */
    public void addMOListeners()
    {
        addMOListener(sysSntp);
        if (card != null)
        {
            for (MSntpServer server : card.getSntpServers())
            {
                addMOListener(server);
            }

        }
    }

    /**
     * Mirrors addMOListeners, removing the same set of objects.
     */
    public void removeMOListeners()
    {
        removeMOListener(sysSntp);
        if (card != null)
        {
            for (MSntpServer server : card.getSntpServers())
            {
                removeMOListener(server);
            }
        }

    }

    private String removeZero(String string)
    {
        if (string == null)
        {
            return null;
        }
        String[] preString = string.split("\\.");
        String[] afterString = new String[10];
        for (int i = 0; i < preString.length; i++)
        {
            Integer tempInteger = Integer.parseInt(preString[i]);
            afterString[i] = String.valueOf(tempInteger);
        }
        String returnString = "";
        for (int j = 0; j < preString.length; j++)
        {
            returnString += afterString[j] + ".";
        }
        // Drops the trailing dot left by the join loop.
        returnString = returnString.substring(0, returnString.length() - 1);
        return returnString;
    }

    /**
     * Accepts only text that splits on ':' into exactly four tokens, each a decimal number from 0
     * to 255. For example, "192:168:0:1" passes, while "c0:a8:00:01" fails because its tokens are
     * parsed as decimal.
     */
    private boolean isValidHexAddress(String addr)
    {
        if (addr == null)
        {
            return false;
        }
        else
        {
            String[] tokens = addr.split("\\:");
            if (tokens == null || tokens.length != 4)
            {
                return false;
            }
            else
            {
                for (int i = 0; i < 4; i++)
                {
                    if (!isValidIPToken(tokens[i]))
                    {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * Any token that Integer.parseInt rejects, including an empty one, yields false. The range
     * check is inclusive at both 0 and 255.
     */
    private boolean isValidIPToken(String token)
    {
        int iToken = -1;
        try
        {
            iToken = Integer.parseInt(token);
        }
        catch (Exception e)
        {
            return false;
        }
        if (iToken >= 0 && iToken <= 255)
        {
            return true;
        }
        return false;
    }

    /**
     * Although declared after the methods, this initializer runs before the constructor body, so
     * initComponents and registerEditableComponents see the populated combo box. Each entry is a
     * resource lookup. The device's UTCTimezone value goes in through setSelectedValue and comes
     * back through getSelectedValue.
     */
    private FPComboBox cobTimezone = new FPComboBox(new String[]
    {
            Utils.getResourceString("(GMT-12_00)Eniwetok_Kwajalein"),
            Utils.getResourceString("(GMT-11_00)Midway_Island_Samoa"),
            Utils.getResourceString("(GMT-10_00)Hawaii"),
            Utils.getResourceString("(GMT-09_00)Alaska"),
            Utils.getResourceString("(GMT-08_00)Pacific_Time_(US&Canada)_Tijuana"),
            Utils.getResourceString("(GMT-07_00)Arizona"),
            Utils.getResourceString("(GMT-07_00)Mountain_Time_(US&Canada)"),
            Utils.getResourceString("(GMT-06_00)Central_Time_(US&Canada)"),
            Utils.getResourceString("(GMT-06_00)Mexico_City_Tegucigalpa"),
            Utils.getResourceString("(GMT-06_00)Saskatchewan"),
            Utils.getResourceString("(GMT-05_00)Bogota_Lima_Quito"),
            Utils.getResourceString("(GMT-05_00)Eastern_Time_(US&Canada)"),
            Utils.getResourceString("(GMT-05_00)Indiana_(East)"),
            Utils.getResourceString("(GMT-04_00)Atlantic_Time_(Canada)"),
            Utils.getResourceString("(GMT-04_00)Caracas_La_Paz"),
            Utils.getResourceString("(GMT-04_00)Santiago"),
            Utils.getResourceString("(GMT-03_30)Newfoundland"),
            Utils.getResourceString("(GMT-03_00)Brasilia"),
            Utils.getResourceString("(GMT-03_00)Buenos_Aires_Georgetown"),
            Utils.getResourceString("(GMT-02_00)Mid-Atlantic"),
            Utils.getResourceString("(GMT-01_00)Azores_Cape_Verde_Is."),
            Utils.getResourceString("(GMT)Casablanca_Monrovia"),
            Utils.getResourceString("(GMT)Greenwich_Mean_Time_Dublin_Edinburgh_Lisbon_London"),
            Utils.getResourceString("(GMT+01_00)Amsterdam_Berlin_Bern_Rome_Stockholm_Vienna"),
            Utils.getResourceString("(GMT+01_00)Belgrade_Bratislava_Budapest_Ljubljana_Prague"),
            Utils.getResourceString("(GMT+01_00)Brussels_Copenhagen_Madrid_Paris_Vilnius"),
            Utils.getResourceString("(GMT+01_00)Sarajevo_Skopje_Sofija_Warsaw_Zagreb"),
            Utils.getResourceString("(GMT+02_00)Athens_Istanbul_Minsk"),
            Utils.getResourceString("(GMT+02_00)Bucharest"),
            Utils.getResourceString("(GMT+02_00)Cairo"),
            Utils.getResourceString("(GMT+02_00)Harare_Pretoria"),
            Utils.getResourceString("(GMT+02_00)Helsinki_Riga_Tallinn"),
            Utils.getResourceString("(GMT+02_00)Jerusalem"),
            Utils.getResourceString("(GMT+03_00)Baghdad_Kuwait_Riyadh"),
            Utils.getResourceString("(GMT+03_00)Moscow_St._Petersburg_Volgograd"),
            Utils.getResourceString("(GMT+03_00)Mairobi"),
            Utils.getResourceString("(GMT+03_30)Tehran"),
            Utils.getResourceString("(GMT+04_00)Abu_Dhabi_Muscat"),
            Utils.getResourceString("(GMT+04_00)Baku_Tbilisi"),
            Utils.getResourceString("(GMT+04_30)Kabul"),
            Utils.getResourceString("(GMT+05_00)Ekaterinburg"),
            Utils.getResourceString("(GMT+05_00)Islamabad_Karachi_Tashkent"),
            Utils.getResourceString("(GMT+05_30)Bombay_Calcutta_Madras_New_Delhi"),
            Utils.getResourceString("(GMT+06_00)Astana_Almaty_Dhaka"),
            Utils.getResourceString("(GMT+06_00)Colombo"),
            Utils.getResourceString("(GMT+07_00)Bangkok_Hanoi_Jakarta"),
            Utils.getResourceString("(GMT+08_00)Beijing_Chongqing_Hong_Kong_Urumqi"),
            Utils.getResourceString("(GMT+08_00)Perth"),
            Utils.getResourceString("(GMT+08_00)Singapore"),
            Utils.getResourceString("(GMT+08_00)Taipei"),
            Utils.getResourceString("(GMT+09_00)Osaka_Sapporo_Tokyo"),
            Utils.getResourceString("(GMT+09_00)Seoul"),
            Utils.getResourceString("(GMT+09_00)Yakutsk"),
            Utils.getResourceString("(GMT+09_30)Adelaide"),
            Utils.getResourceString("(GMT+09_30)Darwin"),
            Utils.getResourceString("(GMT+10_00)Brisbane"),
            Utils.getResourceString("(GMT+10_00)Canberra_Melbourne_Sydney"),
            Utils.getResourceString("(GMT+10_00)Guam_Port_Moresby"),
            Utils.getResourceString("(GMT+10_00)Hobart"),
            Utils.getResourceString("(GMT+10_00)Vladivostok"),
            Utils.getResourceString("(GMT+11_00)Magadan_Solomon_Is._New_Caledonia"),
            Utils.getResourceString("(GMT+12_00)Auckland_Wllington"),
            Utils.getResourceString("(GMT+12_00)Fiji_Kamchatka_Marshall_Is.")
    });

    /**
     * Builds the client section: the on/off control and switch timer on one row, and the time zone
     * on a second row.
     */
    private JPanel createSNTPConfigPanel()
    {
        JPanel clientPanel = new BorderedPanel(Utils.getResourceString("GUI_SM8002TG_SNTP_CLIENT"));
        clientPanel.add(edpSntpClient);

        // The listener registered with 1 locks the switch timer and the one registered with 2
        // unlocks it, matching how updateUIValues treats client status 1.
        edpSntpClient.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                tfdSwitchTimer.setEditable(false);
            }

        }, 1);

        edpSntpClient.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                tfdSwitchTimer.setEditable(true);
            }

        }, 2);

        JPanel timePanel = new BorderedPanel("Switch Timer");
        timePanel.add(tfdSwitchTimer);

        JPanel timeZonePanel = new BorderedPanel(Utils.getResourceString("GUI_SM8002TG_SNTP_UTC_TIMEZONE"));
        timeZonePanel.add(cobTimezone);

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
        JPanel configPanel = new BorderedPanel(Utils.getResourceString("GUI_SM8002TG_SNTP_CONFIGURATION"));
        configPanel.add(box);

        panel.add(configPanel);
        return panel;
    }

    /**
     * Builds the daylight saving section: the on/off control on the first row, then the start/end
     * period and the offset on the second.
     */
    private JPanel createSNTPDSTConfigPanel()
    {

        JPanel line2 = Utils.createFixedHeightJPanel();
        line2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_SM8002TG_SNTP_DAYLIGHT_SAVING_PERIOD"));
        borderedPanel.add(new LabeledTextPanel(new JLabel(Utils.getResourceString("GUI_SM8002TG_SNTP_START") + ": "),
                tfdDaylightSavingStart));
        borderedPanel.add(new LabeledTextPanel(new JLabel("   "
                + Utils.getResourceString("GUI_SM8002TG_SNTP_END") + ": "), tfdDaylightSavingEnd));

        line2.add(borderedPanel);

        borderedPanel = new BorderedPanel(
                Utils.getResourceString("GUI_SM8002TG_SNTP_DAYLIGHT_SAVING_OFFSET_RANGE"));
        borderedPanel.add(tfdDaylightSavingOffset);

        line2.add(borderedPanel);
        // The listener registered with 1 unlocks the start, end and offset fields and the one
        // registered with 2 locks them, the same rule updateUIValues applies to DST flag 1.
        edpDaylightSaving.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                tfdDaylightSavingStart.setEditable(true);
                tfdDaylightSavingEnd.setEditable(true);
                tfdDaylightSavingOffset.setEditable(true);
            }
        }, 1);
        edpDaylightSaving.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                tfdDaylightSavingStart.setEditable(false);
                tfdDaylightSavingEnd.setEditable(false);
                tfdDaylightSavingOffset.setEditable(false);
            }
        }, 2);

        JPanel dstControlPanel = new BorderedPanel(Utils.getResourceString("GUI_SM8002TG_SNTP_DAYLIGHT_SAVING_TIME"));
        dstControlPanel.add(edpDaylightSaving);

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

    /**
     * Creates the six TnIPField instances, the only place they are created, and titles them
     * SNTP_SERVER_URL followed by 1 through 6.
     */
    private JPanel createSNTPServersPanel()
    {
        BorderedPanel[] sntpServers = new BorderedPanel[tfdSntpServerUrls.length];
        for (int i = 0; i < tfdSntpServerUrls.length; i++)
        {
            tfdSntpServerUrls[i] = new TnIPField();
            sntpServers[i] = new BorderedPanel(SNTP_SERVER_URL + (i + 1));
            sntpServers[i].add(tfdSntpServerUrls[i]);
        }

        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new FlowLayout(FlowLayout.LEADING));
        // Rows take indexes 0–2 and 3–5 directly, so the layout assumes the array holds exactly
        // six fields.
        line1.add(sntpServers[0]);
        line1.add(sntpServers[1]);
        line1.add(sntpServers[2]);

        JPanel line2 = Utils.createFixedHeightJPanel();
        line2.setLayout(new FlowLayout(FlowLayout.LEADING));
        line2.add(sntpServers[3]);
        line2.add(sntpServers[4]);
        line2.add(sntpServers[5]);

        Box box = Box.createVerticalBox();
        box.add(line1);
        box.add(line2);

        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel sntpServerPanel = new BorderedPanel("SNTP Servers");
        sntpServerPanel.add(box);
        panel.add(sntpServerPanel);
        return panel;
    }
}
