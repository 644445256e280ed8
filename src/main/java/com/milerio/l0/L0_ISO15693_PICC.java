package com.milerio.l0;

/**
 * Base of the ISO15693 tag types, which also give their memory layout.
 */
public abstract class L0_ISO15693_PICC extends L0_PICC {

    public abstract long GetBlocksCapacity();

    public abstract long GetBlockSize();
}
