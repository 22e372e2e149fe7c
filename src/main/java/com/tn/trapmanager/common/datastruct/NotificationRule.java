/*
 * Notification rule keyed by its name. It holds switches for enabling the rule and for beep, hint,
 * email and group-string handling, plus a hint trap limit, a sender address, and two sets for the
 * watched traps and the recipient addresses. Identity depends on the name alone, which has no
 * setter, so the rule's hash stays stable in hashed collections while its other settings change.
 * The set getters hand out the live sets, while the list methods return copies.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NotificationRule implements Serializable
{
    private String ruleName;
    private boolean enabled;
    private boolean alertAudioBeep;
	private boolean processGroupString;
	private boolean alertEmail;
	private String emailFrom;
	private boolean alertHints;
    private int maxTrapsHints;
    
    /**
     * Items are TrapItems, which are equal by OID, so adding a second item with the same OID keeps
     * the first one.
     */
    private final Set<TrapItem> trapItemSet = new HashSet<TrapItem>();
    
    private final Set<String> emailSet = new HashSet<String>();

    public NotificationRule(String ruleName)
    {
        this.ruleName = ruleName;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isAlertAudioBeep()
    {
		return alertAudioBeep;
	}

	public void setAlertAudioBeep(boolean alertAudioBeep)
	{
		this.alertAudioBeep = alertAudioBeep;
	}

	public boolean isProcessGroupString() 
	{
		return processGroupString;
	}

	public void setProcessGroupString(boolean processGroupString) 
	{
		this.processGroupString = processGroupString;
	}

	public boolean isAlertHints()
	{
		return alertHints;
	}

	public void setAlertHints(boolean alertHints) 
	{
		this.alertHints = alertHints;
	}

	public int getMaxTrapsHints()
    {
		return maxTrapsHints;
	}

	public void setMaxTrapsHints(int maxTrapsHints)
	{
		this.maxTrapsHints = maxTrapsHints;
	}

	public boolean isAlertEmail() 
	{
		return alertEmail;
	}

	public void setAlertEmail(boolean alertEmail) 
	{
		this.alertEmail = alertEmail;
	}
	
	
	public String getEmailFrom()
	{
		return emailFrom;
	}

	public void setEmailFrom(String emailFrom) 
	{
		this.emailFrom = emailFrom;
	}

	public String getRuleName()
	{
        return ruleName;
    }
	
	/**
	 * Returns the live set, so changes made through it alter the rule, unlike getNotifyTrapList,
	 * which copies.
	 */
	public Set<TrapItem> getNotifyTrapSet()
	{
		return this.trapItemSet;
	}
	
	public List<TrapItem> getNotifyTrapList()
	{
		return new ArrayList<TrapItem>(trapItemSet);
	}
	
	public Set<String> getEmailSet()
	{
		return this.emailSet;
	}

	public List<String> getEmailList()
	{
		return new ArrayList<String>(emailSet);
	}
	
	/**
	 * Null is ignored rather than stored.
	 */
	public void addTrapItem(TrapItem trap)
    {
        if (trap == null) return;
        trapItemSet.add(trap);
    }

    public void removeTrapItem(TrapItem trap)
    {
        if (trap == null) return;
        trapItemSet.remove(trap);
    }

    public List<TrapItem> listTrapItems()
    {
        return new ArrayList<TrapItem>(trapItemSet);
    }

    public void clearTrapItems()
    {
        trapItemSet.clear();
    }	

    /**
     * Addresses are stored as plain strings; removeEmailInfo below takes an EmailInfo and removes
     * by its address string.
     */
    public void addEmailInfo(String email)
    {
        if (email == null) return;
        emailSet.add(email);
    }

    public void removeEmailInfo(EmailInfo email)
    {
        if (email == null) return;
        emailSet.remove(email.getEmailAddress());
    }

    public List<String> listEmailInfo()
    {
        return new ArrayList<String>(emailSet);
    }


    public void clearEmailInfo()
    {
        emailSet.clear();
    }

    public int getEmailInfoSize()
    {
        return emailSet.size();
    }
    
    /**
     * Appends each address followed by "; ", trailing separator included, in set iteration order.
     * For example, entries alpha and beta give "alpha; beta; " or "beta; alpha; ", and an empty
     * set gives "".
     */
    public String getEmailText() {
        StringBuffer sb = new StringBuffer();
        for(String each: emailSet) {
            sb.append(each).append("; ");
        }
        return sb.toString();
    }

    /**
     * Hash and equals use only ruleName, so two rules with the same name are equal whatever their
     * settings; a null name hashes to 31 * 1 + 0 = 31 and equals only another null-named rule.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((ruleName == null) ? 0 : ruleName.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        NotificationRule other = (NotificationRule) obj;
        if (ruleName == null) {
            if (other.ruleName != null) return false;
        } else if (!ruleName.equals(other.ruleName)) return false;
        return true;
    }

}
