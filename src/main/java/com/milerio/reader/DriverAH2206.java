package com.milerio.reader;

/**
 * The AH2206 reader, as ADReader.create names it: see DriverWithoutProtocol.
 */
public class DriverAH2206 extends DriverWithoutProtocol {

	public DriverAH2206() {
		super("AH2206");
	}
}
