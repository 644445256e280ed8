// Stand-in for net.posprinter.utils.DataForSendToPrinterPos80 of the network printer SDK, which no registry serves.
// Each method returns the ESC/POS command it names.
package net.posprinter.utils;

public class DataForSendToPrinterPos80 {

    // ESC @
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    // ESC a n: 0 left, 1 centre, 2 right
    public static byte[] selectAlignment(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    // GS ! n: width times in bits 4-6, height times in bits 0-2
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{0x1D, 0x21, (byte) n};
    }

    // LF
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0A};
    }

    // ESC $ nL nH: print position nL + nH * 256 dots from the line start
    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return new byte[]{0x1B, 0x24, (byte) nL, (byte) nH};
    }

    // GS V m: 0 full cut, 1 partial cut
    public static byte[] selectCutPagerModerAndCutPager(int m) {
        return new byte[]{0x1D, 0x56, (byte) m};
    }
}
