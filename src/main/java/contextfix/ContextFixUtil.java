package contextfix;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

import app.contexts.ContextUtils;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Tells whether the fragments' getContext fix is turned off. The application component supplies
 * the setting as a set holding at most one Boolean; an empty set keeps the fix on.
 */
public final class ContextFixUtil {
    private ContextFixUtil() {
    }

    public interface ContextFixEntryPoint {
        ImmutableSet<Object> unusedSet();
    }

    public static boolean isGetContextFixDisabled(Context context) {
        Object component = ((GeneratedComponentManager<?>) ContextUtils.getApplication(context.getApplicationContext())).generatedComponent();
        ImmutableSet<Object> flags = ((ContextFixEntryPoint) component).unusedSet();
        if (flags.size() > 1) {
            throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        }
        Iterator<Object> iterator = flags.iterator();
        return iterator.hasNext() && Boolean.TRUE.equals(iterator.next());
    }

    public static boolean needsContextFix(Context context) {
        return isGetContextFixDisabled(context);
    }
}
