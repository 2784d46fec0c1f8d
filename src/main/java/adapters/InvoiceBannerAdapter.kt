/*
 * Shows at most one invoice-list banner, built from the first BannerInfo in the submitted list.
 * getItemCount ignores the list size and reports one row only while showPlaceholder is true, so
 * the owner toggles that flag and calls refreshBanner. On bind, the banner's contentType chooses
 * the title, the description, a short or long layout and a type value. The row's four click
 * listeners share the same type holder, and a pending traffic event is logged once. Unknown
 * content types and null items are reported back through invoiceListener instead of being drawn.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InvoiceBannerBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithCache
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceAdHandler
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import kotlin.jvm.internal.Ref
import app.provider.ServiceLocator

class InvoiceBannerAdapter(
    actContext: FragmentActivity
) : ListAdapter<BannerInfo, InvoiceBannerAdapter.InvoiceBannerViewHolder>(
    BannerInfoDiffCallback()
) {

    /**
     * Kept as a plain Context; its applicationContext must be an InvoiceMonsterApplication, or the
     * cast on bind throws.
     */
    val context: Context = actContext

    /**
     * Receives postContentRefresh with the contentType when a banner cannot be shown; when it is
     * null, these cases pass silently.
     */
    var invoiceListener: InvoiceAdHandler? = null
    /**
     * Drives getItemCount: true gives one row and false gives none, whatever currentList holds.
     */
    var showPlaceholder = false
    /**
     * Set true by the owner to log a receive event on the next bind that reaches the logging step;
     * the bind clears it so rebinds do not log again.
     */
    var pendingLog = false

    override fun getItemCount(): Int {
        // Returning 1 with an empty list is allowed: onBindViewHolder returns early and the row
        // keeps whatever it last showed.
        return if (showPlaceholder) 1 else 0
    }

    /**
     * Redraws the banner row after showPlaceholder changed, adding or removing it.
     */
    fun refreshBanner() {
        // A full refresh is needed because the row count changes without a list diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceBannerViewHolder {
        return InvoiceBannerViewHolder(
            InvoiceBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: InvoiceBannerViewHolder, position: Int) {
        // Guards getItem(0), which would fail on an empty list while the placeholder row exists.
        if (currentList.isEmpty()) return
        val application = context.applicationContext as InvoiceMonsterApplication
        val repo = ServiceLocator.getMemberLogRepository(application)
        val ctx = holder.itemView.context
        // Only a single banner is shown: always the first item
        val item = getItem(0)
        if (null != item) {
            val destFcm = ResponseData.init(item.actTransfer, FcmDestination::class.java)
            // Banners whose actTransfer does not parse to a destination use 0 as actId.
            val actId = destFcm?.act_id ?: 0
            val adsId = item.adsId
            val contentType = item.contentType
            // Shared with the click listeners below
            val type = Ref.IntRef()
            val extra = Ref.ObjectRef<String>()
            var title = ""
            // Starts empty; only act_unfinish_remind and the empty content type set it.
            extra.element = ""
            var descr = ""
            // Chooses the short layout with a 68dp picture over the long one with a 170dp picture.
            var short = false
            with(holder.binding) {
                // Branches that never assign type leave it at 0. For example, with act_id 7,
                // mallDraw binds type 7 but multiMallDraw binds 0, and the empty contentType binds
                // type 0 with extra set to invListBanner.
                when (item.contentType) {
                    "pnCampaign" -> {
                        title = item.title
                        descr = item.adDescription
                        type.element = actId
                    }

                    "act_unfinish_remind" -> {
                        title = ctx.getString(R.string.invoice_unfinish_title)
                        descr = item.adDescription
                        type.element = actId
                        extra.element = item.contentType
                        short = true
                    }

                    "" -> {
                        title = item.title
                        descr = item.adDescription
                        extra.element = "invListBanner"
                        short = true
                    }

                    "mallDraw", "multiMallDraw" -> {
                        title = ctx.getString(R.string.invoice_mall_draw_title)
                        descr = item.adDescription
                        if ("mallDraw" == item.contentType) {
                            type.element = actId
                        }
                        short = true
                    }

                    "guess", "multiGuess" -> {
                        descr = item.adDescription
                        if ("guess" == item.contentType) {
                            type.element = actId
                        }
                    }

                    "address" -> {
                        title = ctx.getString(R.string.invoice_address_title)
                        descr = item.adDescription
                        type.element = actId
                        short = true
                    }

                    "voucher" -> {
                        title = ctx.getString(R.string.invoice_voucher_title)
                        descr = item.adDescription
                        type.element = actId
                        short = true
                    }

                    "multiVoucher" -> {
                        title = item.title
                        descr = ctx.getString(R.string.invoice_multi_voucher)
                        short = true
                    }

                    "multiAddress" -> {
                        title = ctx.getString(R.string.invoice_address_title)
                        descr = ctx.getString(R.string.invoice_address_descr)
                        type.element = actId
                        short = true
                    }

                    "multi_act_unfinish_remind" -> {
                        title = item.title
                        descr = ctx.getString(R.string.game_unfinish_descr)
                        short = true
                    }

                    "actExtraBonusVoucher" -> {
                        title = item.title
                        descr = item.adDescription
                        type.element = actId
                        short = true
                    }

                    else -> {
                        // Returning here skips layout, logging and listener setup, so a recycled
                        // row keeps its previous content and listeners.
                        invoiceListener?.postContentRefresh(item.contentType)
                        return
                    }
                }
                if (short) {
                    layoutInvAdBannerLong.visibility = View.GONE
                    layoutInvAdBannerShort.visibility = View.VISIBLE
                    titleShort.text = title
                    descriptionShort.text = descr
                    layoutInvAdPicShort.loadImageWithCache(
                        ctx,
                        item.picture,
                        68.dpToPx(),
                        true
                    )
                } else {
                    layoutInvAdBannerShort.visibility = View.GONE
                    layoutInvAdBannerLong.visibility = View.VISIBLE
                    // guess and multiGuess never set a title, so their long banner hides the title
                    // line; pnCampaign hides it too when item.title is empty.
                    titleLong.visibility = if (title.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    titleLong.text = title
                    descriptionLong.text = descr
                    layoutInvAdPicLong.loadImageWithCache(
                        ctx,
                        item.picture,
                        170.dpToPx(),
                        false
                    )
                }
                // Hidden only once content is bound; the early returns leave it as it was.
                sflInvAdBanner.visibility = View.GONE
                if (pendingLog) {
                    // Cleared before logging, so the event is sent at most once each time the flag
                    // is set.
                    pendingLog = false
                    // 紀錄流量
                    repo.logEvent(adsId, "banner", "receiveInvListBanner", contentType, type.element)
                }
                // Each listener receives the same type holder, so all of them report the value
                // chosen above.
                buttonFirst.setOnClickListener(
                    BannerClickListener(this@InvoiceBannerAdapter, item, repo, adsId, contentType, type)
                )
                buttonSecond.setOnClickListener(
                    AltBannerClickListener(this@InvoiceBannerAdapter, item, repo, adsId, contentType, type)
                )
                // Only this short-layout listener receives extra and actId.
                layoutInvAdBannerShort.setOnClickListener(
                    InvListBannerClickListener(
                        repo,
                        adsId,
                        contentType,
                        type,
                        extra,
                        actId,
                        item,
                        destFcm,
                        this@InvoiceBannerAdapter
                    )
                )
                layoutInvAdBannerLong.setOnClickListener(
                    BannerClickListener2(
                        repo,
                        adsId,
                        contentType,
                        type,
                        item,
                        destFcm,
                        this@InvoiceBannerAdapter
                    )
                )
            }
        } else {
            // getItem(0) gave null, so the string "null" is reported as the content type.
            invoiceListener?.postContentRefresh("null")
        }
    }

    class InvoiceBannerViewHolder(val binding: InvoiceBannerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
