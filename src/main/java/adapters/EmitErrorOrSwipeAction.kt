/*
 * Wraps three unrelated callbacks in one Function1 class: emitting an Interaction into a
 * MutableInteractionSource, handling a store screen error, or swiping the top campaign card to the
 * left. Only the error branch reads invoke's own argument; the other two ignore it.
 */
package adapters

import android.content.Context

import com.yuyakaido.android.cardstackview.Direction

import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreOpenDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreViewModel

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * actionType picks the branch, and host and arg are cast to the types it expects. A mismatch
 * throws ClassCastException.
 */
class EmitErrorOrSwipeAction(@JvmField val actionType: Int, @JvmField val host: Any?, @JvmField val arg: Any?) : Function1<Any?, Unit> {
    override fun invoke(e: Any?): Unit {
        when (actionType) {
            0 -> {
                val target = host as MutableInteractionSource
                val value = arg as Interaction
                // The Boolean that tryEmit returns is ignored, so an emit it rejects is not
                // reported.
                target.tryEmit(value)
                return Unit
            }
            1 -> {
                val target = host as StoreOpenDetailFragment
                val value = arg as StoreViewModel
                // A null e means there is no error, and this branch then does nothing.
                val exception = e as Exception?
                if (exception != null) {
                    // Confirming the error dialog finishes the store screen.
                    handleErrorDialog(exception, target.context) { ImageSemanticsOrFinishAction(target, 2).invoke(it) }
                    // errorData is set back to null right after the dialog is started, so the same
                    // exception is not handled a second time from this value.
                    value.errorData.value = null
                }
                return Unit
            }
            else -> {
                // Every actionType other than 0 or 1, including negative values, takes this
                // branch.
                val target = host as CampaignCardAdapter
                val value = arg as Context
                target.swipeTopCard(value, Direction.Left, false)
                return Unit
            }
        }
    }
}
