/*
 * Shows campaign images in a RecyclerView and reports which campaign the user tapped.
 * onCreateViewHolder inflates item_campaign2 and checks that the container, the image and all
 * three overlay frames exist before it wraps the root and image in a FrameShapeImageBinding.
 * onBindViewHolder loads the campaign's file into the image with Glide. It then attaches a
 * CampaignClickListener, which calls back into this adapter's onItemClick with the bound campaign.
 * The caller owns the items list, and rows follow its current contents.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import app.config.DefaultStyles
import app.databinding.FrameShapeImageBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.model.niq_barcode.Campaign

class CampaignAdapter2(
    val items: ArrayList<Campaign>,
    val onItemClick: CampaignReportDialogListener)
    : RecyclerView.Adapter<CampaignAdapter2.CampaignViewHolder>() {


    class CampaignViewHolder(val binding: FrameShapeImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_campaign2, parent, false)
        // Every child view of the item layout has to be present
        var missingId = R.id.campaign_adapter2_view_0e3
        // missingId is moved forward just before each lookup, so when one fails it still holds
        // that view's ID for the exception message. For example, if right_overlay is absent,
        // missingId equals right_overlay when the throw runs.
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.campaign_adapter2_view_0e3) != null) {
            missingId = R.id.campaign_adapter2_view_162
            val image = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.campaign_adapter2_view_162)
            if (image != null) {
                missingId = R.id.left_overlay
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.left_overlay) != null) {
                    missingId = R.id.right_overlay
                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.right_overlay) != null) {
                        missingId = R.id.top_overlay
                        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.top_overlay) != null) {
                            // The layout root must be a FrameLayout, or this cast throws
                            // ClassCastException. The overlays are only checked for presence; the
                            // binding keeps just the root and the image.
                            val binding = FrameShapeImageBinding(view as FrameLayout, image)
                            return CampaignViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {

        val context     = holder.itemView.context
        val item        = items[position]
        val binding     = holder.binding

        // Glide.with(context) ties the request to the item view's context, and
        // DefaultStyles.defaultStyle supplies the request options for every campaign image.
        Glide.with(context)
            .load(item.file)
            .apply(DefaultStyles.defaultStyle)
            .into(binding.image)

        // A new listener is attached on every bind, so a recycled row always reports the campaign
        // it currently shows.
        binding.root.setOnSafeClick(CampaignClickListener(this, item))
    }
}
