/*
 * RMI-exported object for the email recipient list and the SMTP settings. Each remote call
 * delegates one to one to the ServerDataSet singleton, so this object keeps no state of its own.
 */
package com.tn.trapmanager.server.manager;

import com.tn.trapmanager.common.datastruct.EmailInfo;
import com.tn.trapmanager.common.datastruct.SmtpInfo;
import com.tn.trapmanager.common.manager.TrapEmailManager;
import com.tn.trapmanager.server.datastruct.ServerDataSet;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class TrapEmailManagerRmiImpl extends UnicastRemoteObject implements TrapEmailManager {

    public TrapEmailManagerRmiImpl() throws RemoteException {
        // call super constructor to export object via RMI
    }

    @Override
    public String getName() throws RemoteException {
        return "TrapEmailManager";
    }

    //== DATA OPERATIONS ======================================================
    @Override
    public void addEmail(EmailInfo email) throws RemoteException {
        // Stores the recipient in ServerDataSet; duplicate handling is left to that class.
        ServerDataSet.getInstance().addEmail(email);
    }

    @Override
    public EmailInfo getEmail(String emailAddress) throws RemoteException {
        // Recipients are looked up, and removed below, by their address string.
        return ServerDataSet.getInstance().getEmail(emailAddress);
    }

    @Override
    public int getEmailSize() throws RemoteException {
        return ServerDataSet.getInstance().getEmailSize();
    }

    @Override
    public List<EmailInfo> listEmails() throws RemoteException {
        return ServerDataSet.getInstance().listEmails();
    }

    @Override
    public void removeEmail(String emailAddress) throws RemoteException {
        ServerDataSet.getInstance().removeEmail(emailAddress);
    }

    @Override
    public SmtpInfo getSmtpInfo() throws RemoteException {
        return ServerDataSet.getInstance().getSmtpInfo();
    }

    @Override
    public void updateSmtpInfo(SmtpInfo smtpInfo) throws RemoteException {
        // Replaces the stored SMTP settings with the given object.
        ServerDataSet.getInstance().setSmtpInfo(smtpInfo);
    }
}
