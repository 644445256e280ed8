// Stand-in for com.csnprintersdk.csnio.CSNIO of the CSN USB receipt printer SDK, which no registry serves.
// The port end of the printer: what CSNPOS sends lands in one readable file pair per ticket under dir.
package com.csnprintersdk.csnio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class CSNIO {

    File dir;
    private File bin;
    private File txt;
    private int ticketNo;

    public abstract boolean IsOpened();

    synchronized void newTicket() {
        bin = null;
        txt = null;
    }

    // bytes: the ESC/POS bytes sent; text: how they look on the paper
    synchronized void write(byte[] bytes, String text) {
        if (dir == null) {
            return;
        }
        if (bin == null) {
            String name = "usb-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + "-" + (++ticketNo);
            bin = new File(dir, name + ".bin");
            txt = new File(dir, name + ".txt");
        }
        try (FileOutputStream out = new FileOutputStream(bin, true)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try (FileOutputStream out = new FileOutputStream(txt, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
