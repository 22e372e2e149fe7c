/*
 * Gives HTTPS card detail screens a shared base on top of the card detail UI, holding the
 * certificate-type enum that maps the device's integer codes to display names.
 */
package com.tn.ion.focalpoint.ui.ion.card.https;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mo.MOCard;

public abstract class IonCardAbstractHttpsUI extends IonAbstractCardDetailUI {

	private static final long serialVersionUID = -8059260558500884505L;

	public IonCardAbstractHttpsUI(MOCard cardMO) {
		super(cardMO);
	}

	protected enum CertificateTypeEnum {
		unknown(0, "Unknown"), 
		selfCertificated(1, "Self Certificated"), 
		authorized(2, "Authorized");

		private int	value;
		private String name;

		/**
		 * Scans every constant in turn; any integer without a match, such as 5, falls back to
		 * unknown, so callers never receive null.
		 */
		public static CertificateTypeEnum fromInteger(int value) {
			CertificateTypeEnum[] values = CertificateTypeEnum.values();

			for (CertificateTypeEnum each : values) {
				if (each.getValue() == value) {
					return each;
				}
			}
			return CertificateTypeEnum.unknown;
		}

		/**
		 * Returns the display name, so combo boxes holding these constants show text like "Self
		 * Certificated" rather than the constant name.
		 */
		@Override
		public String toString() {
			return name;
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		private CertificateTypeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};

}
