/*
 * Shows a full-screen dialog with the result of feeding invoices: an optional Lottie animation,
 * then a scrolling result panel with invoice counts, multiplier, coins earned and an optional
 * campaign banner. The constructor binds every required view into DetailPanelBinding and sets up
 * the invoice list adapter. It then chooses between playing an animation and showing the result at
 * once, and fills the result panel from FeedInvoiceResult. feedInvoiceObserver watches the view
 * model's feedInvoiceList: it is registered in init and again on each onStart, and removed on
 * onStop.
 */
package galdenia.mtel.loyalty.widgets.dialog

import adapters.InvoiceFeedAdapter
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.DetailPanelBinding
import app.databinding.SubtitleTrackBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage as loadImageWithDefaults
import galdenia.mtel.loyalty.fragment.tab_bar.home.FaqClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.home.FeedInvoiceList
import galdenia.mtel.loyalty.model.home.FeedInvoiceResult
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

class FeedInvoiceDialog(
    viewModel: HomeViewModel,
    val lifecycleOwner: LifecycleOwner,
    context: FragmentActivity,
    result: FeedInvoiceResult?,
    info: BannerInfo?,
    flashLottie: String
) : BaseDialog(context, true) {
    /**
     * Kept as a property so that onStart and onStop reach the same view model the constructor
     * received.
     */
    val homeViewModel = viewModel
    var currentIndex = 0
    val binding: DetailPanelBinding?
    val items = ArrayList<FeedInvoiceList>()
    val adapter: InvoiceFeedAdapter
    val animationListener = LotteryAnimatorListener(this)
    private val feedInvoiceObserver = FeedInvoiceObserver(this)
    /**
     * 0 when no result was passed.
     */
    val invoiceCount: Int = result?.invoiceCount ?: 0
    val flashLottieUrl = flashLottie

    init {
        inflateLayout(R.layout.detail_panel)
        setDialogSize(
            CommonUtils.getScreenWidth(context).toDouble(),
            CommonUtils.getScreenHeight(context).toDouble()
        )
        // 綁定版面中的 view，缺少必要的 view 時拋出例外
        val root = layoutView!!
        // Views whose lookups are not kept are still checked here, so the layout must contain them
        // or construction throws NullPointerException.
        requireChild<ConstraintLayout>(root, R.id.contentLayout)
        val clFeedInvLowerTimes = requireChild<ConstraintLayout>(root, R.id.clFeedInvLowerTimes)
        requireChild<ConstraintLayout>(root, R.id.landingContainer)
        requireChild<ConstraintLayout>(root, R.id.detailContainer)
        val clLotteryAnimation = requireChild<ConstraintLayout>(root, R.id.clLotteryAnimation)
        val lottiePlayer = requireChild<CustomLottieAnimationView>(root, R.id.lottiePlayer)
        requireChild<ImageView>(root, R.id.logoImage)
        requireChild<ImageView>(root, R.id.decorImage)
        val btnRightArrow = requireChild<ImageView>(root, R.id.btnRightArrow)
        // The campaign banner is an included layout, bound separately with SubtitleTrackBinding.
        val campaignBanner = SubtitleTrackBinding.bind(requireChild<View>(root, R.id.campaignBanner))
        val ivLotteryBannerPic: ShapeableImageView = campaignBanner.ivLotteryBannerPic
        val recyclerView = requireChild<RecyclerView>(root, R.id.recyclerView)
        val svFeedInvResult = requireChild<ScrollView>(root, R.id.svFeedInvResult)
        val txtMaxInvoice = requireChild<TextView>(root, R.id.txtMaxInvoice)
        val btnExit = requireChild<TextView>(root, R.id.btnExit)
        val btnClose = requireChild<TextView>(root, R.id.btnClose)
        requireChild<TextView>(root, R.id.txtInvoiceTotal)
        val txtFeedCoins = requireChild<TextView>(root, R.id.txtFeedCoins)
        val txtUpgrade = requireChild<TextView>(root, R.id.txtUpgrade)
        val btnConfirm = requireChild<TextView>(root, R.id.btnConfirm)
        requireChild<TextView>(root, R.id.txtLowerTimes)
        val txtRemainingDays = requireChild<TextView>(root, R.id.txtRemainingDays)
        val txtDetailedUpgrade = requireChild<TextView>(root, R.id.txtDetailedUpgrade)
        requireChild<TextView>(root, R.id.txtRemainingInvoice)
        val divider = requireChild<View>(root, R.id.divider)
        val panelBinding = DetailPanelBinding(
            root as ConstraintLayout,
            clFeedInvLowerTimes,
            clLotteryAnimation,
            lottiePlayer,
            btnRightArrow,
            campaignBanner,
            recyclerView,
            svFeedInvResult,
            txtMaxInvoice,
            btnExit,
            btnClose,
            txtFeedCoins,
            txtUpgrade,
            btnConfirm,
            txtRemainingDays,
            txtDetailedUpgrade,
            divider
        )
        binding = panelBinding
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = InvoiceFeedAdapter(recyclerView.context)
        recyclerView.adapter = adapter
        // 播放動畫邏輯
        if (flashLottie.isNotEmpty()) {
            playAnimation(flashLottie)
        } else {
            // The result panel is shown at once when CommonUtils.isAnimationEnabled returns true
            // or the result has no bonusLottie, which includes a null result. The bonusLottie
            // animation plays only when that call returns false and a bonusLottie exists.
            if (CommonUtils.isAnimationEnabled(this.context) || result?.bonusLottie.isNullOrEmpty()) {
                // 開啟動塗或者是沒有下方資料， 直接顯示結果頁
                clLotteryAnimation.visibility = View.GONE
                svFeedInvResult.visibility = View.VISIBLE
            } else {
                // 如果沒有開啟動畫，而且有 resultLottie，那仍然需要播放動畫
                playAnimation(result?.bonusLottie ?: "")
            }
        }

        // With a null result, the lower-times panel, the texts, the exit and confirm handlers and
        // the banner stay as the layout defines them; only the close button gets wired below.
        result?.let {
            if(it.isNormalLowerTimes()) {
                clFeedInvLowerTimes.visibility = View.GONE
            } else {
                clFeedInvLowerTimes.visibility = View.VISIBLE
                // Whole numbers drop their decimal part: 2.0 shows as "2", while 1.5 stays "1.5".
                // The multiplier below is formatted the same way.
                val lowestTimesFormatted = if (it.lowestTimes % 1.0 == 0.0) it.lowestTimes.toInt().toString() else it.lowestTimes.toString()
                txtUpgrade.text = this.context.getString(R.string.upgrade_by, lowestTimesFormatted)
            }
            txtRemainingDays.text = this.context.getString(R.string.invoice_feeds, it.invoiceCount.toString())
            txtDetailedUpgrade.text = it.upgradeInfo
            txtMaxInvoice.text = this.context.getString(R.string.eligible_invoices, it.invoiceCount.toString(), if (it.magnification % 1.0 == 0.0) it.magnification.toInt().toString() else it.magnification.toString() )
            // The coin text is prefixed with a plus sign, so a result of 30 shows "+30".
            txtFeedCoins.text = "+" + it.getFeedCoinResult()
            btnExit.setOnClickListener(ResetClickListener(panelBinding, this))
            btnConfirm.setOnClickListener(ConfirmClickListener7(this))

            // The banner appears only when both the result and the banner info are non-null.
            info?.let { banner ->
                campaignBanner.root.visibility = View.VISIBLE
                campaignBanner.imageMap.text = banner.title
                campaignBanner.bitmapMap.text = banner.adDescription
                val imageContext = ivLotteryBannerPic.context
                // A null picture is passed as an empty string.
                ivLotteryBannerPic.loadImageWithDefaults(imageContext, banner.picture ?: "", "width", null, null, 68)
                campaignBanner.timeStamps.setOnClickListener(FaqClickListener(this, 1))
            }
        }

        // Wired outside the result block, so the dialog can be closed even without a result.
        btnClose.setOnClickListener(DismissClickListener5(this))
        // The observer is bound to lifecycleOwner while the dialog is shown and removed in onStop.
        homeViewModel.feedInvoiceList
            .observe(lifecycleOwner, feedInvoiceObserver)
    }

    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onStart() {
        super.onStart()
        // Registers the observer again after onStop removed it, so updates resume whenever the
        // dialog is started again.
        homeViewModel.feedInvoiceList.observe(lifecycleOwner, feedInvoiceObserver)
    }

    override fun onStop() {
        // Removed before super.onStop, so list updates stop reaching the dialog once it stops.
        homeViewModel.feedInvoiceList.removeObserver(feedInvoiceObserver)
        super.onStop()
    }

    /**
     * Loads the Lottie animation from url, attaches the shared animationListener and a failure
     * listener, and starts playback. It also gives the right arrow a click handler bound to the
     * animation view. Does nothing if binding is null.
     */
    fun playAnimation(url: String) {
        binding?.let {
            val animationView = it.lottiePlayer
            animationView.setAnimationFromUrl(url)
            animationView.addAnimatorListener(animationListener)
            animationView.setFailureListener(AnimationFailureListener(animationView))
            animationView.playAnimation()
            it.btnRightArrow.setOnClickListener(HomeClickListener(animationView, 1))
        }
    }
}
