/*
 * Runs the invoice scanning screen. Camera permission is checked in onStart. Once it is granted,
 * scanning starts in one of two ways: when scanMode is 1, the decoder surface starts directly;
 * otherwise the screen waits for a camera provider from an activity-scoped CameraViewModel.
 * Decoder output arrives in GetResult. Its corner metadata is drawn on the overlay. Its bytes are
 * decoded by trying several charsets, then split on "@" into an invoice number and period, which
 * scanInvoice sends to HomeViewModel. Results come back through the LiveData observers registered
 * in onViewCreated and lead to checkWinningResult, showWinningDialog and showResult. The shared
 * flags scanBusy and dialogShowing make GetResult and ScanInvoiceQrResultHandler drop new results
 * while a scan is in flight or a dialog is open.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import beep.BeepManager
import app.camera.CameraViewModel
import com.renritor.decoderAI.friendomtelv2.FunDecode
import com.renritor.decoderAI.friendomtelv2.FunDecodeHandler
import com.renritor.decoderAI.friendomtelv2.FunDecodeSurfaceView
import app.databinding.ScanInvoiceBinding
import events.InvoiceRefreshEvent
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.carrier.CarrierEventHandler
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideActionHandler
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideNavigationHandler
import galdenia.mtel.loyalty.fragment.tab_bar.GiftBoxOrInvoiceHandler
import galdenia.mtel.loyalty.fragment.tab_bar.getSharedBoolean
import galdenia.mtel.loyalty.fragment.tab_bar.ScanMessageObserver
import galdenia.mtel.loyalty.fragment.tab_bar.explore.animateMove as animateTranslation
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyTopInset
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigationBarHeight as getNavigationBarHeight
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick as setOnThrottledClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setShowing
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.WinningInfo
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.custom.DescriptionLottieInfo
import galdenia.mtel.loyalty.widgets.dialog.DescriptionLottieDialog
import galdenia.mtel.loyalty.widgets.dialog.InvoicePeriodDialog
import galdenia.mtel.loyalty.widgets.dialog.PhoneNumberDialog
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog
import app.barcodedialog.MessageDialog
import observer.InvoiceStateObserver
import org.greenrobot.eventbus.EventBus
import overlay.HideOverlayRunnable
import overlay.ScanOverlayView
import permission.PermissionCallback
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements PermissionCallback so MainActivity.requestPermissionsIfNeeded can report the camera
 * permission outcome, and FunDecodeHandler so the decoder can deliver GetResult, SurfaceReady and
 * ErrorOccured.
 */
class ScanInvoiceFragment constructor() : Fragment(), PermissionCallback, FunDecodeHandler {

    /**
     * Scoped to this fragment by viewModels(), not to the activity. getViewModel exposes it to the
     * helper classes such as ScanInvoiceQrResultHandler.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    lateinit var binding: ScanInvoiceBinding

    private val tag = "ScanInvoiceFragment"

    var helper: MessageDialog? = null
    /**
     * showFirstScanTutorial acts only when both this and tutorialPending are true and no dialog is
     * showing, and it clears both flags afterwards.
     */
    var firstScanPending = false

    fun getViewModel(): HomeViewModel = homeViewModel

    @JvmField
    var dialogShowing = false
    var tutorialPending = false

    lateinit var invPeriodDialog: InvoicePeriodDialog

    /**
     * Filled by checkWinningResult, shown by showResult and then cleared there. An empty value
     * makes showFirstScanTutorial skip the result banner.
     */
    var resultText = ""

    /**
     * When true, showResult also reveals the verifying panel and plays the slide-in animation, and
     * it sets animationPlayed.
     */
    var showAnimation = false

    var animationPlayed = false

    var cameraProvider: androidx.camera.lifecycle.ProcessCameraProvider? = null
    /**
     * setFlashEnabled drives the torch through this control when it is non-null.
     */
    var camera: androidx.camera.core.CameraControl? = null
    /**
     * Stops onPermissionPermanentlyDenied from stacking a second dialog, for example when onStart
     * runs again. The dialog's dismiss listener resets it.
     */
    var errorDialogShown = false
    var flashOn = false

