/*
 * Forwards a click on a view to the adapter's onItemClickEvent with the held entry; a null entry
 * throws NullPointerException on click.
 */
package adapters

import android.view.View

import galdenia.mtel.loyalty.model.explore.ExploreEntry

class ExploreEntryClickListener(initialHandler: ExploreEntryAdapter,
                                private val entry: ExploreEntry?)
: (View) -> Unit {

    private val handler: ExploreEntryAdapter = initialHandler

    override fun invoke(p1: View) {
        handler.onItemClickEvent(entry!!)
    }
}
