package langid;

import android.content.Context;

/**
 * Makes the language identifier that a context asks for.
 */
public interface IdentifierFactory {
    Object create(Context context);
}
