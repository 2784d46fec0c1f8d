package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import adapters.LayoutUtils
import app.databinding.ItemNewsBinding
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.model.nft_card.NetworkNftNews

/**
 * Submitted lists are diffed with diffCallback, so only changed rows are rebound.
 */
class NftNewsAdapter(diffCallback: DiffUtil.ItemCallback<NetworkNftNews>) :
    ListAdapter<NetworkNftNews, NewsViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // Reads from the list most recently passed to submitList.
        val current = getItem(position)
        holder.binding.apply {
            title.text = current.title
            content.text = current.content
            time.text = current.time
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = LayoutUtils.inflate(parent, 2131493390, parent, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = 2131299289
        val content = ViewBindings.findChildViewById<View>(view, 2131299289) as TextView?
        if (content != null) {
            missingId = 2131299290
            val time = ViewBindings.findChildViewById<View>(view, 2131299290) as TextView?
            if (time != null) {
                missingId = 2131299291
                val title = ViewBindings.findChildViewById<View>(view, 2131299291) as TextView?
                if (title != null) {
                    missingId = 2131299667
                    val viewDivider: View? = ViewBindings.findChildViewById<View>(view, 2131299667)
                    if (viewDivider != null) {
                        // The binding is built only after all four child views have been found.
                        val binding = ItemNewsBinding(view as ConstraintLayout, content, time, title, viewDivider)
                        return NewsViewHolder(binding)
                    }
                }
            }
        }
        // missingId holds the last id tried, which is the first one not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
