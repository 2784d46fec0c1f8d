/*
 * Shows a list of VoucherData as RecyclerView rows. onCreateViewHolder inflates item_voucher,
 * looks up each required child view, and wraps them in an ItemVoucherBinding held by a
 * VoucherViewHolder. onBindViewHolder fills that binding from the voucher at the row position: it
 * sets the texts, picks an icon, loads the image, and attaches a click listener. Callers fill the
 * public vouchers list, and RecyclerView shows changes to it only after the adapter is notified.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemVoucherBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.LoadingStateHandler
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list.VoucherData

class VoucherAdapter(private val context: Context) :
    RecyclerView.Adapter<VoucherViewHolder>() {
    /**
     * Backing list for the rows; getItemCount returns its size and onBindViewHolder indexes into
     * it by position.
     */
    val vouchers = arrayListOf<VoucherData>()
    @JvmField
    var itemClickListener: LoadingStateHandler? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VoucherViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_voucher, parent, false)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val container = view as ConstraintLayout
        // Id of the first required child view that could not be found
        var missingId = R.id.item_voucher_iv_voucher_item
        // The lookups run in a fixed order, and each success moves missingId to the next id, so a
        // failure names the first absent view. For example, if the image is found but the content
        // text is not, missingId is still tv_voucher_item_content when the exception is built.
        val ivVoucherItem = ViewBindings.findChildViewById<ImageView>(view, R.id.item_voucher_iv_voucher_item)
        if (ivVoucherItem != null) {
            missingId = R.id.tv_voucher_item_content
            val tvNotice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_voucher_item_content)
            if (tvNotice != null) {
                missingId = R.id.tv_voucher_item_expired_time
                val tvExpireTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_voucher_item_expired_time)
                if (tvExpireTime != null) {
                    missingId = R.id.tv_voucher_item_title
                    val tvAwardName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_voucher_item_title)
                    if (tvAwardName != null) {
                        missingId = R.id.view_voucher_divider
                        val separator = ViewBindings.findChildViewById<View>(view, R.id.view_voucher_divider)
                        if (separator != null) {
                            // The root is passed twice, once as the binding root and once as its
                            // container field.
                            val binding = ItemVoucherBinding(
                                container,
                                container,
                                ivVoucherItem,
                                tvNotice,
                                tvExpireTime,
                                tvAwardName,
                                separator
                            )
                            return VoucherViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Turns the id into its full resource name so the exception message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        with(holder.binding) {
            vouchers[position].let { data ->
                tvAwardName.text = data.awardName
                tvNotice.text = data.notice
                // A null expiry time shows the is_empty string instead.
                tvExpireTime.text = data.expireTime ?: tvExpireTime.context.getString(R.string.is_empty)
                tvExpireTime.run {
                    // An empty icon gets the same clock drawable as "clock"; any other value
                    // clears the drawable.
                    when (data.icon) {
                        "clock" -> {
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outline_access_time_24px, 0, 0, 0)
                        }
                        "notice" -> {
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigation_note_1, 0, 0, 0)
                        }
                        "" -> {
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outline_access_time_24px, 0, 0, 0)
                        }
                        else -> {
                            // Zero ids clear all four drawables, so a recycled row does not keep
                            // the previous voucher's icon.
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }
                }
                // The image width is a quarter of the screen width; for example, a 1080 px screen
                // gives 270 px.
                ivVoucherItem.loadImage(
                    context,
                    data.imageUrl,
                    "width",
                    null,
                    R.drawable.bg_placeholder_none_picture,
                    (CommonUtils.getScreenWidth(context) * 0.25).toInt(),
                    0,
                    false
                )
                // A new listener is made on every bind and holds this row's data, so a recycled
                // view's click reports the voucher it shows now.
                container.setOnClickListener(VoucherItemClickListener(this@VoucherAdapter, data))
            }
        }
    }

    override fun getItemCount(): Int = vouchers.size
}
