package com.soldarex.focalpoint.mo.converter.cbftf;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Describes the rate of the C-BFTF port.
 */ 
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.11.1",oidType=1,desc="cbftf100Table")
public class PCbftf100PortRate extends MObject {

	/**
	 * Logger is declared but not referenced in this class.
	 */
	private static final Log log = LogFactory.getLog(PCbftf100PortRate.class);

    /**
     * Owning side of the link that PCbftf100Port maps by "parent". This field name must stay
     * "parent". Columns 43 and 44 come from the same cbftf100Table row as the port.
     */
    @OneToOne
    @JoinColumn
    private PCbftf100Port parent;
    /**
     * PCbftf100LimitModeTbl
     */
    @SNMP(oid="43",desc="cbftf100LimitModeTbl")
    private Integer LimitModeTbl;
    /**
     * PCbftf100POErateTbl
     */
    @SNMP(oid="44",desc="cbftf100POErateTbl")
    private Integer POErateTbl;

	public PCbftf100PortRate() {
	}

	/**
	 * Sets only this side; the port's cbftf100Rate is left unchanged.
	 */
	public PCbftf100PortRate(PCbftf100Port parent) {
		this.parent = parent;
	}
    
    /**
     * Returns the value of the LimitModeTbl property.
     *
     * @return The LimitModeTbl property
     */
	public Integer getLimitModeTbl() {
		return LimitModeTbl;
	}

    /**
     * Sets the value of the LimitModeTbl property.
     *
     * @param limitModeTbl The LimitModeTbl property
     */
	public void setLimitModeTbl(Integer limitModeTbl) {
		LimitModeTbl = limitModeTbl;
	}

    /**
     * Returns the value of the POErateTbl property.
     *
     * @return The POErateTbl property
     */
	public Integer getPOErateTbl() {
		return POErateTbl;
	}

    /**
     * Sets the value of the POErateTbl property.
     *
     * @param erateTbl The POErateTbl property
     */
	public void setPOErateTbl(Integer erateTbl) {
		POErateTbl = erateTbl;
	}


    /**
     * Returns the value of the parent property.
     *
     * @return The parent property
     */
    @Override
    public PCbftf100Port getParent() {
        return parent;
    }

    /**
     * Sets the value of the parent property.
     *
     * @param parent The parent property
     */
    public void setParent(PCbftf100Port parent) {
        // The foreign key is stored from this field, not from the port's cbftf100Rate.
        this.parent = parent;
    }

}
