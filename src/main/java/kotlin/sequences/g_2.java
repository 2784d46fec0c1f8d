package kotlin.sequences;

import android.content.Context;

/**
 * Shared helper (outlined by the shrinker, filed under this package): reads a boolean from the
 * app's preferences file, which is named after the package.
 */
public final class g_2 {
    private g_2() {
    }

    public static boolean b(Context context, int mode, String key, boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), mode).getBoolean(key, defaultValue);
    }
}
