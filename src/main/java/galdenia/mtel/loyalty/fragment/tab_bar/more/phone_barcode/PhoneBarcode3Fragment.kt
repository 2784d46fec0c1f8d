package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import adapters.CarrierAdapter
import adapters.CarrierCardsAdapter
import adapters.CarrierTypeItem
import adapters.CarrierTypeDiffCallback
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.CallbackRootBinding
import app.databinding.CarrierGuideInfoBinding
import app.databinding.DialogBarcodeBinding
import databinding.OfflineBannerBinding
import app.invoice.CarrierLoginEvent
import event.ShowCarrierCardTypeDialogEvent
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.carrier.CarrierApplyResultHandler2
import galdenia.mtel.loyalty.fragment.carrier.CarrierBarcodeClickListener
import galdenia.mtel.loyalty.fragment.carrier.DelayedViewAction
import galdenia.mtel.loyalty.fragment.carrier.FaqClickListener
import galdenia.mtel.loyalty.fragment.carrier.FragmentClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils
import galdenia.mtel.loyalty.fragment.niq_barcode.FragmentValueHandler
import galdenia.mtel.loyalty.fragment.niq_barcode.ResultHandler
import galdenia.mtel.loyalty.fragment.tab_bar.home.ListDialogCallback
import galdenia.mtel.loyalty.fragment.tab_bar.home.ViewStateHandler
import galdenia.mtel.loyalty.widgets.dialog.LoveCodeDialog
import androidx.activity.result.contract.ActivityResultContracts
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierGuideViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isNetworkAvailable
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setWindowBrightness
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardsDTO
import galdenia.mtel.loyalty.utils.TransferUtil
import galdenia.mtel.loyalty.widgets.ArrowDialogView
import galdenia.mtel.loyalty.widgets.ImageTextView
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeStatusWidget
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeWidget
import galdenia.mtel.loyalty.widgets.barcode_widgets.carrier_barcode_widget.CarrierBarcodeWidget
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener
import galdenia.mtel.loyalty.widgets.dialog.ActionDialog2
import galdenia.mtel.loyalty.widgets.dialog.DismissClickListener4
import galdenia.mtel.loyalty.widgets.dialog.SimpleDialog2
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import galdenia.mtel.loyalty.widgets.dialog.WidgetSelectDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

class PhoneBarcode3Fragment : HiltFragmentBase() {
    lateinit var binding: DialogBarcodeBinding
    /**
     * Activity-scoped, so it survives this fragment's view and keeps flags such as
     * isCarrierCardTypeDialogShown.
     */
    val phoneBarcodeViewModel: PhoneBarcodeViewModel by activityViewModels()
    /**
     * Scoped to this fragment only.
     */
    val carrierGuideViewModel: CarrierGuideViewModel by viewModels()
    var carrierCardAdapter: CarrierCardsAdapter?=null
    val cardList=ArrayList<CarrierCardsDTO>()
    var confirmDialog:ActionDialog2?=null
    @JvmField
    var infoDialog: LoveCodeDialog?=null
    var widgetDialog: WidgetSelectDialog?=null

    /**
     * Armed by setSwipeRefreshing(true) and consumed by onBarcodeChanged or showDisconnected.
     */
    var awaitingCarrierUpdate=false
    var showCarrierCardType=false
    var offline=false

    val onActivateClickListener=object : ActionClickListener() {
        override fun onConfirmed() {

        }
    }

    /**
     * Registered in a field initializer, which satisfies the rule that launchers are registered
     * before the fragment is started.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * setSwipeRefreshing(true) also arms awaitingCarrierUpdate. Offline loads locally; online asks the
     * view model for the card number and status.
     */
    fun refreshData() {
        setSwipeRefreshing(true)
        updateWidgetSettingVisibility()
        if (offline){
            // Offline, the last verify-code hint status is replayed from the package-named
            // preferences. A missing value or missing context gives 0, which hides the hint.
            showVerifyCodeHint(context?.let { it.getSharedPreferences(it.packageName,Context.MODE_PRIVATE).getInt("IS_VERIFY_CODE_HINT_OFFLINE_STATUS",0) }?:0)
            loadCards()
        }else {
            phoneBarcodeViewModel.getMemberCarrierCardNo(requireContext())
            phoneBarcodeViewModel.getCarrierPwdStatusLog()
            // The widget mission counts as complete only when the phone barcode widget flag is
            // set. A missing context counts as false.
            val completed = activity?.let { StorageUtils.getSharedBoolean(it,0,"had_phone_barcode_widget",false)}?:false
            phoneBarcodeViewModel.setCompleteWidgetMission(completed)
        }
    }

