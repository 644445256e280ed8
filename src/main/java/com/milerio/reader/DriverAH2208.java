package com.milerio.reader;

/**
 * The AH2208 reader, as ADReader.create names it: see DriverWithoutProtocol.
 */
public class DriverAH2208 extends DriverWithoutProtocol {

	public DriverAH2208() {
		super("AH2208");
	}
}
