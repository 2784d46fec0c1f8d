package androidx.compose.foundation

import android.content.Context

import com.yuyakaido.android.cardstackview.Direction

import adapters.CampaignCardAdapter
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreOpenDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreViewModel

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * a picks the branch, and b and c are cast to the types it expects. A mismatch throws
 * ClassCastException.
 */
class w_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Unit> {
    override fun invoke(e: Any?): Unit {
        when (a) {
            0 -> {
                val target = b as MutableInteractionSource
                val value = c as Interaction
                target.tryEmit(value)
                return Unit
            }
            1 -> {
                val target = b as StoreOpenDetailFragment
                val value = c as StoreViewModel
                val exception = e as Exception?
                if (exception != null) {
                    // Confirming the error dialog finishes the store screen.
                    handleErrorDialog(exception, target.context) { z_2(target, 2).invoke(it) }
                    value.errorData.value = null
                }
                return Unit
            }
            else -> {
                val target = b as CampaignCardAdapter
                val value = c as Context
                target.swipeTopCard(value, Direction.Left, false)
                return Unit
            }
        }
    }
}
