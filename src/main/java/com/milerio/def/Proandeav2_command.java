/*
 * Constants for the proandeav2 command group: byte sizes and type codes, string field names,
 * 16-bit command codes held as char, tag and inventory mode bytes, and reader status bytes each
 * paired with a message string. The class has only static final values and no methods, so it keeps
 * no state and needs no call order. Values repeat across groups; for example, 0x01 is the ICODE
 * SLI type, the TI HFI PRO type and the address mode. A value is therefore meaningful only
 * together with the group it is read against.
 */
package com.milerio.def;

/**
* <p>
* <h1>Proandeav2_command</h1>
* <p>
* proandeav2 command group definition.
*
*/
public class Proandeav2_command
{
    /**
     * The configuration block and the tag UID are both 8 bytes long, so a buffer sized by one also
     * fits the other while both stay equal.
     */
    public static final byte ANV2DEF_CFG_BLOCK_SIZE = 8;
    public static final byte ANV2DEF_TAG_UID_SIZE = 8;

    /**
     * The ICODE_SLI and TI_HFI_PRO transponder types both equal 0x01, so a type byte alone cannot
     * tell the two families apart.
     */
    public static final byte ANV2_TR_ICODE_SLI = 0x01;
    public static final byte ANV2_TR_ICODE_SLIX = 0x02;

    public static final byte ANV2_MFR_NXP = 0x04;
    public static final byte ANV2_MFR_TAG_IT = 0x07;

    public static final byte ANV2_TR_TI_HFI_PRO = 0x01;

    public static final byte ANV2DEF_TI_PASSWORD_LENGTH = 0x04;

    /**
     * The string text, not the constant name, is the value, and it often differs from the name.
     * FWVERSION holds "FW_VERSION", EVNTTYPE holds "EVENT_TYPE" and INPUT_STATUS holds
     * "INPUT_PORT_STATUS". Renaming a constant keeps its text, but editing the text changes the
     * value.
     */
    public static final String ANV2_DBNAME_PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final String ANV2_DBNAME_PRODUCT_ID = "PRODUCT_ID";
    public static final String ANV2_DBNAME_PRODUCT_SERIAL = "PRODUCT_SERIAL";
    public static final String ANV2_DBNAME_FWVERSION = "FW_VERSION";
    public static final String ANV2_DBNAME_SERIAL_NUMBER = "SERIAL_NUMBER";
    public static final String ANV2_DBNAME_OPTION = "OPTION";
    public static final String ANV2_DBNAME_MODE = "MODE";
    public static final String ANV2_DBNAME_YEAR = "YEAR";
    public static final String ANV2_DBNAME_DAY = "DAY";
    public static final String ANV2_DBNAME_HOUR = "HOUR";
    public static final String ANV2_DBNAME_MINUTE = "MINUTE";
    public static final String ANV2_DBNAME_SECOND = "SECOND";
    public static final String ANV2_DBNAME_MONTH = "MONTH";
    public static final String ANV2_DBNAME_PASSWORD = "PASSWORD";
    public static final String ANV2_DBNAME_DSFID = "DSFID";
    public static final String ANV2_DBNAME_AFI = "AFI";
    public static final String ANV2_DBNAME_ICREF = "IC_REF";

