/*
 * On a click, dismisses the fragment's overlays and opens AnyActivity in a new task, passing the
 * home transfer title and type 1 as extras.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.Intent
import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.utils.TransferUtil

class HomeTransferClickHandler(
    private val fragment: NewHomeFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.dismissOverlays()
        val bundle = Bundle()
        bundle.putString("title", fragment.getString(R.string.home_transfer))
        bundle.putInt("type", 1)
        // Throws IllegalStateException when TransferUtil has no app context; the check runs before
        // any activity is started.
        if (TransferUtil.appContext == null) {
            throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
        }
        val context = fragment.context
        // For a detached fragment the context is null and no activity starts.
        context?.startActivity(
            Intent(context, AnyActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtras(bundle)
        )
    }
}
