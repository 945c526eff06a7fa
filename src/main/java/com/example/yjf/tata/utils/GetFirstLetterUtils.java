package com.example.yjf.tata.utils;

import java.nio.charset.Charset;

/**
 * 取汉字拼音首字母: the first-level GB2312 hanzi are ordered by pinyin, so the code of a character
 * tells its initial letter.
 */
public class GetFirstLetterUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** First GB2312 code of each initial in LETTERS; the last entry ends the first-level hanzi. */
    private static final int[] BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
            'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * The initials of {@code text} in lower case: a letter for each hanzi and Latin letter; other
     * characters are kept as they are.
     */
    public static String getSpells(String text) {
        StringBuilder spells = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                spells.append(Character.toLowerCase(c));
                continue;
            }
            spells.append(firstLetter(c));
        }
        return spells.toString();
    }

    private static char firstLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
