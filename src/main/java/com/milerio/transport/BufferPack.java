/*
 * Holds a fixed-size byte buffer with separate write and read cursors. WriteData appends
 * little-endian values at m_writePos using relative puts, while ReadData fetches bytes by absolute
 * index starting at m_readPos. Both cursors only move forward until flush resets them, so space
 * freed by reading is never reused.
 */
package com.milerio.transport;

import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT32;
import com.milerio.basetype.UINT8;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferPack {

    /**
     * m_writePos always matches the ByteBuffer's own position, because every write uses a relative
     * put and advances both by the same count.
     */
    private int m_writePos = 0;
    private int m_readPos = 0;
    ByteBuffer byBuffer = null;

    public BufferPack() {
        byBuffer = ByteBuffer.allocate(51200);
    }

    /**
     * 构造函数
     * @param bufferSize 缓存的空间，单位字节，大于0
     */
    public BufferPack(int bufferSize)
    {
        if(bufferSize > 0)
        {
            byBuffer = ByteBuffer.allocate(bufferSize);
        }
        else
        {
            // A size of zero or less falls back to the same 51200 bytes as the no-argument
            // constructor.
            byBuffer = ByteBuffer.allocate(51200);
        }
    }

    /*写一字节数据包*/
    public boolean WriteData(byte b)
    {
        if (this.m_writePos + 1 > byBuffer.capacity()) {
            return false;
        }

        byBuffer.put(b);
        m_writePos++;

        return true;
    }

    /*写字节数组*/
    public boolean WriteData(byte[] bBytes, int offset, int length)
    {
        if (length <= 0) {
            return true;
        }

        // A write either completes or does nothing: if the bytes would run past capacity, nothing
        // is written and false is returned. For example, writing 10 bytes at position 51195 of a
        // default buffer fails.
        if (this.m_writePos + length > byBuffer.capacity()) {
            return false;
        }

        // A null source writes length zero bytes and ignores offset.
        if (bBytes == null) {
            bBytes = new byte[length];
            offset = 0;
            for (int i = 0; i < length; i++) {
                bBytes[i] = 0;
            }
        }

        byBuffer.put(bBytes, offset, length);
        this.m_writePos += length;

        return true;
    }

    public boolean WriteData(char u16)
    {
        boolean res = false;

        if (this.m_writePos + 2 > byBuffer.capacity()) {
            return false;
        }

        u16 = (char) (u16 & 0xffff);
        // The low byte is stored first, so 0x1234 is written as 0x34 and then 0x12.
        byBuffer.put((byte) (u16 & 0xff));
        ++this.m_writePos;
        byBuffer.put((byte) (u16 >> 8 & 0xff));
        ++this.m_writePos;
        res = true;

        return res;
    }

    public boolean WriteData(int u32)
    {
        if (this.m_writePos + 4 > byBuffer.capacity()) {
            return false;
        }

        u32 = u32 & 0xffffffff;
        // Also low byte first: 0x11223344 is written as 0x44, 0x33, 0x22, 0x11.
        byBuffer.put((byte) (u32 & 0xff));
        byBuffer.put((byte) (u32 >> 8 & 0xff));
        byBuffer.put((byte) (u32 >> 16 & 0xff));
        byBuffer.put((byte) (u32 >> 24 & 0xff));
        this.m_writePos += 4;
        return true;
    }

    public boolean WriteData(BufferPack buff)
    {
        // Copies every byte ever written to buff, including bytes already read from it.
        byte[] bBytes = buff.GetBuffer();
        return WriteData(bBytes, 0, buff.getBufferLen());
    }

    public int ReadData(UINT8 u8)
    {
        // The single-value reads do not compare m_readPos with m_writePos. ByteBuffer.get throws
        // IndexOutOfBoundsException only when the index passes capacity.
        byte temp = byBuffer.get(m_readPos);
        m_readPos++;
        u8.setValue(temp);

        return 1;
    }

    public byte ReadData()
    {
        byte temp = byBuffer.get(m_readPos);
        m_readPos++;
        return temp;
    }

    /**
     * 将 缓冲中的数据作为UINT16 读出
     *
     * @param u16 读出来16位数
     * @return 读出长度 则2字节
     */
    public int ReadData(UINT16 u16) {
        char temp = 0;
        temp |= byBuffer.get(m_readPos) & 0xff;
        // Masking each byte with 0xff stops sign extension, so the stored bytes 0x34 and 0x12 read
        // back as 0x1234.
        temp |= (byBuffer.get(m_readPos + 1) & 0xff) << 8;

        m_readPos += 2;
        u16.setValue(temp);
        return 2;
    }

    public int ReadData(UINT32 u32) {
        long temp = 0;
        // Masking with 0xFFL widens the byte to long before shifting, so a byte of 0xFF becomes
        // 255 rather than -1.
        temp |= byBuffer.get(m_readPos) & 0xFFL;
        temp |= (byBuffer.get(m_readPos + 1) & 0xFFL) << 8;
        temp |= (byBuffer.get(m_readPos + 2) & 0xFFL) << 16;
        temp |= (byBuffer.get(m_readPos + 3) & 0xFFL) << 24;

        u32.setValue(temp);
        m_readPos += 4;
        return 4;
    }

    /**
     * 读出缓冲数据
     *
     * @param bBytes     保存读出的数据数组
     * @param readLength 读出的长度
     * @return 读出的长度
     */
    public int ReadData(byte[] bBytes, int readLength) {
        byte temp;
        // The count is cut down to the unread bytes, so asking for 10 when only 3 are unread reads
        // and returns 3.
        if (m_readPos + readLength > m_writePos) {
            readLength = m_writePos - m_readPos;
        }

        for (int i = 0; i < readLength; i++) {
            temp = byBuffer.get(m_readPos);
            // With a null array, m_readPos still advances, so the bytes are skipped.
            if (bBytes != null) {
                bBytes[i] = temp;
            }
            m_readPos++;
        }

        return readLength;
    }

    public int readable_length() {
        if (m_readPos >= m_writePos || m_readPos < 0) {
            return 0;
        } else {
            return m_writePos - m_readPos;
        }
    }

    /**
     * 清除
     */
    public void flush() {
        ((Buffer) byBuffer).clear();
        // clear sets the ByteBuffer position back to 0; resetting both cursors here keeps the next
        // relative put in step with m_writePos.
        m_writePos = 0;
        m_readPos = 0;
    }

     /**
     * 得到数据包
     */
    public byte[] GetBuffer() {
        byte[] buff = new byte[m_writePos];
        for (int i = 0; i < m_writePos; i++) {
            buff[i] = byBuffer.get(i);
        }
        return buff;
    }

    public byte[] GetReadtableBuffer() {
        // For example, after writing 5 bytes and reading 2, this returns the last 3 bytes, while
        // GetBuffer returns all 5.
        int readLen = readable_length();
        if (readLen <= 0) {
            return new byte[0];
        }

        byte[] temp = new byte[readLen];
        int i;
        for (i = 0; i < readLen; i++) {
            temp[i] = byBuffer.get(m_readPos + i);
        }

        return temp;
    }


    public int getBufferLen()
    {
        return m_writePos;
    }

}
