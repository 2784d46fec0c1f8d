/*
 * Holds the home tab's state. Each public fetch method launches a coroutine in viewModelScope,
 * calls a repository and posts the result to a MutableLiveData, which the screen observes through
 * a read-only LiveData twin. Failures go one of two ways: through a ViewModelExceptionHandler from
 * createErrorHandler, tagged with an ApiState that names the failing call, or through a local
 * try/catch that posts a fallback such as -1 or an empty list. Several loads run only once per
 * ViewModel, guarded by boolean flags or AtomicBooleans. Pop-ups are ordered through dialogQueue,
 * which maps slot indexes to dialog types: enqueueDialog fills it, showNextDialog reads it from
 * dialogQueueIndex onward, and dismissDialog advances that index.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.einvoicesync.OfflineInvSyncRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier_apply.CarrierStatusResult
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.model.home.FeedInvoiceIconInfo
import galdenia.mtel.loyalty.model.home.FeedInvoiceListResult
import galdenia.mtel.loyalty.model.home.FeedInvoiceResult
import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus
import galdenia.mtel.loyalty.model.home.GetMonsterGradeInfo
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import galdenia.mtel.loyalty.model.home.SpecialEventListInfo
import galdenia.mtel.loyalty.model.home.TodayInvoiceList
import galdenia.mtel.loyalty.model.home.UpgradeInfo
import galdenia.mtel.loyalty.model.home.WinningInfo
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.FetchBillAction
import galdenia.mtel.loyalty.retrofit.api.FetchFeedbackAction
import galdenia.mtel.loyalty.retrofit.api.FetchVoucherAction
import galdenia.mtel.loyalty.retrofit.api.FetchAccountAction
import galdenia.mtel.loyalty.retrofit.api.FetchClockInAction
import galdenia.mtel.loyalty.retrofit.api.FetchCouponAction
import galdenia.mtel.loyalty.retrofit.api.FetchMemberAction
import galdenia.mtel.loyalty.retrofit.api.FetchNoticeAction
import galdenia.mtel.loyalty.retrofit.api.FetchParkingAction
import galdenia.mtel.loyalty.retrofit.api.FetchPaymentAction
import galdenia.mtel.loyalty.retrofit.api.FetchRewardAction
import galdenia.mtel.loyalty.retrofit.api.FetchStoreAction
import galdenia.mtel.loyalty.retrofit.api.FetchTransactionAction
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.scan_tradition_invoice.TraditionInvoiceInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon.ShowGiftIconData
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import galdenia.mtel.loyalty.retrofit.api.gson.mobile.input_qrcode_invoice.InputQrcodeInvoiceInfo
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.popup.SingleEventLiveData
import app.provider.ServiceLocator
import app.runnables.ApiState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every repository is taken by casting the Application to InvoiceMonsterApplication, so the
 * ViewModel must be created with that Application subclass; any other Application type fails with
 * a ClassCastException while the fields are initialised.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val tag = HomeViewModel::class.java.simpleName

    /** Layout and bottom-navigation menu of the main screen that hosts the home tab. */
    val contentLayoutId: Int = R.layout.activity_main
    val menuId: Int = R.menu.bottom_nav_menu

    val homeRepository: HomeRepository =
        (application as InvoiceMonsterApplication).getHomeRepository()
    val offlineInvSyncRepository: OfflineInvSyncRepository =
        (application as InvoiceMonsterApplication).getOfflineInvSyncRepository()
    private val carrierApplyRepository =
        (application as InvoiceMonsterApplication).getCarrierApplyRepository()

    init {
        (application as InvoiceMonsterApplication).getWebViewRepository()
    }

    private val invoiceRepository = (application as InvoiceMonsterApplication).getInvoiceRepository()
    /**
     * Used by handleBannerClick and logSpecialEvent to send member event logs.
     */
    private val memberLogRepository = ServiceLocator.instance.getMemberLogRepository(application as InvoiceMonsterApplication)

    val mutableCarrierStatus = MutableLiveData<CarrierStatusResult?>()
    val carrierStatus: LiveData<CarrierStatusResult?> = mutableCarrierStatus
    @JvmField
    val mutableTodayInvoiceList = MutableLiveData<TodayInvoiceList>()
    val todayInvoiceList: LiveData<TodayInvoiceList> = mutableTodayInvoiceList
    private val _tomorrowInvoiceList = MutableLiveData<TodayInvoiceList>()
    val tomorrowInvoiceList: LiveData<TodayInvoiceList> = _tomorrowInvoiceList
    val mutableFeedInvoiceList = MutableLiveData<FeedInvoiceListResult>()
    val feedInvoiceList: LiveData<FeedInvoiceListResult> = mutableFeedInvoiceList
    private val _feedInvoiceIcon = MutableLiveData<FeedInvoiceIconInfo>()
    val feedInvoiceIcon: MutableLiveData<FeedInvoiceIconInfo> = _feedInvoiceIcon
    // 套用中的背景圖網址（套用後清為 null）
    val implementBackgroundUrl = MutableLiveData<String?>()
    /**
     * The pair carries either the feeding result or the exception that replaced it, so observers
     * can tell success from failure in one value.
     */
    val mutableFeedInvoiceResult =
        MutableLiveData<Pair<FeedInvoiceResult?, Exception?>?>()
    val feedInvoiceResult: LiveData<Pair<FeedInvoiceResult?, Exception?>?> = mutableFeedInvoiceResult
    val mutableSpecialEventList = MutableLiveData<SpecialEventListInfo>()
    val specialEventList: LiveData<SpecialEventListInfo> = mutableSpecialEventList
    val mutableMonsterGrade = MutableLiveData<GetMonsterGradeInfo>()
    val monsterGrade: LiveData<GetMonsterGradeInfo> = mutableMonsterGrade
    /**
     * SingleEventLiveData, so the card number reaches an observer once for each time it is set,
     * not again on re-subscription.
     */
    private val _carrierCardNo = SingleEventLiveData<String>()
    val carrierCardNo: LiveData<String> = _carrierCardNo
    private val _nicknameSaved = MutableLiveData<Boolean>()
    val nicknameSaved: LiveData<Boolean> = _nicknameSaved
    val mutableMemberCoin = MutableLiveData<Int?>()
    val memberCoin: LiveData<Int?> = mutableMemberCoin
    val mutableWinningInvoiceStatus = SingleEventLiveData<GetMemberWinningInvoiceStatus?>()
    /**
     * This is the same SingleEventLiveData object, not a read-only view, so writes through either
     * name are the same write.
     */
    val winningInvoiceStatusState = mutableWinningInvoiceStatus
    private val _showGiftIcon = MutableLiveData<ShowGiftIconData?>()
    val showGiftIcon: LiveData<ShowGiftIconData?> = _showGiftIcon
    /**
     * These flags let only one gift-icon request and one gift-list request run at a time;
     * compareAndSet claims a flag and the finally block releases it.
     */
    private val isGiftIconLoading = AtomicBoolean(false)
    private val isGiftListLoading = AtomicBoolean(false)
    private val _giftList = MutableLiveData<List<GiftListInfoV2>?>()
    val giftList: LiveData<List<GiftListInfoV2>?> = _giftList
    private val _openMultiBoxResult = MutableLiveData<MultiBoxInfo?>()
    val multiBox: LiveData<MultiBoxInfo?> = _openMultiBoxResult
    private val _vipCoinTotal = MutableLiveData<Int?>()
    val vipCoinTotalState: LiveData<Int?> = _vipCoinTotal
    /**
     * The second element passes the caller's ScanInvInfo back with the result, so the scan page
     * can match an answer to the scan that caused it.
     */
    val mutableTraditionInvoiceResult =
        MutableLiveData<Pair<TraditionInvoiceInfo?, ScanInvInfo?>?>()
    val traditionInvoiceResult: LiveData<Pair<TraditionInvoiceInfo?, ScanInvInfo?>?> =
        mutableTraditionInvoiceResult

    val mutableScanInvoiceQrResult =
        MutableLiveData<Pair<ScanInvoiceQrInfoV3?, ScanInvInfo?>?>()
    val scanInvoiceQrResult: LiveData<Pair<ScanInvoiceQrInfoV3?, ScanInvInfo?>?> =
        mutableScanInvoiceQrResult
    val mutableInputQrcodeResult =
        MutableLiveData<Pair<InputQrcodeInvoiceInfo?, ScanInvInfo?>?>()
    val inputQrcodeResult: LiveData<Pair<InputQrcodeInvoiceInfo?, ScanInvInfo?>?> =
        mutableInputQrcodeResult

    val mutableInvoiceNumberText = MutableLiveData<String>()
    val invoiceNumberText: LiveData<String> = mutableInvoiceNumberText
    val _manualInputInfo = MutableLiveData<InvoiceManualInputInfo?>()
    val manualInputInfo: LiveData<InvoiceManualInputInfo?> = _manualInputInfo
    val mutableManualInputResult = MutableLiveData<InvoiceManualInputInfo?>()
    val manualInputResult: LiveData<InvoiceManualInputInfo?> = mutableManualInputResult
    @JvmField
    val mutableWinningResult = MutableLiveData<FrontendWinningInfo?>()
    val winningResult: LiveData<FrontendWinningInfo?> = mutableWinningResult
    val mutableFeedBannerResult = MutableLiveData<FeedBannerFlashMsgInfo?>()
    val feedBannerResult: LiveData<FeedBannerFlashMsgInfo?> = mutableFeedBannerResult
    /** The feeding's result whose dialog Home last showed (each result shows once, also across tabs). */
    var feedResultShown: FeedBannerFlashMsgInfo? = null
    @JvmField
    val mutableTodayInvoiceBanner = MutableLiveData<Pair<TodayInvoiceList?, BannerInfo?>?>()
    val todayInvoiceBanner: LiveData<Pair<TodayInvoiceList?, BannerInfo?>?> = mutableTodayInvoiceBanner

    val mutableCoverBanners = MutableLiveData<List<BannerInfo>?>()
    val coverBanners: LiveData<List<BannerInfo>?> = mutableCoverBanners
    val mutableBroadcastBanners = MutableLiveData<List<BannerInfo>?>()
    val broadcastBanners: LiveData<List<BannerInfo>?> = mutableBroadcastBanners

    val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading
    private val _errorInfo = MutableLiveData<ExceptionInfo?>()
    val errorResult: LiveData<ExceptionInfo?> = _errorInfo
    // ViewModelExceptionHandler posts coroutine errors here
    val mutableErrorResult: MutableLiveData<ExceptionInfo?> get() = _errorInfo
    val mutableIsSubmitting = MutableLiveData<Boolean?>()
    val isSubmitting: LiveData<Boolean?> = mutableIsSubmitting
    val mutableMonsterGradeEvent = MutableLiveData<GetMonsterGradeInfo>()

    val mutableUnreadMsgCount = MutableLiveData<Int>()
    val unreadMsgCount: LiveData<Int> = mutableUnreadMsgCount
    private val _unreadBadge = SingleEventLiveData<Int>()
    val unreadBadge: LiveData<Int> = _unreadBadge

    // 統一的 Dialog 狀態
    private val _dialogState = MutableStateFlow<HomeDialogType>(HomeDialogType.CARRIER_STATUS)
    val dialogState = _dialogState
    // 統一管理所有彈窗請求
    val dialogQueue = mutableMapOf<Int, HomeDialogType>()
    /**
     * Points at the slot being shown or waited for. It only ever grows, by one per dismissDialog
     * or per skipped NONE slot.
     */
    private var dialogQueueIndex = 0
    /**
     * 判斷 ViewModel 的 Loading 狀態是否為「由使用者點擊觸發」
     */
    private val _isFromClick = SingleEventLiveData<Boolean>()
    val isFromClick: LiveData<Boolean> = _isFromClick
    var invPeriodLabel: String = ""
    var winningPeriodText: String = ""
    var upgradeInfo: UpgradeInfo? = null
    // 餵發票結果的加碼動畫（Lottie 網址）
    var bonusLottie: String = ""
    // 餵發票彈窗已帶入的載具加碼 banner（有值時彈窗不再重複帶入）
    var bannerInfo: BannerInfo? = null
    private var vipCoinTotal: Int = 0
    private var pendingCoinCount: Int = 0
    private var pendingRequestCount: Int = 0
    /**
     * Set from the latest feed-invoice icon response.
     */
    private var feedInvoiceCount: Int = 0
    var winningInvoiceStatus: GetMemberWinningInvoiceStatus? = null
    /**
     * Counts agreeTerms attempts in the current chain. It is reset to 0 after a success and after
     * the limit is passed.
     */
    private var termsRetryCount = 0
    /**
     * Each once-flag is set before its request runs, so a request that throws is not retried by
     * later calls during this ViewModel's life.
     */
    private var isCardNoLoaded = false
    private var isCarrierStatusLoaded = false
    private var isCoverBannerLoaded = false
    private var isBroadcastBannerLoaded = false
    private var isFeedLoaded = false
    private var isUnreadFetched = false
    @JvmField
    var lastUnreadCount = 0
    /**
     * Filled by isShowGiftIcon. getGiftListV2 reads giftSourceType and giftSourceId, so it sees ""
     * and 0 unless a gift-icon response with data has arrived first.
     */
    private var giftBoxOpenType: Int = 0
    private var vipBoxId: Int = 0
    private var giftSourceType: String = ""
    private var giftSourceId: Int = 0
    private var isBenefitGift: Boolean = false
    private var giftLottie: String = ""
    // 福利禮物盒開啟參數（供禮物清單彈窗開盒：type、sourceType、boxId、sourceId）
    val giftBoxType: Int get() = giftBoxOpenType
    /**
     * giftBoxName returns the source type, giftBoxCount the VIP box id and giftBoxStatus the
     * source id, in the order the comment above lists them.
     */
    val giftBoxName: String get() = giftSourceType
    val giftBoxCount: Int get() = vipBoxId
    val giftBoxStatus: Int get() = giftSourceId

    /**
     * Only the first call asks the server and stores the number in preferences; every call then
     * posts whatever preferences hold. If the fetch throws, the rest of the block is skipped and
     * isLoading stays true until something such as clearErrorResult resets it.
     */
    fun getMemberCarrierCardNo(context: Context) {
        viewModelScope.launch(createErrorHandler(FetchPaymentAction.INSTANCE)) {
            mutableIsLoading.value = true
            if (!isCardNoLoaded) {
                isCardNoLoaded = true
                val cardNo = homeRepository.getMemberCarrierCardNo().cardNo
                AppPrefs.setPhoneBarcode(context, cardNo)
            }
            _carrierCardNo.value = AppPrefs.getPhoneBarcode(context)
            mutableIsLoading.value = false
        }
    }

    /**
     * Loads the carrier status once. Later calls post nothing new, so observers keep the first
     * value.
     */
    fun getCarrierStatusResult() {
        viewModelScope.launch(createErrorHandler(FetchAccountAction.INSTANCE)) {
            if (!isCarrierStatusLoaded) {
                isCarrierStatusLoaded = true
                val status = carrierApplyRepository.getCarrierStatusResult()
                mutableCarrierStatus.value = status
            }
        }
    }

    /**
     * On a repeat call nothing is fetched; slot 2 of the dialog queue is marked NONE instead, so
     * the queue does not wait on a cover banner. On the first call, only banners with HTML content
     * or a web view URL are kept.
     */
    fun getCoverBanner() {
        viewModelScope.launch(createErrorHandler(FetchCouponAction.INSTANCE)) {
            if (isCoverBannerLoaded) {
                enqueueDialog(2, HomeDialogType.NONE)
                return@launch
            }
            isCoverBannerLoaded = true
            val banners =
                initAndFilterList<BannerInfo>(BannerInfo::class.java, homeRepository.getBannerV2("cover"))
            Gson().toJson(banners)
            val filtered =
                banners.filter { it.html.isNotEmpty() || !it.webViewUrl.isNullOrEmpty() }
            mutableCoverBanners.value = filtered
        }
    }

    /**
     * If a feeding banner result has already been posted, this reads the banner saved in
     * preferences instead of asking the server. Otherwise it fetches the "carrierBonus" banners,
     * caches their exposures and saves and returns the first one. Any exception returns null,
     * including the NoSuchElementException from first() on an empty list.
     */
    suspend fun getFeedBannerList(context: Context) : BannerInfo?{
        try {
            val cachedBanner = feedBannerResult.value
            // 已取得過 Banner 時，直接讀取本地儲存的 Banner
            val banner = if (cachedBanner != null) {
                val banner = AppPrefs.getCarrierLotteryAdBanner(context)
                banner
            } else {
                val result = homeRepository.getBannerV2("carrierBonus")
                val banners = initAndFilterList<BannerInfo>(BannerInfo::class.java, result)
                AdsExposureLogUtil.getInstance()
                    .cacheBannerExposures("carrierBonus", banners)
                AppPrefs.setCarrierLotteryAdBanner(context, banners.first())
                return banners.first()
            }
            return banner
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Skipped when returning from a fragment action. A repeat call only makes sure observers have
     * at least an empty list. A failed fetch also posts an empty list, but only when no banners
     * were posted before.
     */
    fun getBroadcastBanner(isReturnFromFragmentAction: Boolean) {
        if (isReturnFromFragmentAction) return
        viewModelScope.launch {
            if (isBroadcastBannerLoaded) {
                if (broadcastBanners.value == null) {
                    mutableBroadcastBanners.value = emptyList()
                }
                return@launch
            }
            isBroadcastBannerLoaded = true
            try {
                val resultJson = homeRepository.getBannerV2("broadcast")
                val banners =
                    initAndFilterList<BannerInfo>(BannerInfo::class.java, resultJson)
                mutableBroadcastBanners.value = banners
            } catch (e: Exception) {
                e.toString()
                if (broadcastBanners.value == null) mutableBroadcastBanners.value = emptyList()
            }
        }
    }

    fun getFeedInvoiceList(offset: Int) {
        viewModelScope.launch(createErrorHandler(FetchStoreAction.INSTANCE)) {
            val result = homeRepository.getFeedInvoiceList(offset)
            mutableFeedInvoiceList.value = result
        }
    }

    fun getFeedInvoiceIcon() {
        viewModelScope.launch(createErrorHandler(FetchMemberAction.INSTANCE)) {
            val result = homeRepository.getFeedInvoiceIcon()
            feedInvoiceCount = result.invoiceCount
            _feedInvoiceIcon.value = result
        }
    }

    /**
     * The cast to Context selects the overload that takes a Context; without it, the call would
     * resolve to this same method and recurse.
     */
    fun getFeedBannerAndFlashMsg(context: FragmentActivity, feedResult: FeedInvoiceResult) {
        viewModelScope.launch {
            getFeedBannerAndFlashMsg(context as Context, feedResult)
        }
    }

    fun getFeedResult(context: FragmentActivity) {
        viewModelScope.launch {
            getFeedResult(context as Context)
        }
    }

    // 餵發票彈窗點擊餵食：取得餵食結果
    fun onFeedInvoiceClick(context: Context) {
        viewModelScope.launch {
            getFeedResult(context)
        }
    }

    fun getMonsterInfo(context: FragmentActivity) {
        viewModelScope.launch(createErrorHandler(FetchNoticeAction.INSTANCE)) {
            getMonsterInfo(context as Context)
        }
    }

    // 掃描 QR 發票（V3）：於 viewModelScope 執行，錯誤以其中獎結果的類型交由掃描頁處理
    fun scanInvoiceQRV3(leftText: String, isOfflineMode: Boolean, context: Context) {
        viewModelScope.launch(createErrorHandler(FetchVoucherAction.INSTANCE)) { runScanInvoiceQrV3(leftText, isOfflineMode, context) }
    }

    // 掃描傳統發票
    fun scanTraditionInvoice(invNum: String, invDate: String, isOfflineMode: Boolean, context: Context) {
        // The arguments are passed on in a different order (date, offline flag, number, context),
        // so keep them aligned when changing either signature.
        viewModelScope.launch(createErrorHandler(FetchFeedbackAction.INSTANCE)) { runScanTraditionInvoice(invDate, isOfflineMode, invNum, context) }
    }

    // 手動輸入傳統發票（日期為 yyyy-MM-dd）
    fun traditionInvoiceManualInput(context: Context, invNum: String, invDate: String, isOfflineMode: Boolean, comment: String, amount: Int) {
        // No coroutine is launched here. This only reorders the arguments and calls the
        // six-argument overload directly.
        traditionInvoiceManualInput(invDate, isOfflineMode, invNum, comment, amount, context)
    }

    // 手動輸入電子發票
    fun qrCodeInvoiceManualInput(context: Context, invNum: String, randomNum: String, invDate: String, isOfflineMode: Boolean, forceUpdate: Boolean) {
        // Errors are tagged FetchBillAction. As above, the arguments are reordered for
        // runQrCodeInvoiceManualInput.
        viewModelScope.launch(createErrorHandler(FetchBillAction.INSTANCE)) { runQrCodeInvoiceManualInput(invDate, isOfflineMode, invNum, randomNum, context, forceUpdate) }
    }

    /**
     * 統一處理 API 呼叫的全局異常
     * @param target 當前 API 對應的目標狀態
     */
    fun createErrorHandler(target: ApiState?): ViewModelExceptionHandler =
        ViewModelExceptionHandler(CoroutineExceptionHandler, this, target)

    /**
     * 統一啟動 Loading 狀態，
     */
    fun getFrontendWinningInvoiceList(isFromClick: Boolean) {
        // The period is read before the coroutine starts. If getMemberWinningInvoiceStatus has not
        // finished yet, the request goes out with an empty period.
        val param = winningInvoiceStatus?.latestDrawnInvPeriod.orEmpty()
        // The two ApiStates let the error handler and observers tell a user-triggered failure from
        // an automatic one.
        val target = if (isFromClick) FetchParkingAction.INSTANCE else FetchTransactionAction.INSTANCE
        viewModelScope.launch(createErrorHandler(target)) {
            mutableIsLoading.value = true
            val result = invoiceRepository.getFrontendWinningInvoiceList(param)
            invoiceRepository.lastWinningResult = result
            // Only the automatic path clears the drawn period on the server, and only when a
            // period was known. A click fetches without clearing.
            if (!isFromClick && param.isNotEmpty()) {
                clearWinningInvPeriod(param)
            }
            // Posted after lastWinningResult is stored, so an observer reacting to this event can
            // read the result from invoiceRepository.
            _isFromClick.value = isFromClick
            mutableIsLoading.value = false
        }
    }

    /**
     * Errors are swallowed, so on failure observers keep the previous event list.
     */
    fun fetchSpecialEventResult() {
        viewModelScope.launch {
            try {
                val result = homeRepository.fetchSpecialEventList()
                mutableSpecialEventList.value = result
            } catch (e: Exception) {
                e.message
            }
        }
    }

    fun markSpecialEventRead(eventId: Int) {
        viewModelScope.launch {
            try {
                homeRepository.markSpecialEventRead(eventId)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * A second call while one is running returns at once. Errors are posted straight to
     * errorResult, tagged FetchRewardAction, instead of going through createErrorHandler. The
     * finally block clears both the flag and isLoading on success and on failure.
     */
    fun getGiftListV2() {
        if (!isGiftListLoading.compareAndSet(false, true)) return
        viewModelScope.launch {
            try {
                mutableIsLoading.value = true
                val list = homeRepository.getGiftListV2(
                    giftSourceType,
                    giftSourceId
                ).let {
                    initAndFilterList(GiftListInfoV2::class.java, it)
                }
                _giftList.value = list
            } catch (ex: Exception) {
                _errorInfo.value = ExceptionInfo(ex, FetchRewardAction.INSTANCE)
            } finally {
                isGiftListLoading.set(false)
                mutableIsLoading.value = false
            }
        }
    }

    /**
     * -1 marks a failed fetch, so observers can tell an error from a real balance of zero.
     */
    fun getMemberCoin() {
        viewModelScope.launch {
            try {
                val result = homeRepository.getMemberCoin()
                mutableMemberCoin.value = result.point
            } catch (e: Exception) {
                mutableMemberCoin.value = -1
                e.printStackTrace()
            }
        }
    }

    /**
     * The status is kept in winningInvoiceStatus for getFrontendWinningInvoiceList and is also
     * posted once. On failure, slot 1 of the dialog queue is marked NONE so later dialogs are not
     * blocked.
     */
    fun getMemberWinningInvoiceStatus() {
        viewModelScope.launch {
            try {
                mutableIsLoading.value = true
                val result = homeRepository.getMemberWinningInvoiceStatus()
                winningInvoiceStatus = result
                mutableWinningInvoiceStatus.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                enqueueDialog(1, HomeDialogType.NONE)
            } finally {
                mutableIsLoading.value = false
            }
        }
    }

    /**
     * Both lists come from getTodayInvoiceList(offset). isGetRest picks the target: false posts to
     * the today list, true to the tomorrow list.
     */
    fun getTomorrowInvoiceList(offset: Int, isGetRest: Boolean) {
        viewModelScope.launch(createErrorHandler(FetchClockInAction.INSTANCE)) {
            mutableIsLoading.value = true
            val result = homeRepository.getTodayInvoiceList(offset)
            if (!isGetRest) mutableTodayInvoiceList.value = result
            else _tomorrowInvoiceList.value = result
            mutableIsLoading.value = false
        }
    }

    /**
     * With no banner pair posted yet, the banner comes from getFeedBannerList, which may be null;
     * after that it is read from preferences. Either way, the given list is posted paired with
     * that banner.
     */
    fun getTomorrowFeedBannerList(context: FragmentActivity, result: TodayInvoiceList) {
        if (todayInvoiceBanner.value == null) {
            viewModelScope.launch {
                val bannerInfo = getFeedBannerList(context)
                mutableTodayInvoiceBanner.value = result to bannerInfo
            }
        } else {
            val bannerInfo = AppPrefs.getCarrierLotteryAdBanner(context)
            mutableTodayInvoiceBanner.value = result to bannerInfo
        }
    }

    /**
     * When the response has data, its box and source fields are copied for later gift calls; a
     * null response is posted as is and leaves the earlier fields unchanged. On failure, slot 4 of
     * the dialog queue is marked NONE.
     */
    fun isShowGiftIcon() {
        if (!isGiftIconLoading.compareAndSet(false, true)) return
        viewModelScope.launch {
            try {
                mutableIsLoading.value = true
                val data = homeRepository.isShowGiftIcon()
                data?.let {
                    giftBoxOpenType = it.boxOpenType
                    vipBoxId = it.vipBoxID
                    giftSourceType = it.sourceType
                    giftSourceId = it.sourceID
                    isBenefitGift = it.isBenefitGift()
                    giftLottie = it.giftLottie
                }
                _showGiftIcon.value = data
            } catch (e: Exception) {
                enqueueDialog(4, HomeDialogType.NONE)
                e.printStackTrace()
            } finally {
                // The flag only keeps a second call from starting while one is under way; once
                // this one ends, a later call (a refresh, Home shown again) asks anew.
                isGiftIconLoading.set(false)
                mutableIsLoading.value = false
            }
        }
    }

    /**
     * A null response fails the !! check, and the resulting NullPointerException goes to the
     * handler tagged FetchParkingAction. The posted total adds the gained coins to the response's
     * total, for example 120 + 30 = 150.
     */
    fun openVipGiftBox(type: Int, boxId: Int) {
        viewModelScope.launch(createErrorHandler(FetchParkingAction.INSTANCE)) {
            val openMultiBoxResult = homeRepository.openVipBox(type, boxId)!!
            _openMultiBoxResult.value = openMultiBoxResult
            _vipCoinTotal.value = openMultiBoxResult.totalCoinCount + openMultiBoxResult.gainCoin
        }
    }

    /**
     * nicknameSaved reports the outcome of the save: true on success, false on any exception.
     */
    fun updateMonsterNickname(monsterId: Int, newName: String) {
        viewModelScope.launch {
            try {
                homeRepository.saveMonsterNickname(monsterId, newName)
                _nicknameSaved.value = true
            } catch (e: Exception) {
                e.printStackTrace()
                _nicknameSaved.value = false
            }
        }
    }

    /**
     * Each attempt formats the current time with TYPE_YMDHMSZ in the default locale. A failure
     * calls this method again in a new coroutine. Trace: attempts 1, 2 and 3 send the request; if
     * all three fail, the fourth call sees a count of 4, logs instead of sending, and resets the
     * count to 0. So one chain sends at most three requests.
     */
    fun agreeTerms(context: Context, termsId: Int) {
        viewModelScope.launch {
            mutableIsLoading.value = true
            val local = SimpleDateFormat(DateType.TYPE_YMDHMSZ.format, Locale.getDefault())
            val agreeTime = local.format(Date())
            try {
                termsRetryCount++
                if (termsRetryCount > 3) {
                    context.logMessage("同意api已超過重試次數！")
                } else {
                    homeRepository.agreeTerms(termsId, agreeTime)
                    context.logMessage("同意api已發送成功！")
                }
                termsRetryCount = 0
            } catch (e: Exception) {
                e.printStackTrace()
                Unit.toString()
                agreeTerms(context, termsId)
            } finally {
                mutableIsLoading.value = false
            }
        }
    }

    /**
     * Skipped when returning from a fragment action. After the first fetch, later calls only
     * replay lastUnreadCount to the badge and mark slot 6 NONE; this method does not update
     * lastUnreadCount. The first fetch posts the count, or -1 on failure.
     */
    fun fetchUnreadMsgCount(isReturnFromFragmentAction: Boolean) {
        if (isReturnFromFragmentAction) return
        if (isUnreadFetched) {
            _unreadBadge.value = lastUnreadCount
            enqueueDialog(6, HomeDialogType.NONE)
            return
        }
        isUnreadFetched = true
        viewModelScope.launch {
            try {
                val result = homeRepository.getUnreadMsgCount()
                mutableUnreadMsgCount.value = result.unreadCount
            } catch (e: Exception) {
                e.message
                mutableUnreadMsgCount.value = -1
            }
        }
    }

    /**
     * Fire-and-forget: failures are only printed, and callers are not told.
     */
    fun clearWinningInvPeriod(invPeriod: String) {
        viewModelScope.launch {
            try {
                invoiceRepository.clearWinningInvPeriod(invPeriod)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 清除錯誤狀態
     * 清除錯誤狀態時，強制將 Loading 狀態設為 false
     */
    fun clearErrorResult() {
        // Loading is forced off as well, because a failed launch may end before its own isLoading
        // reset runs.
        _errorInfo.value = null
        mutableIsLoading.value = false
    }

    /**
     * Prefers the banner from the feeding result and falls back to the one paired with the today
     * invoice list. actTransfer is parsed into an FcmDestination. For the two listed page numbers,
     * an event is logged with act_id, or 0 when act_id is missing. Navigation happens only when
     * the banner's event is non-zero and the parse succeeded.
     */
    fun handleBannerClick(context: Context) {
        val bannerInfo: BannerInfo? = if (feedBannerResult.value != null) {
            feedBannerResult.value?.bannerInfo
        } else {
            todayInvoiceBanner.value?.second
        }
        if (bannerInfo == null) {
            context.logMessage("debugToast: 無轉頁事件或轉頁失敗！")
            return
        }
        val fcmData = ResponseData.init(bannerInfo.actTransfer, FcmDestination::class.java)
        if (fcmData != null && fcmData.page_no in listOf("E02", "E02-2")) {
            val obj = fcmData.act_id
            val adsId = bannerInfo.adsId
            memberLogRepository.logTargetEventWithScope("carrierBonus", channelId = obj ?: 0,
                event = "openActivityDescription", sourceId = adsId)
        }
        // 取得 BannerInfo 中的事件類型
        val eventType = bannerInfo.event
        // 判斷是否需要跳轉: 只有當事件不為 0 且 fcmData 不為 null 時
        if (eventType != 0 && fcmData != null) {
            AppPrefs.openFcmDestination(context, eventType, fcmData)
        } else {
            // 無有效跳轉事件
            context.logMessage("debugToast: 無轉頁事件或轉頁失敗！")
        }
    }

    /**
     * Acts only while no dialog is showing. A slot with no entry stops the search, so the queue
     * waits until that slot is enqueued; NONE slots are skipped. Example: with entries {1: NONE,
     * 2: X} and the index at 1, the index moves to 2 and X is shown.
     */
    fun showNextDialog() {
        if (_dialogState.value == HomeDialogType.NONE) {
            val next = dialogQueue[dialogQueueIndex]
            if (next != null) {
                if (next == HomeDialogType.NONE) {
                    // 排程的是 NONE 時，跳過此位置
                    dialogQueueIndex++
                    // 遞迴呼叫以處理下一個位置（直到找到非 NONE 或隊列結束）
                    showNextDialog()
                } else {
                    // 只有當內容存在且有效時才更新 UI 狀態
                    _dialogState.value = next
                }
            }
        }
    }

    /**
     * Because the first write to a slot wins, a real dialog enqueued after its slot was marked
     * NONE is ignored. Every enqueue then tries to show the dialog at the current index.
     */
    fun enqueueDialog(
        index: Int,
        type: HomeDialogType
    ) {
        // 只有當 index 還不存在時才存入
        if (!dialogQueue.containsKey(index)) {
            dialogQueue[index] = type
        }
        showNextDialog()
    }

    /** 封面廣告無法顯示時，佔住第 2 格為 NONE，之後排入的封面廣告不會再卡住佇列 */
    fun onCoverBannerSkipped() = enqueueDialog(2, HomeDialogType.NONE)

    /**
     * Advancing by one before showNextDialog moves the queue to the next slot, and past any NONE
     * slots after it.
     */
    fun dismissDialog() {
        _dialogState.value = HomeDialogType.NONE
        dialogQueueIndex++
        showNextDialog() // 關閉後嘗試顯示下一個索引的彈窗
    }

    /**
     * Private; Java callers reach it through the static companion function.
     */
    private fun logSpecialEvent(eventId: Int, event: String) {
        memberLogRepository.logTargetEventWithScope("special_event", channelId = eventId, event = event)
    }

    /**
     * Accepts only five-character input: the first three characters give the year and the last two
     * the month, and an even month moves to the odd month before it. For example, "11304" becomes
     * "113年 03-04 月" and "11305" becomes "113年 05-06 月". Input of any other length leaves
     * invPeriodLabel unchanged, and non-digit months throw NumberFormatException.
     */
    fun formatInvPeriod(invoiceNumber: String) {
        if (invoiceNumber.length == 5) {
            val roc = invoiceNumber.substring(0, 3)
            val two = invoiceNumber.substring(3, 5)
            var firstTwo = two.toInt()
            // 偶數月份歸到前一個奇數月開始的期別
            if (firstTwo % 2 == 0) firstTwo--
            val secondTwo = firstTwo + 1
            val firstTwoStr = firstTwo.toString().padStart(2, '0')
            val secondTwoStr = secondTwo.toString().padStart(2, '0')
            invPeriodLabel = "${roc}年 $firstTwoStr-$secondTwoStr 月"
        }
    }

    fun buildWinningResult(
        context: Context,
        invoiceNumber: String,
        roc: Int,
        minor: Int,
        isFromClick: ApiState,
        scanInv: ScanInvInfo?
    ) {
        // The first two characters are dropped before matching. An invoiceNumber shorter than two
        // characters throws here, outside the try block.
        val input = invoiceNumber.substring(2)
        val winningList = AppPrefs.getInvoiceWinningList(context)

        // If no stored period matches, the period stays empty and the prize null; a matched period
        // with no prize gives "".
        var winningInvPeriod = ""
        var isWinningPrize: String? = null
        if (!winningList.isNullOrEmpty()) {
            for (dv in winningList) {
                try {
                    // 解析 invperiod 字串
                    val regex = Regex("(\\d+)年(\\d+)-(\\d+)月")
                    // Entries whose invperiod does not have the form digits年digits-digits月, with
                    // no spaces, are skipped.
                    val matchResult = regex.find(dv.invperiod) ?: continue

                    // 提取數字（民國年）、月份起始、結束
                    val (yearStr, startMonthStr, endMonthStr) = matchResult.destructured

                    val year = yearStr.toInt()
                    val startMonth = startMonthStr.toInt()
                    val endMonth = endMonthStr.toInt()

                    // 匹配輸入的年與月份
                    if (roc == year && (minor == startMonth || minor == endMonth)) {
                        winningInvPeriod = dv.invperiod
                        // The branches are checked in order and the first match wins. Example:
                        // input "12345678" against first prize "99345678" shares the last six
                        // digits, so it gives prize_third.
                        isWinningPrize = when {
                            matchSuffixLength(input, dv.sixth_prize ?: emptyList()) == 3 -> context.getString(R.string.prize_sixth)
                            matchSuffixLength(input, dv.first_prize ?: emptyList()) == 3 -> context.getString(R.string.prize_sixth)
                            matchSuffixLength(input, dv.first_prize ?: emptyList()) == 4 -> context.getString(R.string.prize_fifth)
                            matchSuffixLength(input, dv.first_prize ?: emptyList()) == 5 -> context.getString(R.string.prize_fourth)
                            matchSuffixLength(input, dv.first_prize ?: emptyList()) == 6 -> context.getString(R.string.prize_third)
                            matchSuffixLength(input, dv.first_prize ?: emptyList()) == 7 -> context.getString(R.string.prize_second)
                            matchSuffixLength(input, dv.first_prize ?: emptyList()) == 8 -> context.getString(R.string.prize_first)
                            dv.special_prize?.any { input.contains(it) } == true -> context.getString(R.string.prize_special)
                            dv.super_prize?.any { input.contains(it) } == true -> context.getString(R.string.prize_grand)
                            else -> ""
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }

        // 構造返回結果
        val winningInfo = WinningInfo(
            inv_num = input,
            invperiod = winningInvPeriod,
            prize_amt = isWinningPrize
        )

        // The ApiState given as isFromClick becomes the result's type, telling observers which
        // flow produced it.
        val winningResult = FrontendWinningInfo(
            type = isFromClick,
            winningInfo = winningInfo,
            scanInvInfo = scanInv
        )
        mutableWinningResult.value = winningResult
    }

    companion object {
        @JvmStatic
        fun logSpecialEvent(model: HomeViewModel, eventId: Int, event: String) = model.logSpecialEvent(eventId, event)

        // 回傳末碼連續相同的最大位數（至少 3 碼，否則為 0）
        private fun matchSuffixLength(input: String, list: List<String>): Int {
            var match = 0
            for (reward in list) {
                for (len in 3..input.length) {
                    if (reward.takeLast(len) == input.takeLast(len)) {
                        if (len > match) match = len
                    } else break
                }
            }
            return match
        }

    }
}
