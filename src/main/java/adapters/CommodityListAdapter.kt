/*
 * Shows store commodities as cards. Each card has a tag, a sold-out badge, an optional amount
 * line, a price and a name. submitList replaces the whole backing list and redraws every row.
 * onCreateViewHolder checks that all six child views exist and builds a CommodityItemBinding from
 * them. onBindViewHolder picks the tag background, amount visibility and price style from
 * acquire_type, and type 5 is shown as a cash price. It also posts an ImageLoadTask and attaches a
 * CommodityClickListener, and both receive this adapter and the bound item.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import app.databinding.CommodityItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreCallbackAdapter
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.CommodityListInfo
import galdenia.mtel.loyalty.widgets.ImageTextView

class CommodityListAdapter(actContext: Context) : RecyclerView.Adapter<CommodityListAdapter.CommodityViewHolder>() {

    /**
     * Drawables, colors and strings in onBindViewHolder come from this constructor context, not
     * from the parent's context.
     */
    val context     = actContext
    var clickEnabled        = true
    /**
     * Filled only through submitList, which also notifies the RecyclerView; changing it directly
     * leaves the rows out of date until the next notify.
     */
    val items      = ArrayList<CommodityListInfo>()
    var onItemClick         : ((Int) -> Unit)? = null
    var tab                 : TabLayout.Tab? = null


    class CommodityViewHolder(val binding: CommodityItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newData: List<CommodityListInfo>) {
        items.clear()
        items.addAll(newData)
        // The full refresh rebinds every visible row and skips item animations, because no diff is
        // computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommodityViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.commodity_item, parent, false)
        // Every child view of the item layout has to be present
        var missingId = R.id.commodity_item_sold_out_badge
        // missingId always names the view being looked up, so the exception at the end reports the
        // first absent child.
        val soldOutBadge = ViewBindings.findChildViewById<ImageView>(view, R.id.commodity_item_sold_out_badge)
        if (soldOutBadge != null) {
            missingId = R.id.store_product_amount_right_textView
            val amountText = ViewBindings.findChildViewById<TextView>(view, R.id.store_product_amount_right_textView)
            if (amountText != null) {
                missingId = R.id.store_product_coin_textView
                val priceView = ViewBindings.findChildViewById<ImageTextView>(view, R.id.store_product_coin_textView)
                if (priceView != null) {
                    missingId = R.id.store_product_image
                    val image = ViewBindings.findChildViewById<ImageView>(view, R.id.store_product_image)
                    if (image != null) {
                        missingId = R.id.store_product_name_textView
                        val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.store_product_name_textView)
                        if (nameText != null) {
                            missingId = R.id.store_product_tag
                            val markText = ViewBindings.findChildViewById<TextView>(view, R.id.store_product_tag)
                            if (markText != null) {
                                // The layout root must be a ConstraintLayout for this cast to
                                // succeed.
                                val binding = CommodityItemBinding(
                                    view as ConstraintLayout,
                                    soldOutBadge,
                                    amountText,
                                    priceView,
                                    image,
                                    nameText,
                                    markText
                                )
                                return CommodityViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: CommodityViewHolder, position: Int) {
        val commodityInfo   = items[position]
        val binding         = holder.binding
        // post queues the ImageLoadTask on the image view's message queue, so it runs after this
        // bind returns rather than inside it.
        binding.image.post(ImageLoadTask(binding.image, this, commodityInfo))
        val markText        = binding.markText

        val markTextEmpty   = commodityInfo.mark_text.isEmpty()
        // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a tag keep
        // the same layout.
        markText.visibility = if (markTextEmpty) View.INVISIBLE else View.VISIBLE
        binding.soldOutBadge.visibility = if (commodityInfo.isIs_sold_out) View.VISIBLE else View.GONE


        // Only acquire types 1, 2 and 5 have their own tag shape; for any other type no background
        // is set here.
        val background: Int? = when(commodityInfo.acquire_type) {
            1 -> R.drawable.shape_store_product_tag_1
            2 -> R.drawable.shape_store_product_tag_2
            5 -> R.drawable.shape_store_product_tag_5
            else -> null
        }

        if (background != null) {
            markText.setBackgroundResource(background)
        }

        // Reset to GONE on every bind, so a recycled card never keeps an amount line from an
        // earlier item. It reappears only when the tag text is non-empty and acquire_type is 1, 2
        // or 5; for example, type 2 with a tag shows amount_text, while type 3 does not.
        binding.amountText.visibility = View.GONE
        if (!markTextEmpty) {
            markText.text = commodityInfo.mark_text
            if (commodityInfo.acquire_type == 2 || commodityInfo.acquire_type == 1 || commodityInfo.acquire_type == 5) {
                binding.amountText.visibility = View.VISIBLE
                binding.amountText.text = commodityInfo.amount_text
            }
        }

        val priceView   = binding.priceView

        // The if expression styles priceView in each branch, and its last line becomes the text.
        // Every type except 5 shows coin_price with the currency icon. Type 5 shows amount_price
        // followed by a space and the commodity_price_unit string.
        priceView.text = if (commodityInfo.acquire_type != 5) {

            // The icon is drawn at 18 by 18 dp beside the text.
            priceView.setDrawableSizeDp(context.getDrawable(R.drawable.currency), 18, 18)
            priceView.setTextColor(ContextCompat.getColor(context, R.color.commodity_price_coin))
            commodityInfo.coin_price.formatThousands()

        }
        else {

            priceView.setDrawableSizeDp(context.getDrawable(R.drawable.store_ntd_s), 18, 18)
            priceView.setTextColor(ContextCompat.getColor(context, R.color.commodity_price_cash))
            commodityInfo.amount_price.formatThousands() + " " + context.getString(R.string.commodity_price_unit)
        }

        binding.nameText.text = commodityInfo.name

        // A fresh CommodityClickListener per bind keeps the click bound to this row's current
        // item.
        binding.root.setOnClickListener(CommodityClickListener(this, commodityInfo))
    }
}
