package androidx.compose.foundation;

import android.content.Context;

/**
 * Shared helper (outlined by the shrinker, filed under this package): writes a boolean to the
 * app's preferences file, which is named after the package. kotlin.sequences.g_2 reads it back.
 */
public final class b0_2 {
    private b0_2() {
    }

    public static void b(Context context, int mode, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), mode).edit().putBoolean(key, value).apply();
    }
}
