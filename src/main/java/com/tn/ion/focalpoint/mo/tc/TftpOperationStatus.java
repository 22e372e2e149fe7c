/*
 * Maps integer TFTP operation status codes 1 to 4 to named constants; toString returns the display
 * name, which for Unknown is "No Action".
 */
package com.tn.ion.focalpoint.mo.tc;

public enum TftpOperationStatus
{
	Unknown(1, "No Action"),
	Success(2, "Success"),
	Failure(3, "Failure"),
	InProgress(4, "InProgress");
	
	private int value;
	private String name;
	
	public static TftpOperationStatus fromInteger(int value)
	{
		for (TftpOperationStatus v: TftpOperationStatus.values())
		{
			if (v.value == value) return v;
		}
		// Unmatched codes reuse Unknown, so code 1 and, say, 7 both read as "No Action".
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

	
	TftpOperationStatus(int value, String name)
	{
		this.value = value;
		this.name = name;
	}

}
