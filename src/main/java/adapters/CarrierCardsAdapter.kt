/*
 * Shows a list of carrier cards in a RecyclerView, one inflated carrier_card row per entry.
 * carrierCards must be assigned before the adapter is queried, because it is lateinit and
 * getItemCount reads it. Each holder is built by looking up the row's views in order and wrapping
 * them in a CarrierCardBinding. Binding fills in the name, type and image. It then applies either
 * an offline look, with a local drawable and no click targets, or an online look, with a loaded
 * image, the name's original drawables and click listeners on the name and info icon.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.CarrierCardBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardsDTO
import galdenia.mtel.loyalty.widgets.ImageTextView

class CarrierCardsAdapter: RecyclerView.Adapter<CarrierCardsAdapter.CarrierCardViewHolder>()
{
    /**
     * Entries may be null; binding then sets null name and type text and skips the offline image.
     */
    lateinit var carrierCards: List<CarrierCardsDTO?>



    override fun getItemCount(): Int {
        return carrierCards.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CarrierCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.carrier_card, parent, false)

        // Bind the item views; a missing one fails with its resource name
        var missingId = R.id.clCarrierButton
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clCarrierButton) != null) {
            missingId = R.id.carrier_card_carrier_name
            val carrierName = ViewBindings.findChildViewById<ImageTextView>(view, R.id.carrier_card_carrier_name)
            if (carrierName != null) {
                missingId = R.id.carrier_card_info_icon
                val infoIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.carrier_card_info_icon)
                if (infoIcon != null) {
                    missingId = R.id.carrier_card_card_image
                    val cardImage = ViewBindings.findChildViewById<ImageView>(view, R.id.carrier_card_card_image)
                    if (cardImage != null) {
                        missingId = R.id.tvCarrierType
                        val cardTypeName = ViewBindings.findChildViewById<TextView>(view, R.id.tvCarrierType)
                        if (cardTypeName != null) {
                            val binding = CarrierCardBinding(view as ConstraintLayout, carrierName, infoIcon, cardImage, cardTypeName)

                            return CarrierCardViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: CarrierCardViewHolder,
        position: Int,
    ) {
        val item = carrierCards[position]

        with(holder.binding)
        {
            carrierName.text = item?.carrierName

            // The offline branch clears the name's drawables and click listener because holders
            // are reused and may still carry the online setup.
            if (AppPrefs.isOfflineMode(carrierName.context)) {
                item?.cardTypeImgOffline?.let {
                    // The offline value is converted with toInt and used directly as a drawable
                    // resource ID.
                    cardImage.setImageResource(it.toInt())
                }
                carrierName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                carrierName.setOnClickListener(null)
            } else {
                CommonUtils.loadImageInto(carrierName.context, cardImage, item?.cardTypeImg, "both", false)
                val icons = holder.carrierNameIcons
                // Restores the drawables the holder captured at creation, since the offline branch
                // may have cleared them on an earlier bind.
                carrierName.setCompoundDrawablesRelative(icons[0], icons[1], icons[2], icons[3])
                carrierName.setOnClickListener(CarrierCardClickListener(carrierName, item, this@CarrierCardsAdapter))
            }

            cardTypeName.text = item?.cardTypeName

            with(infoIcon) {
                // The info icon is hidden offline and shown with a detail listener online; both
                // branches set visibility, so a reused row never keeps the wrong state.
                if(AppPrefs.isOfflineMode(infoIcon.context)) {
                    visibility = View.GONE
                } else{
                    visibility = View.VISIBLE
                    setOnClickListener(CarrierCardDetailClickListener(item, infoIcon))
                }

            }
    }
    }
    /**
     * The holder keeps the binding and the name's drawables as inflated; every view is reached
     * through the binding.
     */
    class CarrierCardViewHolder(val binding: CarrierCardBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured in the holder's initializer, which runs before the first bind, so offline binds
         * that clear the drawables cannot lose these.
         */
        val carrierNameIcons = binding.carrierName.compoundDrawablesRelative
    }
}
