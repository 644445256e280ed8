// Stand-in for cn.pda.serialport.SerialPort, the serial port, power and GPIO API of the vendor's handhelds
// (ADReaderInterface's M201 power-up and DEV_SetGPIO*), which no registry serves. It answers as a machine
// without that device does: the port is never OK and the power and GPIO calls change nothing.
package cn.pda.serialport;

import java.io.IOException;

public class SerialPort {

    public SerialPort(int port, int baudrate, int flags) throws SecurityException, IOException {
    }

    public boolean IsDevOK() {
        return false;
    }

    public void close(int port) {
    }

    public static void setGPIOhigh(int pin) {
    }

    public static void setGPIOlow(int pin) {
    }

    public static void rfidPoweron() {
    }

    public static void rfidPoweroff() {
    }
}
