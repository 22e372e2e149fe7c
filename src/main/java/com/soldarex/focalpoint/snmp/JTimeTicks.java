package com.soldarex.focalpoint.snmp;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.snmp4j.smi.TimeTicks;

/**
 * An SNMP TimeTicks value (hundredths of a second) that can be embedded in an entity. Its one
 * column is the property timeTicks.
 */
@Embeddable
public class JTimeTicks implements Serializable {

	private static final long serialVersionUID = 1L;

	private long timeTicks;

	public JTimeTicks() {
	}

	public JTimeTicks(long value) {
		this.timeTicks = value;
	}

	public long getValue() {
		return timeTicks;
	}

	public void setValue(long value) {
		this.timeTicks = value;
	}

	/** The snmp4j text form, such as "1 day, 2:03:04.05". */
	@Override
	public String toString() {
		return new TimeTicks(timeTicks).toString();
	}
}
