/*
 * Sub-command codes 0x00 to 0x05 for NTAG21x operations, plus sizes: UIDs are 7 bytes and pages
 * are 4, so 3 pages hold 12 bytes.
 */
package com.milerio.def;

/**
* <p>
* <h1>NTAG21x</h1>
* <p>
* NTAG21x definition
*
*/
public class NTAG21x
{
    public static final int CMD_READMULTIPLEPAGES = 0x00;
    public static final int CMD_WRITEMULTIPLEPAGES = 0x01;
    public static final int CMD_AUTHENTICATE = 0x02;
    public static final int CMD_GETVERSION = 0x03;
    public static final int CMD_READCNT = 0x04;
    public static final int CMD_READSIG = 0x05;

    public static final int UID_LEN = 7;
    public static final int PAGE_SIZE = 4;
}
