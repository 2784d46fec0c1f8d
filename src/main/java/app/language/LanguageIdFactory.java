/*
 * Firebase component factory that ignores its container and builds a new
 * LanguageIdentifierProvider on each create call.
 */
package app.language;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LanguageIdFactory implements ComponentFactory<Object> {

    @Override
    public final Object create(ComponentContainer container) {
        return new LanguageIdentifierProvider();
    }
}
