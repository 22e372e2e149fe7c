/*
 * Sensor node that carries a sensor type and reports class SENSOR. Like the fan and power supply,
 * it reads its slot number from an MOSlot parent and gives -1 when it has none.
 */
package com.tn.refactoring.mo;

import com.tn.refactoring.enums.PhysicalClassEnum;
import com.tn.refactoring.enums.SensorTypeEnum;

public class MOSensor extends MO
{
  private static final long serialVersionUID = 1L;

  private SensorTypeEnum sensorType;

  public MOSensor(String IP)
  {
    super(IP);
  }

  public int getSlotNumber()
  {
    return getParent() != null && getParent() instanceof MOSlot ? ((MOSlot) getParent()).getSlotNumber() : -1;
  }

  public SensorTypeEnum getSensorType()
  {
    return this.sensorType;
  }

  public void setSensorType(SensorTypeEnum sensorType)
  {
    this.sensorType = sensorType;
  }

  public PhysicalClassEnum getPhysicalClass()
  {
    return PhysicalClassEnum.SENSOR;
  }
}
