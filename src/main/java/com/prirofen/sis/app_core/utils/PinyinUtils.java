/*
 * Turns text into lower-case pinyin without tone marks using pinyin4j, writing ü as v; characters
 * outside the basic CJK range U+4E00–U+9FA5 are copied unchanged.
 */
package com.prirofen.sis.app_core.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * 汉字转拼音
 */
public class PinyinUtils {
    public PinyinUtils() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    public static String toPinyin(String word) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder buffer = new StringBuilder();
        // Result returned for null, empty, or the literal text "null".
        String py = "*";
        if (word != null && word.length() > 0 && !"null".equals(word)) {
            // Trimming happens after the emptiness check, so an all-space input such as "   "
            // passes the check and returns "".
            char[] arr = word.trim().toCharArray();
            try {
                for (char t : arr) {
                    if (String.valueOf(t).matches("[\\u4E00-\\u9FA5]+")) {
                        // Only the first reading is kept for characters with several
                        // pronunciations, so output for such characters can differ from the word's
                        // actual reading.
                        buffer.append(PinyinHelper.toHanyuPinyinStringArray(t, pinyinFormat)[0]);
                    } else {
                        buffer.append(String.valueOf(t));
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The loop stops at the first exception, and whatever was built before it is still
                // returned.
                e.printStackTrace();
            }
            py = buffer.toString();
        }
        return py;
    }
}
