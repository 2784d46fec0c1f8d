/*
 * Each emission shows the dialog held by cardLazy through showDialogSafely, using the tag
 * new_badges_dialog; the cast fails if that value is not a DialogFragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import androidx.fragment.app.DialogFragment

import galdenia.mtel.loyalty.fragment.tab_bar.explore.showDialogSafely
import kotlinx.coroutines.flow.FlowCollector

class NewBadgesCollector constructor(
    private val fragment: MoreV2Fragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.showDialogSafely(fragment.cardLazy.value as DialogFragment, "new_badges_dialog")
    }
}
