/*
 * Dispatches on id. Id 0 drops the camera step's product bitmap and pops the back stack. Id 1
 * shows or hides the ranking shimmer from a Boolean. Any other id deletes channel_messages rows
 * older than the delegate's create time that have a nonzero member_message_id, using the argument
 * as the SQLite connection.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.MyRankingFragment
import androidx.sqlite.SQLiteConnection

// Runs one of several callbacks, chosen by id, on the delegate object.
class CleanupDispatchFunction(val delegate: Any?, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                val fragment = delegate as NIQCameraStepFragment
                // Cleared before leaving so the view model no longer references the bitmap.
                fragment.viewModel.productBitmap = null
                NavHostFragment.findNavController(fragment).popBackStack()
                return Unit
            }
            1 -> {
                val fragment = delegate as MyRankingFragment
                // A null or non-Boolean argument throws here.
                val isLoading = o as Boolean
                val shimmerLayout = fragment.binding!!.shimmerFrameLayout
                if (isLoading) {
                    shimmerLayout.visibility = View.VISIBLE
                    shimmerLayout.startShimmer()
                } else {
                    shimmerLayout.visibility = View.GONE
                    shimmerLayout.stopShimmer()
                }
                return Unit
            }
            else -> {
                val createTime = delegate as String?
                val statement = (o as SQLiteConnection)
                    .prepare("DELETE FROM channel_messages WHERE create_time < ? AND member_message_id != 0")
                try {
                    // Parameter indexes are 1-based. A null time binds SQL NULL, and create_time <
                    // NULL is never true, so no row is deleted.
                    if (createTime == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, createTime)
                    }
                    statement.step()
                    return Unit
                } finally {
                    // Runs even if binding or step throws, and before the return above completes.
                    statement.close()
                }
            }
        }
    }
}
