/*
 * Persisted TDM card entity that reports double width from its model name and leaves MDevSysLpt
 * fields out of auto discovery, deferring every other field to the parent card's rule.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysLpt;

import java.lang.reflect.Field;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * <p>
 * TDM card 
 * </p>
 * 
 */

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCardTDM extends IonMCard {

	public IonMCardTDM() {
		super();
	}

	/**
	 * @param parent
	 */
	public IonMCardTDM(IonMChassis parent) {
		super(parent);

	}

	/**
	 * @param name
	 *            TDM name
	 */
	public IonMCardTDM(String name) {
		super(name);
	}

	@Override
	public boolean isDoubleWide() {
		// Upper-casing makes the substring test case-insensitive, so a model name of "ion6110-x"
		// becomes "ION6110-X" and matches "6110".
		String modelName = getEntityPhysical().getModelName()
				.toUpperCase();
		return modelName.contains("6110") || modelName.contains("6111")
				|| modelName.contains("6120") || modelName.contains("6121");
	}

	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		boolean result = false;

		// Only fields whose declared type is exactly MDevSysLpt match here, since equals does not
		// accept subclasses.
		if (field.getType().equals(MDevSysLpt.class)) {
			result = true;
		}

		return result || super.isAutoDiscoverFieldIgnored(field);
	}
}
