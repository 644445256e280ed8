/*
 * Holds ISO 15693 constants as static finals: request flag bits, addressing modes, a numbering of
 * commands, IC manufacturer codes and system-information flag bits.
 */
package com.milerio.def;

public class RFIDCOM_ISO15693 {
	//////protocol definitions
	public  static final int  UID_LENGTH = 8;
	    
	/**
	 * Each flag is a single bit, so flags OR into one request-flags byte, e.g. FLA_ADDRESS |
	 * FLA_DATA_RATE = 34.
	 */
	public static final byte  FLA_SUB_CARRIER =  1;
	public static final byte  FLA_DATA_RATE = 2;
	public   static final byte  FLA_INVENTORY = 4;
	public static final byte  FLA_PROTOCOL_EXT = 8;
	public static final byte  FLA_SELECT = 16;
	public static final byte   FLA_ADDRESS = 32;
	public static final byte   FLA_OPTION = 64;

	/**
	 * These values differ from FLA_ADDRESS and FLA_SELECT, so they can't be OR'd into the flags
	 * byte as they are.
	 */
	public static final byte  ADDR_MODE_NONE = 0;
	public static final byte  ADDR_MODE_ADDRESS = 1;
	public static final byte  ADDR_MODE_SELECTED = 2;

	//////Custom command list
	public static final long  CMD_RESET = 0;
	public static final long  CMD_READ_MULTI_BLKS =  1;
	public static final long  CMD_WRITE_MULTI_BLKS =  2;
	public static final long  CMD_WRITE_AFI = 3;
	public static final long  CMD_LOCK_AFI = 4;
	public static final long  CMD_WRITE_DSFID = 5;
	public static final long  CMD_LOCK_DSFID = 6;
	public static final long   CMD_GET_SYSINFO = 7;
	public static final long  CMD_GET_MULTI_BLKS_SS =  8;
	public static final long  CMD_LOCK_MULTI_BLKS =  9;

	public static final long  CMD_READ_SINGLE_BLOCK =  10;
	public static final long  CMD_WRITE_SINGLE_BLOCK =  11;

	/**
	 * 160 is 0xA0, where the ISO 15693 custom command range starts.
	 */
	public static final long  ISO15693_CUSTOM_CMD =  160;
		
	//////Tag information field 
	public static final byte  MANUFACTURER_MOTOROLA =  1;
	public static final byte  MANUFACTURER_ST =  2;
	public static final byte  MANUFACTURER_HITACHI =  3;
	public static final byte  MANUFACTURER_NXP =  4;
	public static final byte  MANUFACTURER_TI =  7;
	public static final byte  MANUFACTURER_FUJITSU =  8;
	/**
	 * 0x81 overflows a signed byte, so the cast stores -127; mask a byte read with 0xFF before
	 * comparing it with this value's unsigned form.
	 */
	public static final byte  MANUFACTURER_CIT = (byte)0x81;

	
	public static final byte  SYSINF_FLAG_BIT_MASK_DSFID = 1;
	public static final byte  SYSINF_FLAG_BIT_MASK_AFI  = 2;
	public static final byte  SYSINF_FLAG_BIT_MASK_MEMORY = 4;
	public static final byte  SYSINF_FLAG_BIT_MASK_ICREF = 8;
	
}
