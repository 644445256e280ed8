/*
 * Command codes and the block size for the ST25DV04K, held as long constants. The EX_CMD values
 * 0x30 to 0x34 cover single- and multiple-block read, write and lock. The rest form two separate
 * numberings of the configuration, dynamic configuration, GPO, message and PWB commands.
 */
package com.milerio.def;

/**
* <p>
* <h1>PICC_ST25DV04K</h1>
* <p>
* ST25DV04K hfi card customize operation.
*
*/
public class PICC_ST25DV04K
{
    public static final long EX_CMD_READ_SINGLE_BLOCK = 0x30;
    public static final long EX_CMD_WRITE_SINGLE_BLOCK = 0x31;
    public static final long EX_CMD_LOCK_BLOCK = 0x32;
    public static final long EX_CMD_READ_MULTI_BLOCKS = 0x33;
    public static final long EX_CMD_WRITE_MULTI_BLOCKS = 0x34;

    // ST25DV04K customize command.
    public static final long AIP_CUST_CMD_READ_CFG = 0xA0;
    public static final long AIP_CUST_CMD_WRITE_CFG = 0xA1;

    public static final long AIP_CUST_CMD_MANAGE_GPO = 0xA9;

    public static final long AIP_CUST_CMD_WRITE_MSG = 0xAA;
    public static final long AIP_CUST_CMD_READ_MSGLEN = 0xAB;
    public static final long AIP_CUST_CMD_READ_MSG = 0xAC;
    public static final long AIP_CUST_CMD_READ_DYNAMIC_CFG = 0xAD;
    public static final long AIP_CUST_CMD_WRITE_DYNAMIC_CFG = 0xAE;
    public static final long AIP_CUST_CMD_FAST_READ_DYNAMIC_CFG = 0xCD;
    public static final long AIP_CUST_CMD_FAST_WRITE_DYNAMIC_CFG = 0xCE;
    public static final long AIP_CUST_CMD_WRITE_PWB = 0xB1;
    public static final long AIP_CUST_CMD_PRESENT_PWB = 0xB3;

    /**
     * This CMD set agrees with the AIP_CUST set only for READ_CFG (0xA0) and WRITE_CFG (0xA1).
     * After those the numbers diverge and collide: CMD_PRESENT_PWB is 0xA9, the same as
     * AIP_CUST_CMD_MANAGE_GPO, and CMD_FAST_READ_DYNAMIC is 0xAA, the same as
     * AIP_CUST_CMD_WRITE_MSG. A code has meaning only within the set it was taken from.
     */
    public static final long CMD_READ_CFG = 0xA0;
    public static final long CMD_WRITE_CFG = 0xA1;
    public static final long CMD_READ_DYNAMIC_CFG = 0xA2;
    public static final long CMD_WRITE_DYNAMIC_CFG = 0xA3;
    public static final long CMD_MANAGE_GPO = 0xA4;
    public static final long CMD_WRITE_MSG = 0xA5;
    public static final long CMD_READ_MSGLEN = 0xA6;
    public static final long CMD_READ_MSG = 0xA7;
    public static final long CMD_FAST_READ_DYNAMIC = 0xAA;
    public static final long CMD_FAST_WRITE_DYNAMIC = 0xAB;
    public static final long CMD_WRITE_PWB = 0xA8;
    public static final long CMD_PRESENT_PWB = 0xA9;

    public static final int BLOCK_SIZE = 4;
}
