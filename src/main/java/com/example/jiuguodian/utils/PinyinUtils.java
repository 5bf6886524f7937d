package com.example.jiuguodian.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 拼音工具类. Used to group cities and countries by their first letter.
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * Chinese characters become toneless pinyin ("北京" gives "bei jing") and accented Latin letters
     * plain ones; other text is kept. An empty name gives "#". The ICU transliterator exists from
     * Android 10; on older systems the name is returned unchanged, so Chinese names group under "#".
     */
    public static String getPingYin(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return name.trim();
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String pinyin = transliterator.transliterate(name.trim()).trim();
        return pinyin.isEmpty() ? "#" : pinyin;
    }
}
