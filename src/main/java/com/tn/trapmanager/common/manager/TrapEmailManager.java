/*
 * Remote manager for EmailInfo entries, which are looked up and removed by their email string. It
 * also counts and lists the entries and reads or replaces a single SmtpInfo; every call can fail
 * with RemoteException.
 */
package com.tn.trapmanager.common.manager;

import com.tn.trapmanager.common.datastruct.EmailInfo;
import com.tn.trapmanager.common.datastruct.SmtpInfo;

import java.rmi.RemoteException;
import java.util.List;

public interface TrapEmailManager extends ManagerInf {

	String NAME = "TrapEmailManager";

	void addEmail(EmailInfo email) throws RemoteException;

	void removeEmail(String email) throws RemoteException;

	EmailInfo getEmail(String email) throws RemoteException;

	SmtpInfo getSmtpInfo() throws RemoteException;

	void updateSmtpInfo(SmtpInfo smtpInfo) throws RemoteException;

	int getEmailSize() throws RemoteException;

	List<EmailInfo> listEmails() throws RemoteException;
}
