/*
 * Maps the integer codes of a row status to named constants and back. fromInteger scans every
 * constant in declaration order and returns Unknown when no code matches, and toString gives the
 * display name instead of the constant name.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum RowStatus
{
    Active(1, "Active"),
    NotInService(2, "NotInService"),
    NotReady(3, "NotReady"),
    CreateAndGo(4, "CreateAndGo"),
    CreateAndWait(5, "CreateAndWait"),
    Destroy(6, "Destroy"),
    Unknown(Integer.MIN_VALUE, "Unknown");
    private int value;
    private String name;

    public static RowStatus fromInteger(int value)
    {
        for (RowStatus v : RowStatus.values())
        {
            if (v.value == value)
            {
                return v;
            }
        }
        return Unknown;
    }

    public String toString()
    {
        return name;
    }

    public int getValue()
    {
        return value;
    }

    public String getName()
    {
        return name;
    }

    RowStatus(int value, String name)
    {
        this.value = value;
        this.name = name;
    }
}
