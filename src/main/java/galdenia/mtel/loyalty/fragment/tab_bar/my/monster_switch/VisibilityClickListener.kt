package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.view.View
import app.databinding.InvoiceFeedBinding2
import app.databinding.ShimmerPanelBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.slideOutDown

/**
 * type 0 slides out the shimmer panel's list. Any other type hides the feed toggle's panel. holder must
 * be the matching binding or the cast fails.
 */
class VisibilityClickListener(
    private val holder: androidx.viewbinding.ViewBinding,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val root = holder as ShimmerPanelBinding
                root.listBinding.root.slideOutDown()
            }

            else -> {
                val binding = holder as InvoiceFeedBinding2
                binding.scrollContent.root.visibility = View.GONE
            }
        }
    }
}
