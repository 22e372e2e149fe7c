/*
 * Persisted entity that mirrors one SNMP table row of loopback data for a single IonMPort. Each
 * field is tagged with its column suffix under the class-level OID, and plain accessors carry the
 * values. getStatusAsString turns the numeric status into a localized label through Utils resource
 * keys, and getEditField names the fields that carry setType = 2.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(desc = "ionIfLoopbackEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.3.3.1", oidType = 1)
public class MIfLoopback extends MObject{
    private static final  Log log = LogFactory.getLog(MIfLoopback.class);


    /**
     * One-to-one link to the owning port; the overriding getParent returns it with the narrower
     * IonMPort type.
     */
    @OneToOne
    @JoinColumn()
    private IonMPort parent;

    @SNMP(desc = "ionIfLoopbackCapability", oid = "1")
    private String Capability;

    /**
     * Init, Status and ClearCounters carry setType = 2 while Capability does not, and these three
     * are exactly the names getEditField returns.
     */
    @SNMP(desc = "ionIfLoopbackInit", oid = "2",setType = 2)
    private Integer Init;

    @SNMP(desc = "ionIfLoopbackStatus", oid = "3",setType = 2)
    private Integer Status;


    @SNMP(desc = "ionIfClearCounters", oid = "4",setType = 2)
    private Integer ClearCounters;



    /**
     * Empty constructor that JPA needs to instantiate the entity when loading it; parent stays
     * null until setParent is called.
     */
    public MIfLoopback() {};

    public MIfLoopback(IonMPort parent) {
        this.parent = parent;
    }


    @Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }

    public String getCapability() {
        return Capability;
    }

    public void setCapability(String capability) {
        Capability = capability;
    }

    public Integer getInit() {
        return Init;
    }

    public void setInit(Integer init) {
        Init = init;
    }

    public Integer getStatus() {
        return Status;
    }

    /**
     * Maps status codes 1 through 6 to resource keys; for example, 4 gives the text stored under
     * GUI_SFBRM100_INPROCESS_LOOPBACK. Any other code gives an empty string. Status must be set
     * before this is called, because switching on a null Integer throws NullPointerException
     * during unboxing.
     */
    public String getStatusAsString() {
        switch (Status) {
            case 1: {
                return Utils.getResourceString("GUI_SFBRM100_NO_LOOPBACK");
            }
            case 2: {
                return Utils.getResourceString("GUI_SFBRM100_INI_LOOPBACK");
            }
            case 3: {
                return Utils.getResourceString("GUI_SFBRM100_TERMINTE_LOOPBACK");
            }
            case 4: {
                return Utils.getResourceString("GUI_SFBRM100_INPROCESS_LOOPBACK");
            }
            case 5: {
                return Utils.getResourceString("GUI_SFBRM100_LOCALIN_LOOPBACK");
            }
            case 6: {
                return Utils.getResourceString("GUI_SFBRM100_REMOTEIN_LOOPBACK");
            }
            default:
                return "";
        }
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Integer getClearCounters() {
        return ClearCounters;
    }

    public void setClearCounters(Integer clearCounters) {
        ClearCounters = clearCounters;
    }

    /**
     * Builds a new array on each call, with the names spelled exactly as the declared fields,
     * including the leading capital, so renaming one of those fields leaves this list out of step.
     */
    public static String[] getEditField(){
        return new String[]{"Init","Status","ClearCounters"};
    }
}
