package app.popup

import adapters.MessageAdapter
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier_apply.ButtonTransfer

/**
 * The type code picks the casts: 0 expects a CarrierPopupWindow owner with a ButtonTransfer
 * argument, anything else a MessageAdapter with a CombinedLoadStates.
 */
class PopupCallback(private val owner: Any, private val type: Int) : Function1<Any?, Unit>{

    override fun invoke(p1: Any?) {
        when (type){
            0 -> {
                val b = owner as CarrierPopupWindow
                p1 as ButtonTransfer
                AppPrefs.openFcmDestination(b.context, p1.event, p1.actTransfer.getFcmDestination())
                b.onDismiss?.invoke()
                b.dismiss()
            }

            else -> {
                val b = owner as MessageAdapter
                p1 as androidx.paging.CombinedLoadStates
                if (p1.refresh is androidx.paging.LoadState.Loading) b.shownMessageIds.clear()
            }
        }
    }
}
