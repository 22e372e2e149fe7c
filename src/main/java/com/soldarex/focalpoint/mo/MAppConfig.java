/*
 * Persists one configuration record as a JPA entity mapped to the MAppConfig table. It holds the
 * SNMP communities, port, retries, timeout, concurrent-command count, a description and the
 * polling rate, each behind a plain getter and setter.
 */
package com.soldarex.focalpoint.mo;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Application-wide SNMP defaults and polling rate, stored as the row with id 2 that
 * MOManager.resetDB writes. Polling rate and timeout are in milliseconds.
 */
@Entity
@Table(name = "MAppConfig")
public class MAppConfig extends MObject {

    private String getCommunity;
    private String setCommunity;
    /**
     * Numeric fields are boxed so a column can be null. They stay null on a new instance until a
     * setter runs, so unboxing a getter result into an int before then throws
     * NullPointerException.
     */
    private Integer concurentCmd;
    private String description;
    private Integer pollingrate;
    private Integer port;
    private Integer retries;
    private Integer timeout;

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

    public Integer getConcurentCmd() {
        return concurentCmd;
    }

    /**
     * Numeric setters take a primitive int that is boxed on assignment, so once a value is set no
     * setter can put null back.
     */
    public void setConcurentCmd(int concurentCmd) {
        this.concurentCmd = concurentCmd;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getPollingrate() {
        return pollingrate;
    }

    public void setPollingrate(int pollingrate) {
        this.pollingrate = pollingrate;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public Integer getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
