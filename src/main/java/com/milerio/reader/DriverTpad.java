package com.milerio.reader;

/**
 * The TPAD reader, as ADReader.create names it: see DriverWithoutProtocol.
 */
public class DriverTpad extends DriverWithoutProtocol {

	public DriverTpad() {
		super("TPAD");
	}
}
