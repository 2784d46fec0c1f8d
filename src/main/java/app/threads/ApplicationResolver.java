package app.threads;

import android.app.Application;
import android.content.Context;

import app.contexts.ContextUtils;

/**
 * Hands the Application of a context to the view models that take one.
 */
public final class ApplicationResolver {
    private ApplicationResolver() {
    }

    public static Application resolve(Context context) {
        return ContextUtils.getApplication(context);
    }
}
