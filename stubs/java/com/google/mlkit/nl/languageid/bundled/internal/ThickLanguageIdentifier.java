// Stand-in for com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier (ML Kit's bundled
// language-id model, com.google.mlkit:language-id, not served here): the language of a text is told from the
// scripts of its letters (Han: zh, kana: ja, Hangul: ko, Thai: th, Cyrillic: ru, Latin: en), each language's
// confidence being its share of the letters.
package com.google.mlkit.nl.languageid.bundled.internal;

import android.content.Context;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ThickLanguageIdentifier implements LanguageIdentifierDelegate {
    private static final String UNDETERMINED = "und";

    private final Context context;

    public ThickLanguageIdentifier(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }

    @Override
    public List<IdentifiedLanguage> identifyPossibleLanguages(String text, float confidenceThreshold) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int letters = 0;
        boolean kana = false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (!Character.isLetter(cp)) continue;
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            String tag;
            switch (script) {
                case HAN: tag = "zh"; break;
                case HIRAGANA: case KATAKANA: tag = "ja"; kana = true; break;
                case HANGUL: tag = "ko"; break;
                case THAI: tag = "th"; break;
                case CYRILLIC: tag = "ru"; break;
                case LATIN: tag = "en"; break;
                default: tag = null;
            }
            letters++;
            if (tag != null) counts.merge(tag, 1, Integer::sum);
        }
        if (kana && counts.containsKey("zh")) {
            // Han characters in a text with kana are Japanese kanji.
            counts.merge("ja", counts.remove("zh"), Integer::sum);
        }
        List<IdentifiedLanguage> result = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            float confidence = (float) e.getValue() / letters;
            if (confidence >= confidenceThreshold) result.add(new IdentifiedLanguage(e.getKey(), confidence));
        }
        result.sort((a, b) -> Float.compare(b.getConfidence(), a.getConfidence()));
        if (result.isEmpty()) result.add(new IdentifiedLanguage(UNDETERMINED, 1f));
        return result;
    }
}
