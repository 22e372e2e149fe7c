/*
 * Holds an SNMP target's address and access settings as JPA embeddable columns. Equality and
 * hashing use only the IP address and port, so the community strings, retries, timeout,
 * description and concurrency can change without altering which key the address matches.
 */
package com.soldarex.focalpoint.mo;

import javax.persistence.Embeddable;

/**
 * SNMP address of a stack or stand-alone device, embedded in its row. Two addresses are equal
 * when IP and port are, so an address can key the node queues.
 */
@Embeddable
public class SnmpAddr {

    private String ipAddress;
    private Integer port;
    public String getCommunity;
    public String setCommunity;
    public Integer retries;
    public Integer timeout;
    public String description;
    // same default as the application config that MOManager.resetDB writes
    private Integer concurentCmd = 3;

    /**
     * JPA needs this no-argument constructor to build the embeddable. Every field except
     * concurentCmd starts null.
     */
    public SnmpAddr() {
    }

    /**
     * Leaves concurentCmd at its default of 3, because there is no constructor argument for it.
     */
    public SnmpAddr(String ipAddress, Integer port, String getCommunity, String setCommunity,
            Integer retries, Integer timeout, String description) {
        this.ipAddress = ipAddress;
        this.port = port;
        this.getCommunity = getCommunity;
        this.setCommunity = setCommunity;
        this.retries = retries;
        this.timeout = timeout;
        this.description = description;
    }

    /**
     * No setter exists for ipAddress; within this class only the seven-argument constructor
     * assigns it.
     */
    public String getIpAddress() {
        return ipAddress;
    }

    public Integer getPort() {
        return port;
    }

    /**
     * Port is part of equals and hashCode, so changing it while the address keys a hash map leaves
     * the entry under its old hash, and lookups no longer find it.
     */
    public void setPort(Integer port) {
        this.port = port;
    }

    public String getGetCommunity() {
        return getCommunity;
    }

    public void setGetCommunity(String getCommunity) {
        this.getCommunity = getCommunity;
    }

    public String getSetCommunity() {
        return setCommunity;
    }

    public void setSetCommunity(String setCommunity) {
        this.setCommunity = setCommunity;
    }

    public Integer getRetries() {
        return retries;
    }

    public void setRetries(Integer retries) {
        this.retries = retries;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getConcurentCmd() {
        return concurentCmd;
    }

    public void setConcurentCmd(Integer concurentCmd) {
        this.concurentCmd = concurentCmd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Two null IPs, or two null
        // ports, count as equal.
        if (!(o instanceof SnmpAddr)) {
            return false;
        }
        SnmpAddr other = (SnmpAddr) o;
        return (ipAddress == null ? other.ipAddress == null : ipAddress.equals(other.ipAddress))
                && (port == null ? other.port == null : port.equals(other.port));
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. For example, a null IP with port 161 gives 0 * 31 + 161 = 161,
        // since Integer.hashCode returns the value itself.
        return (ipAddress == null ? 0 : ipAddress.hashCode()) * 31 + (port == null ? 0 : port.hashCode());
    }
}