    public static final String ANV2_DBNAME_TRANSPONDER = "TRANSPONDER";
    public static final String ANV2_DBNAME_DBSIZE = "DB_SIZE";
    public static final String ANV2_DBNAME_FLAG = "FLAG";
    public static final String ANV2_DBNAME_DB_TOTAL_LEN = "DB_TOTAL_LEN";
    public static final String ANV2_DBNAME_DATA_LEN = "DATA_LEN";
    public static final String ANV2_DBNAME_DBADR = "DB_ADR";
    public static final String ANV2_DBNAME_DBN = "DB_N";
    public static final String ANV2_DBNAME_DBDATA = "DB_DATA";
    public static final String ANV2_DBNAME_CFGADDR = "CFG_ADR";
    public static final String ANV2_DBNAME_CFGDATA = "CFG_DATA";
    public static final String ANV2_DBNAME_TAGTYPE = "TAG_TYPE";
    public static final String ANV2_DBNAME_TAG_FLAG = "TAG_FLAG";
    public static final String ANV2_DBNAME_DIRECTION = "DIRECTION";
    public static final String ANV2_DBNAME_ANTID = "ANT_ID";
    public static final String ANV2_DBNAME_OUTPUT_SELECT = "OUTPUT_SELECT";
    public static final String ANV2_DBNAME_UID = "UID";
    public static final String ANV2_DBNAME_EVENTDATA = "EVENT_DATA";
    public static final String ANV2_DBNAME_EVNTTYPE = "EVENT_TYPE";
    public static final String ANV2_DBNAME_ACTION = "ACTION";
    public static final String ANV2_DBNAME_INFLOW = "IN_FLOW";
    public static final String ANV2_DBNAME_OUTFLOW = "OUT_FLOW";
    public static final String ANV2_DBNAME_NOISE_DAT = "NOISE_DATA";
    public static final String ANV2_DBNAME_MAXREPRTCOUNT = "MAX_REPORT_COUNT";

    public static final String ANV2_DBNAME_EAS_FLAG = "EAS_FLAG";
    public static final String ANV2_DBNAME_EAS_DATA = "EAS_DATA";
    public static final String ANV2_DBNAME_MANUFACTURER = "MANUFACTURER";
    public static final String ANV2_DBNAME_FADR = "F_ADDR";

    public static final String ANV2_DBNAME_INPUT_STATUS = "INPUT_PORT_STATUS";
    public static final String ANV2_DBNAME_AUTH_MODE = "AUTH_MODE";

    // 命令定义
    public static final char ANV2CMD_CFG_RESET = 0x0401;
    /**
     * Command codes are char, an unsigned 16-bit type, so values up to 0xFFFF such as 0xFF01 fit
     * without a cast. Within most groups the codes share a low byte (0xF1 here, then 0xF3, 0xF5,
     * 0xF0, 0xAA, 0xFC, 0xEE and 0xFA) and differ in the high byte. CFG_RESET (0x0401) instead
     * shares the low byte 0x01 with the CTRL codes.
     */
    public static final char ANV2CMD_CFG_READ = 0x00F1;
    public static final char ANV2CMD_CFG_WRITE = 0x01F1;
    public static final char ANV2CMD_CFG_SAVE = 0x02F1;

    public static final char ANV2CMD_CHNN_GETBUFFER = 0x01F3;
    public static final char ANV2CMD_CHNN_GETREPORT = 0x08F3;
    public static final char ANV2CMD_CHNN_CLEARBUFFER = 0x02F3;

    public static final char ANV2CMD_LIBR_GETREPORT = 0x01F5;

    /**
     * ENABLE_PWD and SETSEGLED both equal 0x0801, so they cannot both be case labels in one
     * switch, and 0x0801 matches either name. OCRF (0x0100) is the only command code whose low
     * byte is 0x00.
     */
    public static final char ANV2CMD_CTRL_ENABLE_PWD = 0x0801;
    public static final char ANV2CMD_CTRL_GETINFOR = 0x0001;
    public static final char ANV2CMD_CTRL_GETINPUT = 0x0201;
    public static final char ANV2CMD_CTRL_OUTPUT = 0x0301;
    public static final char ANV2CMD_CTRL_OCRF = 0x0100;
    public static final char ANV2CMD_CTRL_PRESENT_PWD = 0x0701;
    public static final char ANV2CMD_CTRL_SETSEGLED = 0x0801;
    public static final char ANV2CMD_CTRL_SETTIME = 0x0501;
    public static final char ANV2CMD_CTRL_UPDATE_PWD = 0x0601;
    /**
     * These four codes share the low byte 0xF5 with LIBR_GETREPORT, not the 0x01 of the CTRL codes
     * listed above them.
     */
    public static final char ANV2CMD_GETFLOWOFPEOPLE = 0x07F5;
    public static final char ANV2CMD_GETNOISELEVEL = 0x06F5;
    public static final char ANV2CMD_GETSYSTIME = 0x09F5;
    public static final char ANV2CMD_RESETFLOWOFPEOPLE = 0x08F5;

