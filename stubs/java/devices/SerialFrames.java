// Part of the device stand-ins: the app's other serial readers (Mk tray antenna, Yd and Wb card readers, Wb
// and YKT code scanners), devices that can't be had here. It opens a pseudo-terminal, prints its path for the
// reader's port setting, and writes each line of hex bytes read from standard input to the app as one frame.
//
//   java -Djava.library.path=<dir of libDevicePty.so> -cp <classes> devices.SerialFrames
//   then e.g. "AA 09 E1 00 78 56 34 12" for an Mk tray tag and "00" for none.
package devices;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class SerialFrames {

    static byte[] parseHex(String line) {
        String hex = line.replaceAll("[\\s:]", "");
        if (hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]*")) {
            throw new IllegalArgumentException("not hex bytes: " + line);
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    public static void main(String[] args) throws Exception {
        Pty pty = new Pty();
        System.out.println(pty.getPath());
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                pty.write(parseHex(line));
            } catch (IllegalArgumentException e) {
                System.err.println(e.getMessage());
            }
        }
        pty.close();
    }
}
