/*
 * Remote manager for NotificationRule entries addressed by rule name. Callers can test whether a
 * name is taken, list, count, fetch, add, update and remove rules, and switch a rule on or off by
 * name without replacing it; every call can fail with RemoteException.
 */
package com.tn.trapmanager.common.manager;

import com.tn.trapmanager.common.datastruct.NotificationRule;

import java.rmi.RemoteException;
import java.util.List;

public interface TrapNotificationManager extends ManagerInf {

	String NAME = "TrapNotificationManager";

	boolean isRuleNameUsed(String name) throws RemoteException;

	List<NotificationRule> listNotificationRules() throws RemoteException;

	NotificationRule getNotificationRule(String name) throws RemoteException;

	void addNotificationRule(NotificationRule rule) throws RemoteException;

	void removeNotificationRule(String ruleName) throws RemoteException;

	int getNotificationRuleSize() throws RemoteException;

	void updateNotificationRule(NotificationRule rule) throws RemoteException;

	void setNotificationRuleEnabled(String ruleName, boolean enabled) throws RemoteException;
}
