/*
 * Decodes a decimal physical index into chassis, slot, level, attach port, device and port
 * numbers, and builds or tests such indexes with static bit-mask helpers. The constructor parses
 * once and the getters read the stored fields; parse and the masks share one layout: chassis bits
 * 30-27, slot 26-22, level 21-20, attach ports 19-16 and 15-12, port 11-8.
 */
package com.tn.ion.focalpoint.mo.util;

/**
 * Class to do the parsing to define numeric groups of the physical index
 */
public class IonPhysicalIndexParser
{
	public static int PHYSICAL_INDEX_LENGTH = 32;
	
    private String physicalIndex;
    private long _physicalIndex;
    private int chassisId;
    private int slotId;
    
    // SubCard Level
    private int level;
    private int attachPort;
    private int attachPort2; 		
    private int deviceId;
    
    private int portNumber;
    
    //mask and bit shift for phys index reg parser
    public static final int EM_ENT_BITS_CHASSIS		= 0x78000000;
    public static final int EM_ENT_SHIFT_BITS_CHASSIS = 27;
    public static final int EM_ENT_SHIFT_BITS_SLOT = 22;
    
    public static final int EM_ENT_BITS_SLOT = 0x07C00000;
    public static final int EM_ENT_BITS_PORT = 0x00000f00;
    
    public static final int EM_ENT_SHIFT_BITS_LEVEL 	= 20;    
    public static final int EM_ENT_SHIFT_BITS_ATTPORT_1= 16;    
    public static final int EM_ENT_SHIFT_BITS_ATTPORT_2= 12;
    			 		
    public static final int EM_ENT_SHIFT_BITS_PORT = 8;
    
    public static final int EM_ENT_BITS_LEVEL = 0x00300000;
    
    /**
     * A null string leaves every parsed field at 0; a non-numeric string, such as "12a", throws
     * IllegalArgumentException wrapping the parse error.
     */
    public IonPhysicalIndexParser(String physicalIndex)
    {
        this.physicalIndex = physicalIndex;
        if ( physicalIndex != null )
        {
        	try
    		{
            	_physicalIndex = Long.parseLong(physicalIndex);
                parse();
    		}
    		catch(Exception e)
    		{
    			throw new IllegalArgumentException(e);
    		}
            
        }
    }

    
    // Splits the index, padded or cut to 32 binary digits, into its bit groups
    private void parse()
    {
    	
		// A negative value yields 64 digits here, and the cut below keeps only its low 32 bits.
		String binPhyIndex = Long.toBinaryString(_physicalIndex);
		
		String formalPhyIndex = binPhyIndex;
		int binPhyIndexLength = binPhyIndex.length();
		if(binPhyIndexLength < PHYSICAL_INDEX_LENGTH)
		{
			int delta = PHYSICAL_INDEX_LENGTH - binPhyIndexLength;
			String prefix = "";
			for(int i=0;i<delta;i++)
			{
				prefix += "0";
			}
			formalPhyIndex = prefix + formalPhyIndex;
		}
		else if(binPhyIndexLength > PHYSICAL_INDEX_LENGTH)
		{
			int delta = binPhyIndexLength - PHYSICAL_INDEX_LENGTH;
			formalPhyIndex = formalPhyIndex.substring(delta);
		}
		
		// Substring positions count from the most significant bit, so (1,5) is bits 30-27 and bit
		// 31 is not read; 143654912 gives chassis 1, slot 2, level 1, others 0.
		chassisId = Integer.parseInt(formalPhyIndex.substring(1, 5), 2);
		slotId = Integer.parseInt(formalPhyIndex.substring(5, 10), 2);
		level = Integer.parseInt(formalPhyIndex.substring(10, 12), 2);
		attachPort = Integer.parseInt(formalPhyIndex.substring(12, 16), 2);
		attachPort2 = Integer.parseInt(formalPhyIndex.substring(16, 20), 2);
		// deviceId reads the same bits as attachPort2, so both hold the same value after parsing.
		deviceId = Integer.parseInt(formalPhyIndex.substring(16, 20), 2);
		portNumber = Integer.parseInt(formalPhyIndex.substring(20, 24), 2);
    }

	/**
	 * @return the physicalIndex
	 */
	public String getPhysicalIndex()
	{
		return physicalIndex;
	}

	/**
	 * @param physicalIndex the physicalIndex to set
	 */
	public void setPhysicalIndex(String physicalIndex)
	{
		// Stores the string only; the parsed fields keep the values from construction.
		this.physicalIndex = physicalIndex;
	}

    public int getChassisId()
    {
        return chassisId;
    }

    public int getSlotId()
    {
        return slotId;
    }

	public int getLevel()
	{
		return level;
	}

	public int getAttachPort()
	{
		return attachPort;
	}

	public int getDeviceId()
	{
		return deviceId;
	}
	
	public int getPortNumber()
	{
        return portNumber;
	}
	public int getAttachPort2() {
		return attachPort2;
	}

	public void setAttachPort2(int attachPort2) {
		this.attachPort2 = attachPort2;
	}
    
	
	//Utility methods for PhysicalIndex registers
	public static boolean isChassisIndex( int phyIndex )
    {
		// Tests slot, level and port bits only, ignoring chassis and attach ports: 134217728
		// (chassis 1) is true, card index 143654912 (level 1) is false.
		int slotId = ( phyIndex & EM_ENT_BITS_SLOT ) >> EM_ENT_SHIFT_BITS_SLOT;
		int portId = ( phyIndex & EM_ENT_BITS_PORT ) >> EM_ENT_SHIFT_BITS_PORT;
		int level = (phyIndex & EM_ENT_BITS_LEVEL) >> EM_ENT_SHIFT_BITS_LEVEL;
	
        return ( slotId == 0 && level ==0 &&portId == 0 );
    }
	
	public static int getPortIndex(int cardIndex, int portNumber )
    {
        // Shifts the port number into bits 11-8 of the card index: card 143654912 with port 3
        // gives 143655680.
        return cardIndex | ( portNumber << EM_ENT_SHIFT_BITS_PORT );
    }
	
	// Card index: chassis and slot bits with level 1
	public static long  getCardPhysicalIndex( int chassisId, int slotId )
    {
        // Built in int arithmetic and then widened: chassis 1, slot 2 gives 134217728 | 8388608 |
        // 1048576 = 143654912.
        return ( (chassisId << EM_ENT_SHIFT_BITS_CHASSIS) | (slotId << EM_ENT_SHIFT_BITS_SLOT) | 0x00100000 );
    }
}
