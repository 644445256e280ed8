/*
 * Holds two string helpers for sign-in: KL, which transforms the typed password before it is
 * compared with the stored one, and md5Encode, which turns a MessageDigest result into hex
 * characters.
 */
package com.branetor.selfhelp.signin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5 {

    /**
     * XORs each character with 't' and keeps the length. Applying it twice returns the input, and
     * a 't' in the input becomes the zero character.
     */
    public static String KL(String inStr) {
        char[] chars = inStr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ 't');
        }
        String s = new String(chars);
        return s;
    }

    /**
     * Hashes the UTF-8 bytes and writes each digest byte as two characters from hexDigits, high
     * nibble first. Any exception yields null.
     */
    public static String md5Encode(String srcString) {
        char hexDigits[] = {};
        try {
            byte[] btInput = srcString.getBytes(StandardCharsets.UTF_8);
            MessageDigest mdInst = MessageDigest.getInstance("");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