    /**
     * Every ISO code ends in the byte 0xF0. The high bytes lie between 0x01 and 0x2B, except 0xA4
     * for KILL and 0xA5 for SECURITYWRITE.
     */
    public static final char ANV2CMD_ISO_GETSYSINFOR = 0x2BF0;
    public static final char ANV2CMD_ISO_INVENTORY = 0x01F0;
    public static final char ANV2CMD_ISO_KEEPQUIT = 0x02F0;
    public static final char ANV2CMD_ISO_KILL = 0xA4F0;
    public static final char ANV2CMD_ISO_LOCKAFI = 0x28F0;
    public static final char ANV2CMD_ISO_LOCKBLOCKS = 0x22F0;
    public static final char ANV2CMD_ISO_LOCKDSFID = 0x2AF0;
    public static final char ANV2CMD_ISO_READBLOCKS = 0x23F0;
    public static final char ANV2CMD_ISO_RESET = 0x26F0;
    public static final char ANV2CMD_ISO_SECURITYWRITE = 0xA5F0;
    public static final char ANV2CMD_ISO_SELECT = 0x25F0;
    public static final char ANV2CMD_ISO_WRITEAFI = 0x27F0;
    public static final char ANV2CMD_ISO_WRITEBLOCKS = 0x24F0;
    public static final char ANV2CMD_ISO_WRITEDSFID = 0x29F0;
    public static final char ANV2CMD_ISO_READMULBLCOKS2 = 0x20F0;

    /**
     * RD5200 and FREEZER codes share the low byte 0xAA. Each inventory code has a rest-content
     * code one higher in the high byte: 0x31AA goes with 0x32AA, and 0x20AA goes with 0x21AA.
     */
    public static final char ANV2CMD_RD5200_GETINFO = 0x0AAA;
    public static final char ANV2CMD_RD5200_INVENTORY = 0x31AA;
    public static final char ANV2CMD_RD5200_INVENTORY_GET_REST_CONTENT = 0x32AA;

    public static final char ANV2CMD_EOF = 0x03FC;
    public static final char ANV2CMD_TRANSPARENT_READ = 0x02FC;
    public static final char ANV2CMD_TRANSPARENT_WRITE = 0x01FC;

    public static final char ANV2CMD_FREEZER_INVENTORY = 0x20AA;
    public static final char ANV2CMD_FREEZER_INVENTROY_GET_REST_CONTENT = 0x21AA;

    public static final char ANV2CMD_PVT_SETPRODUCT = 0xFF01;

    public static final char ANV2CMD_MF_DEC = 0xC0EE;
    public static final char ANV2CMD_MF_GUID = 0x93EE;
    public static final char ANV2CMD_MF_INC = 0xC1EE;
    public static final char ANV2CMD_MF_READBLK = 0x30EE;
    public static final char ANV2CMD_MF_WRITEBLK = 0xA0EE;

    public static final char ANV2CMD_SPC_A2 = 0xA2FA;
    public static final char ANV2CMD_SPC_B2 = 0xB2FA;
    public static final char ANV2CMD_SPC_C0 = 0xC0FA;
    public static final char ANV2CMD_SPC_A3 = 0xA3FA;
    public static final char ANV2CMD_SPC_A4 = 0xA4FA;
    public static final char ANV2CMD_SPC_A5 = 0xA5FA;

    // 多标签模式时,tag status
    public static final byte ANV2_TAG_OPERATION_MODE_NON_ADDRESS = 0x00; // 非地址模式
    public static final byte ANV2_TAG_OPERATION_MODE_ADDRESS = 0x01; // 地址模式
    public static final byte ANV2_TAG_OPERATION_MODE_SELECTED = 0x02; // SLCT模式

