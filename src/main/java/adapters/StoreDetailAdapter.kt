/*
 * Shows a single row for one store's open detail: the draw-time text on a fixed background, plus
 * the commodity image. The row is counted even while detailInfo is null, and binding then leaves
 * it unfilled. The image load is posted to the view, so it runs later with the size read at that
 * time.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreDetailBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo
import androidx.viewbinding.ViewBindings

class StoreDetailAdapter : RecyclerView.Adapter<StoreDetailAdapter.StoreDetailViewHolder>() {

    /**
     * Setting this does not notify the adapter; a bind that happens before it is set returns
     * without touching the views.
     */
    var detailInfo: StoreOpenDetailInfo? = null

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.store_detail, parent, false)
        // Tracks which child view is being looked up, for the error message
        var missingId = R.id.store_open_detail_imageView
        // The image is checked first and the time text second, so the exception names the first of
        // the two that is absent.
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.store_open_detail_imageView)
        if (image != null) {
            missingId = R.id.store_open_detail_time
            val drawTimeText = ViewBindings.findChildViewById<TextView>(view, R.id.store_open_detail_time)
            if (drawTimeText != null) {
                val layout = view as LinearLayout
                val binding = StoreDetailBinding(layout, image, drawTimeText)

                return StoreDetailViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: StoreDetailViewHolder, position: Int) {
        // With no detail, the row keeps whatever text and image it showed before.
        val detailInfo = detailInfo ?: return

        holder.binding.apply {
            drawTimeText.text = detailInfo.drawTimeText
            drawTimeText.setBackgroundResource(R.drawable.shape_niq_ad_text)

            image.post(ImageLoadRunnable(image, detailInfo))
        }
    }

    class StoreDetailViewHolder(val binding: StoreDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
