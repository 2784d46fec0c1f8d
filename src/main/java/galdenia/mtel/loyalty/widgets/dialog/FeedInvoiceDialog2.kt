/*
 * Builds a full-screen dialog listing the invoices that can be fed today, an optional banner, and
 * an observer on the view model's tomorrow invoice list. The init block inflates the layout and
 * looks up every required child view, throwing if one is absent. It packs those views into
 * InvoiceFeedBinding2, fills the feed adapter from todayInvoiceList, and attaches click listeners
 * that receive the dialog or the binding. The observer is registered for lifecycleOwner during
 * construction and removed only in dismiss, so closing the dialog must go through dismiss to end
 * that registration.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import adapters.FeedInvoiceAdapter
import adapters.InvoiceFeedAdapter2
import app.databinding.InvoiceFeedBinding2
import app.databinding.SubLayoutBinding
import layouts.ScrollContentBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.ActionClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.ModeClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage as loadImageWithDefaults
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.SwitchClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.VisibilityClickListener
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.home.FeedInvoiceList
import galdenia.mtel.loyalty.model.home.TodayInvoiceList
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo

/**
 * todayInvoiceList and info may both be null: a null list leaves the feed empty, and a null info
 * leaves the banner section untouched.
 */
class FeedInvoiceDialog2(@JvmField val viewModel: HomeViewModel, val lifecycleOwner: LifecycleOwner, context: FragmentActivity, val todayInvoiceList: TodayInvoiceList?, info: BannerInfo?): BaseDialog(context, true) {

    val binding: InvoiceFeedBinding2
    /**
     * Filled from todayInvoiceList.feedableInvList only when today's invoiceList is non-empty;
     * otherwise it stays empty.
     */
    var feedableInvoices: List<FeedInvoiceList> = emptyList()
    var pendingInvoices: List<FeedInvoiceList> = emptyList()
    @JvmField
    var lastOffset = 0
    val feedAdapter: InvoiceFeedAdapter2?
    val todayAdapter: FeedInvoiceAdapter
    /**
     * Kept as a field so dismiss removes the same instance that was passed to observe.
     */
    private val tomorrowObserver: InvoiceListHandler

