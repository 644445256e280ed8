package com.milerio.reader;

/**
 * The AH2202 reader, as ADReader.create names it: see DriverWithoutProtocol.
 */
public class DriverAH2202 extends DriverWithoutProtocol {

	public DriverAH2202() {
		super("AH2202");
	}
}
