package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JPanel;

public class DevCmefg100 extends BaseDevice {
	private int button_hit4;
	private String _instance;
	private String _instance2;
	private EnableDisableControl[] _qosPause;
	
	// Writes the selected remote TP pause mode to the MIB and remembers the choice.
	class RadioListener3 implements ActionListener{

	    @Override
	    public void actionPerformed(ActionEvent event){

			String cmd = event.getActionCommand();

			// Each command writes its own value, from "asmrx" as 1 through "disb" as 4, and
			// records the same number in button_hit4. Any other command writes nothing and leaves
			// button_hit4 unchanged.
			if(cmd.equals("asmrx")) {
				_mibData.setValue("cmefg100RmtTpPause", _instance2, "1");
				button_hit4=1;
			}
			else if(cmd.equals("asmtx")) {
				_mibData.setValue("cmefg100RmtTpPause", _instance2, "2");
				button_hit4=2;
			}
			else if(cmd.equals("sym")) {
				_mibData.setValue("cmefg100RmtTpPause", _instance2, "3");
				button_hit4=3;
			}
			else if(cmd.equals("disb")) {
				_mibData.setValue("cmefg100RmtTpPause", _instance2, "4");
				button_hit4 = 4;
			}
	    }
	}
	
	/**
	 * Builds the panel for one QoS pause toggle and stores the control in _qosPause[flag].
	 * _qosPause must be longer than flag, and calling again with the same flag replaces the stored
	 * control.
	 */
	private JPanel getQosPPanel(int flag, Color panColor) {        
        Insets btnInsets = new Insets(0,0,0,0);
        
        JPanel qospanel = new JPanel();
   
		String label = Utils.getResourceString("GUI_SMACF100P_GROUP_QOS_PAUSE");
        _qosPause[flag] = new EnableDisableControl(null, null, 1, 3,
                btnInsets, label, label, panColor);

        _qosPause[flag].setShowOnNotSupported(true);
	    
		// Flags 0 and 1 bind local objects on _instance, and flag 2 binds the remote fiber object
		// on _instance2. Any other flag falls through to the remote TP object.
		if (flag == 0) {
			_qosPause[flag].setButtonActionListener(AppUtils
					.createStateToggleBtnActionListener(_qosPause[flag],
							_mibData, "cmefg100LocFiberQosPause", _instance));

		} else if (flag == 1) {
			_qosPause[flag].setButtonActionListener(AppUtils
					.createStateToggleBtnActionListener(_qosPause[flag],
							_mibData, "cmefg100LocTpQosPause", _instance));
        } else if (flag == 2) {
            _qosPause[flag].setButtonActionListener(AppUtils
                    .createStateToggleBtnActionListener(_qosPause[flag],
                            _mibData, "cmefg100RmtFiberQosPause", _instance2));

		} else {
			_qosPause[flag].setButtonActionListener(AppUtils
					.createStateToggleBtnActionListener(_qosPause[flag],
							_mibData, "cmefg100RmtTpQosPause", _instance2));

		}            

        _qosPause[flag].setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE"));
        _qosPause[flag].setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE_ENABLE"));
        _qosPause[flag].setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE_DISABLE"));
        _qosPause[flag].setBackground(panColor);
        
        qospanel.setBackground(panColor);
        qospanel.add(_qosPause[flag]);        
	    
	    return qospanel;    	
		
	}
}
