/*
 * Branches on id and ignores its argument. Id 0 navigates an NIQBarcodeIntroFragment delegate to
 * the gift offer destination. Any other id treats the delegate as a Context, overwrites the stored
 * member id, finishes all activities and opens AuthenticationActivity.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AuthenticationActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.method.api.AppPrefs

// Runs one of several callbacks, chosen by id, on the delegate object.
class ApiErrorDialogCallback(val delegate: Any?, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                // Throws if the delegate is not this fragment type.
                val fragment = delegate as NIQBarcodeIntroFragment
                fragment.findNavController()
                    .navigate(R.id.action_NIQNotYetExploreFragment_to_NIQBarcodeGiftOfferFragment, null, null)
                return Unit
            }
            else -> {
                val context = delegate as Context
                AppPrefs.setMemberId(context, "")
                // as? yields null for any other application class, so finishing activities is
                // skipped while the authentication screen still opens.
                val application = context.applicationContext as? InvoiceMonsterApplication
                application?.finishAllActivities()
                context.startActivity(Intent(context, AuthenticationActivity::class.java))
                return Unit
            }
        }
    }
}
