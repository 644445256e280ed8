// Stand-in for com.csnprintersdk.csnio.CSNPOS of the CSN USB receipt printer SDK, which no registry serves.
// Each call sends the ESC/POS bytes it stands for to the port (see CSNIO); POS_Reset starts a new ticket.
// The real-time status answers from the printer state that tests set with setPaperOut, setCoverOpen,
// setCutterError and setOverheat.
package com.csnprintersdk.csnio;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class CSNPOS {

    private static final Charset GBK = Charset.forName("GBK");

    private static volatile boolean paperOut;
    private static volatile boolean coverOpen;
    private static volatile boolean cutterError;
    private static volatile boolean overheat;

    public static void setPaperOut(boolean paperOut) {
        CSNPOS.paperOut = paperOut;
    }

    public static void setCoverOpen(boolean coverOpen) {
        CSNPOS.coverOpen = coverOpen;
    }

    public static void setCutterError(boolean cutterError) {
        CSNPOS.cutterError = cutterError;
    }

    public static void setOverheat(boolean overheat) {
        CSNPOS.overheat = overheat;
    }

    private CSNIO io;
    // columns already printed on the current line, one column per 12 dots
    private int column;

    public void Set(CSNIO io) {
        this.io = io;
    }

    public CSNIO GetIO() {
        return io;
    }

    // DLE EOT n: type 2 offline status, type 3 error status
    public boolean POS_RTQueryStatus(byte[] status, byte type, int timeout, int retry) {
        if (io == null || !io.IsOpened() || status == null || status.length == 0) {
            return false;
        }
        int b = 0x12;
        if (type == 2) {
            if (coverOpen) {
                b |= 0x04;
            }
            if (paperOut) {
                b |= 0x20;
            }
        } else if (type == 3) {
            if (cutterError) {
                b |= 0x08;
            }
            if (overheat) {
                b |= 0x40;
            }
        }
        status[0] = (byte) b;
        return true;
    }

    public void POS_Reset() {
        if (io != null) {
            io.newTicket();
        }
        column = 0;
        send(bytes(0x1B, 0x40), "");
    }

    public void POS_FeedLine() {
        column = 0;
        send(bytes(0x0A), "\n");
    }

    public void POS_SetCharSetAndCodePage(int nCharSet, int nCodePage) {
        send(bytes(0x1B, 0x52, nCharSet, 0x1B, 0x74, nCodePage), "");
    }

    public void POS_TextOut(String pszString, int nLan, int nOrgx, int nWidthTimes, int nHeightTimes, int nFontType, int nFontStyle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes(0x1B, 0x24, nOrgx & 0xFF, (nOrgx >> 8) & 0xFF), 0, 4);
        out.write(bytes(0x1B, 0x21, (nFontType & 0x01) | (nFontStyle & 0x88)), 0, 3);
        out.write(bytes(0x1D, 0x21, ((nWidthTimes & 0x07) << 4) | (nHeightTimes & 0x07)), 0, 3);
        byte[] text = pszString.getBytes(GBK);
        out.write(text, 0, text.length);
        send(out.toByteArray(), text(nOrgx, pszString, (nWidthTimes & 0x07) + 1));
    }

    public void POS_S_SetBarcode(String strCodedata, int nOrgx, int nType, int nWidthX, int nHeight, int nHriFontType, int nHriFontPosition) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes(0x1B, 0x24, nOrgx & 0xFF, (nOrgx >> 8) & 0xFF), 0, 4);
        out.write(bytes(0x1D, 0x77, nWidthX, 0x1D, 0x68, nHeight, 0x1D, 0x66, nHriFontType, 0x1D, 0x48, nHriFontPosition), 0, 12);
        byte[] data = strCodedata.getBytes(GBK);
        if (nType >= 65) {
            out.write(bytes(0x1D, 0x6B, nType, data.length), 0, 4);
            out.write(data, 0, data.length);
        } else {
            out.write(bytes(0x1D, 0x6B, nType), 0, 3);
            out.write(data, 0, data.length);
            out.write(0);
        }
        String text = text(nOrgx, "[barcode " + strCodedata + "]", 1) + "\n";
        column = 0;
        send(out.toByteArray(), text);
    }

    public void POS_S_Align(int align) {
        send(bytes(0x1B, 0x61, align), "");
    }

    // GS ( k, QR model 2: module size, error level (0-3 = L, M, Q, H), store, print
    public void POS_S_SetQRcode(String strCodedata, int nWidthX, int nVersion, int nErrorCorrectionLevel) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = strCodedata.getBytes(GBK);
        int len = data.length + 3;
        out.write(bytes(0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00), 0, 9);
        out.write(bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, nWidthX), 0, 8);
        out.write(bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x30 + Math.max(0, Math.min(3, nErrorCorrectionLevel))), 0, 8);
        out.write(bytes(0x1D, 0x28, 0x6B, len & 0xFF, (len >> 8) & 0xFF, 0x31, 0x50, 0x30), 0, 8);
        out.write(data, 0, data.length);
        out.write(bytes(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30), 0, 8);
        String text = (column > 0 ? "\n" : "") + "[QR " + strCodedata + "]\n";
        column = 0;
        send(out.toByteArray(), text);
    }

    public void POS_HalfCutPaper() {
        String text = (column > 0 ? "\n" : "") + "- - - - - - - - half cut - - - - - - - -\n";
        column = 0;
        send(bytes(0x1D, 0x56, 0x01), text);
    }

    public void POS_FullCutPaper() {
        String text = (column > 0 ? "\n" : "") + "================== cut ==================\n";
        column = 0;
        send(bytes(0x1D, 0x56, 0x00), text);
    }

    public void POS_Beep(int nBeepCount, int nBeepMillis) {
        send(bytes(0x1B, 0x42, nBeepCount, nBeepMillis), "");
    }

    public void POS_KickDrawer(int nID, int nHighLevelTime) {
        int t = Math.min(255, nHighLevelTime / 2);
        send(bytes(0x1B, 0x70, nID, t, t), "");
    }

    private void send(byte[] data, String text) {
        if (io != null && io.IsOpened()) {
            io.write(data, text);
        }
    }

    // the text as it lands on the paper: spaces up to column x / 12, '\r' dropped, wide characters two columns
    private String text(int x, String s, int times) {
        StringBuilder sb = new StringBuilder();
        int col = s.replace("\r", "").startsWith("\n") ? 0 : x / 12;
        if (column > 0 && column >= col && col > 0) {
            sb.append(' ');
            column++;
        }
        while (column < col) {
            sb.append(' ');
            column++;
        }
        for (char c : s.toCharArray()) {
            if (c == '\r') {
                continue;
            }
            sb.append(c);
            if (c == '\n') {
                column = 0;
            } else {
                column += (c > 0x7F ? 2 : 1) * times;
            }
        }
        return sb.toString();
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }
}
