/*
 * An abstract base for TACACS+ card detail panels that only passes the card object on to the
 * shared card detail class.
 */
package com.tn.ion.focalpoint.ui.ion.card.tacacs;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mo.MOCard;

public abstract class IonCardAbstractTacacsUI extends IonAbstractCardDetailUI {

	private static final long serialVersionUID = 1L;

	public IonCardAbstractTacacsUI(final MOCard cardMO) {
		super(cardMO);
	}

}
