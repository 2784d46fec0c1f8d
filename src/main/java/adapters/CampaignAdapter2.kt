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
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.model.niq_barcode.Campaign

/**
 * items is held by reference, so changes to the caller's list appear after a notify.
 */
class CampaignAdapter2(
    val items: ArrayList<Campaign>,
    val onItemClick: CampaignReportDialogListener)
    : RecyclerView.Adapter<CampaignAdapter2.CampaignViewHolder>() {


    class CampaignViewHolder(val binding: FrameShapeImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(2131493348, parent, false)
        // Every child view of the item layout has to be present
        var missingId = 2131296483
        // The four FrameLayouts are only checked to exist. Only the image reaches the binding.
        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131296483) != null) {
            missingId = 2131296610
            val image = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131296610)
            if (image != null) {
                missingId = 2131297921
                if (ViewBindings.findChildViewById<FrameLayout>(view, 2131297921) != null) {
                    missingId = 2131298324
                    if (ViewBindings.findChildViewById<FrameLayout>(view, 2131298324) != null) {
                        missingId = 2131298684
                        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131298684) != null) {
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

        // Glide ties the request to this context's lifecycle and replaces any earlier request on
        // the recycled image view.
        Glide.with(context)
            .load(item.file)
            .apply(DefaultStyles.defaultStyle)
            .into(binding.image)

        // A new listener on each bind routes this row's campaign to onItemClick.
        binding.root.setOnSafeClick(CampaignClickListener(this, item))
    }
}
