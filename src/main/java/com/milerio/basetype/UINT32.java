package com.milerio.basetype;

/**
* <p>
* <h1>UINT32</h1>
* <p>
* 32-bits unsigned integer class, because RFID Library based on ANSI C, which
* provide unsigned integer type, but the RFIDialog is in the java enviroment,
* which lacks unsigned types. <br>
* This class solve this problem.
*/
public class UINT32
{
    private long value;

    /**
     * Keeps only the low 32 bits, so the value stays within 0 to 4294967295; new UINT32(-1) holds
     * 4294967295.
     */
    public UINT32(long initValue) {
        this.value = initValue & 0xFFFFFFFFL;
    }

    public long getValue() {
        long v = this.value;
        v &= 0xFFFFFFFFL;
        return v;
    }

    public void setValue(long aValue) {
        this.value = aValue & 0xFFFFFFFFL;
    }
}
