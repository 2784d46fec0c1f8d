package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import app.databinding.MoreMemberBinding

/**
 * Hides the whole member card before telling the fragment to dismiss, passing forced through
 * unchanged.
 */
class HideViewAction(
        private val binding: MoreMemberBinding,
        private val fragment: ProfilePageFragment,
        private val forced: Boolean
) : (View) -> Unit {
    /** Invoke the specified action. */
    override fun invoke(view: View) {
        /** Hide the container. */
        binding.root.visibility = View.GONE
        /** Invoke the callback. */
        fragment.dismissProfileCompletion(forced)
    }
}
