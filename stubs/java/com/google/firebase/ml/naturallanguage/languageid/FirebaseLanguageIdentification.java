// Stand-in for Firebase ML language identification (not served here): picks the language from
// the Unicode script most of the text's letters are in (Latin gives "en", Cyrillic "ru", Han
// "zh" unless kana are present, then "ja", ...); "und" when no known script is found.
package com.google.firebase.ml.naturallanguage.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.EnumMap;
import java.util.Map;

public class FirebaseLanguageIdentification {
    public static final String UNDETERMINED_LANGUAGE_CODE = "und";

    public Task<String> identifyLanguage(String text) {
        // Completes at once; the real task runs a model in the background.
        return Tasks.forResult(identify(text));
    }

    static String identify(String text) {
        if (text == null) return UNDETERMINED_LANGUAGE_CODE;
        Map<Character.UnicodeScript, Integer> counts = new EnumMap<>(Character.UnicodeScript.class);
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (!Character.isLetter(cp)) continue;
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            if (script == Character.UnicodeScript.KATAKANA) script = Character.UnicodeScript.HIRAGANA;
            counts.merge(script, 1, Integer::sum);
        }
        int kana = counts.getOrDefault(Character.UnicodeScript.HIRAGANA, 0);
        if (kana > 0) {
            // Japanese mixes kana with Han characters; count them together.
            counts.merge(Character.UnicodeScript.HIRAGANA, counts.getOrDefault(Character.UnicodeScript.HAN, 0), Integer::sum);
            counts.remove(Character.UnicodeScript.HAN);
        }
        String best = UNDETERMINED_LANGUAGE_CODE;
        int bestCount = 0;
        for (Map.Entry<Character.UnicodeScript, Integer> e : counts.entrySet()) {
            String code = codeFor(e.getKey());
            if (code != null && e.getValue() > bestCount) {
                best = code;
                bestCount = e.getValue();
            }
        }
        return best;
    }

    private static String codeFor(Character.UnicodeScript script) {
        switch (script) {
            // Every Latin text gives en here; the real model tells Latin-script languages apart.
            case LATIN: return "en";
            case CYRILLIC: return "ru";
            case ARABIC: return "ar";
            case HAN: return "zh";
            case HIRAGANA: return "ja";
            case HANGUL: return "ko";
            case DEVANAGARI: return "hi";
            case GREEK: return "el";
            case HEBREW: return "he";
            case THAI: return "th";
            default: return null;
        }
    }
}
