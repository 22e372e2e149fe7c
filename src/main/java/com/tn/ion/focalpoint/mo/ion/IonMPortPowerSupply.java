/*
 * Models a port that carries sensor data as a JPA entity. It has one current value and one
 * extension entry as auto-discovered children, plus a list of thresholds that onStartDiscover
 * seeds by scheduling a threshold entry keyed by the port's SNMP index. editSensorThreshold writes
 * a changed threshold back to the device, and isAutoDiscoverFieldIgnored limits auto discovery to
 * a fixed set of field types.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MEntSensorThreshold;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MEntitySensorValue;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MionEntSensorExtEntry;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMPortPowerSupply extends IonMPort {
	
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL)
	private Collection<MEntSensorThreshold> sensorThreshold = new ArrayList<MEntSensorThreshold>();
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MEntitySensorValue sensorValue;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MionEntSensorExtEntry sensorExt;

	public IonMPortPowerSupply() {
		
	}
	
	public IonMPortPowerSupply(IonMCard parent) {
		super(parent);		
	}
	
	public IonMPortPowerSupply(String name) {
		super(name);
	}
	
	public Collection<MEntSensorThreshold> getSensorThreshold() {
		return sensorThreshold;
	}

	public void setSensorThreshold(Collection<MEntSensorThreshold> sensorThreshold) {
		this.sensorThreshold = sensorThreshold;
	}

	public MEntitySensorValue getSensorValue() {
		return sensorValue;
	}

	public void setSensorValue(MEntitySensorValue sensorValue) {
		this.sensorValue = sensorValue;
	}

	public MionEntSensorExtEntry getSensorExt() {
		return sensorExt;
	}

	public void setSensorExt(MionEntSensorExtEntry sensorExt) {
		this.sensorExt = sensorExt;
	}

	@Override
	public boolean onStartDiscover() {
		super.onStartDiscover();
		MEntSensorThreshold entSensorThreshold = new MEntSensorThreshold(this);
		entSensorThreshold.setGnPreSnmpIndex(this.getSnmpIndex());
		entSensorThreshold.scheduleDiscovery(Discovering);
		return true;
	}
	
	/**
	 * Returns false only for a null threshold. Otherwise it pushes the fields listed by
	 * MEntSensorThreshold.getEditableField in one multi-field SNMP set and returns true, without
	 * reporting the set's outcome.
	 */
	public boolean editSensorThreshold(MEntSensorThreshold _threshold) {
		if (_threshold == null)
			return false;
		_threshold.sendMultiSnmpSetManually(MEntSensorThreshold.getEditableField());		
		return true;
	}

	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		// Works as an allow list and never consults IonMPort: only fields typed
		// MEntitySensorValue, MionEntSensorExtEntry or MEntityPhysical stay in. A field typed
		// MEntSensorThreshold, or any other type inherited from IonMPort, returns true.
		if (!field.getType().equals(MEntitySensorValue.class) &&
				!field.getType().equals(MionEntSensorExtEntry.class) &&
				!field.getType().equals(MEntityPhysical.class)) {
			return true;
		}
		return false;
	}
}
