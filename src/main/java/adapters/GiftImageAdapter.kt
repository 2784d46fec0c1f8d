/*
 * Displays a list of image URL strings, one image per row. Each row loads its URL into the row's
 * image view with a default commodity drawable. Views are found by hand in onCreateViewHolder and
 * held in a ConstraintImageBinding, which onBindViewHolder reads from.
 */
package adapters

import android.view.LayoutInflater
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintImageBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import androidx.viewbinding.ViewBindings

class GiftImageAdapter(private val context: Context) : RecyclerView.Adapter<GiftImageAdapter.GiftImageViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller has to trigger a notify call
     * for the rows to change.
     */
    var items = listOf<String>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_image, parent, false)
        // Fails immediately, naming the resource, when the inflated layout has no gift image view.
        val giftImage = ViewBindings.findChildViewById<ImageView>(view, R.id.gift_image_adapter_gift_image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gift_image_adapter_gift_image))
        val layout = view as ConstraintLayout
        val binding = ConstraintImageBinding(layout, giftImage)

        return GiftImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftImageViewHolder, position: Int) {
        holder.binding.apply {
            val item = items[position]
            // An empty URL clears the view, with no load and no placeholder applied.
            if (item.isNotEmpty()) {
                val ivItemNiqGift = image
                // Passes the view's current width and height; on a row bound before its first
                // layout pass, both are 0.
                ivItemNiqGift.loadImage(context, item, "both", null, R.drawable.ag_commodity_default, ivItemNiqGift.width, ivItemNiqGift.height, false)
            } else {
                image.setImageDrawable(null)
            }
        }
    }

    class GiftImageViewHolder(val binding: ConstraintImageBinding): RecyclerView.ViewHolder(binding.root)
}
