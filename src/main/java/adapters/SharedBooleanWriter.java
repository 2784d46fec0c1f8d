package adapters;

import android.content.Context;

/**
 * Shared helper (outlined by the shrinker): writes a boolean to the app's preferences file, which
 * is named after the package. getSharedBoolean (fragment/tab_bar/SharedBoolean.kt) reads it back.
 */
public final class SharedBooleanWriter {
    private SharedBooleanWriter() {
    }

    public static void put(Context context, int mode, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), mode).edit().putBoolean(key, value).apply();
    }
}
