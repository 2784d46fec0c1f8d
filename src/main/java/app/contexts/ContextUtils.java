/*
 * Finds the Application behind a context. It checks the context itself, then walks down the chain
 * of ContextWrapper base contexts until one is an Application.
 */
package app.contexts;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the Application behind a context.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Application getApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context unwrapped = context;
        while (unwrapped instanceof ContextWrapper) {
            unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
            if (unwrapped instanceof Application) {
                return (Application) unwrapped;
            }
        }
        // Reached when the chain ends at a non-wrapper context that is not an Application, when a
        // wrapper's base is null, or when the context itself is null.
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
