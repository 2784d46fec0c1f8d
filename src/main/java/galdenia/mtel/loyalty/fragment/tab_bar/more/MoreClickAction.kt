/*
 * Dispatches a click by type. Type 0 casts target to the more fragment and starts AnyActivity with
 * an int extra "type" of 97, ignoring value. Any other type casts target to the explore adapter
 * and forwards value as ExploreClickEventInfo.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.os.Bundle
import app.explore.ui.ExploreAdapter
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo

/** Handles a click from the more page or from the explore list, depending on [type]. */
class MoreClickAction(
    private val target: Any,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val moreFragment = target as MoreV2Fragment
                // No activity starts when the fragment has no context, as happens when it is not
                // attached.
                moreFragment.context?.let {
                    val args = Bundle()
                    args.putInt("type", 97)
                    moreFragment.startActivity(Intent(it, AnyActivity::class.java).putExtras(args))
                }
            }
            else -> {
                val adapter = target as ExploreAdapter
                adapter.onItemClickEvent(value as ExploreClickEventInfo)
            }
        }
    }
}
