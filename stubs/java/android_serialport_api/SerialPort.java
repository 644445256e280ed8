// Stand-in for android_serialport_api.SerialPort, the serial port class (with its own native library) that the
// app's Mk, Yd, Wb and YKT readers use and no registry serves. It opens the given device path for real: the
// line is set raw at the given baud rate with stty, then read and written as a file.
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {

    private final FileInputStream mFileInputStream;
    private final FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("no access to " + device);
        }
        Process stty = new ProcessBuilder("stty", "-F", device.getPath(), String.valueOf(baudrate), "raw",
                "-echo", "-echoe", "-echok", "-echonl", "-iexten", "cs8", "-parenb", "-cstopb", "clocal", "cread")
                .redirectErrorStream(true).start();
        int exit;
        try {
            exit = stty.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while setting " + device);
        }
        if (exit != 0) {
            throw new IOException("cannot set " + device + " to " + baudrate + " baud");
        }
        mFileInputStream = new FileInputStream(device);
        mFileOutputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }
}
