// Stand-in for android_serialport_api.Hex, a helper beside the serial port class that the first commit lacks
// and no registry serves. Both members are written from what SerialPortUtil does with their results.
package android_serialport_api;

public class Hex {

    /** The bytes of a hex string in reverse order: "04A1B2C3" gives "C3B2A104". */
    public static String reverseHex(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length(); i > 0; i -= 2) {
            sb.append(hex, Math.max(0, i - 2), i);
        }
        return sb.toString();
    }

    /** A card number left-padded with zeros to 10 digits, the width that SerialPortUtil compares with "0000000000". */
    public static String fixCardNumber(String number) {
        StringBuilder sb = new StringBuilder();
        for (int i = number.length(); i < 10; i++) {
            sb.append('0');
        }
        return sb.append(number).toString();
    }
}
