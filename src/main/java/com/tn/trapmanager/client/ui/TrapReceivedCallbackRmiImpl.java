/*
 * Acts as a remote callback through which the trap server reaches this client, to sound a beep and
 * to list recent traps in the alarm tray window. UnicastRemoteObject exports the object when it is
 * constructed. A rolling list keeps the latest traps, and the whole message is rebuilt on every
 * alert.
 */
package com.tn.trapmanager.client.ui;

import com.tn.trapmanager.common.callback.TrapReceivedCallback;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.datastruct.UniversalTrap;
import com.tn.trapmanager.common.ui.window.AlarmTrayWindow;
import com.tn.trapmanager.common.utils.DateTimeUtil;

import java.awt.Toolkit;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrapReceivedCallbackRmiImpl extends UnicastRemoteObject implements TrapReceivedCallback
{
	private List<UniversalTrap> alertTrapList;

	public TrapReceivedCallbackRmiImpl() throws RemoteException
	{
		alertTrapList = new ArrayList<UniversalTrap>();
	}

	@Override
	public String getCallbackName() throws RemoteException
	{
		return "TRAP_RECEIVE_CALLBACK";
	}

	@Override
	public void alertAudioBeep() throws RemoteException
	{
		Toolkit.getDefaultToolkit().beep();
	}

	@Override
	public void alertMessageHints(UniversalTrap trap, int displayNum) throws RemoteException
	{
		alertTrapList.add(trap);

		// Oldest entries are dropped until at most displayNum remain. With displayNum 3, a fourth
		// trap removes index 0. A displayNum of 0 or less empties the list, which leaves the
		// message text empty.
		while (alertTrapList.size() > displayNum)
		{
			alertTrapList.remove(0);
		}

		StringBuffer sb = new StringBuffer();
		// The list is walked backwards so the newest trap appears first.
		for (int i = alertTrapList.size() - 1; i >= 0; i--)
		{
			UniversalTrap eachTrap = alertTrapList.get(i);

			TrapItem trapOID = eachTrap.getSnmpTrapOID();
			Date time = eachTrap.getTimestamp();

			if (time != null)
			{
				String timeStr = DateTimeUtil.getDateTimeStringWithoutMillisecond(time.getTime());
				sb.append("[").append(timeStr).append("] ");
			}

			sb.append("\n    ").append(trapOID == null ? "1 Trap" : trapOID.getName());
			sb.append("\n    from ").append(eachTrap.getNEIP());
			sb.append("\n");
		}

		AlarmTrayWindow.instance.displayMessage("Received Traps", sb.toString());
	}
}
