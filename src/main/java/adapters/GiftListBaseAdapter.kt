/*
 * Supplies gift rows to a plain list view. A new row is inflated once, its four child views are
 * checked, and the binding is cached in the row's tag; recycled rows read the binding back from
 * that tag. Each call then sets the image by gift type, the quantity badge, the HTML content and
 * the button text for the gift at that position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.ItemMonsterGiftItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toHtmlSpanned
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2

class GiftListBaseAdapter : BaseAdapter() {
    var gifts: List<GiftListInfoV2> = emptyList()

    override fun getCount(): Int = gifts.size

    override fun getItem(position: Int): Any = gifts[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemMonsterGiftItemBinding
        val view: View
        // No view to reuse, so a row is inflated; otherwise the recycled view's tag already holds
        // its binding.
        if (convertView == null) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_monster_gift_item, parent, false)
            val layout = itemView as ConstraintLayout
            // missingId follows the lookups, so the exception names the first absent view.
            var missingId = R.id.item_monster_gift_item_gift_image
            var inflated: ItemMonsterGiftItemBinding? = null
            val giftImage = ViewBindings.findChildViewById<ImageView>(itemView, R.id.item_monster_gift_item_gift_image)
            if (giftImage != null) {
                missingId = R.id.item_monster_gift_item_content_text
                val contentText = ViewBindings.findChildViewById<TextView>(itemView, R.id.item_monster_gift_item_content_text)
                if (contentText != null) {
                    missingId = R.id.item_monster_gift_item_button_text
                    val buttonText = ViewBindings.findChildViewById<TextView>(itemView, R.id.item_monster_gift_item_button_text)
                    if (buttonText != null) {
                        missingId = R.id.item_monster_gift_item_quantity_text
                        val quantityText = ViewBindings.findChildViewById<TextView>(itemView, R.id.item_monster_gift_item_quantity_text)
                        if (quantityText != null) {
                            inflated = ItemMonsterGiftItemBinding(layout, giftImage, contentText, buttonText, quantityText)
                        }
                    }
                }
            }
            if (inflated == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            binding = inflated
            // Stored so that a recycled convertView can reuse the binding without new lookups.
            layout.tag = binding
            view = layout
        } else {
            view = convertView
            binding = view.tag as ItemMonsterGiftItemBinding
        }
        val gift = gifts[position]

        // Gift types without a listed case give null; e.g. types 5 to 8 and 12 to 14 have no
        // drawable.
        val imgResId = when (gift.type) {
            0 -> R.drawable.my_gift_treasure
            1 -> R.drawable.scratch_card_new_year_style
            2 -> R.drawable.my_gift_mission
            3 -> R.drawable.my_gift_slot_machine
            4 -> R.drawable.my_gift_socks
            9 -> R.drawable.my_gift_lottery_ticket
            10 -> R.drawable.my_gift_notice
            11 -> R.drawable.my_gift_memory
            15 -> R.drawable.my_gift_monster_egg
            16 -> R.drawable.my_gift_carrier_master
            else -> null
        }
        // With no drawable the image is left as it was, which on a recycled row is the previous
        // gift's image.
        if (imgResId != null) {
            binding.giftImage.setImageResource(imgResId)
        }

        binding.quantityText.apply {
            // The badge is hidden for a quantity of 1 or less. Quantities from 2 to 9 show the
            // digit, and anything above 9 shows N; e.g. 12 becomes N.
            visibility = if (gift.quantity > 1) View.VISIBLE else View.GONE
            text = if (gift.quantity > 9) "N" else gift.quantity.toString()
        }
        binding.contentText.text = gift.content.toHtmlSpanned(null)
        binding.buttonText.text = gift.btnText
        return view
    }
}
