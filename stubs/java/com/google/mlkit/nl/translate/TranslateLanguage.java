// Stand-in for ML Kit on-device translation (not served here): the supported language codes.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class TranslateLanguage {
    private static final List<String> ALL = Collections.unmodifiableList(Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es",
            "et", "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is",
            "it", "ja", "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl",
            "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk",
            "ur", "vi", "zh"));

    private TranslateLanguage() {}

    public static List<String> getAllLanguages() {
        return ALL;
    }

    /** The supported code for a BCP-47 tag ("zh-CN" gives "zh"), or null when unsupported. */
    public static String fromLanguageTag(String tag) {
        if (tag == null) return null;
        String lang = tag.trim().split("[-_]", 2)[0].toLowerCase(Locale.ROOT);
        switch (lang) {
            case "iw": lang = "he"; break;
            case "in": lang = "id"; break;
            case "nb": lang = "no"; break;
            case "fil": lang = "tl"; break;
            default: break;
        }
        return ALL.contains(lang) ? lang : null;
    }
}
