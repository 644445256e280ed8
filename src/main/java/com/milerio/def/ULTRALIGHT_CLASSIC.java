/*
 * Defines constants for a page-based tag with a 7-byte UID: lengths, a command numbering, page
 * geometry and a code for each lockable page or page group.
 */
package com.milerio.def;

public class ULTRALIGHT_CLASSIC {
	public static final int UID_LEN = 7;
	public static final int PASSWORD_LEN= 16;
	/**
	 * Like the CMD_ values in RFIDCOM_ISO15693 these start at 0, so a bare value doesn't show
	 * which family it belongs to.
	 */
	public static final long CMD_LOCKPAGE = 0;
	public static final long CMD_LOCKBLOCK  =  1;
	public static final long CMD_READMULTIPLEPAGES   = 2;
	public static final long CMD_WRITEMULTIPLEPAGES = 3;
	public static final long CMD_AUTHENTICATE = 4;
	public static final long CMD_UPDATEPASSWORD   = 5;
	public static final long CMD_UPDATEAUTHCFG = 6;
	
	/**
	 * 16 pages of 4 bytes give 64 bytes of memory.
	 */
	public static final int PAGE_SIZE = 4;
	public static final int TOTAL_PAGES = 16;
	
	/**
	 * Code 0 is the OTP page; for single pages 4 to 15 the code is page minus 3, e.g. page 9 gives
	 * 6.
	 */
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_OTP = (byte)0;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_4 = (byte)1;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_5 = (byte)2;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_6 = (byte)3;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_7 = (byte)4;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_8 = (byte)5;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_9 = (byte)6;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_10 = (byte)7;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_11 = (byte)8;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_12 = (byte)9;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_13 = (byte)10;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_14 = (byte)11;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_15 = (byte)12;
	/**
	 * From page 16 each code covers four pages, from 13 for 16-19 to 18 for 36-39; pages 41 to 43
	 * then take 19 to 21 and the key takes 22.
	 */
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_16_19 = (byte)13;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_20_23 = (byte)14;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_24_27 = (byte)15;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_28_31 = (byte)16;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_32_35 = (byte)17;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_36_39 = (byte)18;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_41 = (byte)19;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_42 = (byte)20;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_43 = (byte)21;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_KEY = (byte)22;
}
