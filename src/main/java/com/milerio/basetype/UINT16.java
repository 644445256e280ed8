package com.milerio.basetype;

/**
* <p>
* <h1>UINT16</h1>
* <p>
* 16-bits unsigned integer class, the 16-bit counterpart of UINT32. A java char is already
* unsigned 16-bit, so it holds the value as is.
*/
public class UINT16
{
    private char value;

    public UINT16(char initValue) {
        this.value = initValue;
    }

    public char getValue() {
        return this.value;
    }

    public void setValue(char aValue) {
        this.value = aValue;
    }
}
