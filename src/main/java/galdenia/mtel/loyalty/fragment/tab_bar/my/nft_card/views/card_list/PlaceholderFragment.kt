/*
 * Supplies a page with no content of its own; it only inflates the shared constraint root layout
 * and returns its root.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ConstraintRootBinding as PlaceholderBinding

class PlaceholderFragment : Fragment() {

    // Fallback page for tabs whose title matches none of the known pages
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment system adds the returned view
        // itself.
        val binding = PlaceholderBinding.inflate(inflater, container, false)
        return binding.root
    }
}
