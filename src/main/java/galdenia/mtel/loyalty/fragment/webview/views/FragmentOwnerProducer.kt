/*
 * Function object that always returns the fragment it was built with.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