    init {
        inflateLayout(R.layout.invoice_feed)
        // Sizes the dialog to the full screen width and height that CommonUtils reports.
        setDialogSize(
            CommonUtils.getScreenWidth(context).toDouble(),
            CommonUtils.getScreenHeight(context).toDouble())

        val root = layoutView

        // looks up a required child view and fails with the name of the missing id
        fun <T : View> requireView(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val clFeedNoInvInfo = requireView<ConstraintLayout>(root, R.id.clFeedNoInvInfo)
        // Lookups whose results are discarded only assert that the view exists, so a layout
        // missing one fails here at construction.
        requireView<ImageView>(root, R.id.ivFeedMode)
        requireView<ImageView>(root, R.id.ivFeedClose)

        val layoutViewMy = requireView<View>(root, R.id.layoutViewMy)
        requireView<ImageView>(layoutViewMy, R.id.invoice_feed_extra_7731)
        requireView<ImageView>(layoutViewMy, R.id.invoice_feed_extra_7732)
        val toggleLayoutFeed = requireView<View>(layoutViewMy, R.id.toggleLayoutFeed)
        // Throws ClassCastException if layoutViewMy is not a ScrollView.
        val scrollContent = ScrollContentBinding(layoutViewMy as ScrollView, toggleLayoutFeed)

        val subLayout = SubLayoutBinding.bind(requireView<View>(root, R.id.subLayout))

        requireView<LinearLayout>(root, R.id.llGrpFeedInfo)
        val llFeedInfo = requireView<LinearLayout>(root, R.id.llFeedInfo)
        val llFeedHasInvInfo = requireView<LinearLayout>(root, R.id.llFeedHasInvInfo)

        val rvFeedInvoices = requireView<RecyclerView>(root, R.id.rvFeedInvoices)
        val rvTodayInvoices = requireView<RecyclerView>(root, R.id.rvTodayInvoices)
        // The inflated root is itself the NestedScrollView and is passed to the binding in two
        // positions.
        val nsvFeedList = root as NestedScrollView

        val tvFeedTitle = requireView<TextView>(root, R.id.tvFeedTitle)
        val tvFeedSubtitle = requireView<TextView>(root, R.id.tvFeedSubtitle)
        val tvFeedAfterHint = requireView<TextView>(root, R.id.tvFeedAfterHint)
        val tvFeedHint = requireView<TextView>(root, R.id.tvFeedHint)
        val btnFeedMore = requireView<TextView>(root, R.id.btnFeedMore)
        requireView<TextView>(root, R.id.tvFeedMyInv)
        requireView<TextView>(root, R.id.tvFeedTodayInv)
        val tvFeedCount = requireView<TextView>(root, R.id.tvFeedCount)
        val viewFeedDivider = requireView<View>(root, R.id.viewFeedDivider)

        // Arguments are positional, so their order must match the InvoiceFeedBinding2 constructor.
        binding =
            InvoiceFeedBinding2(
                nsvFeedList,
                clFeedNoInvInfo,
                scrollContent,
                subLayout,
                llFeedInfo,
                llFeedHasInvInfo,
                rvFeedInvoices,
                rvTodayInvoices,
                nsvFeedList,
                tvFeedTitle,
                tvFeedSubtitle,
                tvFeedAfterHint,
                tvFeedHint,
                btnFeedMore,
                tvFeedCount,
                viewFeedDivider
            )

        if (todayInvoiceList != null){
            if (todayInvoiceList.invoiceList.isNotEmpty()){
                lastOffset = todayInvoiceList.invoiceList?.last()?.offset ?: 0
                feedableInvoices = todayInvoiceList.feedableInvList
            }
        }

        rvFeedInvoices.layoutManager = LinearLayoutManager(getContext())
        feedAdapter = InvoiceFeedAdapter2(getContext())
        rvFeedInvoices.adapter = feedAdapter

        rvTodayInvoices.layoutManager = LinearLayoutManager(getContext())
        todayAdapter = FeedInvoiceAdapter(getContext())
        rvTodayInvoices.adapter = todayAdapter

        // Comparing with true sends a null todayInvoiceList to the else branch, where the header
        // count falls back to "0".
        if (todayInvoiceList?.hasNoTodayInv() == true) {
            // no invoices for today - show the no-invoice information
            clFeedNoInvInfo.visibility = View.VISIBLE

            llFeedHasInvInfo.visibility = View.GONE
            tvFeedCount.text = getContext().getString(R.string.feed_no_invoice_for_today)
            tvFeedAfterHint.text = getContext().getString(R.string.feed_no_invoice_hint)
        } else {
            // there are some invoices to feed - show list of these invoices
            clFeedNoInvInfo.visibility = View.GONE
            llFeedHasInvInfo.visibility = View.VISIBLE

            tvFeedCount.text = getContext().getString(R.string.feed_autofed_list_header, (todayInvoiceList?.feedableInvoiceCount ?: 0).toString())

            // If isInvUnder3Count is true, every feedable invoice is shown with a hint. Otherwise
            // only the first three are shown and the More button appears; for example, five
            // invoices show three.
            if (todayInvoiceList?.isInvUnder3Count() == true) {
                btnFeedMore.visibility = View.GONE
                tvFeedAfterHint.visibility = View.VISIBLE
                tvFeedAfterHint.text = tvFeedAfterHint.context.getString(R.string.feed_list_prompt_hint)
                feedAdapter?.apply {
                    invoices = feedableInvoices
                    refreshList()
                }
            } else {
                tvFeedAfterHint.visibility = View.GONE
                feedAdapter?.apply {
                    invoices = feedableInvoices.take(3)
                    refreshList()
                }
                btnFeedMore.visibility = View.VISIBLE
                // The listener receives the dialog, the button, the binding and mode 1, so it can
                // change the list after construction.
                btnFeedMore.setOnClickListener(SwitchClickListener(this, btnFeedMore, binding, 1))
            }
        }

        // Both listeners act on the binding, so they depend on the binding being fully assigned
        // above.
        tvFeedSubtitle.setOnClickListener(ScrollToTopListener(binding))
        toggleLayoutFeed.setOnClickListener(VisibilityClickListener(binding, 1))

        tvFeedTitle.setOnClickListener(ModeClickListener(this, 1))
        // The banner is shown only when info is present; a null picture is passed to the image
        // loader as an empty URL.
        if (info!=null){
            subLayout.root.visibility = View.VISIBLE
            subLayout.bannerAds.text = info.title
            subLayout.bannerAdDescription.text = info.adDescription
            val bannerAdImage = subLayout.bannerAdImage
            bannerAdImage.loadImageWithDefaults(context = bannerAdImage.context, imgUrl = info.picture?:"", imgBaseOn = "width")
            // ActionClickListener receives the dialog and mode 1, as ModeClickListener does for
            // the title above.
            subLayout.ivBanner.setOnClickListener(ActionClickListener(this, 1))
        }

        // The observer is registered against lifecycleOwner and removed when the dialog is
        // dismissed.
        tomorrowObserver = InvoiceListHandler(
            viewModel, this@FeedInvoiceDialog2)
        // Observing against lifecycleOwner ties delivery to that owner's lifecycle, not to the
        // dialog's lifetime, which is why dismiss removes the observer explicitly.
        viewModel.tomorrowInvoiceList.observe(lifecycleOwner, tomorrowObserver)
    }

    override fun dismiss() {
        // The observer is removed before super.dismiss, so no update reaches the dialog once it
        // starts closing.
        viewModel.tomorrowInvoiceList.removeObserver(tomorrowObserver)
        super.dismiss()
    }

}
