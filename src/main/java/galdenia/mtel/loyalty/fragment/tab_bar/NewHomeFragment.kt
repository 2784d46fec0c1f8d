/*
 * Turns HomeViewModel and MainViewModel data into the home tab's views: onViewCreated registers
 * observers on the view lifecycle, most of them handing each value to a handler object, and
 * refresh starts the loads whose results come back through those observers. Views are reached
 * through _binding, which exists only between onCreateView and onDestroyView, so callbacks that
 * can arrive late check isActive or _binding first. A standby loop on animationHandler plays a
 * random monster animation every 10 seconds, and onDestroyView stops it together with the jobs and
 * animators kept in fields.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import base.BaseFragment
import com.airbnb.lottie.LottieComposition
import databinding.FragmentNewHomeBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.WinningReportActivity
import galdenia.mtel.loyalty.fragment.carrier.guide.CarrierGuideResultCallback
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideDialogHandler
import galdenia.mtel.loyalty.fragment.inv_winning_report.InvWinningAnimRunnable
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.fragment.webview.views.WebViewModel
import galdenia.mtel.loyalty.model.carrier_apply.CarrierStatusResult
import galdenia.mtel.loyalty.model.home.GetMonsterGradeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon.ShowGiftIconData
import galdenia.mtel.loyalty.model.home.SpecialEventItem
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.model.home.Animations
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.widgets.dialog.BaseDialog
import galdenia.mtel.loyalty.widgets.dialog.CoverBannerDialog
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog
import galdenia.mtel.loyalty.widgets.dialog.ImageTextDialog
import galdenia.mtel.loyalty.widgets.dialog.MonsterNamingDialog
import galdenia.mtel.loyalty.model.home.AnimationsInfo
import galdenia.mtel.loyalty.model.home.UpgradeInfo
import galdenia.mtel.loyalty.widgets.dialog.UpgradeInfoDialog
import galdenia.mtel.loyalty.retrofit.api.gson.custom.DescriptionLottieInfo
import galdenia.mtel.loyalty.widgets.dialog.PlainDialog2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 首頁（餵怪獸）分頁：怪獸動畫、今日發票、金幣、活動泡泡與首頁彈窗佇列。
 * 其餘行為由同套件的各 Handler / Listener 類別完成，本類別負責建立並串接它們。
 */
class NewHomeFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; it stays a public field so code outside
     * this class can test it for null before touching views.
     */
    @JvmField var _binding: FragmentNewHomeBinding? = null
    /**
     * The !! throws NullPointerException when read before onCreateView or after onDestroyView, so
     * code that can run late tests _binding or isActive instead.
     */
    val binding: FragmentNewHomeBinding get() = _binding!!

    /**
     * activityViewModels scopes the model to the host activity, so every fragment of that activity
     * shares this one HomeViewModel and its data survives this view being rebuilt.
     */
    private val homeViewModelLazy = activityViewModels<HomeViewModel>()
    val homeViewModel: HomeViewModel get() = homeViewModelLazy.value
    /**
     * The same instance as homeViewModel under a second name.
     */
    val viewModel: HomeViewModel get() = homeViewModel
    private val mainViewModelLazy = activityViewModels<MainViewModel>()
    val mainViewModel: MainViewModel get() = mainViewModelLazy.value
    /**
     * Kept as a Lazy, so the WebViewModel is only created when its value is first read.
     */
    @JvmField val webViewModelLazy: Lazy<WebViewModel> = activityViewModels<WebViewModel>()

    /**
     * Null under any other host activity, and each call made through it is then skipped.
     */
    val mainActivity: MainActivity? get() = activity as? MainActivity
    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    val hostContext: Context get() = requireContext()
    val logTag: String = "NewHomeFragment"
    /**
     * Main-looper handler for the standby animation loop; onDestroyView removes every callback and
     * message it holds.
     */
    @JvmField val animationHandler = Handler(Looper.getMainLooper())
    /**
     * The one extra buffer slot lets tryEmit hand one error to a busy collector without
     * suspending; with the default SUSPEND overflow, a second tryEmit before that one is taken
     * returns false.
     */
    val errorFlow = MutableSharedFlow<Exception>(extraBufferCapacity = 1)

    // 彈窗
    @JvmField var feedInvoiceDialog: BaseDialog? = null
    /**
     * Created in onViewCreated only when the host is MainActivity, and it stays null otherwise;
     * dismissOverlays closes it.
     */
    var coverBannerDialog: CoverBannerDialog? = null
    var adBannerDialog: BaseDialog? = null
    var loveCodeDialog: BaseDialog? = null
    var plainDialog: PlainDialog2? = null
    var baseDialog: BaseDialog? = null
    /**
     * Assigned by GiftBoxAnimationListener each time the gift reveal ends.
     */
    var giftListDialog: GiftListDialog? = null
    @JvmField var messageCenterOnBoardingDialog: BaseDialog? = null
    @JvmField var moreOnBoardingDialog: BaseDialog? = null
    var adsExposureLogUtil: AdsExposureLogUtil? = null

    // 升級 / 暱稱流程
    @JvmField var upgradeDialogShowing = false
    @JvmField var resumeDialogShowing = false
    /**
     * showNicknameSetup needs this and returns early while it is null; onUpgradeConfirmed clears
     * it.
     */
    @JvmField var monsterGradeInfo: GetMonsterGradeInfo? = null
    /**
     * Set to the UpgradeDialogAction of the last upgrade dialog, and cleared by
     * showNicknameDialog.
     */
    @JvmField var pendingUpgradeAction: Function0<*>? = null

    // 怪獸動畫
    var isAnimating = false
    /**
     * The standby loop picks at random from this list; when it is empty nothing plays, but the
     * loop keeps rescheduling.
     */
    var standbyAnimations: MutableList<Animations> = mutableListOf()
    var clickAnimations: MutableList<Animations> = mutableListOf()
    var isWidgetRefreshPending = false
    var hasPendingAnimation = false
    @JvmField var animationLoading = false
    /**
     * showDefaultAnimation prefers this over preloadedComposition.
     */
    @JvmField var fallbackComposition: LottieComposition? = null
    @JvmField var preloadedComposition: LottieComposition? = null
    var lottieComposition: LottieComposition? = null
    // 待機時隨機播放一段待機動畫
    val animationRunnable = Runnable { standbyAnimations.randomOrNull()?.let { showAnimation(it) }; startStandbyAnimation() }
    /**
     * stopAnimations removes this, along with the standby loop.
     */
    val pendingAnimationRunnable = Runnable { playPendingAnimation() }
    /**
     * Does nothing while lottieComposition is null; it reads binding, so it must only run while
     * the view exists.
     */
    val compositionReadyRunnable = Runnable { lottieComposition?.let { binding.topAnimationView.setComposition(it); binding.topAnimationView.playAnimation() } }
    var flyIconBaseY = 0f

    // 禮物、訊息
    var giftList: MutableList<GiftListInfoV2> = mutableListOf()
    /**
     * Replaced with a fresh copy each time the giftList LiveData emits a non-null list, and read
     * through pendingBoxes.
     */
    var giftItems: MutableList<GiftListInfoV2> = mutableListOf()
    // 禮物盒：待開的禮物、上次展開的時間（一秒內的重複點擊不展開）
    val pendingBoxes: List<GiftListInfoV2> get() = giftItems
    var lastRevealTime = 0L
    // 展開動畫的半徑蓋過整個畫面
    val revealRadius: Float get() = Math.hypot(binding.root.width.toDouble(), binding.root.height.toDouble()).toFloat()
    /**
     * Used first in, first out: showNextInQueue takes one banner from the front.
     */
    val pendingQueue = ArrayDeque<BannerInfo>()
    private var pendingGiftIcon: ShowGiftIconData? = null
    val noticeList: ArrayList<DescriptionLottieInfo> = arrayListOf()
    /**
     * Cancelled in onDestroyView; onHintAnimationEnd only drops the reference.
     */
    var messageHintJob: Job? = null
    /**
     * startMessageAnimation cancels the previous job before it starts a new one.
     */
    var messageAnimationJob: Job? = null
    var widthAnimator: ValueAnimator? = null
    // 餵食泡泡圖示的上下浮動
    var floatAnimator: ValueAnimator? = null

    var isAccountErrorIgnored = false
    // 畫面仍在（已附加且 binding 未釋放）時才更新 view
    val isActive: Boolean get() = isAdded && _binding != null
    /**
     * Becomes true at the end of onViewCreated, after the first refresh has been requested;
     * onDestroyView leaves it as it is.
     */
    var isInitialized = false
    /**
     * Read from AppPrefs on each access, not cached.
     */
    val offline: Boolean get() = galdenia.mtel.loyalty.method.api.AppPrefs.isOfflineMode(hostActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding has to exist before onViewCreated runs, because everything there reads it.
        _binding = FragmentNewHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = homeViewModel
        adsExposureLogUtil = AdsExposureLogUtil.getInstance()
        // The cover banners' dialog (CoverBannerHandler fills it, the pop-up queue shows it; closed, the queue goes on).
        mainActivity?.let { coverBannerDialog = CoverBannerDialog(it, it.mainViewModel!!).apply { homeHost = WebUrlProvider(this@NewHomeFragment); setOnDismissListener(ResumeDismissListener(this@NewHomeFragment)) } }
        // The Lottie view is shared by the standby, click and default animations, so its click
        // handler and load listener are registered once per view.
        binding.topAnimationView.setOnSafeClick(AnimationClickHandler(this))
        // StoreCompositionListener keeps the last composition that loaded, which showAnimation's
        // failure path then falls back to.
        binding.topAnimationView.addLottieOnCompositionLoadedListener(StoreCompositionListener(this))
        // A pull calls refresh(true); refresh turns the spinner off at once instead of waiting for
        // the data.
        binding.swipeRefreshLayout.setOnRefreshListener { refresh(true) }
        // Each observer is tied to viewLifecycleOwner, so it is removed in onDestroyView and
        // registered again when the view is rebuilt, and the LiveData then delivers its latest
        // value again.
        model.specialEventList.observe(viewLifecycleOwner, Observer(HomeUiUpdater(0, model, this)::invoke))
        model.monsterGrade.observe(viewLifecycleOwner, Observer(HomeResultHandler(this, 0)::invoke))
        // Here, as for unreadMsgCount, broadcastBanners and feedInvoiceIcon, a new handler object
        // is built for each value, so no handler object is reused from one value to the next.
        model.implementBackgroundUrl.observe(viewLifecycleOwner) { BackgroundLoadCallback(this, model, 0)(it) }
        model.memberCoin.observe(viewLifecycleOwner, Observer(HomeMoneyHandler(0, this, model)::invoke))
        model.todayInvoiceList.observe(viewLifecycleOwner, Observer(TodayInvoiceListHandler(this, model)::invoke))
        model.unreadMsgCount.observe(viewLifecycleOwner, Observer { UnreadCountHandler(this, model).invoke(it) })
        model.unreadBadge.observe(viewLifecycleOwner, Observer(UnreadMessageBadgeUpdater(this)::invoke))
        model.carrierStatus.observe(viewLifecycleOwner, Observer(HomeCarrierStatusHandler(this, model)::invoke))
        model.coverBanners.observe(viewLifecycleOwner, Observer(CoverBannerHandler(this, model)::invoke))
        model.broadcastBanners.observe(viewLifecycleOwner, Observer { GuideDialogHandler(this, 1)(it) })
        model.winningInvoiceStatusState.observe(viewLifecycleOwner, Observer(WinningStatusAndLoadingHandler(this, 0)::invoke))
        // 對獎完成（開獎前自動對獎，或點擊開獎專區）：以此次對獎結果開啟開獎報告，點擊時直接開啟
        model.isFromClick.observe(viewLifecycleOwner) { openWinningReport(model.winningInvoiceStatus?.latestDrawnInvPeriod, it, true, model.winningInvoiceStatus?.preDrawAdImageUrl) }
        model.isLoading.observe(viewLifecycleOwner, Observer(LoadingIndicatorHandler(this, 0)::invoke))
        model.errorResult.observe(viewLifecycleOwner, Observer(HomeApiResultHandler(this, model)::invoke))
        model.feedInvoiceIcon.observe(viewLifecycleOwner, Observer { FeedIconCallback(0, this, model).invoke(it) })
        // A feeding's result shows once: the kept value (read later by the model) isn't shown again once its dialog was, even after a tab away.
        model.feedBannerResult.observe(viewLifecycleOwner) { if (it !== model.feedResultShown) { model.feedResultShown = it; HomeBannerOrInvoiceTutorialDialogHandler(this, 0)(it) } }
        model.todayInvoiceBanner.observe(viewLifecycleOwner, Observer(HomeDialogHandler(this, model)::invoke))
        // Collects for the whole view lifecycle, not only while started; the collector is given
        // the launched coroutine's scope as well as the fragment and model.
        viewLifecycleOwner.lifecycleScope.launch { model.dialogState.collect(HomeDialogCollector(this@NewHomeFragment, this, model)) }
        // 點擊可餵食的發票泡泡：餵食並播放飛出動畫；改名成功後關閉改名視窗並重新取得怪獸
        binding.clFeedable.setOnSafeClick { FeedHintClickHandler(this, binding, 0).invoke(it) }
        model.showGiftIcon.observe(viewLifecycleOwner, Observer(MultiEventCallback(this, 0)::invoke))
        // A null value leaves the previous list in place; toMutableList copies, so the fragment's
        // list is separate from the view model's.
        model.giftList.observe(viewLifecycleOwner) { list -> list?.let { giftItems = it.toMutableList() } }
        // showFloatingGift also calls setOnSafeClick on this frame, with the gift-icon data read
        // at tap time.
        binding.floatingFrameOne.setOnSafeClick { openGiftBoxes() }
        binding.layoutMessage.root.setOnSafeClick { openMessageCenter() }
        // These views are looked up by id in the inflated layout; each id must be present, because
        // the click setup runs on the result.
        view.findViewById<View>(R.id.tv_scan_invoice).setOnSafeClick(HomeOnClickHandler(this))
        view.findViewById<View>(R.id.cl_hand_input_invoice).setOnSafeClick(HomeTransferClickHandler(this))
        view.findViewById<View>(R.id.cl_inv_open_winning_cta).setOnSafeClick(WinningReportClickHandler(this, 0))
        model.nicknameSaved.observe(viewLifecycleOwner, Observer(HomeDismissOnSuccessHandler(this, model)::invoke))
        // 離線中的 API 狀態檢查回到一般模式：離開離線模式，補送離線時排入的呼叫、播放離開離線卡片並重新整理首頁
        mainViewModel.flag.observe(viewLifecycleOwner) {
            // Only a true flag while offline does anything; false, or true while already online,
            // is ignored.
            if (it && offline) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later read of this preferences file in the same process sees
                // false.
                hostActivity.getSharedPreferences(hostActivity.packageName, Context.MODE_PRIVATE).edit().putBoolean("IS_OFFLINE_MODE", false).apply()
                CarrierGuideResultCallback(this, 1)(it)
            }
        }
        // onViewCreated runs again when the view is rebuilt (for example when coming back from the
        // back stack), so each new view requests fresh home data once.
        refresh(false)
        isInitialized = true
    }

    override fun onDestroyView() {
        // Drops the standby and pending-animation runnables so that none of them reads binding
        // after it has been nulled below.
        animationHandler.removeCallbacksAndMessages(null)
        messageHintJob?.cancel()
        // Cancelling these stops work that holds views before the views go away.
        messageAnimationJob?.cancel()
        widthAnimator?.cancel()
        floatAnimator?.cancel()
        super.onDestroyView()
        // Nulled after super, so the base class's onDestroyView can still reach the views.
        _binding = null
    }

    /** 重新取得首頁資料；fromClick 為使用者下拉更新 */
    fun refresh(fromClick: Boolean) {
        // After onDestroyView there is no swipe layout to update, so nothing is loaded either.
        if (_binding == null) return
        binding.swipeRefreshLayout.isRefreshing = false
        refreshHomeData()
        // fromClick is passed on so the unread-count request can tell a pull from an automatic
        // refresh.
        homeViewModel.fetchUnreadMsgCount(fromClick)
    }

    fun refreshHome() = refresh(false)
    /**
     * Unlike refresh, this does not touch the spinner or the unread count, and it does not check
     * _binding.
     */
    fun refreshHomeContent() = refreshHomeData()
    fun refreshAfterLogin() = refresh(false)

    /**
     * Starts nine loads on the shared HomeViewModel and reads no view; each result comes back
     * through an observer registered in onViewCreated.
     */
    fun refreshHomeData() {
        val model = homeViewModel
        model.getMonsterInfo(hostActivity)
        model.getMemberCoin()
        model.getFeedInvoiceIcon()
        model.fetchSpecialEventResult()
        model.getMemberWinningInvoiceStatus()
        model.isShowGiftIcon()
        model.getCarrierStatusResult()
        model.getCoverBanner()
        model.getBroadcastBanner(false)
    }

    fun refreshMessageBadge() = homeViewModel.fetchUnreadMsgCount(false)

    /**
     * showNextDialog, checkHomeDialogs and prepareHomeDialog make the same call; continueHomeFlow
     * calls dismissDialog instead.
     */
    fun showNextDialog() = homeViewModel.showNextDialog()
    fun continueHomeFlow() = homeViewModel.dismissDialog()
    fun checkHomeDialogs() = homeViewModel.showNextDialog()
    fun prepareHomeDialog() = homeViewModel.showNextDialog()

    fun onUpgradeConfirmed() {
        // With the old grade cleared, showNicknameSetup returns early until new data arrives
        // through the getMonsterInfo call below.
        monsterGradeInfo = null
        homeViewModel.getMonsterInfo(hostActivity)
    }

    /** 等級進度：目前發票數 / 升級所需，滿級時顯示滿級 */
    fun updateGradeProgress(gradeNo: Int, upperBound: Int, invCount: Int, isMaxGrade: Boolean) {
        // max is set before progress because ProgressBar clamps progress to max; for example 4
        // invoices of 10 fill 4/10, while at the top grade the bar is full whatever invCount is.
        binding.pbGrade.max = upperBound
        binding.pbGrade.progress = if (isMaxGrade) upperBound else invCount
        binding.tvGradeNo.text = gradeNo.toString()
    }

    /** 播放怪獸動畫，播完後回到待機 */
    fun showAnimation(animation: Animations) {
        // An empty URL or a destroyed view leaves the current animation as it is.
        if (animation.protagonistUrl.isEmpty() || _binding == null) return
        // An animation that can't be loaded gives way to the last one that did (StoreCompositionListener).
        binding.topAnimationView.setFailureListener(ReloadOnError(this))
        // The failure listener is set before the load starts, so a load that fails at once still
        // reaches it.
        binding.topAnimationView.setAnimationFromUrl(animation.protagonistUrl)
        // If the URL's composition has not loaded yet, Lottie holds the play request and starts
        // once the composition arrives.
        binding.topAnimationView.playAnimation()
    }

    fun handleCarrierStatus(status: CarrierStatusResult?) {
        homeViewModel.dismissDialog()
    }

    /**
     * These three handlers only call dismissDialog; handleLoadError falls back to the default
     * animation.
     */
    fun handlePaymentState() = homeViewModel.dismissDialog()
    fun handleNoticeState() = homeViewModel.dismissDialog()
    fun handleRewardState() = homeViewModel.dismissDialog()
    fun handleLoadError() = showDefaultAnimation()

    fun resetHomeState() {
        // Only the flags are reset; runnables already posted on animationHandler still run.
        isAnimating = false
        hasPendingAnimation = false
        animationLoading = false
    }

    val hideRunnable = Runnable { resetOverlayState() }

    fun resetScroll() {
        binding.root.scrollTo(0, 0)
    }

    /** 訊息提示文字在兩色之間漸變 */
    fun animateHintColor(view: android.widget.TextView, fromColor: Int, toColor: Int) {
        // The animator is not kept in a field; it blends the colour over 500 ms on the given view.
        ValueAnimator.ofArgb(fromColor, toColor).apply {
            duration = 500L
            addUpdateListener { view.setTextColor(it.animatedValue as Int) }
            start()
        }
    }

    fun onHintAnimationEnd() {
        messageHintJob = null
    }

    fun resetOverlayState() {
        // Does nothing when the host is not MainActivity.
        mainActivity?.setOverlayClickListener(false, null)
    }

    fun dismissOverlays() {
        coverBannerDialog?.dismiss()
        resetOverlayState()
    }

    fun dismissFloatingViews() {
        binding.floatingFrameOne.visibility = View.GONE
    }

    fun onNavigateAway() {
        dismissOverlays()
        stopAnimations()
    }

    fun setLoading(isLoading: Boolean) {
        // A new LoadingIndicatorHandler of the same kind as the isLoading observer's, so both
        // paths show loading the same way.
        LoadingIndicatorHandler(this, 0).invoke(isLoading)
    }

    fun onShortcutClick() {
        // Replays the current composition unless an animation is already running or the view is
        // gone.
        if (!isAnimating && _binding != null) binding.topAnimationView.playAnimation()
    }

    fun openScanner() {
        mainActivity?.navController?.navigate(R.id.navigation_scan_invoice)
    }

    fun onBarcodeClick() {
        mainActivity?.setOverlayClickListener(true, null)
    }

    /**
     * With neither composition set, playAnimation replays whatever composition the view already
     * holds.
     */
    fun showDefaultAnimation() {
        if (_binding == null) return
        binding.topAnimationView.apply {
            (fallbackComposition ?: preloadedComposition)?.let { setComposition(it) }
            playAnimation()
        }
    }

    fun prepareAnimation() {
        // Unlike stopAnimations, this does not check _binding, so it must only be called while the
        // view exists.
        animationHandler.removeCallbacks(animationRunnable)
        binding.topAnimationView.cancelAnimation()
    }

    fun playPendingAnimation() {
        // The flag is cleared first; with no preloaded composition, the current one is replayed.
        hasPendingAnimation = false
        preloadedComposition?.let { binding.topAnimationView.setComposition(it) }
        binding.topAnimationView.playAnimation()
    }

    fun handleAnimationResponse(response: String?) {
        // A null or empty response shows nothing.
        if (!response.isNullOrEmpty()) showStatusMessage(response)
    }

    fun stopAnimations() {
        animationHandler.removeCallbacks(animationRunnable)
        animationHandler.removeCallbacks(pendingAnimationRunnable)
        // The runnables are removed even without a view; only the view call needs the binding.
        if (_binding != null) binding.topAnimationView.cancelAnimation()
    }

    /**
     * Removing before posting keeps at most one run pending; animationRunnable calls back here
     * after each play, so a start at 0 s plays at 10 s, 20 s and so on until it is removed.
     */
    fun startStandbyAnimation() {
        animationHandler.removeCallbacks(animationRunnable)
        animationHandler.postDelayed(animationRunnable, 10_000L)
    }

    fun onAnimationFinished() {
        isAnimating = false
        startStandbyAnimation()
    }

    fun showStatusMessage(message: String) {
        Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show()
    }

    // 升級資訊：確認後由 UpgradeDialogAction 接續（滿級動畫或命名）
    fun showUpgradeInfo(info: UpgradeInfo) {
        // The dialog is not kept in a field; its action object is, as pendingUpgradeAction.
        UpgradeInfoDialog(hostActivity, info).apply {
            tabBarHelper = UpgradeDialogAction(info, this@NewHomeFragment).also { pendingUpgradeAction = it }
            show()
        }
    }

    // 怪獸升級後命名：空白名稱由視窗擋下，確認後更新暱稱
    fun showNicknameSetup(animation: Any?) {
        val info = monsterGradeInfo ?: return
        // An argument that is not an AnimationsInfo becomes null; baseDialog keeps the dialog, so
        // closeGetEggDialog also closes this naming dialog.
        baseDialog = MonsterNamingDialog(hostActivity, info.nickName, animation as? AnimationsInfo).apply {
            // The result of the name update comes back through the nicknameSaved observer.
            this.animation = { name -> homeViewModel.updateMonsterNickname(info.monsterId, name) }
            show()
        }
    }

    fun showNicknameDialog() {
        pendingUpgradeAction = null
        // performClick runs tvNickname's click listener synchronously; this method sets no
        // listener of its own.
        binding.tvNickname.performClick()
    }

    // 特殊活動：活動圖（排版後依寬度載入，無圖時為預設圖）、半透明模式與點擊轉頁
    fun bindSpecialEvent(view: View, event: SpecialEventItem) {
        view.visibility = View.VISIBLE
        event.setAlphaWithView(view)
        // The view must be a ViewGroup whose first child is the image, or the cast or the post
        // fails.
        val image = (view as ViewGroup).getChildAt(0)
        // Posted, so the image is loaded after layout, when its width is known.
        image.post(InvWinningAnimRunnable(image, 1, event))
        view.setOnSafeClick(SpecialEventNavigator(event, this))
    }

    fun setPendingGiftIcon(giftIcon: ShowGiftIconData?) {
        pendingGiftIcon = giftIcon
    }

    // 浮動禮物盒：載入禮物圖示，點擊時以目前的禮物盒資料開盒
    fun showFloatingGift(giftIconUrl: String) {
        val frame = binding.floatingFrameOne
        frame.visibility = View.VISIBLE
        // Clearing first keeps repeated calls from stacking images; each call adds one new
        // ImageView.
        frame.removeAllViews()
        val giftImageView = android.widget.ImageView(frame.context)
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(giftIconUrl).into(giftImageView)
        frame.addView(giftImageView)
        // The gift-icon value is read at tap time; if it is null, the tap does nothing.
        frame.setOnSafeClick { homeViewModel.showGiftIcon.value?.let { data -> GiftBoxOrInvoiceHandler(this, data, 0).invoke(it) } }
    }

    // 禮物盒：自畫面中央展開，展開完成時開啟禮物清單
    fun openGiftBoxes() {
        val now = System.currentTimeMillis()
        // Taps 600 ms apart (5000 and 5600) open only once, and one at 6100 opens again; with no
        // boxes nothing happens and lastRevealTime stays unchanged.
        if (now - lastRevealTime < 1000L || pendingBoxes.isEmpty()) return
        lastRevealTime = now
        val root = binding.root
        // The reveal grows from the centre to the full diagonal, which is more than the
        // half-diagonal needed to cover the screen; the root must be attached, or
        // createCircularReveal throws.
        ViewAnimationUtils.createCircularReveal(root, root.width / 2, root.height / 2, 0f, revealRadius).apply {
            addListener(GiftBoxAnimationListener(binding, this@NewHomeFragment))
            start()
        }
    }

    fun setChestVisible(visible: Boolean) {
        binding.fabVipGift.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showVipGiftFab() {
        binding.fabVipGift.visibility = View.VISIBLE
    }

    fun handleEmptyGiftList() {
        binding.fabVipGift.visibility = View.GONE
    }

    fun showChestGuide(chestDefaultMsg: Boolean) {
        binding.fabVipGift.visibility = View.VISIBLE
    }

    fun showEmptyState() = handleEmptyGiftList()

    fun showNextInQueue() {
        // With an empty queue nothing is shown; otherwise exactly one banner is taken.
        pendingQueue.removeFirstOrNull()?.let { showBannerList(listOf(it)) }
    }

    fun showBannerList(bannerList: List<BannerInfo>) {
        binding.broadcastView.setBroadcastArrayList(bannerList)
    }

    fun handleWinningInvoiceStatus(invPeriod: String, adImageUrl: String, isWinningReport: Boolean, fromClick: Boolean) {
        homeViewModel.getFrontendWinningInvoiceList(fromClick)
    }

    fun completeCarrierSetup(carrierCode: String) {
        homeViewModel.getMemberCarrierCardNo(hostActivity)
    }

    fun onIntroFinished() = homeViewModel.dismissDialog()

    fun onFloatingLayoutReady(url: String?) {
        // A null or empty URL hides the frame.
        binding.floatingFrameOne.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun startMessageAnimation() {
        messageAnimationJob?.cancel()
        // The coroutine only starts the fade and ends at once, so cancelling the job does not stop
        // a fade that is already running.
        messageAnimationJob = viewLifecycleOwner.lifecycleScope.launch {
            binding.layoutMessage.root.animate().alpha(1f).setDuration(250L).start()
        }
    }

    // 怪獸中心的捷徑展開 / 收起
    fun setShortcutsExpanded(expanded: Boolean) = showMonsterCenter(expanded)

    // 怪獸中心：開啟時顯示關閉鈕、暫停怪獸動畫；關閉時恢復待機動畫
    fun showMonsterCenter(show: Boolean) {
        // Hiding the monster center restarts the standby loop, so the next standby animation comes
        // 10 s later.
        binding.ivMonsterCenterClose.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            animationHandler.removeCallbacks(animationRunnable)
        } else {
            startStandbyAnimation()
        }
    }

    // 開啟訊息中心（AnyActivity 90）
    fun openMessageCenter() {
        val bundle = Bundle()
        bundle.putInt("type", 90)
        startActivity(Intent(hostContext, AnyActivity::class.java).putExtras(bundle))
    }

    fun closeGetEggDialog() {
        // Dismisses whatever baseDialog holds, including the naming dialog from showNicknameSetup.
        baseDialog?.dismiss()
        baseDialog = null
    }

    // 開啟開獎報告頁（自首頁開啟，關閉時由首頁位置收合）；frontendWinning：報告用首頁剛對獎的結果；preDrawImageUrl：入口頁的開獎前圖（開獎狀態所給）
    fun openWinningReport(invPeriod: String?, openReportDirectly: Boolean, frontendWinning: Boolean = false, preDrawImageUrl: String? = null) {
        val bundle = Bundle()
        // A null invPeriod or preDrawImageUrl is stored as a null extra; in this class only the
        // isFromClick observer passes frontendWinning as true.
        bundle.putBoolean("page_from_home", true)
        bundle.putString("current_inv_period", invPeriod)
        bundle.putBoolean("open_report_directly", openReportDirectly)
        bundle.putBoolean("is_frontend_winning", frontendWinning)
        bundle.putString("pre_draw_image_url", preDrawImageUrl)
        startActivity(Intent(hostContext, WinningReportActivity::class.java).putExtras(bundle))
    }

    companion object {
        // 首頁條碼：開啟手機條碼頁（AnyActivity 52）
        @JvmStatic
        fun showBarcodeDialog(fragment: NewHomeFragment) {
            val bundle = Bundle()
            bundle.putInt("type", 52)
            fragment.startActivity(Intent(fragment.hostContext, AnyActivity::class.java).putExtras(bundle))
        }

        // 開獎報告：已開獎期別直接開啟報告
        @JvmStatic
        fun showDrawReport(flags: Int, fragment: NewHomeFragment, invPeriod: String?, adImageUrl: String) {
            // Always opens the report directly, with the ad image as the pre-draw image.
            fragment.openWinningReport(invPeriod, true, preDrawImageUrl = adImageUrl)
        }

        // 開獎前廣告圖：顯示廣告圖彈窗，點圖開啟開獎專區，關閉後續顯示下一個首頁彈窗
        @JvmStatic
        fun showAdDialog(flags: Int, fragment: NewHomeFragment, invPeriod: String?, adImageUrl: String) {
            val dialog = ImageTextDialog(fragment.hostActivity)
            Glide.with(fragment).load(adImageUrl).into(dialog.imageView)
            dialog.imageView.setOnClickListener {
                dialog.dismiss()
                // Not opened directly, so the report's entry page waits for a tap on the gift.
                fragment.openWinningReport(invPeriod, false, preDrawImageUrl = adImageUrl)
            }
            // Set before show; a dismiss from the image tap also runs it, so the home dialog queue
            // moves on even after the report opens.
            dialog.setOnDismissListener(HomeDialogDismissListener(fragment))
            fragment.adBannerDialog = dialog
            dialog.show()
        }
    }
}
