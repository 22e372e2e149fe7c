/*
 * Server-side remote object for notification rules. Each remote call fetches the ServerDataSet
 * singleton and delegates to it, so all rule state lives in that shared data set rather than in
 * this object.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.datastruct.NotificationRule;
import com.tn.trapmanager.common.manager.TrapNotificationManager;
import com.tn.trapmanager.server.datastruct.ServerDataSet;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class TrapNotificationManagerRmiImpl extends UnicastRemoteObject implements
    TrapNotificationManager
{
    /**
     * UnicastRemoteObject's no-argument constructor exports the object for remote calls and throws
     * RemoteException if export fails.
     */
    public TrapNotificationManagerRmiImpl() throws RemoteException
    {
        super();
    }

    public String getName() throws RemoteException
    {
        return "TrapNotificationManager";
    }

    public boolean isRuleNameUsed(String ruleName) throws RemoteException
    {
        // Scans the full list with case-sensitive equals; with rules named "Disk" and "Link", a
        // query for "disk" returns false. A null or empty list returns false without looping.
        List<NotificationRule> ruleList = ServerDataSet.getInstance().listNotificationRules();
        if (ruleList == null || ruleList.size() == 0)
        {
            return false;
        }
        for (NotificationRule each : ruleList)
        {
            if (each.getRuleName().equals(ruleName))
                return true;
        }
        return false;
    }

    /**
     * Passes the rule to the data set as is; this method does not consult isRuleNameUsed, so any
     * duplicate-name check falls to the caller or the data set.
     */
    public void addNotificationRule(NotificationRule rule) throws RemoteException
    {
        ServerDataSet.getInstance().addNotificationRule(rule);
    }

    public NotificationRule getNotificationRule(String ruleName) throws RemoteException
    {
        return ServerDataSet.getInstance().getNotificationRule(ruleName);
    }

    public int getNotificationRuleSize() throws RemoteException
    {
        return ServerDataSet.getInstance().getNotificationRuleSize();
    }

    public List<NotificationRule> listNotificationRules() throws RemoteException
    {
        return ServerDataSet.getInstance().listNotificationRules();
    }

    public void removeNotificationRule(String ruleName) throws RemoteException
    {
        ServerDataSet.getInstance().removeNotificationRule(ruleName);
    }

    public void updateNotificationRule(NotificationRule rule) throws RemoteException
    {
        // A null rule is silently ignored, so the caller gets no error for it.
        if (rule == null)
            return;
        ServerDataSet.getInstance().updateNotificationRule(rule);
    }

    public void setNotificationRuleEnabled(String ruleName, boolean enabled) throws RemoteException
    {
        // A null name returns without reaching the data set.
        if (ruleName == null)
            return;
        ServerDataSet.getInstance().setNotificationRuleEnabled(ruleName, enabled);
    }
}
