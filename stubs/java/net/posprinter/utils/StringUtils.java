// Stand-in for net.posprinter.utils.StringUtils of the network printer SDK, which no registry serves.
package net.posprinter.utils;

import java.nio.charset.Charset;

public class StringUtils {

    // text as the printer's Chinese (GBK) mode reads it
    public static byte[] strTobytes(String str) {
        return str.getBytes(Charset.forName("GBK"));
    }
}
