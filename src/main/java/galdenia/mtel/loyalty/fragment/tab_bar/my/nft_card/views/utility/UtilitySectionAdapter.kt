/*
 * Wraps the whole utility list in a single row that holds a nested RecyclerView. The fragment
 * fills items and calls notifyDataSetChanged. That triggers a bind, which hands the current list
 * to a newly created NftUtilityAdapter inside the row.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.nft_card.NetworkNftUtility

class UtilitySectionAdapter : RecyclerView.Adapter<SectionViewHolder>() {

    val items = ArrayList<NetworkNftUtility>()

    /**
     * The count is always one, even when items is empty, so the section row and its nested list
     * are present in every state.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.binding.apply {
            // A new adapter is created on each bind, so submitList starts from an empty list every
            // time instead of diffing against the previous bind's data.
            val adapter = NftUtilityAdapter(UtilityDiffCallback())
            recyclerUtility.adapter = adapter
            adapter.submitList(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.section_item, parent, false)
        // The lookup is manual: a missing recycler_utility throws with its resource name, and a
        // non-ConstraintLayout root fails at the cast below.
        val recyclerUtility = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recycler_utility) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_utility)
            )
        SectionItemBinding(view as ConstraintLayout, recyclerUtility).apply {
            return SectionViewHolder(this)
        }
    }
}
