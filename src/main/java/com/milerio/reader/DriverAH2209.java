package com.milerio.reader;

/**
 * The AH2209 reader, as ADReader.create names it: see DriverWithoutProtocol.
 */
public class DriverAH2209 extends DriverWithoutProtocol {

	public DriverAH2209() {
		super("AH2209");
	}
}
