/*
 * Fills a ListView with campaign product rows. Each row is inflated from item_barcode_mission. Its
 * required children are looked up one by one into a binding, and the binding is cached in the
 * view's tag so recycled rows skip the lookup. Each bind writes the item's texts and installs a
 * fresh touch listener that carries this row's item and touch-slop threshold.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import databinding.ItemBarcodeMissionBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.model.niq_barcode.CampaignsItem

import kotlin.collections.emptyList
import kotlin.jvm.internal.Ref

/**
 * clickHandler is held for other code to use; getView itself only passes the adapter to each row's
 * touch listener.
 */
class CampaignAdapter(val clickHandler: SwipeMenuHolderPair) : BaseAdapter() {

    @JvmField
    var isEmpty: Boolean = false

    @JvmField
    var isLoading: Boolean = false

    /**
     * getCount and getView read this list directly, so the rows follow whatever list was last
     * assigned. An empty list gives zero rows.
     */
    var items: List<CampaignsItem> = emptyList()


    override fun getCount(): Int = items.size


    override fun getItem(position: Int): Any = items[position]


    /**
     * Ids follow the position, not the product. The item at index 3 always has id 3, even after
     * the list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    /**
     * Reuses convertView when the ListView offers one. Otherwise it inflates a new row and builds
     * its binding by hand.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val b: ItemBarcodeMissionBinding
        val view: View

        if (convertView == null) {
            val inflated = LayoutInflater.from(parent.context).inflate(R.layout.item_barcode_mission, parent, false)
            // missingId always holds the id currently being checked, so the exception names the
            // first child that was absent. For example, if tv_price is missing, the loop stops
            // with missingId set to tv_price.
            var missingId = R.id.cl_content
            var inflatedBinding: ItemBarcodeMissionBinding? = null
            if (ViewBindings.findChildViewById<ConstraintLayout>(inflated, R.id.cl_content) != null) {
                missingId = R.id.item_barcode_mission_iv_product
                val ivProduct = ViewBindings.findChildViewById<ImageView>(inflated, R.id.item_barcode_mission_iv_product)
                if (ivProduct != null) {
                    missingId = R.id.item_barcode_mission_tv_coin_qty
                    val tvCoinQty = ViewBindings.findChildViewById<TextView>(inflated, R.id.item_barcode_mission_tv_coin_qty)
                    if (tvCoinQty != null) {
                        missingId = R.id.item_barcode_mission_tv_buy_limit
                        val tvBuyLimit = ViewBindings.findChildViewById<TextView>(inflated, R.id.item_barcode_mission_tv_buy_limit)
                        if (tvBuyLimit != null) {
                            missingId = R.id.tv_mission
                            // tv_mission must exist, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById<TextView>(inflated, R.id.tv_mission) != null) {
                                missingId = R.id.tv_price
                                val tvPrice = ViewBindings.findChildViewById<TextView>(inflated, R.id.tv_price)
                                if (tvPrice != null) {
                                    missingId = R.id.tv_seller
                                    val tvSellerName = ViewBindings.findChildViewById<TextView>(inflated, R.id.tv_seller)
                                    if (tvSellerName != null) {
                                        missingId = R.id.tv_tag
                                        val tvSellerTag = ViewBindings.findChildViewById<TextView>(inflated, R.id.tv_tag)
                                        if (tvSellerTag != null) {
                                            missingId = R.id.tv_title
                                            val tvProductName = ViewBindings.findChildViewById<TextView>(inflated, R.id.tv_title)
                                            if (tvProductName != null) {
                                                inflatedBinding = ItemBarcodeMissionBinding(
                                                    inflated as ConstraintLayout,
                                                    ivProduct,
                                                    tvCoinQty,
                                                    tvBuyLimit,
                                                    tvPrice,
                                                    tvSellerName,
                                                    tvSellerTag,
                                                    tvProductName,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any absent child leaves the binding null, and creating the row fails with the
            // resource name of that child.
            if (inflatedBinding == null) {
                throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
            }
            b = inflatedBinding
            view = inflated
            // The binding is cached in the tag. The else branch relies on every recycled view
            // having been built here, because it casts the tag back.
            view.setTag(b)
        } else {
            view = convertView
            b = view.getTag() as ItemBarcodeMissionBinding
        }

        // 初始化資料
        b.tvBuyLimit.setText(item.purchaseMessage)
        b.tvProductName.setText(item.productName)
        b.tvSellerName.setText(item.sellerName)
        // The unit price is formatted with thousands separators and inserted into the
        // campaign_unit_price string resource.
        b.tvPrice.setText(b.tvPrice.getContext().getString(R.string.campaign_unit_price, item.unitPrice.formatThousands()))
        // For example, a coin quantity of 30 shows as "30+".
        b.tvCoinQty.setText(item.coinQuantity.toString() + "+")
        b.tvSellerTag.setText(item.getTagMessage(b.tvSellerTag.getContext()))
        // The tag is hidden when getTagMessage yields empty text, so a blank label takes up no
        // space.
        b.tvSellerTag.setVisibility(if (b.tvSellerTag.getText().length > 0) View.VISIBLE else View.GONE)

        // The touch slop is the device-scaled distance in pixels, handed to the touch listener
        // with two fresh coordinate holders.
        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        val touchStartX = Ref.FloatRef()
        val touchStartY = Ref.FloatRef()

        // The listener is replaced on every bind, so a recycled row never acts on the item it
        // showed before.
        view.setOnTouchListener(CampaignTouchListener(b, touchStartX, touchStartY, this, touchSlop, item))

        return view
    }
}
