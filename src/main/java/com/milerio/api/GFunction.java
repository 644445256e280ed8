package com.milerio.api;

/**
 * Byte helpers shared by the drivers: in-place byte reversal and hex text of byte arrays.
 */
public class GFunction {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Reverses the first len bytes of data in place, so {1, 2, 3} with len 3 becomes {3, 2, 1}.
     */
    public static void BytesReverse(byte[] data, int len) {
        for (int i = 0, j = len - 1; i < j; i++, j--) {
            byte temp = data[i];
            data[i] = data[j];
            data[j] = temp;
        }
    }

    /**
     * Upper-case hex of every byte, two digits each: {0x0A, (byte)0xFF} gives "0AFF".
     */
    public static String encodeHexStr(byte[] data) {
        return encodeHexStr(data, data.length);
    }

    /**
     * Upper-case hex of the first len bytes.
     */
    public static String encodeHexStr(byte[] data, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            sb.append(HEX_DIGITS[(data[i] >> 4) & 0x0F]);
            sb.append(HEX_DIGITS[data[i] & 0x0F]);
        }
        return sb.toString();
    }
}
