/*
 * Operation codes for ISO 15693 tag access, held as char. Reset through system info are numbered 1
 * to 12, and MAX is 13, one past the last.
 */
package com.milerio.def;

/**
* <p>
* <h1>ISO15693_TAG_ADU</h1>
* <p>
* ISO15693 tag operation defination
*/
public class ISO15693_TAG_ADU
{
    public static final char TAGACC_ISO15693_RESET = 1;
    public static final char TAGACC_ISO15693_SELECT = 2;
    public static final char TAGACC_ISO15693_READBLK = 3;
    public static final char TAGACC_ISO15693_WRITEBLK = 4;
    public static final char TAGACC_ISO15693_LOCKBLOCK = 5;
    public static final char TAGACC_ISO15693_READMULTIPLEBLKS = 6;
    public static final char TAGACC_ISO15693_WRITEMULTIPLEBLKS = 7;
    public static final char TAGACC_ISO15693_WRITEAFI = 8;
    public static final char TAGACC_ISO15693_LOCKAFI = 9;
    public static final char TAGACC_ISO15693_WRITEDSFID = 10;
    public static final char TAGACC_ISO15693_LOCKDSFID = 11;
    public static final char TAGACC_ISO15693_GETSYSINFO = 12;
    public static final char TAGACC_ISO15693_MAX = 13;

    /**
     * The ICODE SLI EAS codes continue at 13, the same value as TAGACC_ISO15693_MAX. A test of
     * code < MAX therefore accepts 1 to 12 and rejects all four EAS codes.
     */
    public static final char ICODESLI_ENABLE_EAS = 13;
    public static final char ICODESLI_DISABLE_EAS = 14;
    public static final char ICODESLI_LOCK_EAS = 15;
    public static final char ICODESLI_EAS_ALARM = 16;
}
