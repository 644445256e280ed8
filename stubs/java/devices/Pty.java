// Part of the device stand-ins (readers that can't be had here): a pseudo-terminal whose terminal side the
// app opens as its serial port, while a stand-in device reads and writes the other side. Natives in
// stubs/native/DevicePty.c (libDevicePty.so).
package devices;

import java.io.IOException;

public class Pty {

    static {
        System.loadLibrary("DevicePty");
    }

    private static native String open(int[] fds);

    private static native int read(int fd, byte[] data, int waitMs);

    private static native int write(int fd, byte[] data, int off, int n);

    private static native void close(int fd);

    private final int master;
    private final int terminal;
    private final String path;
    private boolean closed;

    public Pty() throws IOException {
        int[] fds = new int[2];
        path = open(fds);
        if (path == null) {
            throw new IOException("no pseudo-terminal");
        }
        master = fds[0];
        terminal = fds[1];
    }

    /** The terminal's path, for the app's port setting. */
    public String getPath() {
        return path;
    }

    /** Waits up to waitMs for what the app wrote; returns the count, 0 when nothing came. */
    public int read(byte[] data, int waitMs) throws IOException {
        int n = read(master, data, waitMs);
        if (n < 0) {
            throw new IOException("pseudo-terminal closed");
        }
        return n;
    }

    public void write(byte[] data, int off, int n) throws IOException {
        if (write(master, data, off, n) != 0) {
            throw new IOException("pseudo-terminal closed");
        }
    }

    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        close(terminal);
        close(master);
    }
}
