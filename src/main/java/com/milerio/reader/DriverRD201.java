package com.milerio.reader;

/**
 * The RD201 reader, as ADReader.create names it: see DriverWithoutProtocol.
 */
public class DriverRD201 extends DriverWithoutProtocol {

	public DriverRD201() {
		super("RD201");
	}
}
