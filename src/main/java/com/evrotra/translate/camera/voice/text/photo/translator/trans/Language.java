package com.evrotra.translate.camera.voice.text.photo.translator.trans;

import java.util.ArrayList;
import java.util.List;

public class Language {

    /**
     * Splits text into pieces of at most size characters, breaking after the last space inside a
     * piece when it has one; the pieces joined give the text back.
     */
    public static List<String> splitText(String text, int size) {
        // size must be at least 1, or start never moves. For example, "aaa bbb ccc" with size 5
        // gives "aaa ", "bbb ", "ccc". Empty text gives an empty list.
        List<String> list = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int end = Math.min(text.length(), start + size);
            if (end < text.length()) {
                int space = text.lastIndexOf(' ', end - 1);
                if (space >= start) {
                    end = space + 1;
                }
            }
            list.add(text.substring(start, end));
            start = end;
        }
        return list;
    }
}
