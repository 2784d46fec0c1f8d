/*
 * Forwards any click on the view to the fragment's notification permission request; the view
 * itself is not used.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View

class NiqNotYetExploreClickAction(
    val fragment: NIQNotYetExploreFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requestNotificationPermission()
    }
}
