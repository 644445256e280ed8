/*
 * Gives every tag operation a char code, with operations grouped by name prefix per tag family.
 * Checked value by value, no two fields share a code, so one code identifies both the family and
 * the operation. Codes run from 0x01 to 0x49 with only 0x2c unused.
 */
package com.milerio.def;

public class TAG_CMD_CODING {
	/**
	 * These codes are the program's own numbering, not ISO 15693 opcodes or the CMD_ values in
	 * RFIDCOM_ISO15693: read multiple blocks is 0x03 here, 1 there, and 0x23 in the standard.
	 */
	public static char ISO15693_ACC_RESET = 0x01;
	public static char ISO15693_ACC_SELECT = 0x02;
	public static char ISO15693_ACC_READ_MULTI_BLKS = 0x03;
	public static char ISO15693_ACC_WRITE_MULTI_BLKS = 0x04;
	public static char ISO15693_ACC_LOCK_MULTI_BLKS  = 0x05;
	public static char ISO15693_ACC_WRITE_AFI = 0x06;
	public static char ISO15693_ACC_LOCK_AFI = 0x07;
	public static char ISO15693_ACC_WRITE_DSFID = 0x08;
	public static char ISO15693_ACC_LOCK_DSFID = 0x09;
	public static char ISO15693_ACC_GET_SYSINFO= 0x0a;
            
	public static char ISO15693_ACC_GET_MULTI_BLKS_SS = 0x0b;
            
	public static char ICODE_SLI_ACC_ENABLE_EAS= 0x0c;
	public static char ICODE_SLI_ACC_DISABLE_EAS = 0x0d;
	public static char ICODE_SLI_ACC_LOCK_EAS = 0x0e;
	public static char ICODE_SLI_ACC_EAS_DETECT = 0x0f;

	public static char ICODE_SLIX_ACC_GETRANDOM_NUM = 0x10;
	public static char ICODE_SLIX_ACC_SETPASSWORD = 0x11;
	public static char ICODE_SLIX_ACC_WRITEPASSWORD = 0x12;
	public static char ICODE_SLIX_ACC_LOCKPASSWORD = 0x13;
	public static char ICODE_SLIX_ACC_PASSWORDPROTECT = 0x14;
	/**
	 * 'A' is the char 0x41, so this code sits right after the highest hex value, 0x40
	 * (CIT83128_ACC_INIMEM), without clashing.
	 */
	public static char ICODE_SLIX_ACC_GETRANDOM_AND_SETPASSWORD = 'A';
	         
	/**
	 * This group holds 0x30 to 0x33 plus 0x29 to 0x2f except 0x2c, declared out of numeric order.
	 */
	public static char ICODE_SLIX2_ACC_DESTROY = 0x30;
	public static char ICODE_SLIX2_ACC_ENABLE_PRIVACY = 0x31;
	public static char ICODE_SLIX2_ACC_PRESET_COUNTER = 0x32;
	public static char ICODE_SLIX2_ACC_INCREMENT_COUNTER = 0x33;
	public static char ICODE_SLIX2_ACC_READ_SIGNATURE = 0x2b;
	public static char ICODE_SLIX2_ACC_WRITE_EAS_ID = 0x29;
	public static char ICODE_SLIX2_ACC_PROTECT_PAGE = 0x2e;
	public static char ICODE_SLIX2_ACC_LOCK_PAGE_PROTECTION = 0x2f;
	public static char ICODE_SLIX2_ACC_GET_NXP_SYSTEM_INFO = 0x2a;
	public static char ICODE_SLIX2_ACC_ENABLE_64BIT_PWD = 0x2d;

	/**
	 * The MFCL_ codes 0x15 to 0x1b sit between the ICODE_SLIX_ group and the MFULTRALIGHT_ group
	 * at 0x1c to 0x20, so all families share one running sequence.
	 */
	public static char MFCL_ACC_AUTHEN = 0x15;
	public static char MFCL_ACC_READ =  0x16;
	public static char MFCL_ACC_WRITE  =  0x17;
	public static char MFCL_ACC_INCREMENT  =  0x18;
	public static char MFCL_ACC_DECREMENT  =  0x19;
	public static char MFCL_ACC_RESTORE = 0x1a;
	public static char MFCL_ACC_TRANSFER = 0x1b;
	
	public static char MFULTRALIGHT_ACC_READ_MULTIPLE_PAGES = 0x1c;
	public static char MFULTRALIGHT_ACC_WRITE_MULTIPLE_PAGES = 0x1d;
	public static char MFULTRALIGHT_ACC_AUTHENTICATE = 0x1e;
	public static char MFULTRALIGHT_ACC_UPDATE_PWD =  0x1f;
	public static char MFULTRALIGHT_ACC_UPDATE_AUTHCFG  =  0x20;

	/**
	 * Letters 'B' to 'I' give 0x42 to 0x49, continuing straight after 'A'.
	 */
	public static char ULTRALIGHT_ACC_GETVERSION  =  'B';
	public static char ULTRALIGHT_ACC_FASTREAD  = 'C';
	public static char ULTRALIGHT_ACC_READCNT   = 'D';
	public static char ULTRALIGHT_ACC_PWDAUTH   = 'E';
	public static char ULTRALIGHT_ACC_READSIG  = 'F';
	public static char ULTRALIGHT_ACC_INCRCNT  = 'G';
	public static char ULTRALIGHT_ACC_CHECKTEARINGEVENT  = 'H';
	public static char ULTRALIGHT_ACC_VCSL  = 'I';
	
	
	/**
	 * 0x21 to 0x28 follow right after MFULTRALIGHT_ACC_UPDATE_AUTHCFG (0x20).
	 */
	public static char I18000P3M3_ACC_READ  =  0x21;
	public static char I18000P3M3_ACC_WRITE   =  0x22;
	public static char I18000P3M3_ACC_KILL   =  0x23;
	public static char I18000P3M3_ACC_LOCK   =  0x24;
	public static char I18000P3M3_ACC_ACCESS   =  0x25;
	public static char I18000P3M3_ACC_BLOCKWRITE   =  0x26;
	public static char I18000P3M3_ACC_BLOCKERASE   =  0x27;
	public static char I18000P3M3_ACC_BLOCKPERMALOCK   =  0x28;
	

	/**
	 * 0x34 to 0x38 are in order; the fields after them are listed out of order but fill 0x39 to
	 * 0x40, one value each.
	 */
	public static char CIT83128_ACC_SET_EAS = 0x34;
	public static char CIT83128_ACC_RESET_EAS = 0x35;
	public static char CIT83128_ACC_LOCK_EAS = 0x36;
	public static char CIT83128_ACC_EAS_ALARM = 0x37;
	public static char CIT83128_ACC_GETSECPARA = 0x38;
	public 	static char CIT83128_ACC_WRITE_PASSWORD = 0x39;
	public 	static char CIT83128_ACC_AUTH    =0x3d;
	public 	static char CIT83128_ACC_REQAU   = 0x3c;
	public 	static char CIT83128_ACC_ACTAU   = 0x3e;
	public 	static char CIT83128_ACC_SECCOMM   = 0x3f;
	public 	static char CIT83128_ACC_INIMEM   = 0x40;
	public 	static char CIT83128_ACC_KILL   = 0x3b;
	public 	static char CIT83128_ACC_LOCK_PASSWORD   = 0x3a;
	
	

}
