package com.milerio.basetype;

/**
* <p>
* <h1>UINT8</h1>
* <p>
* 8-bits unsigned integer class, the byte counterpart of UINT32. The value is kept as a java byte,
* so callers mask it with 0xFF to read it unsigned.
*/
public class UINT8
{
    private byte value;

    public UINT8(byte initValue) {
        this.value = initValue;
    }

    public byte getValue() {
        return this.value;
    }

    public void setValue(byte aValue) {
        this.value = aValue;
    }
}