    fun showCarrierCardTypeDialog() {
        val activity = context
        if (activity!=null){
            val infoDialog = SimpleDialog2(activity, false)
            infoDialog.inflateLayout(2131492963)
            var width: Double
            val height = ViewGroup.LayoutParams.WRAP_CONTENT.toDouble()
            // 90% of screen width with wrap-content height. For example, a 1080 px screen gives
            // 972.0.
            width = CommonUtils.getScreenWidth(activity) * 0.9
            infoDialog.setDialogSize(width, height)
            val root = infoDialog.layoutView
            // The result is discarded, but the lookup still fails if the dialog layout lacks this
            // view.
            ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296682) ?: missingView(root, 2131296682)
            val close_iv = ViewBindings.findChildViewById<ImageView>(root, 2131297520) ?: missingView(root, 2131297520)
            val recyclerview = ViewBindings.findChildViewById<RecyclerView>(root, 2131298344) ?: missingView(root, 2131298344)
            ViewBindings.findChildViewById<TextView>(root, 2131298726) ?: missingView(root, 2131298726)

            val dialogContext = infoDialog.context
            // Built locally, not loaded. The order here is the order shown in the dialog.
            val dummyCardList = listOf<CarrierTypeItem>(
                CarrierTypeItem(name = dialogContext.getString(2131951820), iconId = 2131231404, content = dialogContext.getString(2131951821), type = "VIP"),
                CarrierTypeItem(name = dialogContext.getString(2131951814), iconId = 2131231218, content = dialogContext.getString(2131951815), type = "EK0002"),
                CarrierTypeItem(name = dialogContext.getString(2131951828), iconId = 2131231266, content = "", type = "1K0001"),
                CarrierTypeItem(name = dialogContext.getString(2131951823), iconId = 2131231254, content = dialogContext.getString(2131951824), type = "1H0001"),
                CarrierTypeItem(name = dialogContext.getString(2131951817), iconId = 2131231219, content = dialogContext.getString(2131951818), hasFlag = false, type = "EE"),
                CarrierTypeItem(name = dialogContext.getString(2131951822), iconId = 2131231262, content = "", type = "CQ0001"),
            )

            recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
            val gurrent_carrier_adapter =
                CarrierAdapter(CarrierTypeDiffCallback()).apply {
                    binding=CallbackRootBinding(infoDialog,recyclerview)
                }
            // The adapter is held on the dialog as well as set on the list, so the dialog can
            // reach it.
            infoDialog.config = gurrent_carrier_adapter
            recyclerview.adapter = gurrent_carrier_adapter

            infoDialog.config?.submitList(dummyCardList)

            close_iv.setOnClickListener(DismissClickListener4(infoDialog))

            infoDialog.show()
        }
    }

    /**
     * The barcode is cleared before the widgets are updated, so they redraw with no barcode. The
     * only button finishes the activity.
     */
    fun resetAndExit(){
        AppPrefs.setPhoneBarcode(context,"")
        PhoneBarcodeWidget.updateAllWidgets(requireContext())
        PhoneBarcodeStatusWidget.WidgetHelper.updateAllWidgets(requireContext())
        // Dropped so a later call doesn't dismiss a stale dialog.
        confirmDialog?.dismiss()
        confirmDialog = null
        EventBus.getDefault().post(CarrierLoginEvent())
        val simpleDialog=TwoButtonDialog(context)
        simpleDialog.setSingleButton()
        simpleDialog.messageView.text=getString(2131952094)
        simpleDialog.setPositiveButton(getString(2131953499),object : ActionClickListener() {
            override fun onConfirmed() {
                activity?.finish()
            }
        })
        simpleDialog.show()
    }

    fun showWidgetDialog() {
        // A second call while widgetDialog is set does nothing.
        if (widgetDialog==null){
            AppWidgetHost(context,0).allocateAppWidgetId()
            widgetDialog= WidgetSelectDialog(requireActivity(), DispatchingCallback(this, 0))
            widgetDialog!!.setOnDismissListener(PhoneBarcodeDismissListener(this))
            widgetDialog?.show()
        }
    }

    fun openCarrierGuide(){
        // Precondition: TransferUtil must be initialized, or this throws IllegalStateException.
        if (TransferUtil.appContext == null) {
            throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
        }
        TransferUtil.navigate(FcmDestination().apply{
            page_no="G11"
            sourceId=""
            sourceType="carrierGuide"
        },context,null)
    }

    /**
     * Adds a carrier card: the card-type list, whose rows open the add-card page (AnyActivity 25)
     * with the chosen type and its name.
     */
    fun openCarrierCardsPage() {
        showCarrierCardTypeDialog()
    }

    /**
     * The card number was fetched and stored: the new barcode is drawn and its cards are loaded.
     */
    fun handleSuccess() {
        showBarcode(AppPrefs.getPhoneBarcode(context), "")
        loadCards()
    }

    fun openTermsOfUse() {
        var bundle=Bundle()
        bundle.putString("title",getString(2131952368))
        bundle.putInt("type",63)
        val intent= Intent(context, AnyActivity::class.java).putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Returns Nothing, so it can sit after ?: in a lookup. The message carries the resource name
     * of the missing id.
     */
    private fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Every lookup is mandatory, including those whose result is unused. A missing id fails fast
     * through missingView.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View{
        val view = inflater.inflate(2131493210, group, false)
        val arrowDialogView = ViewBindings.findChildViewById<ArrowDialogView>(view, 2131296423) ?: missingView(view, 2131296423)
        val barcodeLoading = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131296632) ?: missingView(view, 2131296632)
        val carrierCardsDialogLoading = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131296633) ?: missingView(view, 2131296633)
        val cbScreenLightSwitch = ViewBindings.findChildViewById<AppCompatCheckBox>(view, 2131296643) ?: missingView(view, 2131296643)
        val clAddDonateView = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296686) ?: missingView(view, 2131296686)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296687) ?: missingView(view, 2131296687)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296691) ?: missingView(view, 2131296691)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296692) ?: missingView(view, 2131296692)
        val clCarrier = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296704) ?: missingView(view, 2131296704)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296706) ?: missingView(view, 2131296706)
        val clBarcodeContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296707) ?: missingView(view, 2131296707)
        val clCarrierGuideEntry = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296708) ?: missingView(view, 2131296708)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296709) ?: missingView(view, 2131296709)
        val clDonateNameView = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296721) ?: missingView(view, 2131296721)
        val clPhoneBarcodeLink = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296782) ?: missingView(view, 2131296782)
        val clCarrierCard = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296849) ?: missingView(view, 2131296849)
        val clVerifyCodeHint = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296867) ?: missingView(view, 2131296867)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296868) ?: missingView(view, 2131296868)
        val clWidgetNotSetting = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296874) ?: missingView(view, 2131296874)
        val clCarrierBarcode = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296876) ?: missingView(view, 2131296876)
        val cvBarcode = ViewBindings.findChildViewById<CardView>(view, 2131296962) ?: missingView(view, 2131296962)
        ViewBindings.findChildViewById<Guideline>(view, 2131297260) ?: missingView(view, 2131297260)
        val itvDonate = ViewBindings.findChildViewById<ImageTextView>(view, 2131297454) ?: missingView(view, 2131297454)
        val itvBarcodeNumber = ViewBindings.findChildViewById<TextView>(view, 2131297456) ?: missingView(view, 2131297456)
        ViewBindings.findChildViewById<ImageTextView>(view, 2131297459) ?: missingView(view, 2131297459)
        ViewBindings.findChildViewById<ImageTextView>(view, 2131297501) ?: missingView(view, 2131297501)
        ViewBindings.findChildViewById<ImageTextView>(view, 2131297502) ?: missingView(view, 2131297502)
        ViewBindings.findChildViewById<ImageTextView>(view, 2131297505) ?: missingView(view, 2131297505)
        ViewBindings.findChildViewById<ImageView>(view, 2131297539) ?: missingView(view, 2131297539)
        ViewBindings.findChildViewById<ImageView>(view, 2131297543) ?: missingView(view, 2131297543)
        val ivBarcode = ViewBindings.findChildViewById<ImageView>(view, 2131297550) ?: missingView(view, 2131297550)
        ViewBindings.findChildViewById<ImageView>(view, 2131297575) ?: missingView(view, 2131297575)
        ViewBindings.findChildViewById<ImageView>(view, 2131297689) ?: missingView(view, 2131297689)
        ViewBindings.findChildViewById<ImageView>(view, 2131297767) ?: missingView(view, 2131297767)
        val ivShowInstructions = ViewBindings.findChildViewById<ImageView>(view, 2131297768) ?: missingView(view, 2131297768)
        val ivUpdateBarcode = ViewBindings.findChildViewById<ImageView>(view, 2131297796) ?: missingView(view, 2131297796)
        val ivVerifyCodeHintClose = ViewBindings.findChildViewById<ImageView>(view, 2131297803) ?: missingView(view, 2131297803)
        val guideInfoView = ViewBindings.findChildViewById<View>(view, 2131297844) ?: missingView(view, 2131297844)
        // carrier guide info include
        val cvCarrierGuideInfoIntro = ViewBindings.findChildViewById<CardView>(guideInfoView, 2131296954) ?: missingView(guideInfoView, 2131296954)
        val cvCarrierGuideInfoProgress = ViewBindings.findChildViewById<CardView>(guideInfoView, 2131296955) ?: missingView(guideInfoView, 2131296955)
        ViewBindings.findChildViewById<ImageView>(guideInfoView, 2131297577) ?: missingView(guideInfoView, 2131297577)
        ViewBindings.findChildViewById<ImageView>(guideInfoView, 2131297578) ?: missingView(guideInfoView, 2131297578)
        val pbCarrierGuide = ViewBindings.findChildViewById<ProgressBar>(guideInfoView, 2131298277) ?: missingView(guideInfoView, 2131298277)
        val tvOwnOdds = ViewBindings.findChildViewById<TextView>(guideInfoView, 2131298816) ?: missingView(guideInfoView, 2131298816)
        ViewBindings.findChildViewById<TextView>(guideInfoView, 2131298817) ?: missingView(guideInfoView, 2131298817)
        val tvTotalOdds = ViewBindings.findChildViewById<TextView>(guideInfoView, 2131298818) ?: missingView(guideInfoView, 2131298818)
        ViewBindings.findChildViewById<TextView>(guideInfoView, 2131298819) ?: missingView(guideInfoView, 2131298819)
        val tvStillNeedOdds = ViewBindings.findChildViewById<TextView>(guideInfoView, 2131298820) ?: missingView(guideInfoView, 2131298820)
        // The guide info include must have a ConstraintLayout root for this cast.
        val layoutCarrierGuideInfo = CarrierGuideInfoBinding(guideInfoView as ConstraintLayout, cvCarrierGuideInfoIntro,
            cvCarrierGuideInfoProgress, pbCarrierGuide, tvOwnOdds, tvTotalOdds, tvStillNeedOdds)
        val offlineBannerView = ViewBindings.findChildViewById<View>(view, 2131297899) ?: missingView(view, 2131297899)
        val layoutOfflineBanner = OfflineBannerBinding.bind(offlineBannerView)
        val llCarrierCardDisconnect = ViewBindings.findChildViewById<LinearLayout>(view, 2131297943) ?: missingView(view, 2131297943)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131298014) ?: missingView(view, 2131298014)
        val llWidgetSetting = ViewBindings.findChildViewById<LinearLayout>(view, 2131298022) ?: missingView(view, 2131298022)
        val avCarrierCardsLoading = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131298033) ?: missingView(view, 2131298033)
        val rvCarrierCard = ViewBindings.findChildViewById<RecyclerView>(view, 2131298357) ?: missingView(view, 2131298357)
        ViewBindings.findChildViewById<NestedScrollView>(view, 2131298562) ?: missingView(view, 2131298562)
        // The layout root itself must be the SwipeRefreshLayout. Any other root fails with
        // ClassCastException.
        val swipeRefreshLayout = view as SwipeRefreshLayout
        ViewBindings.findChildViewById<TextView>(view, 2131298740) ?: missingView(view, 2131298740)
        ViewBindings.findChildViewById<TextView>(view, 2131298741) ?: missingView(view, 2131298741)
        val tvBarcodeTitle = ViewBindings.findChildViewById<TextView>(view, 2131298809) ?: missingView(view, 2131298809)
        val tvCarrierCardDisconnect = ViewBindings.findChildViewById<TextView>(view, 2131298811) ?: missingView(view, 2131298811)
        val tvCarrierCardsId = ViewBindings.findChildViewById<TextView>(view, 2131298812) ?: missingView(view, 2131298812)
        val tvCarrierCardsUpdateTime = ViewBindings.findChildViewById<TextView>(view, 2131298813) ?: missingView(view, 2131298813)
        ViewBindings.findChildViewById<TextView>(view, 2131298815) ?: missingView(view, 2131298815)
        val tvTermsOfUse = ViewBindings.findChildViewById<TextView>(view, 2131298911) ?: missingView(view, 2131298911)
        val tvDonateName = ViewBindings.findChildViewById<TextView>(view, 2131298912) ?: missingView(view, 2131298912)
        val tvRefresh = ViewBindings.findChildViewById<TextView>(view, 2131299379) ?: missingView(view, 2131299379)
        ViewBindings.findChildViewById<TextView>(view, 2131299485) ?: missingView(view, 2131299485)
        val tvVerifyCodeHint = ViewBindings.findChildViewById<TextView>(view, 2131299580) ?: missingView(view, 2131299580)
        val viewLine1 = ViewBindings.findChildViewById<View>(view, 2131299753) ?: missingView(view, 2131299753)
        val viewLine2 = ViewBindings.findChildViewById<View>(view, 2131299754) ?: missingView(view, 2131299754)
        val viewLine3 = ViewBindings.findChildViewById<View>(view, 2131299764) ?: missingView(view, 2131299764)
        binding= DialogBarcodeBinding(swipeRefreshLayout, arrowDialogView, barcodeLoading, carrierCardsDialogLoading,
            cbScreenLightSwitch, clAddDonateView, clCarrier, clBarcodeContainer, clCarrierGuideEntry, clDonateNameView,
            clPhoneBarcodeLink, clCarrierCard, clVerifyCodeHint, clWidgetNotSetting, clCarrierBarcode, cvBarcode,
            itvDonate, itvBarcodeNumber, ivBarcode, ivShowInstructions, ivUpdateBarcode, ivVerifyCodeHintClose,
            layoutCarrierGuideInfo, layoutOfflineBanner, llCarrierCardDisconnect, llWidgetSetting, avCarrierCardsLoading,
            rvCarrierCard, swipeRefreshLayout, tvBarcodeTitle, tvCarrierCardDisconnect, tvCarrierCardsId,
            tvCarrierCardsUpdateTime, tvTermsOfUse, tvDonateName, tvRefresh, tvVerifyCodeHint, viewLine1, viewLine2,
            viewLine3)
        // Registration is paired with the unregister in onDestroyView, one per view lifetime.
        EventBus.getDefault().register(this)
        return binding.root
    }

    /**
     * Cancels the animator so its update listener never touches a destroyed progress bar. It also
     * resets screen brightness.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        progressAnimator?.removeAllListeners()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator=null
        binding.cbScreenLightSwitch.isChecked=false
        // Called directly, so brightness is restored whatever the switch listener does.
        activity?.window.setWindowBrightness(false)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
        // Shown at most once per request. The flag lives in the activity-scoped view model, so
        // resumes and view recreation don't show it again.
        if (showCarrierCardType && !phoneBarcodeViewModel.isCarrierCardTypeDialogShown){
            phoneBarcodeViewModel.isCarrierCardTypeDialogShown=true
            showCarrierCardTypeDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCarrierCardTypeDialogEvent(event: ShowCarrierCardTypeDialogEvent) {
        showCarrierCardType=true
        phoneBarcodeViewModel.isCarrierCardTypeDialogShown=false
    }

    companion object {
        fun pinWidget(dialog: PhoneBarcode3Fragment, type: Int) {
            // Only types 0, 1 and 2 map to a widget. Any other type does nothing.
            val cn=when(type){
                0->ComponentName(dialog.context, PhoneBarcodeWidget::class.java)
                1->ComponentName(dialog.context, PhoneBarcodeStatusWidget::class.java)
                2->ComponentName(dialog.context, CarrierBarcodeWidget::class.java)
                else->null
            }
            if (cn != null) {
                val context = dialog.context
                val successCallback = CarrierBindResultAction(dialog, type)
                val legacyCallback = PhoneBarcodeModeAction(dialog, type)
                val icon = 2131231273
                // requestPinAppWidget needs API 26. Older devices, and launchers without pin
                // support, fall back to legacyCallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val myWidgetIds = appWidgetManager.getAppWidgetIds(cn)
                    // A pin request is made only when no widget of this type exists yet. Otherwise
                    // a toast is shown, and only type 0 offers an extra action.
                    if (myWidgetIds.isEmpty()) {
                        if (appWidgetManager.isRequestPinAppWidgetSupported) {
                            // The action is prefixed with the package name, so it can't collide
                            // with another app's action of the same name.
                            val action = context.packageName+".WIDGET_PIN_SUCCESS"
                            val filter = IntentFilter(action)

                            // receives the broadcast sent by the launcher once the widget has been pinned
                            context.registerReceiver(OneShotReceiver(context, dialog, successCallback),filter,Context.RECEIVER_EXPORTED)

                            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per
                            // action. FLAG_IMMUTABLE sets the mutability that newer Android
                            // versions require.
                            val pendingIntent = PendingIntent.getBroadcast(
                                context, 0, Intent(action).apply{
                                    // An explicit package keeps the broadcast within this app.
                                    setPackage(context.packageName)
                                }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                            appWidgetManager.requestPinAppWidget(cn, null, pendingIntent)

                            // After 1 s, the checker compares against the widget ids read here,
                            // right after the pin request. This means a widget added in that
                            // second can be detected even if no success broadcast arrives.
                            Handler(Looper.getMainLooper()).postDelayed(
                                WidgetCountChecker(
                                    context,
                                    cn,
                                    AppWidgetManager.getInstance(context).getAppWidgetIds(cn),
                                    dialog,
                                    successCallback
                                ), 1000L
                            )
                        } else {
                            legacyCallback.invoke()
                        }
                    } else {
                        when(type){
                            0 -> context.showCheckToast(context.getString(2131953779), icon, context.getString(2131953781), endBtnAction = { RefreshCallback(dialog).invoke() })
                            1 -> context.showCheckToast(context.getString(2131953779), icon)
                            2 -> context.showCheckToast(context.getString(2131953779), icon)
                        }
                    }
                } else {
                    legacyCallback.invoke()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or missing bundle means false.
        showCarrierCardType=arguments?.getBoolean("is_show_carrier_card_type",false)?:false

        // Read once per view creation. The banner check below reads the flag again from its own
        // context.
        offline=AppPrefs.isOfflineMode(context)

        with(binding){
            val offlineBanner=layoutOfflineBanner.root
            offlineBanner.visibility=if (!AppPrefs.isOfflineMode(offlineBanner.context)) View.GONE else View.VISIBLE
            // The show animation runs only when the banner is visible.
            if (offlineBanner.visibility==View.VISIBLE){
                val animation=AnimationUtils.loadAnimation(offlineBanner.context,galdenia.mtel.loyalty.R.anim.fade_in_show)
                animation.setAnimationListener(HideViewAnimationListener(offlineBanner))
                AnimationDelayTimer(offlineBanner,animation).start()
            }
            itvDonate.viewTreeObserver.addOnGlobalLayoutListener(CustomXLayoutListener(binding,itvDonate))
            clBarcodeContainer.viewTreeObserver.addOnGlobalLayoutListener(OutlineApplier(clBarcodeContainer))
            tvRefresh.setOnClickListener { refreshData() }
            tvTermsOfUse.setOnClickListener { openTermsOfUse() }
            itvBarcodeNumber.setOnClickListener(CopyPhoneBarcodeClickListener(binding,this@PhoneBarcode3Fragment))
            clWidgetNotSetting.setOnClickListener(GenericClickListener(this@PhoneBarcode3Fragment,0))
            clCarrierCard.setOnClickListener(MultiActionClickListener(this@PhoneBarcode3Fragment,0))
            clCarrierBarcode.setOnClickListener(BubbleToggleClickListener(this@PhoneBarcode3Fragment,0))
            clPhoneBarcodeLink.setOnClickListener(PhoneBarcodeLinkClickListener(this@PhoneBarcode3Fragment,0))
            clAddDonateView.setOnClickListener(LoveCodeFetchClickListener(this@PhoneBarcode3Fragment))
            clDonateNameView.setOnClickListener(FetchLoveCodeClickListener(this@PhoneBarcode3Fragment))
            itvDonate.setOnClickListener(DonateToggleClickListener(binding,this@PhoneBarcode3Fragment))
            clCarrier.setOnClickListener(FragmentClickListener(this@PhoneBarcode3Fragment,1))
            cbScreenLightSwitch.setOnCheckedChangeListener(ScreenLightSwitchListener(this@PhoneBarcode3Fragment) )
            ivUpdateBarcode.setOnClickListener(CarrierBarcodeClickListener(this@PhoneBarcode3Fragment,1))
            ivShowInstructions.setOnClickListener(FaqClickListener(this@PhoneBarcode3Fragment,1))
            ivVerifyCodeHintClose.setOnClickListener(VerifyCodeClickListener(binding,this@PhoneBarcode3Fragment))
            clCarrierGuideEntry.setOnSafeClick { ResultHandler(this@PhoneBarcode3Fragment,1).invoke(it) }
            swipeRefreshLayout.setOnRefreshListener(FragmentCallbacks(this@PhoneBarcode3Fragment))
        }

        // The stored barcode is drawn before any observer delivers, with no card number.
        val currentBarcode=AppPrefs.getPhoneBarcode(context)
        showBarcode(currentBarcode,"")
        with(binding.rvCarrierCard){
            layoutManager=object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean=false
            }
            carrierCardAdapter=CarrierCardsAdapter().apply{
                // Starts empty and is filled by refreshCarrierCards.
                carrierCards= emptyList()
            }
            adapter=carrierCardAdapter
        }

        val model=phoneBarcodeViewModel
        // Observers are tied to the view lifecycle, so each recreated view attaches a fresh set.
        // The activity-scoped LiveData then redelivers its last value.
        model.bindSuccess.observe(viewLifecycleOwner, Observer(HeaderQueryFunction(this)::invoke))
        model.carrierCardInfo.observe(viewLifecycleOwner, Observer(ViewStateHandler(this, 1)::invoke))
        // The loaded cards are listed once the load is done; a failed load shows the page disconnected.
        model.carrierCardsState.observe(viewLifecycleOwner) {
            if (it is PhoneBarcodeState.Ready) refreshCarrierCards() else if (it is PhoneBarcodeState.Failed) showDisconnected()
        }
        model.offlineCarrierCards.observe(viewLifecycleOwner, Observer(CarrierCardsLoadedCallback(this)::invoke))
        model.verifyCodeError.observe(viewLifecycleOwner, Observer(BarcodeDialogCallback(this)))
        model.pwdStatus.observe(viewLifecycleOwner, Observer(FragmentValueHandler(this, 1)::invoke))
        model.loveCodeInfos.observe(viewLifecycleOwner, Observer(ListDialogCallback(this, 1)::invoke))
        model.loading.observe(viewLifecycleOwner, Observer(CarrierApplyResultHandler2(this, 1)))
        model.toastMessage.observe(viewLifecycleOwner, Observer(MessageDialogHandler(this, model)::invoke))
        model.error.observe(viewLifecycleOwner, Observer(ExceptionObserver(this, model)::invoke))
        // A released carrier leaves the page the same way as the offline reset.
        model.releaseResult.observe(viewLifecycleOwner, Observer { if (it) resetAndExit() })
    }

    var progressAnimator: ValueAnimator?=null
    var retryCount=0

    /**
     * clCarrier goes INVISIBLE, not GONE, so its space is kept. The pending update notice and the
     * refresh spinner are cleared.
     */
    fun showDisconnected(){
        with(binding){
            rvCarrierCard.visibility=View.GONE
            layoutCarrierGuideInfo.root.visibility=View.GONE
            clCarrier.visibility=View.INVISIBLE
            llCarrierCardDisconnect.visibility=View.VISIBLE
            tvCarrierCardDisconnect.text=if (offline) getString(2131951791) else getString(2131953559)
            awaitingCarrierUpdate=false
            showCarrierCardStatus(null,false)
            setSwipeRefreshing(false)
        }
    }

    /**
     * Returns true only when a barcode was drawn. An empty barcode clears the image, the number
     * and the light switch.
     */
    fun showBarcode(barcode:String,carrierCardNo:String):Boolean{
        with(binding){
            if (barcode.isNotEmpty()){
                // Size is taken from the screen. For example, a 1080 x 2340 screen gives 864 x 257
                // px (2340 * 0.11 = 257.4, truncated).
                val width = (CommonUtils.getScreenWidth(context) * 0.8F).toInt()
                val height = (CommonUtils.getScreenHeight(context) * 0.11F).toInt()
                var matrix:BitMatrix?=null
                try{
                    matrix=MultiFormatWriter().encode(barcode,BarcodeFormat.CODE_39,width,height)
                } catch (e:WriterException) {
                    e.printStackTrace()
                }
                val matrixWidth=matrix!!.width
                val matrixHeight=matrix.height
                // Row-major ARGB pixels: index = y * width + x. With width 864, pixel (3, 2) is at
                // index 1731.
                val pixels=IntArray(matrixWidth*matrixHeight)
                for (y in 0 until matrixHeight) {
                    val offset=y*matrixWidth
                    for (x in 0 until matrixWidth){
                        pixels[offset+x]= if (matrix.get(x,y)) Color.BLACK else Color.WHITE
                    }
                }
                val it=Bitmap.createBitmap(matrixWidth,matrixHeight,Bitmap.Config.ARGB_8888).apply{
                    setPixels(pixels,0, matrixWidth,0,0, matrixWidth, matrixHeight)
                }
                ivBarcode.setImageBitmap(it)

                // With no carrier card number the raw barcode text is shown. Otherwise the donate
                // name view replaces both the add-donate view and the number.
                if (carrierCardNo.isEmpty()){
                    clDonateNameView.visibility=View.GONE
                    itvBarcodeNumber.visibility=View.VISIBLE
                    itvBarcodeNumber.text=barcode
                }else{
                    clAddDonateView.visibility=View.GONE
                    itvBarcodeNumber.visibility=View.GONE
                    clDonateNameView.visibility=View.VISIBLE
                    tvDonateName.text=carrierCardNo
                }
                cbScreenLightSwitch.visibility=View.VISIBLE
                return true
            }else{
                ivBarcode.setImageBitmap(null)
                itvBarcodeNumber.visibility=View.GONE
                cbScreenLightSwitch.visibility=View.GONE
                tvDonateName.text=""
                return false
            }
        }
    }

    fun refreshCarrierCards() {
        binding.llCarrierCardDisconnect.visibility=View.GONE
        binding.clCarrier.visibility=View.VISIBLE
        with(binding.layoutCarrierGuideInfo) {
            // The hidden map is keyed by the stored phone barcode, so hiding the guide applies
            // only to that barcode.
            if (AppPrefs.getCarrierGuideCompletedMap(context).containsKey(AppPrefs.getPhoneBarcode(context))) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                val carrierIds = AppPrefs.getCarrierGuideSelectedIdsMap(context)[AppPrefs.getPhoneBarcode(context)].orEmpty()
                val infoList = carrierGuideViewModel.guideItems.filter { it.id in carrierIds }
                val allBoost = CarrierGuideViewModel.calculateCombinedBoost(infoList.map { it.oddsBoostPercent })
                // boost of the guide items whose carrier type the member already owns
                val ownBoost = if (cardList.isEmpty()) 0f
                else {
                    // Null entries are skipped, and the set removes duplicate card types before
                    // matching guide items.
                    val cardTypes = cardList.mapNotNull { it?.cardType }.toSet()
                    val ownedInfo = infoList.filter { it.carrierType in cardTypes }
                    CarrierGuideViewModel.calculateCombinedBoost(ownedInfo.map { it.oddsBoostPercent }).coerceAtLeast(0f)
                }

                // Three cases. A negative combined boost shows the intro card, hidden when
                // offline. Exactly zero hides the guide for good. A positive boost shows progress.
                if (allBoost < 0f) {
                    cvCarrierGuideInfoProgress.visibility = View.GONE
                    cvCarrierGuideInfoIntro.visibility = if (!offline) View.VISIBLE else View.GONE
                    cvCarrierGuideInfoIntro.setOnSafeClick { ResultHandler(this@PhoneBarcode3Fragment, 1).invoke(it) }
                } else if (allBoost == 0f) {
                    // Persisted, so the guide stays hidden on later refreshes for the current
                    // phone barcode.
                    AppPrefs.markCarrierGuideCompleted(activity)
                    root.visibility = View.GONE
                } else {
                    // The apply handler is passed only once owned odds reach the total. It runs
                    // after the bar animation ends, or at once if the percent is unchanged.
                    if (ownBoost>=allBoost) {
                        showGuideProgress(this, ownBoost, allBoost, HideBindingRootAction(this@PhoneBarcode3Fragment, this))
                    } else {
                        showGuideProgress(this, ownBoost, allBoost,null)
                    }
                }
            }
        }
        if (cardList.isNotEmpty()) {
            binding.rvCarrierCard.visibility = View.VISIBLE
            carrierCardAdapter?.apply {
                // The adapter gets a copy, so later changes to cardList don't show until this runs
                // again.
                carrierCards = cardList.toList()
                notifyDataSetChanged()
            }
        } else {
            binding.rvCarrierCard.visibility = View.GONE
            binding.clCarrier.visibility = View.VISIBLE
        }
    }

    /**
     * Last target percent of the guide bar, 0..100, starting at 0.
     */
    var progressValue=0
    fun showGuideProgress(
        info: CarrierGuideInfoBinding,
        progress: Float,
        total: Float,
        onApplySuccess: HideBindingRootAction?
    ) {
        with(info) {
            cvCarrierGuideInfoIntro.visibility = View.GONE
            cvCarrierGuideInfoProgress.visibility = View.VISIBLE
            cvCarrierGuideInfoProgress.setOnSafeClick { ResultHandler(this@PhoneBarcode3Fragment, 1).invoke(it) }
            tvTotalOdds.text = context.getString(2131951848, total)
            tvOwnOdds.text = context.getString(2131951847, progress)
            // Rounds the remaining odds to one decimal and never lets them go negative. For
            // example, total 12.34 and progress 5.0 give 7.34 * 10 = 73.4, which rounds to 73 and
            // shows 7.3. If progress is above total, this shows 0.
            tvStillNeedOdds.text = context.getString(2131951849, ((total - progress).coerceAtLeast(0f) * 10).roundToInt() / 10.0f)
            // A total of 0 or less gives 0% and avoids dividing by zero. Otherwise the result is
            // rounded and clamped to 0..100. For example, progress 3 of total 8 gives 37.5, which
            // rounds to 38. Progress above total shows 100.
            val progressPercent = if (!(total <= 0f)) (progress / total * 100).roundToInt()
                .coerceIn(0, 100) else 0

            // Listeners are removed before cancel(). This keeps a superseded animation's end
            // callback, and its onApplySuccess, from firing after a newer call has taken over.
            progressAnimator?.apply {
                removeAllListeners()
                removeAllUpdateListeners()
                cancel()
            }
            progressAnimator=null

            // The animation starts from the last target percent, not from the bar's drawn value.
            // The first call after creation starts at 0.
            val oldProgress = progressValue
            progressValue = progressPercent

            // When the target is unchanged, no animator runs. The bar is set directly and
            // onApplySuccess fires synchronously.
            if (oldProgress == progressPercent) {
                pbCarrierGuide.progress = progressPercent
                onApplySuccess?.invoke()
                return
            }

            val animator = ValueAnimator.ofInt(oldProgress, progressPercent).apply {
                duration = 500L
                addUpdateListener { anim ->
                    pbCarrierGuide.progress = anim.animatedValue as Int
                }
                addListener(CallbackAnimatorListener(this@PhoneBarcode3Fragment, onApplySuccess))
            }
            animator.start()
            // Kept so that the next call and onDestroyView can cancel it before the view goes
            // away.
            progressAnimator = animator
        }
    }

    fun loadCards(){
        // The loading state is shown first. Offline with no network, showDisconnected replaces it
        // at once.
        showCarrierCardStatus(null,true)
        if (offline){
            if (context.isNetworkAvailable()) {
                phoneBarcodeViewModel.getOfflineCarrierCards(context)
            }else{
                showDisconnected()
            }
        }else{
            phoneBarcodeViewModel.getMemberCarrierCards()
        }
    }

    /**
     * The barcode feeds the card status text. An empty barcode resets to the placeholder and drops
     * any pending update notice.
     */
    fun onBarcodeChanged(barcode: String){
        if (barcode.isEmpty()){
            awaitingCarrierUpdate=false
            showCarrierCardStatus(null,false)
        }else{
            // One-shot flag armed by setSwipeRefreshing(true). Only the first barcode after a refresh
            // shows the update time, and it is hidden again after 3 s.
            if (awaitingCarrierUpdate){
                awaitingCarrierUpdate=false

                // Barcodes under 16 characters don't change the time text.
                if (barcode.length>=16) {
                    binding.tvCarrierCardsUpdateTime.text=getString(2131951831, barcode.substring(0, 16))
                }

                binding.tvCarrierCardsUpdateTime.visibility=View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed(DelayedViewAction(this@PhoneBarcode3Fragment, binding, 1), 3000L)
            }
            showCarrierCardStatus(barcode,false)
        }
    }

    /**
     * Any of the three flags counts as a widget having been added. A missing context counts as
     * false.
     */
    fun updateWidgetSettingVisibility() {
        val isPreviouslyAddWidget =
            (activity?.let { StorageUtils.getSharedBoolean(it, 0, "had_phone_barcode_widget", false) } ?: false)
                    || (activity?.let { StorageUtils.getSharedBoolean(it, 0, "had_status_barcode_widget", false) } ?: false)
                    || (activity?.let { StorageUtils.getSharedBoolean(it, 0, "had_carrier_barcode_widget", false) } ?: false)

        with(binding) {
            clWidgetNotSetting.visibility = if (isPreviouslyAddWidget) View.GONE else View.VISIBLE
            llWidgetSetting.visibility = if (isPreviouslyAddWidget) View.VISIBLE else View.GONE
        }

    }

    fun showCarrierCardStatus(barcode: String?, isLoading: Boolean) {
        // Results can arrive after the context is gone. Then nothing is touched.
        if (!context.isActivityAlive()) return

        if (isLoading) {
            // INVISIBLE keeps the id text's space while loading, so the layout doesn't jump.
            binding.carrierCardsDialogLoading.visibility = View.VISIBLE
            binding.tvCarrierCardsId.visibility = View.INVISIBLE
        } else {
            binding.carrierCardsDialogLoading.visibility = View.INVISIBLE
            binding.tvCarrierCardsId.visibility = View.VISIBLE
            if (barcode != null) {
                binding.tvCarrierCardsId.text = getString(2131951829, barcode)
            } else {
                binding.tvCarrierCardsId.text = getString(2131951830)
            }
        }
    }

    fun setSwipeRefreshing(isRefresh:Boolean){
        if (isRefresh){
            binding.swipeRefreshLayout.isRefreshing=true
            awaitingCarrierUpdate=true
        }else{
            // The spinner is switched off only when it is running.
            if (binding.swipeRefreshLayout.isRefreshing){
                binding.swipeRefreshLayout.isRefreshing=false
            }
        }
    }

    fun showVerifyCodeHint(status: Int) {
        if (offline) {
            if (status == 3) {
                // an offline hint of 3 is only shown again while a status is still stored
                if ((context?.let { it.getSharedPreferences(it.packageName,Context.MODE_PRIVATE).getInt("IS_VERIFY_CODE_HINT_OFFLINE_STATUS",0) } ?: 0) == 0) {
                    return
                }
            }
            // Offline statuses are stored before the view changes, so refreshData can restore them
            // without a network.
            AppPrefs.setVerifyCodeHintOfflineStatus(context, status)
        }
        // Only 0 to 3 change the view. Any other value leaves the hint as it is, though offline it
        // is still stored.
        when (status) {
            0 -> {
                with(binding.clVerifyCodeHint) {
                    visibility=View.GONE
                }
            }
            1 -> {
                with(binding.clVerifyCodeHint) {
                    visibility = View.VISIBLE
                    setBackgroundColor(ContextCompat.getColor(context, 2131099925))
                    with(binding.tvVerifyCodeHint) {
                        text = getString(2131953748)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(2131231530, 0, 0, 0)
                    }
                    if (offline) {
                        // Offline, the update button is shown only while a network is available.
                        binding.ivUpdateBarcode.visibility = if (!this@PhoneBarcode3Fragment.context.isNetworkAvailable()) View.GONE else View.VISIBLE
                    } else {
                        binding.ivUpdateBarcode.visibility = View.VISIBLE
                    }
                    binding.ivShowInstructions.visibility = View.GONE
                    binding.ivVerifyCodeHintClose.visibility = View.GONE
                }
            }
            2 -> {
                with(binding.clVerifyCodeHint) {
                    visibility = View.VISIBLE
                    setBackgroundColor(ContextCompat.getColor(context, 2131099941))
                    with(binding.tvVerifyCodeHint) {
                        text = getString(2131953750)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(2131231530, 0, 0, 0)
                    }
                    binding.ivUpdateBarcode.visibility = View.GONE
                    binding.ivShowInstructions.visibility = View.VISIBLE
                    binding.ivVerifyCodeHintClose.visibility = View.GONE
                }
            }
            3 -> {
                with(binding.clVerifyCodeHint) {
                    visibility = View.VISIBLE
                    setBackgroundColor(ContextCompat.getColor(context, 2131099940))
                    with(binding.tvVerifyCodeHint) {
                        text = getString(2131953749)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(2131231530, 0, 0, 0)
                    }
                    binding.ivUpdateBarcode.visibility = View.GONE
                    binding.ivShowInstructions.visibility = View.GONE
                    binding.ivVerifyCodeHintClose.visibility = View.VISIBLE
                }
            }
        }
    }

}
