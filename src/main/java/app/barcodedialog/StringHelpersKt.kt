/*
 * Top-level helpers for a null-checked length, a SharedPreferences string read and StringBuilder
 * appends; none of them depends on the others.
 */
package app.barcodedialog

import android.content.Context
import kotlin.jvm.internal.Intrinsics

// Null-checks both arguments under the given parameter names, then returns the sequence's length.
fun lengthOf(sequence: CharSequence?, sequenceName: String, function: ((CharSequence) -> Any?)?, functionName: String): Int {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    // Intrinsics throws on null before this line, so the non-null assertion never fires. The
    // function argument is only null-checked and never called.
    return sequence!!.length
}

fun getPrefString(context: Context, mode: Int, key: String, defValue: String?): String? {
    // The preferences file is named after the app's package, and defValue is returned when the key
    // is absent.
    return context.getSharedPreferences(context.packageName, mode).getString(key, defValue)
}

fun appendAll(builder: StringBuilder, first: String, second: String, flag: Boolean, third: String) {
    builder.append(first)
    builder.append(second)
    // The Boolean is appended as text, so "a", "b", true, "c" gives "abtruec".
    builder.append(flag)
    builder.append(third)
}
