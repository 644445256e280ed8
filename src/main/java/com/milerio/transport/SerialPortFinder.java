package com.milerio.transport;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the serial device files of this machine, the entries of /dev whose name contains "tty".
 */
public class SerialPortFinder {

	/**
	 * Full paths such as "/dev/ttyS1", sorted; empty when /dev cannot be listed.
	 */
	public String[] getAllDevicesPath() {
		ArrayList<String> paths = new ArrayList<String>();
		File[] files = new File("/dev/").listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().contains("tty")) {
					paths.add("/dev/" + f.getName());
				}
			}
		}
		String[] result = paths.toArray(new String[paths.size()]);
		Arrays.sort(result);
		return result;
	}
}
