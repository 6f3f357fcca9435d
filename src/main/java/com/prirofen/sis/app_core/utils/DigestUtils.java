/*
 * Returns the lowercase hex MD5 of the input with a fixed salt appended, encoded as UTF-8. On any
 * failure it prints the error and returns an empty string.
 */
package com.prirofen.sis.app_core.utils;

import java.security.MessageDigest;

public class DigestUtils {

    /**
     * 采用MD5的加密方式获取字符串加盐后的摘要信息
     */
    public static String md5Digest(String str) {

        try {
            String encrypt = str + "DIGEST_SALT_PLACEHOLDER";
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(encrypt.getBytes("UTF8"));
            byte[] s = md5.digest();
            String result = "";
            for (int j = 0; j < s.length; j++) {
                // Masking to 0xFF and then setting the high bits gives eight hex digits, and
                // substring(6) keeps the last two, so byte 0x0A becomes "0a" with its leading
                // zero.
                result += Integer.toHexString((0x000000FF & s[j]) | 0xFFFFFF00).substring(6);
            }
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
