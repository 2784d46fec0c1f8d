/*
 * Dispatches on id across seven cases. These finish the barcode collect activity, dismiss three
 * kinds of dialog, toggle a store detail loading view, turn a KTypeProjection into text, and open
 * help pages in a browser or web view. Every case returns Unit except id 5.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import adapters.CampaignCardAdapter
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.NIQBarcodeCollectActivity
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorialDialog
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreOpenDetailFragment
import galdenia.mtel.loyalty.utils.PageLauncher
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

// Runs one of several callbacks, chosen by id, on the delegate object.
class MultiActionCallback(val delegate: Any?, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                val fragment = delegate as NIQBarcodeIntroFragment
                (fragment.activity as? NIQBarcodeCollectActivity)?.finish()
                return Unit
            }
            1 -> {
                val context = delegate as Context
                // This is the platform AlertDialog taken from the argument, unlike case 2, which
                // casts the delegate to the androidx AlertDialog.
                val dialog = o as android.app.AlertDialog
                dialog.dismiss()
                PageLauncher.openInBrowser(context, "https://link.example/sTGvp")
                return Unit
            }
            2 -> {
                (delegate as AlertDialog).dismiss()
                return Unit
            }
            3 -> {
                (delegate as InvoiceWinningTutorialDialog).dismiss()
                return Unit
            }
            4 -> {
                val fragment = delegate as StoreOpenDetailFragment
                val isLoading = o as Boolean?
                val progressIndicator = fragment.binding!!.loadingView
                // A null argument throws at the !!. GONE hides the view without keeping its space.
                progressIndicator.visibility = if (isLoading!!) View.VISIBLE else View.GONE
                return Unit
            }
            5 -> return (o as KTypeProjection).toString()
            else -> {
                val adapter = delegate as CampaignCardAdapter
                // The fragment is reached through the adapter's onItemClickEvent. Its hostActivity
                // opens the page and its resources supply the title.
                val fragment = adapter.onItemClickEvent.fragment
                val activity = fragment.hostActivity
                val title = fragment.getString(R.string.my_stamp_tutorial)
                PageLauncher.openWebView(
                    activity,
                    title,
                    "https://helpdesk.example/support/solutions/154000298515"
                )
                return Unit
            }
        }
    }
}
