/*
 * Shows news entries in a RecyclerView, one item layout per entry. ListAdapter diffs each
 * submitted list with the injected item callback and calls onBindViewHolder only where needed.
 * onCreateViewHolder builds the binding by looking up each child view by id, and throws if the
 * layout lacks one.
 */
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
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.nft_card.NetworkNftNews

class NftNewsAdapter(diffCallback: DiffUtil.ItemCallback<NetworkNftNews>) :
    ListAdapter<NetworkNftNews, NewsViewHolder>(diffCallback) {
    /**
     * Only the three texts are set; the divider and any other view state stay as inflated.
     */
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val current = getItem(position)
        holder.binding.apply {
            title.text = current.title
            content.text = current.content
            time.text = current.time
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = LayoutUtils.inflate(parent, R.layout.item_news, parent, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.tv_news_content
        // Lookups run in a fixed order and missingId is advanced before each one, so the exception
        // names the first absent view; for example, if tv_news_content is found but
        // tv_news_notice_time is not, the message names tv_news_notice_time.
        val content = ViewBindings.findChildViewById<View>(view, R.id.tv_news_content) as TextView?
        if (content != null) {
            missingId = R.id.tv_news_notice_time
            val time = ViewBindings.findChildViewById<View>(view, R.id.tv_news_notice_time) as TextView?
            if (time != null) {
                missingId = R.id.tv_news_title
                val title = ViewBindings.findChildViewById<View>(view, R.id.tv_news_title) as TextView?
                if (title != null) {
                    missingId = R.id.v_divider
                    val viewDivider: View? = ViewBindings.findChildViewById<View>(view, R.id.v_divider)
                    if (viewDivider != null) {
                        // The cast assumes item_news has a ConstraintLayout at its root.
                        val binding = ItemNewsBinding(view as ConstraintLayout, content, time, title, viewDivider)
                        return NewsViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
