package com.milerio.spec;

/**
 * One output operation: which output, its mode, and the frequency and active/inactive times of
 * its pulses.
 */
public class SpecOutputRecord extends Spec {

    public byte outputNum;

    public byte outputMode;

    public int outputFrequency;

    public int outputActive;

    public int outputInactive;

    public SpecOutputRecord() {
        outputNum = 0;
        outputMode = 0;
        outputFrequency = 0;
        outputActive = 0;
        outputInactive = 0;
    }

    public static SpecOutputRecord create() {
        return new SpecOutputRecord();
    }
}
