package com.galderel.guis.utils;

/**
 * Tip texts for TextViews.
 */
public class TipTextUtils {

    /**
     * Turns half-width characters into their full-width forms (space into the ideographic
     * space), so that mixed Chinese, digit and punctuation text breaks evenly into lines instead
     * of leaving ragged ends where a run of half-width characters does not fit. Null gives "".
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > ' ' && chars[i] < '\u007f') {
                chars[i] = (char) (chars[i] + 0xFEE0);
            }
        }
        return new String(chars);
    }
}
