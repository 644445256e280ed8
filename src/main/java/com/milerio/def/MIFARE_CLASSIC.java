/*
 * Command codes, size constants and a pair of helpers for MIFARE Classic cards. create_value_block
 * fills a 16-byte buffer in the value-block layout, and check_value_block_format tests a buffer
 * against that same layout. A block built by the first therefore always passes the second.
 */
package com.milerio.def;

/**
* <p>
* <h1>MIFARE_CLASSIC</h1>
* <p>
* MIFARE_CLASSIC definition.
*/
public class MIFARE_CLASSIC
{
    public static char CMD_AUTHEN = 0x01;
    public static char CMD_READ = 0x02;
    public static char CMD_WRITE = 0x03;
    public static char CMD_INCREMENT = 0x04;
    public static char CMD_DECREMENT = 0x05;
    public static char CMD_RESTORE = 0x06;
    public static char CMD_TRANSFER = 0x07;

    /**
     * Sizes: 32 sectors of 4 blocks plus 8 sectors of 16 blocks make 256 blocks of 16 bytes, 4096
     * bytes in all.
     */
    public static int BYTES_P_BLOCK = 16;
    public static int LARGE_SECTORS = 8;
    public static int SMALL_SECTORS = 32;
    public static int BLOCKS_P_LARGE_SECTOR = 16;
    public static int BLOCKS_P_SMALL_SECTOR = 4;
    public static int UID_LEN = 4;
    public static int KEY_LEN = 6;

    public static char CMD_READ_SECTORBLKS = 0x09;
    public static char CMD_WRITE_SECTORBLKS = 0x0A;
    public static char CMD_FORMATVALUEBLOCK = 0x08;

    public static char CMD_READMULTIPLE = 0x0B;
    public static char CMD_WRITEMULTIPLE = 0x0C;

    /*
     * creat a value block of 16 bytes. Arguments: address - address of the block,
     * value - value of the value block, block[out] - 16 bytes block buffer.
     */
    public static void create_value_block(byte address, long value, byte[] block) {
        long v = value & 0xFFFFFFFF;
        // Bytes 0-3 hold the low 32 bits least significant first, bytes 4-7 hold their bitwise
        // inverse and bytes 8-11 hold a second copy. For example, 0x12345678 gives 78 56 34 12, 87
        // A9 CB ED, 78 56 34 12. The block array must be at least 16 bytes long.
        block[0] = (byte)(v & 0xFF);
        block[1] = (byte)(v >> 8 & 0XFF);
        block[2] = (byte)(v >> 16 & 0XFF);
        block[3] = (byte)(v >> 24 & 0XFF);
        block[4] = (byte)~block[0];
        block[5] = (byte)~block[1];
        block[6] = (byte)~block[2];
        block[7] = (byte)~block[3];
        block[8] = block[0];
        block[9] = block[1];
        block[10] = block[2];
        block[11] = block[3];
        // The address fills bytes 12 and 14 and its inverse fills bytes 13 and 15, so address 0x05
        // gives 05 FA 05 FA.
        block[12] = address;
        block[13] = (byte)~address;
        block[14] = address;
        block[15] = (byte)~address;
    }

    public static boolean check_value_block_format(byte[] block) {
        // Each XOR result is cast back to byte because block[n] ^ 0xff is an int from 0 to 255,
        // which would never equal a negative byte such as 0x87 (-121). The block passes only if
        // both value copies match, the inverse matches and the address bytes alternate with their
        // inverse.
        if (!(block[0] == block[8] && block[1] == block[9] && block[2] == block[10] && block[3] == block[11]
                && // check value
                block[4] == (byte)(block[0] ^ 0xff) && block[5] == (byte)(block[1] ^ 0xff) && block[6] == (byte)(block[2] ^ 0xff)
                && block[7] == (byte)(block[3] ^ 0xff) && // check ~value
                block[12] == block[14] && block[13] == block[15] && block[12] == (byte)(block[13] ^ 0xff))) {
            return false;
        }

        return true;
    }
}
