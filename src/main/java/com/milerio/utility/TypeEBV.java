/*
 * Encodes values of at most 32 bits as 7-bit groups, lowest group first, with the high bit of a
 * byte set when another byte follows. FromDWord and ToDWord convert between a number and the bytes
 * in m_value. ParseDWordEBV fills m_value from a BufferPack one byte at a time, and m_len counts
 * the bytes in use.
 */
package com.milerio.utility;

import com.milerio.transport.BufferPack;

// Extensible bit vector: 7 value bits per byte, high bit set when another byte follows.
public class TypeEBV {
    /**
     * Only the first five bytes are read or written by the methods here.
     */
    public byte[] m_value;
    public long m_len;

    public TypeEBV() {
        this.m_value = new byte[9];
        this.m_len = 0;
    }

    /**
     * Example: 300 gives byte 0 = 44 | 128 = 0xAC, then 300 >> 7 = 2 in byte 1, so m_len is 2.
     */
    public void FromDWord(long value) {
        this.m_len = 1;

        this.m_value[0] = (byte) (value & 127);
        if (value > 127)
        {
            this.m_value[0] |= 128;
            this.m_len = 2;
            value >>= 7;

            this.m_value[1] = (byte) (value & 127);
            if (value > 127)
            {
                this.m_value[1] |= 128;
                this.m_len = 3;
                value >>= 7;

                this.m_value[2] = (byte) (value & 127);
                if (value > 127)
                {
                    this.m_value[2] |= 128;
                    this.m_len = 4;
                    value >>= 7;

                    this.m_value[3] = (byte) (value & 127);
                    if (value > 127)
                    {
                        this.m_value[3] |= 128;
                        this.m_len = 5;
                        value >>= 7;

                        // The fifth byte keeps only 4 bits (4*7 + 4 = 32) and never gets the
                        // continuation bit.
                        this.m_value[4] = (byte) (value & 15);
                    }
                }
            }
        }
    }

    public long ToDWord() {
        // Stops at the first byte whose high bit is clear; for 0xAC, 0x02 it gives 44 | 2 << 7 =
        // 300.
        long value = (long)(this.m_value[0] & 127);

        if ((this.m_value[0] & 128) == 0)
            return value;

        value |= ((((long)(this.m_value[1] & 127) << 7) & 0x3f80));

        if ((this.m_value[1] & 128) == 0)
            return value;

        value |= ((((long)(this.m_value[2] & 127) << 14) & 0x1fc000));

        if ((this.m_value[2] & 128) == 0)
            return value;

        value |= ((((long)(this.m_value[3] & 127) << 21) & 0xfe00000));

        if ((this.m_value[3] & 128) == 0)
            return value;

        value |= ((((long)(this.m_value[4] & 15) << 28) & 0xf0000000));
        return value;
    }

    /**
     * Returns false if the buffer runs out before a byte without the continuation bit, leaving the
     * bytes read so far in ebv; it stops after five bytes whatever the fifth byte's high bit.
     */
    public static boolean ParseDWordEBV(BufferPack pack, TypeEBV ebv) {
        int len = pack.readable_length();
        if (len <= 0)
            return false;

        ebv.m_value[0] = pack.ReadData();
        ebv.m_len = 1;

        if ((ebv.m_value[0] & 128) == 0)
            return true;

        len = pack.readable_length();
        if (len <= 0)
            return false;

        ebv.m_value[1] = pack.ReadData();
        ebv.m_len = 2;

        if ((ebv.m_value[1] & 128) == 0)
            return true;

        len = pack.readable_length();
        if (len <= 0)
            return false;

        ebv.m_value[2] = pack.ReadData();
        ebv.m_len = 3;

        if ((ebv.m_value[2] & 128) == 0)
            return true;

        len = pack.readable_length();
        if (len <= 0)
            return false;

        ebv.m_value[3] = pack.ReadData();
        ebv.m_len = 4;

        if ((ebv.m_value[3] & 128) == 0)
            return true;

        len = pack.readable_length();
        if (len <= 0)
            return false;

        ebv.m_value[4] = pack.ReadData();
        ebv.m_len = 5;

        return true;
    }
}
