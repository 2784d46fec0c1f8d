/*
 * Function object that puts each key and value it receives into the wrapped Bundle as a string.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.os.Bundle

class BundleStringSetter(private val bundle: Bundle) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        bundle.putString(key, value)
    }
}
