/*
 * Converts Chinese text to pinyin with pinyin4j. getAlpha and converterToFirstSpell use identical
 * steps to produce uppercase initials, and getPingYin produces full lowercase toneless syllables.
 * Each method walks the input one char at a time and builds a fresh output format per call. For a
 * character with several readings, each uses only the first reading that pinyin4j returns.
 */
package com.norleria.butler.butler.msg.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 汉字转换为拼音首字母，其他字符不变
     *
     * @param chines
     *            汉字
     * @return 拼音首字母
     */
    public static String getAlpha(String chines) {
        // There is no null check, so a null argument throws a NullPointerException here. An empty
        // string returns an empty string.
        char[] chineset = chines.toCharArray();
        String pinyinName = "";
        String reault = "";

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < chineset.length; i++) {
            // Only chars above 128 are looked up. ASCII letters, digits and spaces pass through
            // unchanged, so 张三 abc becomes ZS abc.
            if (chineset[i] > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(chineset[i], format);
                    // When there is no reading, such as for a non-Chinese char above 128, the
                    // original char is kept.
                    if (pinyins == null || pinyins.length == 0) {
                        pinyinName += chineset[i];
                        continue;
                    }
                    reault = pinyins[0];
                    char cname = reault.charAt(0);
                    pinyinName += cname;
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += chineset[i];
            }
        }
        return pinyinName;
    }

    /**
     * 汉字转换为汉语拼音，其他字符不变
     *
     * @param chines
     *            汉字
     * @return 拼音
     */
    public static String getPingYin(String chines) {
        String pinyinName = "";

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so 女 gives nv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // Null, empty, or the literal text null each return a single *.
        if (chines == null || chines.length() <= 0 || "null".equals(chines)) {
            return "*";
        }

        // Trimming strips only the ends, so inner spaces survive: 李 明 becomes li ming.
        char[] nameChar = chines.trim().toCharArray();
        try {
            for (int i = 0; i < nameChar.length; i++) {

                String single = Character.toString(nameChar[i]);

                // Only chars from U+4E00 to U+9FA5 are converted. Every other char is appended as
                // it stands.
                if (single.matches("[\\u4E00-\\u9FA5]+")) {

                    String[] mString = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], format);

                    // 取第一个读音，没有结果时用 * 代替
                    if (mString != null && mString.length > 0) {

                        pinyinName += mString[0];

                    } else {

                        pinyinName += "*";

                    }
                } else {

                    pinyinName += Character.toString(nameChar[i]);

                }

            }

        } catch (BadHanyuPinyinOutputFormatCombination e) {

            // A format error ends the whole loop, so the pinyin built so far is returned and the
            // rest of the input is left out.
            e.printStackTrace();

        }

        return pinyinName;
    }

    /*
     * 汉字转拼音首字符
     */
    public static String converterToFirstSpell(String chines) {
        // Uses the same steps as getAlpha, so both return the same string for the same input.
        char[] chineset = chines.toCharArray();
        String pinyinName = "";
        String reault = "";

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < chineset.length; i++) {
            if (chineset[i] > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(chineset[i], format);
                    if (pinyins == null || pinyins.length == 0) {
                        pinyinName += chineset[i];
                        continue;
                    }
                    reault = pinyins[0];
                    char cname = reault.charAt(0);
                    pinyinName += cname;
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += chineset[i];
            }
        }
        return pinyinName;
    }
}
