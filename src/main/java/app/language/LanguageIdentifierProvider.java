/*
 * Factory that builds a new bundled ML Kit ThickLanguageIdentifier for the given context on every
 * create call; nothing is cached.
 */
package app.language;

import android.content.Context;

import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import langid.IdentifierFactory;

public final class LanguageIdentifierProvider implements IdentifierFactory {

    @Override
    public final ThickLanguageIdentifier create(Context context) {
        return new ThickLanguageIdentifier(context);
    }
}
