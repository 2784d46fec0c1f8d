/*
 * Runs one of two deferred actions picked by kind: 0 builds and returns the featured list's
 * ExploreAdapter wired to a FeaturedClickEventHandler, and any other value opens AnyActivity from
 * a badges dialog, closes the dialog and returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.explore.ui.ExploreAdapter
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.NewBadgesDialogFragment

internal class FeaturedDeferredAction(
    private val kind: Int,
    private val fragment: Fragment
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val f = fragment as ExploreFeaturedFragment
            ExploreAdapter(f.lifecycle, f.swipeHintTracker, FeaturedClickEventHandler(f))
        }
        else -> {
            // For a nonzero kind the fragment must be a NewBadgesDialogFragment, or this cast
            // throws.
            val f = fragment as NewBadgesDialogFragment
            val context = f.context
            context?.let {
                val bundle = Bundle()
                bundle.putInt("type", 93)

                val intent = Intent(context, AnyActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            // The dialog closes even when a null context skipped starting the activity.
            f.closeDialog(false, showLvlUp = false)
            Unit
        }
    }
}