    /**
     * Set true when a scan is submitted or the tutorial opens, and cleared at the end of
     * checkWinningResult. While it is true, GetResult and the QR handler drop decoder output.
     */
    var scanBusy = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. Because binding is lateinit, any access before onCreateView
        // throws.
        binding = ScanInvoiceBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs on every return to the foreground, so the permission check and camera setup are retried
     * each time. A missing permission is requested through MainActivity, and the outcome comes
     * back through onPermissionGranted, onPermissionDenied or onPermissionPermanentlyDenied.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.let {
            it.bannerLayout.visibility = View.GONE
        }

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 授權對話框, 沒授權時, 跳出此對話框, 並點[允許]後跳回此頁面
            val carrierActivity = activity as? MainActivity
            carrierActivity?.requestPermissionsIfNeeded(this, arrayOf(Manifest.permission.CAMERA))
            return
        }

        initCameraViewModel()
    }

    /**
     * Undoes what onStart and onViewCreated hid: the bottom navigation and banner become visible
     * again. The flash is switched off so the torch does not stay lit while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        val bottomNavigationView = (activity as? MainActivity)?.bottomNav
        bottomNavigationView?.let {
            it.setShowing(true)
        }
        (activity as? MainActivity)?.let {
            it.bannerLayout.visibility = View.VISIBLE
        }

        setFlashEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before any decoder result reaches playFeedback, which reads this
        // lateinit field.
        beepManager = BeepManager(activity)

        // Read once per view creation. It is passed to every ViewModel scan call, and when it is
        // true the QR handler skips inputQrcodeInvoice.
        offlineMode = AppPrefs.isOfflineMode(context)

        // 調整 Scan 視圖與系統導覽列之間的間距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // A navigation_mode value of 0 is treated as button navigation; the default 0 is used
            // when the setting is absent. The bar height is added to the existing margins, so a
            // 16px margin with a 48px bar becomes 64px. Because this runs once per new view, the
            // height is added once to the layout's original margin.
            context?.let { ctx ->
                if (Settings.Secure.getInt(ctx.contentResolver, "navigation_mode", 0) == 0) {
                    // 按鈕導覽
                    val barHeight: Int = activity?.getNavigationBarHeight() ?: 0
                    val scanControls = binding.clScanControls
                    scanControls.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin += barHeight
                    }
                    val invVerifying = binding.clInvVerifying
                    invVerifying.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin += barHeight
                    }
                }
            }
        }

        val clInvVerifying = binding.clInvVerifying
        val ivScanType = binding.ivScanType

        clInvVerifying.setOnThrottledClickListener { GuideActionHandler(this, 1)(it) }
        // The scan type switch is only offered on API 26 (Android O) and above.
        ivScanType.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.VISIBLE else View.GONE
        binding.ivFlashlight.setOnThrottledClickListener { GuideNavigationHandler(this, 2)(it) }
        ivScanType.setOnThrottledClickListener(CarrierEventHandler(this, 1))
        binding.mtToolbar.setNavigationOnClickListener { navigateBack() }

        // 初始化教學對話框
        val tutorialDialog = DescriptionLottieDialog(
            context,
            arrayListOf(
                DescriptionLottieInfo(
                    "first_time_qr_scan_1.json",
                    getString(R.string.tutorial_qr_title_1),
                    getString(R.string.tutorial_qr_desc_1)
                ),
                DescriptionLottieInfo(
                    "first_time_qr_scan_2.json",
                    getString(R.string.tutorial_qr_title_2),
                    getString(R.string.tutorial_qr_desc_2)
                ),
                DescriptionLottieInfo(
                    "first_time_qr_scan_3.json",
                    getString(R.string.tutorial_qr_title_3),
                    getString(R.string.tutorial_qr_desc_3)
                ),
                DescriptionLottieInfo(
                    "first_time_qr_scan_4.json",
                    getString(R.string.tutorial_qr_title_4),
                    getString(R.string.tutorial_qr_desc_4),
                    getString(R.string.tutorial_invoice_error_title)
                )
            )
        )
        // The action button only dismisses, so leaving the tutorial always runs the dismiss
        // listener set on the next line.
        tutorialDialog.onActionClick = { tutorialDialog.dismiss() }
        tutorialDialog.setOnDismissListener(ScanInvoiceBusyResetListener(this))
        qrCodeTutorialDialog = tutorialDialog

        // 初始化條碼定位框與發票期別對話框
        getSafeContext()?.let { ctx ->
            val overlay = ScanOverlayView(ctx)
            // GetResult compares viewWidth with viewHeight to choose the frame orientation. While
            // both are 0, the comparison takes the unswapped branch.
            overlay.viewWidth = 0
            overlay.viewHeight = 0
            overlay.hasResult = false
            // A single hide runnable is kept on the overlay so GetResult can remove and repost the
            // same instance.
            overlay.hideRunnable = HideOverlayRunnable(overlay)
            overlay.cornerDrawable = ctx.resources.getDrawable(R.drawable.icon_scan_check, null)
            overlayView = overlay
            val dialog = InvoicePeriodDialog(ctx)
            dialog.onPeriodSelected = InvoiceLookupFunction(this, 0)
            invPeriodDialog = dialog
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.mtToolbar.applyTopInset()
            // The bottom navigation is hidden only on API 35 and above, but onStop shows it again
            // on every version.
            val navBar = (activity as? MainActivity)?.bottomNav
            navBar?.let {
                it.setShowing(false)
            }
        }

        // All observers are tied to viewLifecycleOwner, so they are removed with the view and
        // registered anew for each new view.
        val model = getViewModel()
        model.invoiceNumberText.observe(viewLifecycleOwner, Observer(ScanMessageObserver(this, 1)))
        model.scanInvoiceQrResult.observe(viewLifecycleOwner, Observer(ScanInvoiceResultHandler(this, model)))
        model.traditionInvoiceResult.observe(viewLifecycleOwner, Observer(ScanInvoiceResultHandler2(this, model)))
        model.winningResult.observe(viewLifecycleOwner, Observer(HomeEventHandler(this, model, 0)))
        model.inputQrcodeResult.observe(viewLifecycleOwner, Observer(InvoiceStateObserver(1, this, model)))
        // A refused scan (e.g. 4091, already filed) shows its message; confirming it reopens scanning.
        model.errorResult.observe(viewLifecycleOwner) { it?.let { e -> handleErrorDialog(e.errorStatus, context, ResponseErrorDialogCallback(this)); model.clearErrorResult() } }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, // 確保了回呼僅在此 Fragment 的 View 處於活躍狀態時才有效。
            true // 使該 OnBackPressedCallback 立即生效
        ) { navigateBack() }
    }

    /**
     * Assigned in onViewCreated. showFirstScanTutorial reads it, so it must not be called before
     * the view exists.
     */
    lateinit var qrCodeTutorialDialog: DescriptionLottieDialog

    /**
     * Leaves the screen. When at most one unfinished activity remains, the NavController pops to
     * the previous destination if there is one, and otherwise the activity finishes. With two or
     * more unfinished activities, the activity's back dispatcher handles the press instead.
     */
    fun navigateBack() {
        val gotoActivity = activity as? BaseActivity ?: return
        val app = gotoActivity.application as? InvoiceMonsterApplication

        if (app != null && app.countUnfinishedActivities() <= 1) {
            val controller = NavHostFragment.findNavController(this)

            if (controller.previousBackStackEntry != null) {
                // 有非 graph 的上一層目的地 → 交給 Nav pop
                controller.popBackStack()
                // InvoiceRefreshEvent is posted only after a successful pop, not when the screen is
                // closed.
                EventBus.getDefault().post(InvoiceRefreshEvent())
            } else {
                // 沒有更早的目的地
                gotoActivity.finish()
            }
        } else {
            gotoActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    // 顯示中獎結果對話框
    fun showWinningDialog(winningInfoList: Any?, scanInvInfo: ScanInvInfo) {
        // A null list does nothing. ResponseData.initList converts the raw payload to WinningInfo
        // entries, and null entries are dropped before the empty check.
        if (winningInfoList != null) {
            val list = ResponseData.initList(winningInfoList, WinningInfo::class.java)
            val filteredList = list.filterNotNull()

            if (filteredList.isEmpty()) {
                // 如果中獎清單為空, 顯示結果與教學
                showFirstScanTutorial(scanInvInfo)
                return
            }

            // If no live context is available, no dialog appears and dialogShowing stays
            // unchanged.
            val dialogContext = getSafeContext()
            dialogContext?.let { context ->
                val dialog = WinningDialog(context, filteredList)
                dialog.setOnDismissListener(ScanInvoiceDismissThenCallback(this, scanInvInfo))
                // Set before show() so decoder results arriving while the dialog opens are already
                // blocked.
                dialogShowing = true
                dialog.show()
            }
        }
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        if (isAdded && view != null && !errorDialogShown) {
            // Offers cancel or open settings. Both buttons are restyled after they are created,
            // and the dialog cannot be cancelled by tapping outside, so one of the two actions
            // must be chosen.
            val dialog = TwoButtonDialog(context)
            dialog.setMessage(getString(R.string.camera_error_permission_prompt))
            dialog.setNegativeButton(
                getString(R.string.camera_error_permission_cancel_btn),
                CameraPermissionCancelAction(this)
            )
            dialog.setPositiveButton(
                getString(R.string.camera_error_permission_setting_btn),
                CameraPermissionSettingAction(this)
            )
            dialog.setCancelable(false)

            dialog.positiveButton?.setBackgroundResource(R.drawable.shape_corner_12_broder_userinterfave_primary)
            dialog.negativeButton?.let {
                it.setBackgroundResource(R.drawable.shape_corner_12_gradient_main)
                it.setTextColor(ContextCompat.getColor(dialog.context4, R.color.white))
            }

            dialog.setOnDismissListener { errorDialogShown = false }

            val dialogColor = ContextCompat.getColor(dialog.context, R.color.coustom_all_ui_primary)
            dialog.messageView?.let {
                it.textSize = 18f
                it.setTypeface(it.typeface, Typeface.BOLD)
                it.gravity = Gravity.START
                it.setTextColor(dialogColor)
            }

            errorDialogShown = true
            dialog.show()
        }
    }

    /**
     * A plain denial leaves the screen, because scanning cannot proceed without the camera.
     */
    override fun onPermissionDenied(permission: String) {
        if (isAdded && view != null) {
            navigateBack()
        }
    }

    /**
     * Updates the icon and both camera back-ends: the decoder receives "torch" or "off", and
     * CameraX receives enableTorch. Whichever back-end is null is skipped, so the same call works
     * in either scan mode.
     */
    fun setFlashEnabled(enabled: Boolean) {
        flashOn = enabled
        binding.ivFlashlight.setImageResource(
            if (flashOn) R.drawable.ic_flash_light_full else R.drawable.ic_flash_light
        )

        decoder?.setFlash(
            if (flashOn) {
                "torch"
            } else {
                "off"
            }
        )
        camera?.enableTorch(flashOn)
    }

    fun showFirstScanTutorial(scanInvInfo: ScanInvInfo) {
        if (firstScanPending && tutorialPending && !dialogShowing) {
            // With an empty resultText, nothing is shown, but both flags are still cleared below.
            if (resultText.isNotEmpty()) {
                showResult(scanInvInfo)

                // The flag defaults to true and is written false once the tutorial opens, so it
                // appears only on the first QR scan recorded in these preferences.
                val isFirstQrScan = context?.let {
                    it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean("isFirstQrScan", true)
                } ?: true
                if (isFirstQrScan) {
                    if (!qrCodeTutorialDialog.isShowing) {
                        // Blocks scanning while the tutorial is open.
                        scanBusy = true
                        qrCodeTutorialDialog.show()
                        context?.let {
                            it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("isFirstQrScan", false).apply()
                        }
                    }
                }
            }

            firstScanPending = false
            tutorialPending = false
        }
    }

    /**
     * Fills the result banner with the invoice number and period and shows it for 3 s. It then
     * clears resultText and the ViewModel's period labels, so the same text is not shown twice.
     */
    fun showResult(scanInvInfo: ScanInvInfo) {
        binding.tvScanResult.text = resultText
        binding.tvInvNum.text = scanInvInfo.scanInvoice
        binding.tvInvDate.text = scanInvInfo.scanPeriod

        val scanResultMessage = binding.clScanResult
        scanResultMessage.visibility = View.VISIBLE
        // The result banner is hidden again 3000 ms later.
        scanResultMessage.postDelayed({ scanResultMessage.visibility = View.GONE }, 3000)

        if (showAnimation) {
            binding.clInvVerifying.visibility = View.VISIBLE
            animationPlayed = true

            val startView = binding.ivAnimation
            // The image starts offset up and left by 140dp, converted by dpToPx, and fully
            // transparent. It slides to its resting position while fading to full opacity, and
            // ResetImageViewAction runs at the end.
            startView.translationX = -140.dpToPx().toFloat()
            startView.translationY = -140.dpToPx().toFloat()
            startView.alpha = 0f

            startView.animateTranslation(
                0.dpToPx().toFloat(),
                0.dpToPx().toFloat(),
                1f,
                endAction = ResetImageViewAction(startView)
            )
        }

        resultText = ""
        getViewModel().also {
            it.winningPeriodText = ""
            it.invPeriodLabel = ""
        }
    }

    /**
     * Builds the result text from the ViewModel's current winningResult. An empty prize amount
     * means no prize. A non-empty amount shows the prize text plus a WinningDialog. A null result
     * or null amount leads to the throttled no-winning-numbers prompt. On every path, scanBusy is
     * cleared at the end.
     */
    fun checkWinningResult(scanInvInfo: ScanInvInfo?) {
        val winningResult = getViewModel().winningResult.value
        val winningNumberString = winningResult?.winningInfo?.prize_amt
        if (winningResult != null && winningNumberString != null) {
            if (winningNumberString.isEmpty()) {
                resultText = "沒中！"
            } else {
                resultText = "幸運中獎！"

                val winningList = listOf(winningResult.winningInfo)
                if (winningList.isNotEmpty()) {
                    val dialogContext = getSafeContext()
                    dialogContext?.let { context ->
                        val dialog = WinningDialog(context, winningList)
                        dialog.setOnDismissListener(ScanInvoiceDismissListener(this))
                        dialogShowing = true
                        dialog.show()
                    }
                }
            }
        } else {
            // 尚無中獎號碼時, 每小時最多顯示一次提示對話框
            val ctx = context
            // The default of 0 makes the first check always pass. For example, with a stored time
            // of 0, the elapsed time far exceeds one hour, so the prompt shows and the current
            // time is saved.
            val lastPromptTime: Long = if (ctx != null) {
                val sharedPrefs = ctx.getSharedPreferences(
                    ctx.getPackageName(),
                    Context.MODE_PRIVATE
                )
                sharedPrefs.getLong("IS_NOT_GET_WINNING_NUMBER", 0)
            } else {
                0
            }

            val currentTime = System.currentTimeMillis()
            val promptInterval = TimeUnit.HOURS.toMillis(1)

            // One hour is 3,600,000 ms. For a prompt shown 30 minutes ago, the difference is
            // 1,800,000 ms, so the string resource text is used instead of the dialog.
            if (currentTime - lastPromptTime >= promptInterval) {
                val contextForSave = getContext()
                val saveTime = System.currentTimeMillis()
                if (contextForSave != null) {
                    contextForSave.getSharedPreferences(
                        contextForSave.getPackageName(),
                        Context.MODE_PRIVATE
                    )
                        .edit()
                        .putLong("IS_NOT_GET_WINNING_NUMBER", saveTime)
                        .apply()
                }

                // resultText stays empty on this branch, so showResult is skipped below and only
                // the dialog is shown.
                dialogShowing = true
                val noWinningDialog = TwoButtonDialog(getContext())
                noWinningDialog.setTitle(getString(R.string.no_wining_title))
                noWinningDialog.setMessage(getString(R.string.no_wining_content))
                noWinningDialog.setNegativeButton(
                    getString(R.string.no_wining_OK),
                    NoOpDialogAction()
                )
                noWinningDialog.setOnDismissListener(ScanInvoiceDialogFalseListener(this))
                noWinningDialog.show()
            } else {
                resultText = getString(R.string.barcode_uncheck_investment_number)
            }
        }

        // Both a message and invoice info are needed. A null scanInvInfo still clears scanBusy.
        if (resultText.isNotEmpty() && scanInvInfo != null) {
            showResult(scanInvInfo)
        }

        scanBusy = false
    }

    /**
     * Returns the context only while the fragment is attached and its activity is alive. Callers
     * skip their dialogs or API calls on null.
     */
    fun getSafeContext(): Context? {
        if (isAdded && context.isActivityAlive()) return context
        return null
    }

    lateinit var beepManager: BeepManager

    /**
     * Order matters. The first charset whose strict decoder accepts every byte wins. Valid UTF-8
     * is therefore always read as UTF-8, and bytes that fail UTF-8 but pass Big5 are read as Big5.
     */
    val charsets: Array<String> = arrayOf(
        "UTF-8", "Big5", "GB18030", "EUC-JP", "EUC-KR", "KOI8-R", "US-ASCII"
    )

    var decoder: FunDecode? = null
    var surfaceView: FunDecodeSurfaceView? = null
    lateinit var overlayView: ScanOverlayView
    @JvmField
    var offlineMode = false

    /**
     * The value 1 selects the decoder-surface path in initCameraViewModel and startDecoding. Any
     * other value waits for the CameraX provider.
     */
    var scanMode = 0
    /**
     * Starts 2500 ms in the past so the first barcode passes the 2 s throttle: 2500 / 1000 is 2 in
     * integer division.
     */
    var lastScanTime: Long = System.currentTimeMillis() - 2500
    /**
     * Together with repeatCount, this tracks consecutive single-part barcodes with the same
     * number, so GetResult can open the period dialog.
     */
    var lastInvNum: String = ""
    var repeatCount: Int = 0

    fun initCameraViewModel() {
        // In surface mode, the decoder is started directly, without waiting for the view or a
        // camera provider.
        if (scanMode == 1) {
            startDecoding()
            return
        }
        if (!isAdded || view == null) return

        // The CameraViewModel is scoped to the activity, so its provider LiveData is shared with
        // the activity. The observer is removed with this view.
        ViewModelProvider(requireActivity())[CameraViewModel::class.java].getProviderLiveData()
            .observe(viewLifecycleOwner, Observer(CameraBindCallback(this)))
    }

    fun scanInvoice(invNum: String, invDate: String) {
        // An empty invDate, as parseInvoiceDate returns on bad input, is ignored, and so is any
        // call while a scan is in flight.
        if (!scanBusy && invDate.isNotEmpty()) {
            overlayView.setScanStatus(true)
            // Set before the API call so that later decoder results are dropped until
            // checkWinningResult clears it.
            scanBusy = true
            repeatCount = 0

            getSafeContext()?.let { ctx ->
                // 呼叫傳統的發票發送 API
                getViewModel().scanTraditionInvoice(invNum, invDate, offlineMode, ctx)
            }
        }
    }

    /**
     * Feedback depends on two preferences, both on by default. Any beep still playing is stopped
     * and reset first, so a new beep always restarts. Vibration lasts 200 ms.
     */
    fun playFeedback(failType: Int) {
        val hostActivity = activity ?: return
        val isVoiceOn = hostActivity.getSharedBoolean(Context.MODE_PRIVATE, "sw_voice_on", true)

        if (isVoiceOn) {
            if (beepManager.mediaPlayer.isPlaying) {
                beepManager.mediaPlayer.stop()
                beepManager.mediaPlayer.reset()
            }
            beepManager.playBeep(failType)
        }

        val sp = AppPrefs.getPrefs(requireActivity())
        val vibrateEnabled = sp.getBoolean("sw_vibrate_on", true)

        if (vibrateEnabled) {
            val vibrator = beepManager.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vibrator?.vibrate(200)
        }
    }

    override fun GetResult(arg0: Any?) {
        // 阻擋已顯示對話框或處理中的掃描結果
        if (dialogShowing || scanBusy) return

        // The decoder passes a Bundle. A payload of any other type fails this cast.
        val bundle = arg0 as Bundle
        val pointResult: IntArray? = bundle.getIntArray("MetaData")

        val decodeResult = bundle.getByteArray("ResBytes")
        val frameWidth = bundle.getInt("frame_width")
        val frameHeight = bundle.getInt("frame_height")

        pointResult?.let { metaData ->
            surfaceView?.let { surface ->
                if (surface.getActionMode() == 0) {
                    // Visits index pairs (2,3), (4,5), (6,7) and (8,9), which are the four corner
                    // points. In action mode 0, the scan range's top and left are added to shift
                    // them into full-frame coordinates: with top 100 and left 50, a point (10,20)
                    // becomes (110,70). metaData needs at least 10 entries.
                    for (i in 2..9 step 2) {
                        metaData[i] += surface.getRange().top
                        metaData[i + 1] += surface.getRange().left
                    }
                }
            }

            // 繪製條碼四角定位框線
            val overlay = overlayView
            overlay.setScanStatus(false)
            overlay.setMetaData(metaData)

            // The frame size is swapped for a portrait view. A 1080x1920 view with a 1920x1080
            // frame gets frameWidth 1080 and frameHeight 1920.
            if (overlay.viewWidth >= overlay.viewHeight) {
                overlay.frameWidth = frameWidth
                overlay.frameHeight = frameHeight
            } else {
                overlay.frameWidth = frameHeight
                overlay.frameHeight = frameWidth
            }

            overlay.setVisibility(View.VISIBLE)
            overlay.invalidate()

            val hideRunnable = overlay.hideRunnable
            // Removing before reposting means each new result pushes the hide back, so the overlay
            // disappears 500 ms after the last result.
            overlay.removeCallbacks(hideRunnable)
            overlay.postDelayed(hideRunnable, 500L)
        }

        decodeResult?.let {
            // 偵測 QRCode 編碼格式
            var cosString = "UTF8"
            for (charName in charsets) {
                val charset = Charset.forName(charName)
                val decoder = charset.newDecoder()
                try {
                    decoder.decode(ByteBuffer.wrap(decodeResult))
                    cosString = charName
                    break
                } catch (e: CharacterCodingException) {
                    e.printStackTrace()
                }
            }

            val decodeString = String(decodeResult, Charset.forName(cosString))

            // 條碼掃描
            surfaceView?.let {
                if (it.getActionMode() == 1) {
                    // Barcode mode only acts on text containing "@", and at most once every 2 s.
                    // The integer division means 1999 ms counts as 1 s and is rejected.
                    if (decodeString.contains("@") &&
                        (System.currentTimeMillis() - lastScanTime) / 1000 >= 2
                    ) {
                        lastScanTime = System.currentTimeMillis()

                        val barcode2Array: Array<String> = decodeString.split("@")
                            .filter { word -> word.isNotEmpty() }.toTypedArray()

                        // 載具條碼
                        if (barcode2Array[0].contains("/")) {
                            val carrierNumWithSlash = barcode2Array[0]
                            surfaceView?.stopScan()
                            val carrierNumArray: Array<String> = carrierNumWithSlash.split("/")
                                .filter { part -> part.isNotEmpty() }.toTypedArray()

                            getSafeContext()?.let { ctx ->
                                val dialog = PhoneNumberDialog(
                                    ctx,
                                    carrierNumArray[0],
                                    carrierNumArray[1]
                                )
                                dialog.onResultCallback = GiftBoxOrInvoiceHandler(this, barcode2Array, 1)
                                dialog.show()
                            }
                            return
                        }

                        // A single-part barcode needs confirmation. The first sighting stores the
                        // number; the second equal sighting sets repeatCount to 1; the third sets
                        // it to 2, stops scanning and asks for the period. A different number
                        // resets the count.
                        if (barcode2Array.size < 2) {
                            val curInvNum = barcode2Array[0]
                            if (lastInvNum == curInvNum) {
                                repeatCount++
                                if (repeatCount >= 2) {
                                    surfaceView?.stopScan()

                                    val dialog = invPeriodDialog
                                    if (!dialog.isShowing) {
                                        dialog.setInvNum(curInvNum)
                                        dialog.show()
                                    }
                                }
                                return
                            } else {
                                lastInvNum = curInvNum
                                repeatCount = 0
                                return
                            }
                        } else {
                            repeatCount = 0
                        }

                        // 造型條碼發票
                        val invNum = barcode2Array[0]
                        val barcode2 = parseInvoiceDate(barcode2Array)

                        scanInvoice(invNum, barcode2)
                    }
                }
            }
        }
    }

    /**
     * Runs only when the surface and its handler exist and scanMode is 1. It is called from both
     * initCameraViewModel and SurfaceReady, so whichever call comes second after the surface is
     * ready starts scanning. The "W," ratio lets ConstraintLayout derive the width from the
     * height: a 1280x720 preview gives "W,1280:720". Exceptions are printed and swallowed.
     */
    fun startDecoding() {
        try {
            val surface = surfaceView
            if (surface != null && surface.handler != null && scanMode == 1) {
                val previewWidth = surface.getPreviewWidth()
                val previewHeight = surface.getPreviewHeight()
                val previewLayout = binding.flPreview

                val layoutParams = previewLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "W,${previewWidth}:${previewHeight}"
                previewLayout.layoutParams = layoutParams

                decoder?.ZoomShow(0)

                surface.setTurboMode(1)
                surface.setActionMode(scanMode)
                surface.startScan()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPermissionGranted(permission: String) {
        if (isAdded && view != null) {
            initCameraViewModel()
        }
    }

    override fun SurfaceReady() {
        startDecoding()
    }

    /**
     * Maps TOD to the name of the failed operation and dwCode to a failure description. Codes
     * outside these lists leave the strings empty, and the final block runs only when at least one
     * of them matched.
     */
    override fun ErrorOccured(dwCode: Int, TOD: Int) {
        var mainString: String = ""
        var todString: String = ""

        when (TOD) {
            1 -> {
                todString = "startScan"
            }

            2 -> {
                todString = "stopScan"
            }

            3 -> {
                todString = "setCameraFlash"
            }

            4 -> {
                todString = "defaultSetting"
            }

            5 -> {
                todString = "surfaceCreated-1"
            }

            6 -> {
                todString = "surfaceCreated-2"
            }

            7 -> {
                todString = "surfaceCreated-3"
            }

            8 -> {
                todString = "surfaceCreated-4"
            }
        }

        when (dwCode) {
            0 -> {
                mainString = "license fail in startScan"
            }

            11 -> {
                mainString = "camera == null"
            }

            12 -> {
                mainString = "camera.setPreviewDisplay fail"
            }

            13 -> {
                mainString = "parmas == null"
            }

            14 -> {
                mainString = "camera = Camera.open() fail"
            }

            15 -> {
                mainString = "params = camera.getParameters() fail"
            }

            16 -> {
                mainString = "get/setParameter fail"
            }
        }

        if (todString.isNotEmpty() || mainString.isNotEmpty()) {
            val carrierId: String? = AppPrefs.getPhoneBarcode(context)
            val device = "Device Brand: ${Build.MANUFACTURER}, Device Model:  ${Build.MODEL}"
            val nowDate = SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss", Locale.getDefault(),
            ).format(Date())
        }
    }

    companion object {
        // 民國年轉西元年, 月份補零, 日期固定為 01
        @JvmStatic
        fun parseInvoiceDate(barcodeArray: Array<String>): String {
            // Splits the second field on "/" into integers, adds 1911 to the year part and pads
            // the month part to two digits. For example, parts 113 and 5 become 2024 and 05, with
            // the day fixed at 01. A missing or non-numeric part throws, and "" is returned, which
            // scanInvoice ignores.
            return try {
                val parts = barcodeArray[1].split("/")
                    .filter { it.isNotEmpty() }
                    .map { it.toInt() }
                "${parts[0] + 1911}-${parts[1].toString().padStart(2, '0')}-01"
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

}
