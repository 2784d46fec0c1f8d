/*
 * Displays annotation strings as alternating coloured labels in a RecyclerView. The fragment fills
 * items directly and calls notifyDataSetChanged itself. Each bind picks the label's background and
 * text colour from whether its position is odd or even.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnnotationItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx

class AnnotationAdapter : RecyclerView.Adapter<AnnotationViewHolder>() {

    /**
     * The list is mutable and filled by the caller. Editing it does not notify the adapter, so the
     * caller must call a notify method after every change.
     */
    val items = ArrayList<String>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AnnotationViewHolder, position: Int) {
        val item = items[position]
        val ctx = holder.itemView.context
        holder.binding.tvAnnotation.apply {
            text = item
            // Odd positions (1, 3, 5) get an orange fill with white text. Even positions,
            // including 0, get a light grey fill with grey text, so the first label is always
            // grey.
            if (position % 2 != 0) {
                setBackgroundResource(R.drawable.rect_fill_orange_radius_3)
                setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.white))
            } else {
                setBackgroundResource(R.drawable.rect_fill_f0f0f0_radius_3)
                setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.grey_7f7f7f))
            }
            // Padding is reapplied after the background on every bind because setting a background
            // drawable can replace the view's padding with the drawable's own.
            setPadding(8.dpToPx(), 6.dpToPx(), 8.dpToPx(), 6.dpToPx())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnotationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.annotation_item, parent, false)
        // The lookup is manual: a missing tv_annotation throws with its resource name, and a root
        // that is not a ConstraintLayout fails at the cast below.
        val tvAnnotation = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_annotation) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_annotation)
            )
        AnnotationItemBinding(view as ConstraintLayout, tvAnnotation).apply {
            return AnnotationViewHolder(this)
        }
    }
}
