/*
 * Dismiss handler for the permission hint. When a context is available, it records true under the
 * hint-forbidden key in the package-named preferences. It hides the hint container either way.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.databinding.FragmentNotYetExploreBinding

internal class NIQHintDismissClickListener(
    private val fragment: NIQNotYetExploreFragment,
    private val binding: FragmentNotYetExploreBinding,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val c = fragment.context
        if (c != null) {
            c.getSharedPreferences(c.packageName, Context.MODE_PRIVATE).edit()
                .putBoolean("is_niq_permission_hint_forbidden", true).apply()
        }
        binding.clHasItem.isVisible = false
    }
}
