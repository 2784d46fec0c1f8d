package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.Context

/** Reads a flag from the app's shared preferences file (named after the package). */
fun Context.getSharedBoolean(mode: Int, key: String, defaultValue: Boolean): Boolean =
    getSharedPreferences(packageName, mode).getBoolean(key, defaultValue)
