package com.milerio.def;

/**
* <p>
* <h1>RFIDCOM_ICODE_SLI</h1>
* <p>
* ICODE_SLI tag customize operation.
*
*/
public class RFIDCOM_ICODE_SLI
{
	/**
	 * Codes fill 0xA0 to 0xB6 once each with no gaps. The listing is not in numeric order, so the
	 * next free value is 0xB7.
	 */
	public static final long CMD_ENABLE_EAS                   = 0xA0;			  // enable EAS
	public static final long CMD_DISABLE_EAS                  = 0xA1;			  // disable EAS
	public static final long CMD_EAS_ALARM                    = 0xA3;			  // EAS ALARM
	public static final long CMD_LOCK_EAS                     = 0xA2;			  // LOCK EAS


	public static final long CMD_INVENTORY_READ                 = 0xA4;		  // inventory read
	public static final long CMD_FAST_INVENTORY_READ            = 0xA5;		  // fast inventory read
	public static final long CMD_EAS_CHECK                      = 0xA6;		  // EAS check


	/**
	 * Password commands run from 0xA8 to 0xAC, while 0xA7, listed further down, fetches the random
	 * number.
	 */
	public static final long CMD_SET_PASSWORD                = 0xA8;		  // set ICODE_SLI password
	public static final long CMD_WRITE_PASSWORD              = 0xA9;		  // write ICODE_SLI password
	public static final long CMD_LOCK_PASSWORD               = 0xAA;		  // lock ICODE_SLI password
	public static final long CMD_PASSWORD_PROTECT            = 0xAB;		  // password protect
    public static final long CMD_GET_RANDOM_AND_SET_PASSWORD = 0xAC;          // get random and set password
	public static final long CMD_WRITE_EASID                 = 0xAD;		  // write EASID
	public static final long CMD_GET_NXP_SYSINFO             = 0xAE;		  // get ICODE_SLI  System Infomation
	public static final long CMD_READ_SIGNATURE              = 0xAF;		  // read ICODE_SLI signature
	public static final long CMD_ENABLE_64BIT_PWD            = 0xB0;		  // enable 64bits password
	public static final long CMD_PROTECT_PAGE                = 0xB1;		  // page protect
    public static final long CMD_LOCK_PAGE_PROTECTION        = 0xB2;          // lock page protect condiction
    public static final long CMD_GET_RANDOMNUM               = 0xA7;          // get random number
    public static final long CMD_ENABLE_PRIVACY              = 0xB4;          // enable privacy
    public static final long CMD_DESTROY                     = 0xB3;          // destroy


    public static final long CMD_PRESET_COUNTER              = 0xB5;          // preset counter
    public static final long CMD_INCRMENT_COUNTER            = 0xB6;          // increase counter by one


	/**
	 * 28 blocks of 4 bytes give 112 bytes in all.
	 */
	public static final long BLOCK_SIZE                       = 4;				  // ICODE_SLI block size
	public static final long BLOCK_CAPACITY                   = 28;			  // ICODE_SLI number of blocks
	public static final long EAS_DATA_SIZE                    = 32;
}
