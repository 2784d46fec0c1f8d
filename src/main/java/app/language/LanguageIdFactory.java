package app.language;

import qe.e_2;
import qe.w_2;

public final class LanguageIdFactory implements e_2 {

    @Override
    public final Object d(w_2 container) {
        // Returns a new provider on each call and ignores the container.
        return new LanguageIdentifierProvider();
    }
}
