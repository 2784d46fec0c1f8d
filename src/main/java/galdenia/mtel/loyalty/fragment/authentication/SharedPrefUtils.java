/*
 * Two static helpers: one applies a function to the character at an index, and one writes a string
 * into the app's private preferences file, which is named after the package.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

public final class SharedPrefUtils {
    public static Object applyToCharAt(CharSequence sequence, int index, Function1 function) {
        // charAt throws IndexOutOfBoundsException when index is outside 0 to length minus one; the
        // char is boxed to a Character before the call.
        return function.invoke(sequence.charAt(index));
    }

    public static void putStringPref(Context context, int mode, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), mode);
        // apply writes in the background, so the value is visible in memory at once but may not
        // yet be on disk.
        prefs.edit().putString(key, value).apply();
    }
}
