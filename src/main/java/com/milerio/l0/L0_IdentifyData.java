package com.milerio.l0;

/**
 * Base of the data a tag type is identified from; L0_PICC.Identify casts it to the subclass of
 * its air protocol.
 */
public class L0_IdentifyData {
}
