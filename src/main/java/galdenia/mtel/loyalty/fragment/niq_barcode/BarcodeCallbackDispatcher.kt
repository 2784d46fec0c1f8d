/*
 * Dispatches on id and returns Unit from every branch. Ids 0 and 1 do the same as
 * ApiErrorDialogCallback's two branches: navigate to the gift offer screen, or clear the member id
 * and restart at AuthenticationActivity. Any other id, negatives included, refreshes a
 * StoreOpenDetailFragment from a StoreOpenDetailInfo argument.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AuthenticationActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreOpenDetailFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo

// Runs one of several callbacks, chosen by id, on the delegate object.
class BarcodeCallbackDispatcher(val delegate: Any?, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                val fragment = delegate as NIQBarcodeIntroFragment
                fragment.findNavController()
                    .navigate(R.id.action_NIQNotYetExploreFragment_to_NIQBarcodeGiftOfferFragment, null, null)
                return Unit
            }
            1 -> {
                val context = delegate as Context
                AppPrefs.setMemberId(context, "")
                val application = context.applicationContext as? InvoiceMonsterApplication
                application?.finishAllActivities()
                context.startActivity(Intent(context, AuthenticationActivity::class.java))
                return Unit
            }
            else -> {
                val fragment = delegate as StoreOpenDetailFragment
                // A null argument is allowed and leaves the fragment untouched. A non-null value
                // of another type throws.
                val info = o as StoreOpenDetailInfo?
                if (info != null) {
                    val headerAdapter = fragment.headerAdapter
                    headerAdapter.detailInfo = info
                    // Only position 0 is redrawn after detailInfo is replaced.
                    headerAdapter.notifyItemChanged(0)
                    // The footer list is replaced with this info's winners, apart from the header
                    // update.
                    fragment.footerAdapter.submitList(info.winners)
                }
                return Unit
            }
        }
    }
}
