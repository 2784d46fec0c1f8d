/*
 * Shows one image page per BookPage in a RecyclerView. Every holder gets the same visibility
 * toggle action, and each page's click area gets a BookContentClickListener built from its holder.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.BookPageItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.monster_day.BookPage

class PageAdapter(
    private val bookPages: List<BookPage>,
    private val onItemClick: ToggleVisibilityAction
) : RecyclerView.Adapter<PageViewHolder>() {

    override fun getItemCount() = bookPages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.book_page_item, parent, false)
        // Throws with the missing id's resource name if the inflated layout lacks iv_page, rather
        // than building a binding with a null image view.
        val ivPage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_page)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_page)
            )
        val layout = view as ConstraintLayout
        // The root ConstraintLayout fills both of the binding's layout arguments.
        val binding = BookPageItemBinding(ivPage, layout, layout)
        return PageViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = bookPages[position]
        holder.binding.run {
            // Replaced on every bind; the listener is built from the holder alone, not from the
            // page.
            clickArea.setOnClickListener(BookContentClickListener(holder))
            ivPage.loadImageDefault(page.pageImage, 1080)
        }
    }
}
