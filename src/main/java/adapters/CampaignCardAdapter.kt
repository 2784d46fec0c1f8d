/*
 * Hosts a single card-stack row that lets the user answer campaigns by swiping or tapping, shown
 * only while campaign mode is on. setCampaignActive switches the row count between zero and one
 * and triggers a full refresh. Each bind builds a new CardStackLayoutManager, attaches the shared
 * inner card adapter, and fills the row from the first campaign, or shows a finish view when the
 * list is empty. The bound holder is kept so swipeTopCard can trigger swipes from code, and a
 * private preference flag records that the shake hint has played.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import app.databinding.ItemCampaignCardBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.NavigationHandler
import galdenia.mtel.loyalty.fragment.niq_barcode.MultiActionCallback
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.shakeView
import galdenia.mtel.loyalty.fragment.tab_bar.more.ViewAnimationRunnable
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.model.niq_barcode.Campaign
import galdenia.mtel.loyalty.fragment.tab_bar.getSharedBoolean

class CampaignCardAdapter(
    val items: ArrayList<Campaign>,
    val onItemClickEvent: InvoiceListFragment.OnItemClickEvent
) :
    RecyclerView.Adapter<CampaignCardAdapter.CampaignCardViewHolder>() {

    class CampaignCardViewHolder(val binding: ItemCampaignCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One inner adapter instance is reused across all binds; its report-dialog listener is given
     * this adapter.
     */
    val cardAdapter = CampaignAdapter2(arrayListOf(), CampaignReportDialogListener(this))
    /**
     * Last holder passed to onBindViewHolder. It stays null until the first bind, and swipeTopCard
     * does nothing while it is null.
     */
    var holder: CampaignCardViewHolder? = null
    /**
     * Written only by swipeTopCard in this file, from its skipShakeEffect argument.
     */
    var reverse = false
    private var campaignActive = false
    /**
     * When true, the next bind fades the close icon in and then clears this flag; it is set back
     * to true each time the campaign turns on.
     */
    var firstBind = true

    /**
     * Sets a normal-duration, accelerating swipe animation in the given direction, then swipes the
     * top card and marks the shake hint as played so later binds skip the shake. The animation
     * setting is applied only if the layout manager is a CardStackLayoutManager, but swipe() runs
     * either way.
     */
    fun swipeTopCard(
        context: Context,
        direction: Direction,
        skipShakeEffect: Boolean
    ) {
        reverse = skipShakeEffect
        holder?.binding?.apply {
            (cardStackView.layoutManager as? CardStackLayoutManager)?.apply {
                setSwipeAnimationSetting(
                    SwipeAnimationSetting.Builder()
                        .setDirection(direction)
                        .setDuration(Duration.Normal.duration)
                        .setInterpolator(AccelerateInterpolator())
                        .build()
                )
            }
            cardStackView.swipe()
            context.markPhotoPlayed()
        }
    }

    fun setCampaignActive(active: Boolean) {
        // Repeated calls with the same state return here, so the exposure event is logged only on
        // an off-to-on change.
        if (campaignActive == active) {
            return
        }
        campaignActive = active
        if (active) {
            firstBind = true
            // Fixed title and label strings passed to the content logger.
            val logTitle = "發票列表"
            SelectContentLogger.logSelectContent(
                logTitle,
                "指認圖片版位-曝光"
            )
        } else {
            // Turning off discards the campaigns, empties the inner card list, and dismisses any
            // open report dialog. A range removal is notified only when the inner list held rows.
            items.clear()
            cardAdapter.apply {
                val size = items.size
                if (size > 0) {
                    items.clear()
                    notifyItemRangeRemoved(0, size)
                }
            }
            onItemClickEvent.fragment.niqReportDialog?.dismiss()
        }
        // Needed because getItemCount flips between 0 and 1 with campaignActive.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CampaignCardViewHolder = CampaignCardViewHolder(
        ItemCampaignCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = if (campaignActive) 1 else 0

    override fun onBindViewHolder(holder: CampaignCardViewHolder, position: Int) {
        val context = holder.itemView.context
        this.holder = holder
        // A new layout manager is made at every bind, with a swipe listener tied to this holder
        // and context.
        val layoutManager = CardStackLayoutManager(
            context,
            CardStackSwipeListener(this, holder, context)
        )
        layoutManager.apply {
            // A card counts as swiped once dragged past half the threshold ratio. Two cards are
            // visible, and each lower card is scaled 0.1 smaller and offset by -120.
            setSwipeThreshold(0.5f)
            setStackFrom(StackFrom.None)
            setVisibleCount(2)
            setScaleInterval(0.1f)
            setTranslationInterval(-120f)
        }
        holder.binding.apply {
            cardStackView.apply {
                cardStackView.layoutManager = layoutManager
                cardStackView.adapter = cardAdapter
            }
            // The shake plays on each bind until markPhotoPlayed has stored the flag.
            if (!context.isPhotoAlreadyPlayed()) {
                cardStackView.shakeView()
            }
            // The first bind after activation fades the close icon to full opacity over 3000 ms.
            // Later rebinds set full opacity at once, so the fade is not replayed.
            if (firstBind) {
                ivClose.animate()
                    .alpha(1f)
                    .setDuration(3000)
                    .start()
                firstBind = false
            } else {
                ivClose.alpha = 1f
            }
        }
        holder.bindCampaign()
    }

    /**
     * Only the first campaign is shown. The close action is wired either way. With no campaign,
     * the recognize and finish views are passed to an animation runnable posted on the recognize
     * view, the home and FAQ actions are wired, and the method returns before reading any campaign
     * fields.
     */
    fun CampaignCardViewHolder.bindCampaign() {
        val context = itemView.context
        val campaign = items.firstOrNull()
        binding.apply {
            val clGameRecognize = clGameRecognize
            val clGameFinishContent = clGameFinishContent
            ivClose.setOnSafeClick(CampaignCloseClickAction(3, this@CampaignCardAdapter, campaign))
            if (campaign == null) {
                clGameRecognize.post(ViewAnimationRunnable(clGameRecognize, 1, clGameFinishContent))
                tvToHomePage.setOnSafeClick(NavigationHandler(this@CampaignCardAdapter, 1))
                tvFaq.setOnSafeClick(MultiActionCallback(this@CampaignCardAdapter, 6))
                return
            }

            tvProductName.text = context.getString(
                R.string.barcode_niq_dialog_product_formatter,
                campaign.productName ?: ""
            )
            tvDaysAgo.text = context.getString(
                R.string.barcode_niq_dialog_days_ago,
                campaign.daysAgo,
                campaign.channelNameForDescription
            )
            tvYes.setOnSafeClick(CardStackSwipeRightListener(this@CampaignCardAdapter, context))
            tvNo.setOnSafeClick(EmitErrorOrSwipeAction(2, this@CampaignCardAdapter, context))
            // Visibility is reset here because a recycled holder may have shown the finish
            // content.
            clGameRecognize.visibility = View.VISIBLE
            clGameFinishContent.visibility = View.GONE
        }
    }

    companion object {

        private const val NIQ_PHOTO_PLAYED = "is_niq_photo_already_played"

        @JvmStatic
        fun Context?.markPhotoPlayed() {
            // Does nothing for a null context or when the flag is already set, so the preference
            // is written only while unset.
            if (this == null || isPhotoAlreadyPlayed()) {
                return
            }
            SharedBooleanWriter.put(this, Context.MODE_PRIVATE, NIQ_PHOTO_PLAYED, true)
        }

        private fun Context?.isPhotoAlreadyPlayed(): Boolean {
            // A null context counts as not played, and a missing flag defaults to false.
            return this != null && getSharedBoolean(Context.MODE_PRIVATE, NIQ_PHOTO_PLAYED, false)
        }
    }
}