    /**
     * The inventory modes 0x00 and 0x01 reuse the bytes of the first two tag operation modes. A
     * stored mode byte therefore means nothing without knowing which set it belongs to.
     */
    public static final byte ANV2_INVEN_MODE_NORMAL = 0x00; // 正常模式
    public static final byte ANV2_INVEN_MODE_TIMEOUT = 0x01; // timeout模式

    /**
     * Each reader status byte is followed by its message in the matching _T constant. The pairs
     * are not in numeric order: 0x00, 0x02, 0x01 and 0x03 come first.
     */
    public static final byte ANV2_RDRSTA_OK = 0x00;
    public static final String ANV2_RDRSTA_OK_T = "operation succeeded";

    /**
     * UNIDENTIFIEDCMD and UNSUPPORTEDCMD share the text "unsupported command", and BLKLOCKED and
     * BLKLOCKED2 also share their text. A message string therefore cannot be mapped back to a
     * single status byte.
     */
    public static final byte ANV2_RDRSTA_UNIDENTIFIEDCMD = 0x02;
    public static final String ANV2_RDRSTA_UNIDENTIFIEDCMD_T = "unsupported command";

    public static final byte ANV2_RDRSTA_UNSUPPORTEDCMD = 0x01;
    public static final String ANV2_RDRSTA_UNSUPPORTEDCMD_T = "unsupported command";

    public static final byte ANV2_RDRSTA_UNSUPPORTEDPARAM = 0x03;
    public static final String ANV2_RDRSTA_UNSUPPORTEDPARAM_T = "invalid command parameter";

    /**
     * Codes above 0x7F need the (byte) cast because byte holds only -128 to 127, so 0xE4 is stored
     * as -28, 0xE0 as -32, 0xE1 as -31 and 0xE2 as -30. Comparing one of them with an int read as
     * 0 to 255 fails unless the int is cast to byte or the constant is masked with 0xFF.
     */
    public static final byte ANV2_RDRSTA_SYSBUSY = (byte)0xE4;
    public static final String ANV2_RDRSTA_SYSBUSY_T = "system is busy";

    public static final byte ANV2_RDRSTA_INVENTORYOVERFLOW = (byte)0xE0;
    public static final String ANV2_RDRSTA_INVENTORYOVERFLOW_T = "inventory overflow";

    public static final byte ANV2_RDRSTA_BLKLOCKED = 0x11;
    public static final String ANV2_RDRSTA_BLKLOCKED_T = "data block is locked";

    public static final byte ANV2_RDRSTA_BLKLOCKED2 = 0x12;
    public static final String ANV2_RDRSTA_BLKLOCKED2_T = "data block is locked";

    public static final byte ANV2_RDRSTA_UNKNOWNTAG = (byte)0xE1;
    public static final String ANV2_RDRSTA_UNKNOWNTAG_T = "transponder not found";

    /**
     * The block errors run from 0x10 to 0x14: unknown address, two locked codes, write failure and
     * lock failure. UNKNOWNERR sits just below them at 0x0F.
     */
    public static final byte ANV2_RDRSTA_UNKNOWNBLK = 0x10;
    public static final String ANV2_RDRSTA_UNKNOWNBLK_T = "unknown block address";

    public static final byte ANV2_RDRSTA_BLKWRITEFAIL = 0x13;
    public static final String ANV2_RDRSTA_BLKWRITEFAIL_T = "write data block fail";

    public static final byte ANV2_RDRSTA_BLKLOCKFAIL = 0x14;
    public static final String ANV2_RDRSTA_BLKLOCKFAIL_T = "lock data block fail";

    public static final byte ANV2_RDRSTA_EEPROMFAIL = (byte)0xE2;
    public static final String ANV2_RDRSTA_EEPROMFAIL_T = "EEPROM error";

    public static final byte ANV2_RDRSTA_UNKNOWNERR = 0x0F;
    public static final String ANV2_RDRSTA_UNKNOWNERR_T = "unknown error";

}
