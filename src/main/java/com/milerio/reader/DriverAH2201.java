package com.milerio.reader;

/**
 * The AH2201 reader, as ADReader.create names it: see DriverWithoutProtocol.
 */
public class DriverAH2201 extends DriverWithoutProtocol {

	public DriverAH2201() {
		super("AH2201");
	}
}
