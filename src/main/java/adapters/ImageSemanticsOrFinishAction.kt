/*
 * Groups three callbacks chosen by actionType: giving a semantics receiver a content description
 * and the Image role, finishing the barcode collection activity that hosts a fragment, and
 * finishing whatever activity hosts the store detail fragment. EmitErrorOrSwipeAction's error
 * branch builds this class with actionType 2, so confirming its dialog closes the store screen.
 */
package adapters

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

import galdenia.mtel.loyalty.activity.NIQBarcodeCollectActivity
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQBarcodeMainFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreOpenDetailFragment

/**
 * Argument order is (host, actionType), the reverse of EmitErrorOrSwipeAction's (actionType, host,
 * arg).
 */
class ImageSemanticsOrFinishAction(@JvmField val host: Any?, @JvmField val actionType: Int) : Function1<Any?, Unit> {
    override fun invoke(e: Any?): Unit {
        when (actionType) {
            0 -> {
                val target = host as String
                val receiver = e as SemanticsPropertyReceiver
                // e must be a SemanticsPropertyReceiver or the cast throws.
                receiver.contentDescription = target
                receiver.role = Role.Image
                return Unit
            }
            1 -> {
                val target = host as NIQBarcodeMainFragment
                val activity = target.activity
                // Only a NIQBarcodeCollectActivity host is finished; any other activity, or a null
                // activity when the fragment is detached, leaves nothing to do.
                val collectActivity = if (activity is NIQBarcodeCollectActivity) activity else null
                collectActivity?.finish()
                return Unit
            }
            else -> {
                // Any actionType other than 0 or 1 lands here, including the 2 passed by
                // EmitErrorOrSwipeAction.
                val target = host as StoreOpenDetailFragment
                val activity = target.activity
                // activity is null when the fragment is not attached, and then nothing is
                // finished.
                if (activity != null) {
                    activity.finish()
                }
                return Unit
            }
        }
    }
}
