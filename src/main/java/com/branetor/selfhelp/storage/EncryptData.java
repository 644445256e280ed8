package com.branetor.selfhelp.storage;

/**
 * Hides the keys and values that SharedUtil stores. Like signin.MD5.KL it maps each char on its
 * own, and applying it twice gives the input back, so the same call encodes and decodes. Unlike
 * KL's XOR with 't', which turns letters into control chars that the SharedPreferences XML file
 * cannot hold, it rotates only the printable ASCII chars '!'..'~' by half their range (ROT47),
 * so the result is as valid XML text as the input; all other chars are kept.
 */
public class EncryptData {

    public static String encryptData(String data) {
        char[] chars = data.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '!' && chars[i] <= '~') {
                chars[i] = (char) ('!' + (chars[i] - '!' + 47) % 94);
            }
        }
        return new String(chars);
    }
}
