/*
 * Shows the member's phone barcode page: it draws the stored phone barcode as a CODE_39 image,
 * lists the member's carrier cards, and shows a carrier-guide odds card, a verify-code hint and
 * widget-setup entries. onCreateView looks up the layout's views by id, throwing when a required
 * one is missing, and builds the binding. onViewCreated then wires the click listeners and
 * observes the activity-scoped PhoneBarcodeViewModel, whose LiveData results call back into
 * methods such as refreshCarrierCards, showDisconnected and resetAndExit. onResume calls
 * refreshData each time, which starts the swipe spinner and then either loads offline cards or
 * asks the view model for the card number, password status and widget mission. The
 * awaitingCarrierUpdate, offline, cardList and progressValue fields are state that these methods
 * share, and the EventBus subscription lasts from onCreateView to onDestroyView.
 */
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
import galdenia.mtel.loyalty.R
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

/**
 * Every UI method below reads binding, so none of them may run before onCreateView has assigned
 * it.
 */
class PhoneBarcode3Fragment : HiltFragmentBase() {
    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBarcodeBinding
    /**
     * Scoped to the host activity, so its state, such as isCarrierCardTypeDialogShown, outlives
     * this fragment's view and is shared with anything else in the activity that requests the same
     * view model.
     */
    val phoneBarcodeViewModel: PhoneBarcodeViewModel by activityViewModels()
    /**
     * Scoped to this fragment. refreshCarrierCards reads its guideItems to work out the total and
     * owned odds boost.
     */
    val carrierGuideViewModel: CarrierGuideViewModel by viewModels()
    /**
     * Created in onViewCreated. refreshCarrierCards replaces its carrierCards with a copy of
     * cardList and redraws every row.
     */
    var carrierCardAdapter: CarrierCardsAdapter?=null
    /**
     * Read by refreshCarrierCards for two things: the rows of the card list and the set of owned
     * card types used for the owned boost. An empty list hides the card RecyclerView and gives an
     * owned boost of 0.
     */
    val cardList=ArrayList<CarrierCardsDTO>()
    /**
     * resetAndExit dismisses this dialog and sets it to null before it shows the unbind message.
     */
    var confirmDialog:ActionDialog2?=null
    @JvmField
    var infoDialog: LoveCodeDialog?=null
    /**
     * showWidgetDialog opens a dialog only while this is null. Once it is set, later calls do
     * nothing until something sets it back to null.
     */
    var widgetDialog: WidgetSelectDialog?=null

    /**
     * Armed by setSwipeRefreshing(true) and consumed by onBarcodeChanged or showDisconnected.
     */
    var awaitingCarrierUpdate=false
    /**
     * Set from the fragment arguments in onViewCreated or by ShowCarrierCardTypeDialogEvent.
     * onResume opens the card-type dialog only when this is true and the view model has not yet
     * marked the dialog as shown.
     */
    var showCarrierCardType=false
    /**
     * Read from AppPrefs.isOfflineMode in onViewCreated. refreshData, loadCards, showDisconnected,
     * showVerifyCodeHint and refreshCarrierCards all branch on it.
     */
    var offline=false

    val onActivateClickListener=object : ActionClickListener() {
        override fun onConfirmed() {

        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the CREATED state.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * setSwipeRefreshing(true) also arms awaitingCarrierUpdate. Offline loads locally; online asks the
     * view model for the card number and status.
     */
    fun refreshData() {
        setSwipeRefreshing(true)
        // The three widget flags are read again on every refresh, so a widget added while the page
        // was paused shows up when onResume calls this.
        updateWidgetSettingVisibility()
        if (offline){
            // Offline, the hint status comes from the shared preferences named after the package.
            // It falls back to 0, which hides the hint, when the key is missing or the fragment
            // has no context.
            showVerifyCodeHint(context?.let { it.getSharedPreferences(it.packageName,Context.MODE_PRIVATE).getInt("IS_VERIFY_CODE_HINT_OFFLINE_STATUS",0) }?:0)
            loadCards()
        }else {
            // The online results arrive later through the LiveData observers set up in
            // onViewCreated, not as return values. requireContext throws if the fragment is
            // detached.
            phoneBarcodeViewModel.getMemberCarrierCardNo(requireContext())
            phoneBarcodeViewModel.getCarrierPwdStatusLog()
            // The flag for a previously added phone-barcode widget is read through StorageUtils
            // and passed on as the widget mission state. It reads false when there is no activity.
            val completed = activity?.let { StorageUtils.getSharedBoolean(it,0,"had_phone_barcode_widget",false)}?:false
            phoneBarcodeViewModel.setCompleteWidgetMission(completed)
        }
    }

    /**
     * Builds and shows a dialog that lists six fixed carrier types in a RecyclerView. The dialog
     * is 90% of the screen width with wrap-content height; for example, a 1080 px wide screen
     * gives 972 px. When the fragment has no context, nothing happens.
     */
    fun showCarrierCardTypeDialog() {
        val activity = context
        if (activity!=null){
            val infoDialog = SimpleDialog2(activity, false)
            infoDialog.inflateLayout(R.layout.dialog_phone_barcode_info)
            var width: Double
            val height = ViewGroup.LayoutParams.WRAP_CONTENT.toDouble()
            width = CommonUtils.getScreenWidth(activity) * 0.9
            infoDialog.setDialogSize(width, height)
            val root = infoDialog.layoutView
            // Some lookups here keep no result and only require the view to exist. If clTop or the
            // title id is missing from dialog_phone_barcode_info, missingView throws.
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clTop) ?: missingView(root, R.id.clTop)
            val close_iv = ViewBindings.findChildViewById<ImageView>(root, R.id.winning_list_confirm) ?: missingView(root, R.id.winning_list_confirm)
            val recyclerview = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvCarrierType) ?: missingView(root, R.id.rvCarrierType)
            ViewBindings.findChildViewById<TextView>(root, R.id.tv_popup_title) ?: missingView(root, R.id.tv_popup_title)

            val dialogContext = infoDialog.context
            // The list order is the display order. Each entry's type field carries the code given
            // to the adapter. Two entries have an empty content string, and only the fifth sets
            // hasFlag to false.
            val dummyCardList = listOf<CarrierTypeItem>(
                CarrierTypeItem(name = dialogContext.getString(R.string.carrier_type_vip), iconId = R.drawable.ic_member_carrier, content = dialogContext.getString(R.string.carrier_type_vip_hint), type = "VIP"),
                CarrierTypeItem(name = dialogContext.getString(R.string.carrier_type_credit_card), iconId = R.drawable.ic_carrier_credit_card, content = dialogContext.getString(R.string.carrier_type_credit_card_hint), type = "EK0002"),
                CarrierTypeItem(name = dialogContext.getString(R.string.carrier_type_easycard), iconId = R.drawable.ic_carrier_yoyo, content = "", type = "1K0001"),
                CarrierTypeItem(name = dialogContext.getString(R.string.carrier_type_ipass), iconId = R.drawable.ic_carrier_ipass, content = dialogContext.getString(R.string.carrier_type_ipass_hint), type = "1H0001"),
                CarrierTypeItem(name = dialogContext.getString(R.string.carrier_type_ee), iconId = R.drawable.ic_carrier_e_com, content = dialogContext.getString(R.string.carrier_type_ee_hint), hasFlag = false, type = "EE"),
                CarrierTypeItem(name = dialogContext.getString(R.string.carrier_type_citizen), iconId = R.drawable.ic_carrier_nature_man, content = "", type = "CQ0001"),
            )

            recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
            val gurrent_carrier_adapter =
                CarrierAdapter(CarrierTypeDiffCallback()).apply {
                    // The adapter is given the dialog and its RecyclerView through
                    // CallbackRootBinding before any list is submitted.
                    binding=CallbackRootBinding(infoDialog,recyclerview)
                }
            // The adapter is stored on the dialog as config, and the submitList below goes through
            // that reference. config is non-null at that point because it is set here.
            infoDialog.config = gurrent_carrier_adapter
            recyclerview.adapter = gurrent_carrier_adapter

            // Rows appear only after this submit. Before it, the adapter is attached but has no
            // items.
            infoDialog.config?.submitList(dummyCardList)

            // The close image dismisses the dialog through DismissClickListener4, which holds this
            // dialog.
            close_iv.setOnClickListener(DismissClickListener4(infoDialog))

            infoDialog.show()
        }
    }

    /**
     * Clears the stored phone barcode and updates every instance of both phone-barcode widget
     * kinds. It then closes any confirm dialog, posts CarrierLoginEvent on the default EventBus,
     * and shows a single-button message whose button finishes the host activity. The releaseResult
     * observer calls it when the result is true.
     */
    fun resetAndExit(){
        // The barcode is cleared first, so the widget updates and the CarrierLoginEvent below all
        // happen after the stored value is already empty.
        AppPrefs.setPhoneBarcode(context,"")
        PhoneBarcodeWidget.updateAllWidgets(requireContext())
        PhoneBarcodeStatusWidget.WidgetHelper.updateAllWidgets(requireContext())
        confirmDialog?.dismiss()
        confirmDialog = null
        // Every registered CarrierLoginEvent subscriber, including ones outside this screen,
        // receives it after the barcode has been cleared.
        EventBus.getDefault().post(CarrierLoginEvent())
        val simpleDialog=TwoButtonDialog(context)
        simpleDialog.setSingleButton()
        simpleDialog.messageView.text=getString(R.string.carrier_unbind_message)
        simpleDialog.setPositiveButton(getString(R.string.carrier_unbind_confirm),object : ActionClickListener() {
            override fun onConfirmed() {
                // The activity finishes from the button, not right after show(), so the unbind
                // message stays on screen until it is confirmed.
                activity?.finish()
            }
        })
        simpleDialog.show()
    }

    /**
     * Opens the widget picker with a DispatchingCallback for type 0 and a
     * PhoneBarcodeDismissListener bound to this fragment. The null check on widgetDialog keeps
     * repeated taps from stacking dialogs.
     */
    fun showWidgetDialog() {
        if (widgetDialog==null){
            AppWidgetHost(context,0).allocateAppWidgetId()
            widgetDialog= WidgetSelectDialog(requireActivity(), DispatchingCallback(this, 0))
            widgetDialog!!.setOnDismissListener(PhoneBarcodeDismissListener(this))
            widgetDialog?.show()
        }
    }

    /**
     * Throws IllegalStateException when TransferUtil has no appContext. Otherwise it navigates
     * through TransferUtil to the destination described by the FcmDestination fields set below,
     * with no extra argument.
     */
    fun openCarrierGuide(){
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

    /**
     * Starts AnyActivity with the instructions title and the type int 63 in its extras bundle.
     */
    fun openTermsOfUse() {
        var bundle=Bundle()
        bundle.putString("title",getString(R.string.carrier_instructions_title))
        bundle.putInt("type",63)
        val intent= Intent(context, AnyActivity::class.java).putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Returns Nothing, so the pattern lookup ?: missingView(...) gives each lookup a non-null
     * type. The message names the missing view by its resource entry name, not by its raw int id.
     */
    private fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Inflates the layout without attaching it to the parent and looks up each required view by
     * id, throwing through missingView when one is absent. It then assembles DialogBarcodeBinding
     * by hand. The root itself is cast to SwipeRefreshLayout, so the layout root must be one.
     * EventBus registration comes last, after the binding exists.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View{
        val view = inflater.inflate(R.layout.fragment_phone_barcode3, group, false)
        val arrowDialogView = ViewBindings.findChildViewById<ArrowDialogView>(view, R.id.dialog_barcode_arrow_dialog_view) ?: missingView(view, R.id.dialog_barcode_arrow_dialog_view)
        val barcodeLoading = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.carrier_card_loading) ?: missingView(view, R.id.carrier_card_loading)
        val carrierCardsDialogLoading = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.carrier_cards_dialog_loading) ?: missingView(view, R.id.carrier_cards_dialog_loading)
        val cbScreenLightSwitch = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.cb_screen_light_switch) ?: missingView(view, R.id.cb_screen_light_switch)
        val clAddDonateView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_add_donate_view) ?: missingView(view, R.id.cl_add_donate_view)
        // A lookup whose result is discarded only asserts that the view exists. Removing such an
        // id from fragment_phone_barcode3 makes this method throw.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_add_new_carrier_card) ?: missingView(view, R.id.cl_add_new_carrier_card)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_barcode) ?: missingView(view, R.id.cl_barcode)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_barcodeView) ?: missingView(view, R.id.cl_barcodeView)
        val clCarrier = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_carrier) ?: missingView(view, R.id.cl_carrier)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_carrier_card) ?: missingView(view, R.id.cl_carrier_card)
        val clBarcodeContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_carrier_cards_dialog) ?: missingView(view, R.id.cl_carrier_cards_dialog)
        val clCarrierGuideEntry = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_carrier_faq) ?: missingView(view, R.id.cl_carrier_faq)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_carrier_info) ?: missingView(view, R.id.cl_carrier_info)
        val clDonateNameView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_donate_name_view) ?: missingView(view, R.id.cl_donate_name_view)
        val clPhoneBarcodeLink = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_money_transfer_entry) ?: missingView(view, R.id.cl_money_transfer_entry)
        val clCarrierCard = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_status_widget) ?: missingView(view, R.id.cl_status_widget)
        val clVerifyCodeHint = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_verify_code_hint) ?: missingView(view, R.id.cl_verify_code_hint)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_verify_code_hint_btn) ?: missingView(view, R.id.cl_verify_code_hint_btn)
        val clWidgetNotSetting = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_widget_not_setting) ?: missingView(view, R.id.cl_widget_not_setting)
        val clCarrierBarcode = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_widget_skin_select) ?: missingView(view, R.id.cl_widget_skin_select)
        val cvBarcode = ViewBindings.findChildViewById<CardView>(view, R.id.cv_lovecode_offline) ?: missingView(view, R.id.cv_lovecode_offline)
        ViewBindings.findChildViewById<Guideline>(view, R.id.phone_barcode3_guideline_03ec) ?: missingView(view, R.id.phone_barcode3_guideline_03ec)
        val itvDonate = ViewBindings.findChildViewById<ImageTextView>(view, R.id.dialog_barcode_itv_donate) ?: missingView(view, R.id.dialog_barcode_itv_donate)
        val itvBarcodeNumber = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_barcode_itv_barcode_number) ?: missingView(view, R.id.dialog_barcode_itv_barcode_number)
        ViewBindings.findChildViewById<ImageTextView>(view, R.id.phone_barcode3_image_text_view_04b3) ?: missingView(view, R.id.phone_barcode3_image_text_view_04b3)
        ViewBindings.findChildViewById<ImageTextView>(view, R.id.phone_barcode3_image_text_view_04dd) ?: missingView(view, R.id.phone_barcode3_image_text_view_04dd)
        ViewBindings.findChildViewById<ImageTextView>(view, R.id.phone_barcode3_image_text_view_04de) ?: missingView(view, R.id.phone_barcode3_image_text_view_04de)
        ViewBindings.findChildViewById<ImageTextView>(view, R.id.phone_barcode3_image_text_view_04e1) ?: missingView(view, R.id.phone_barcode3_image_text_view_04e1)
        ViewBindings.findChildViewById<ImageView>(view, R.id.phone_barcode3_image_view_0503) ?: missingView(view, R.id.phone_barcode3_image_view_0503)
        ViewBindings.findChildViewById<ImageView>(view, R.id.phone_barcode3_image_view_0507) ?: missingView(view, R.id.phone_barcode3_image_view_0507)
        val ivBarcode = ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_barcode_iv_barcode) ?: missingView(view, R.id.dialog_barcode_iv_barcode)
        ViewBindings.findChildViewById<ImageView>(view, R.id.phone_barcode3_image_view_0527) ?: missingView(view, R.id.phone_barcode3_image_view_0527)
        ViewBindings.findChildViewById<ImageView>(view, R.id.phone_barcode3_image_view_0599) ?: missingView(view, R.id.phone_barcode3_image_view_0599)
        ViewBindings.findChildViewById<ImageView>(view, R.id.phone_barcode3_image_view_05e7) ?: missingView(view, R.id.phone_barcode3_image_view_05e7)
        val ivShowInstructions = ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_barcode_iv_show_instructions) ?: missingView(view, R.id.dialog_barcode_iv_show_instructions)
        val ivUpdateBarcode = ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_barcode_iv_update_barcode) ?: missingView(view, R.id.dialog_barcode_iv_update_barcode)
        val ivVerifyCodeHintClose = ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_barcode_iv_verify_code_hint_close) ?: missingView(view, R.id.dialog_barcode_iv_verify_code_hint_close)
        // The guide include is searched separately: the views below are looked up inside it. It is
        // then cast to ConstraintLayout for CarrierGuideInfoBinding, so the include's root must be
        // a ConstraintLayout.
        val guideInfoView = ViewBindings.findChildViewById<View>(view, R.id.guide_info_view) ?: missingView(view, R.id.guide_info_view)
        // carrier guide info include
        val cvCarrierGuideInfoIntro = ViewBindings.findChildViewById<CardView>(guideInfoView, R.id.cv_carrier_guide_info_intro) ?: missingView(guideInfoView, R.id.cv_carrier_guide_info_intro)
        val cvCarrierGuideInfoProgress = ViewBindings.findChildViewById<CardView>(guideInfoView, R.id.cv_carrier_guide_info_progress) ?: missingView(guideInfoView, R.id.cv_carrier_guide_info_progress)
        ViewBindings.findChildViewById<ImageView>(guideInfoView, R.id.phone_barcode3_image_view_0529) ?: missingView(guideInfoView, R.id.phone_barcode3_image_view_0529)
        ViewBindings.findChildViewById<ImageView>(guideInfoView, R.id.phone_barcode3_image_view_052a) ?: missingView(guideInfoView, R.id.phone_barcode3_image_view_052a)
        val pbCarrierGuide = ViewBindings.findChildViewById<ProgressBar>(guideInfoView, R.id.progressbar_carrier_guide) ?: missingView(guideInfoView, R.id.progressbar_carrier_guide)
        val tvOwnOdds = ViewBindings.findChildViewById<TextView>(guideInfoView, R.id.carrier_guide_info_tv_own_odds) ?: missingView(guideInfoView, R.id.carrier_guide_info_tv_own_odds)
        ViewBindings.findChildViewById<TextView>(guideInfoView, R.id.phone_barcode3_text_view_0a01) ?: missingView(guideInfoView, R.id.phone_barcode3_text_view_0a01)
        val tvTotalOdds = ViewBindings.findChildViewById<TextView>(guideInfoView, R.id.carrier_guide_info_tv_total_odds) ?: missingView(guideInfoView, R.id.carrier_guide_info_tv_total_odds)
        ViewBindings.findChildViewById<TextView>(guideInfoView, R.id.phone_barcode3_text_view_0a03) ?: missingView(guideInfoView, R.id.phone_barcode3_text_view_0a03)
        val tvStillNeedOdds = ViewBindings.findChildViewById<TextView>(guideInfoView, R.id.carrier_guide_info_tv_still_need_odds) ?: missingView(guideInfoView, R.id.carrier_guide_info_tv_still_need_odds)
        val layoutCarrierGuideInfo = CarrierGuideInfoBinding(guideInfoView as ConstraintLayout, cvCarrierGuideInfoIntro,
            cvCarrierGuideInfoProgress, pbCarrierGuide, tvOwnOdds, tvTotalOdds, tvStillNeedOdds)
        val offlineBannerView = ViewBindings.findChildViewById<View>(view, R.id.layout_qmon_offline) ?: missingView(view, R.id.layout_qmon_offline)
        // The offline banner include is bound through its own generated binding, which looks up
        // its child views itself.
        val layoutOfflineBanner = OfflineBannerBinding.bind(offlineBannerView)
        val llCarrierCardDisconnect = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_carrier_card_disconnect) ?: missingView(view, R.id.ll_carrier_card_disconnect)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_top) ?: missingView(view, R.id.ll_top)
        val llWidgetSetting = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_widget_setting) ?: missingView(view, R.id.ll_widget_setting)
        val avCarrierCardsLoading = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.loading_view) ?: missingView(view, R.id.loading_view)
        val rvCarrierCard = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_carrier_card) ?: missingView(view, R.id.rv_carrier_card)
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.sv_phone_barcode) ?: missingView(view, R.id.sv_phone_barcode)
        // The inflated root is the SwipeRefreshLayout. If the layout root changes type, this cast
        // throws ClassCastException.
        val swipeRefreshLayout = view as SwipeRefreshLayout
        ViewBindings.findChildViewById<TextView>(view, R.id.phone_barcode3_text_view_09b4) ?: missingView(view, R.id.phone_barcode3_text_view_09b4)
        ViewBindings.findChildViewById<TextView>(view, R.id.phone_barcode3_text_view_09b5) ?: missingView(view, R.id.phone_barcode3_text_view_09b5)
        val tvBarcodeTitle = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_barcode_tv_barcode_title) ?: missingView(view, R.id.dialog_barcode_tv_barcode_title)
        val tvCarrierCardDisconnect = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_barcode_tv_carrier_card_disconnect) ?: missingView(view, R.id.dialog_barcode_tv_carrier_card_disconnect)
        val tvCarrierCardsId = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_barcode_tv_carrier_cards_id) ?: missingView(view, R.id.dialog_barcode_tv_carrier_cards_id)
        val tvCarrierCardsUpdateTime = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_barcode_tv_carrier_cards_update_time) ?: missingView(view, R.id.dialog_barcode_tv_carrier_cards_update_time)
        ViewBindings.findChildViewById<TextView>(view, R.id.phone_barcode3_text_view_09ff) ?: missingView(view, R.id.phone_barcode3_text_view_09ff)
        val tvTermsOfUse = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_barcode_tv_terms_of_use) ?: missingView(view, R.id.dialog_barcode_tv_terms_of_use)
        val tvDonateName = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_barcode_tv_donate_name) ?: missingView(view, R.id.dialog_barcode_tv_donate_name)
        val tvRefresh = ViewBindings.findChildViewById<TextView>(view, R.id.tv_phone_barcode) ?: missingView(view, R.id.tv_phone_barcode)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_setting_widget) ?: missingView(view, R.id.tv_setting_widget)
        val tvVerifyCodeHint = ViewBindings.findChildViewById<TextView>(view, R.id.tv_verify_code_hint_msg) ?: missingView(view, R.id.tv_verify_code_hint_msg)
        val viewLine1 = ViewBindings.findChildViewById<View>(view, R.id.view_barcode_header_line) ?: missingView(view, R.id.view_barcode_header_line)
        val viewLine2 = ViewBindings.findChildViewById<View>(view, R.id.view_barcode_line) ?: missingView(view, R.id.view_barcode_line)
        val viewLine3 = ViewBindings.findChildViewById<View>(view, R.id.view_donate_line) ?: missingView(view, R.id.view_donate_line)
        // The arguments must follow the DialogBarcodeBinding constructor order exactly.
        // swipeRefreshLayout is passed twice: as the root and again as the named refresh layout.
        binding= DialogBarcodeBinding(swipeRefreshLayout, arrowDialogView, barcodeLoading, carrierCardsDialogLoading,
            cbScreenLightSwitch, clAddDonateView, clCarrier, clBarcodeContainer, clCarrierGuideEntry, clDonateNameView,
            clPhoneBarcodeLink, clCarrierCard, clVerifyCodeHint, clWidgetNotSetting, clCarrierBarcode, cvBarcode,
            itvDonate, itvBarcodeNumber, ivBarcode, ivShowInstructions, ivUpdateBarcode, ivVerifyCodeHintClose,
            layoutCarrierGuideInfo, layoutOfflineBanner, llCarrierCardDisconnect, llWidgetSetting, avCarrierCardsLoading,
            rvCarrierCard, swipeRefreshLayout, tvBarcodeTitle, tvCarrierCardDisconnect, tvCarrierCardsId,
            tvCarrierCardsUpdateTime, tvTermsOfUse, tvDonateName, tvRefresh, tvVerifyCodeHint, viewLine1, viewLine2,
            viewLine3)
        // EventBus throws if the same subscriber registers twice, so the unregister in
        // onDestroyView must run before the next onCreateView. Events reach this fragment only
        // while a view exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    /**
     * Undoes the setup tied to the view: the EventBus subscription, any running guide-progress
     * animation, the brightness switch and the window brightness.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Listeners are removed before cancel because ValueAnimator.cancel calls onAnimationCancel
        // and onAnimationEnd. Without this, CallbackAnimatorListener would run after the view is
        // gone.
        progressAnimator?.removeAllListeners()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator=null
        // Unchecking fires ScreenLightSwitchListener if the switch was on. The brightness reset on
        // the next line runs either way.
        binding.cbScreenLightSwitch.isChecked=false
        // setWindowBrightness is called on a nullable Window, so it also runs when the fragment
        // has no activity.
        activity?.window.setWindowBrightness(false)
    }

    /**
     * Reloads data on every resume, then opens the card-type dialog at most once per request.
     * isCarrierCardTypeDialogShown lives in the activity-scoped view model, so coming back to this
     * fragment does not reopen the dialog until an event resets the flag.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        if (showCarrierCardType && !phoneBarcodeViewModel.isCarrierCardTypeDialogShown){
            // Marked as shown before the dialog opens, so a later resume cannot open a second
            // copy.
            phoneBarcodeViewModel.isCarrierCardTypeDialogShown=true
            showCarrierCardTypeDialog()
        }
    }

    /**
     * Runs on the main thread. It only arms the request and clears the view model's shown flag, so
     * a dialog that was shown before can show again. The dialog itself opens on the next onResume,
     * not here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCarrierCardTypeDialogEvent(event: ShowCarrierCardTypeDialogEvent) {
        showCarrierCardType=true
        phoneBarcodeViewModel.isCarrierCardTypeDialogShown=false
    }

    companion object {
        /**
         * Asks the launcher to pin one of three widget kinds chosen by type: 0 PhoneBarcodeWidget,
         * 1 PhoneBarcodeStatusWidget, 2 CarrierBarcodeWidget; any other type does nothing. On API
         * 26 and later, with no existing instance and launcher support, it registers a receiver,
         * requests the pin and checks the widget count after 1 s. On older APIs, or when pinning
         * is unsupported, it runs PhoneBarcodeModeAction. When an instance already exists, it
         * shows a toast instead.
         */
        fun pinWidget(dialog: PhoneBarcode3Fragment, type: Int) {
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
                val icon = R.drawable.ic_check_green
                // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26,
                // which is why this version check is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // A pin is requested only when no instance of this widget class exists. For
                    // example, one widget already on the home screen gives a non-empty id array
                    // and leads to the toast branch.
                    val myWidgetIds = appWidgetManager.getAppWidgetIds(cn)
                    if (myWidgetIds.isEmpty()) {
                        if (appWidgetManager.isRequestPinAppWidgetSupported) {
                            // The action string is prefixed with the package name, and the
                            // broadcast intent below is limited to this package with setPackage.
                            val action = context.packageName+".WIDGET_PIN_SUCCESS"
                            val filter = IntentFilter(action)

                            // receives the broadcast sent by the launcher once the widget has been pinned
                            context.registerReceiver(OneShotReceiver(context, dialog, successCallback),filter,Context.RECEIVER_EXPORTED)

                            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse
                            // one PendingIntent for this action. FLAG_IMMUTABLE is mandatory when
                            // targeting API 31 or higher.
                            val pendingIntent = PendingIntent.getBroadcast(
                                context, 0, Intent(action).apply{
                                    setPackage(context.packageName)
                                }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                            // The launcher sends pendingIntent only after the widget has actually
                            // been pinned. No extras bundle is passed.
                            appWidgetManager.requestPinAppWidget(cn, null, pendingIntent)

                            // WidgetCountChecker gets the id array read at request time, which the
                            // check above found empty, and runs on the main looper 1000 ms later
                            // with the same successCallback.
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
                            // Only the phone-barcode widget's toast gets an extra button, and that
                            // button runs RefreshCallback for this fragment. Types 1 and 2 show
                            // the plain toast.
                            0 -> context.showCheckToast(context.getString(R.string.widget_already_exists), icon, context.getString(R.string.widget_view), endBtnAction = { RefreshCallback(dialog).invoke() })
                            1 -> context.showCheckToast(context.getString(R.string.widget_already_exists), icon)
                            2 -> context.showCheckToast(context.getString(R.string.widget_already_exists), icon)
                        }
                    }
                } else {
                    legacyCallback.invoke()
                }
            }
        }
    }

    /**
     * Reads the arguments and offline mode, then sets up the offline banner, wires every click
     * listener, draws the stored barcode, creates the card list and subscribes to the view model.
     * The observers use viewLifecycleOwner, so they stop with this view and are added again for a
     * new one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showCarrierCardType=arguments?.getBoolean("is_show_carrier_card_type",false)?:false

        offline=AppPrefs.isOfflineMode(context)

        with(binding){
            val offlineBanner=layoutOfflineBanner.root
            // The banner checks offline mode again through its own context. When it is visible, it
            // gets the fade_in_show animation, started by AnimationDelayTimer with
            // HideViewAnimationListener attached.
            offlineBanner.visibility=if (!AppPrefs.isOfflineMode(offlineBanner.context)) View.GONE else View.VISIBLE
            if (offlineBanner.visibility==View.VISIBLE){
                val animation=AnimationUtils.loadAnimation(offlineBanner.context,galdenia.mtel.loyalty.R.anim.fade_in_show)
                animation.setAnimationListener(HideViewAnimationListener(offlineBanner))
                AnimationDelayTimer(offlineBanner,animation).start()
            }
            // Both global layout listeners stay attached to their view trees and are called on
            // every layout pass until something removes them.
            itvDonate.viewTreeObserver.addOnGlobalLayoutListener(CustomXLayoutListener(binding,itvDonate))
            clBarcodeContainer.viewTreeObserver.addOnGlobalLayoutListener(OutlineApplier(clBarcodeContainer))
            // A tap on the refresh text runs the same refreshData path that onResume runs.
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
            // The guide entry here and both guide cards in refreshCarrierCards and
            // showGuideProgress all route to the same ResultHandler with mode 1.
            clCarrierGuideEntry.setOnSafeClick { ResultHandler(this@PhoneBarcode3Fragment,1).invoke(it) }
            swipeRefreshLayout.setOnRefreshListener(FragmentCallbacks(this@PhoneBarcode3Fragment))
        }

        // The stored barcode is drawn straight away, before any network result arrives. The empty
        // card number makes the barcode number text show, not the donate name.
        val currentBarcode=AppPrefs.getPhoneBarcode(context)
        showBarcode(currentBarcode,"")
        with(binding.rvCarrierCard){
            // Vertical scrolling is turned off, so the surrounding NestedScrollView scrolls the
            // page instead of this list.
            layoutManager=object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean=false
            }
            carrierCardAdapter=CarrierCardsAdapter().apply{
                // Starts empty, so no rows show until refreshCarrierCards copies cardList into the
                // adapter.
                carrierCards= emptyList()
            }
            adapter=carrierCardAdapter
        }

        val model=phoneBarcodeViewModel
        // Each handler is built around this fragment, some with an int mode, and LiveData delivers
        // their callbacks on the main thread.
        model.bindSuccess.observe(viewLifecycleOwner, Observer(HeaderQueryFunction(this)::invoke))
        model.carrierCardInfo.observe(viewLifecycleOwner, Observer(ViewStateHandler(this, 1)::invoke))
        // The loaded cards are listed once the load is done; a failed load shows the page disconnected.
        model.carrierCardsState.observe(viewLifecycleOwner) {
            // States other than Ready and Failed are ignored here, so a loading state leaves the
            // current views as they are.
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

    /**
     * The guide-progress animation that is currently running, kept so that showGuideProgress and
     * onDestroyView can cancel it.
     */
    var progressAnimator: ValueAnimator?=null
    var retryCount=0

    /**
     * Swaps the card list and guide card for the disconnect message, whose text depends on
     * offline. clCarrier becomes INVISIBLE, so it keeps its space. The card id shows the "none"
     * text and the swipe spinner stops, which ends any refresh that refreshData started.
     */
    fun showDisconnected(){
        with(binding){
            rvCarrierCard.visibility=View.GONE
            layoutCarrierGuideInfo.root.visibility=View.GONE
            clCarrier.visibility=View.INVISIBLE
            llCarrierCardDisconnect.visibility=View.VISIBLE
            tvCarrierCardDisconnect.text=if (offline) getString(R.string.carrier_card_offline) else getString(R.string.carrier_card_disconnect)
            // Cleared so that a barcode callback arriving later does not show an update time for
            // this failed refresh.
            awaitingCarrierUpdate=false
            showCarrierCardStatus(null,false)
            setSwipeRefreshing(false)
        }
    }

    /**
     * Draws barcode as a CODE_39 bitmap of 80% of the screen width by 11% of the screen height;
     * for example, a 1080 × 2400 screen gives 864 × 264 px. It then shows either the barcode text
     * or carrierCardNo. It returns true when a barcode was drawn, and false for an empty barcode
     * after clearing the image, number, donate name and brightness switch.
     */
    fun showBarcode(barcode:String,carrierCardNo:String):Boolean{
        with(binding){
            if (barcode.isNotEmpty()){
                val width = (CommonUtils.getScreenWidth(context) * 0.8F).toInt()
                val height = (CommonUtils.getScreenHeight(context) * 0.11F).toInt()
                var matrix:BitMatrix?=null
                try{
                    // For content that needs more modules, the one-dimensional writer can return a
                    // matrix wider than requested, so the bitmap below takes its size from the
                    // matrix, not from width and height.
                    matrix=MultiFormatWriter().encode(barcode,BarcodeFormat.CODE_39,width,height)
                } catch (e:WriterException) {
                    e.printStackTrace()
                }
                val matrixWidth=matrix!!.width
                val matrixHeight=matrix.height
                // One ARGB int per module, in row-major order. Pixel (x, y) sits at y ×
                // matrixWidth + x; for example, x = 3 on row 2 of an 864-wide matrix is index
                // 1731.
                val pixels=IntArray(matrixWidth*matrixHeight)
                for (y in 0 until matrixHeight) {
                    val offset=y*matrixWidth
                    for (x in 0 until matrixWidth){
                        pixels[offset+x]= if (matrix.get(x,y)) Color.BLACK else Color.WHITE
                    }
                }
                // With a stride of matrixWidth, a single setPixels call copies the whole array
                // into the bitmap.
                val it=Bitmap.createBitmap(matrixWidth,matrixHeight,Bitmap.Config.ARGB_8888).apply{
                    setPixels(pixels,0, matrixWidth,0,0, matrixWidth, matrixHeight)
                }
                ivBarcode.setImageBitmap(it)

                // With an empty carrierCardNo, the barcode text shows and the donate name view
                // hides. Otherwise the barcode number and add-donate views hide, and carrierCardNo
                // shows in the donate name view.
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
                // The brightness switch shows only next to a drawn barcode, and the empty branch
                // hides it again.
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

    /**
     * Shows the loaded card state. It hides the disconnect message, chooses the carrier-guide card
     * from preference maps keyed by the current phone barcode, and fills the card list from
     * cardList. If the barcode is already in the completed map, the guide card hides. Otherwise
     * the combined boost of the selected guide items picks the intro, completion or progress view.
     */
    fun refreshCarrierCards() {
        binding.llCarrierCardDisconnect.visibility=View.GONE
        binding.clCarrier.visibility=View.VISIBLE
        with(binding.layoutCarrierGuideInfo) {
            if (AppPrefs.getCarrierGuideCompletedMap(context).containsKey(AppPrefs.getPhoneBarcode(context))) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                // Selected guide ids are stored per phone barcode. A barcode with no entry gives
                // an empty set, which leaves infoList empty.
                val carrierIds = AppPrefs.getCarrierGuideSelectedIdsMap(context)[AppPrefs.getPhoneBarcode(context)].orEmpty()
                val infoList = carrierGuideViewModel.guideItems.filter { it.id in carrierIds }
                val allBoost = CarrierGuideViewModel.calculateCombinedBoost(infoList.map { it.oddsBoostPercent })
                // boost of the guide items whose carrier type the member already owns
                val ownBoost = if (cardList.isEmpty()) 0f
                else {
                    // mapNotNull with it?.cardType drops cards that have no type, and toSet
                    // removes repeats, so two cards of the same type count once.
                    val cardTypes = cardList.mapNotNull { it?.cardType }.toSet()
                    val ownedInfo = infoList.filter { it.carrierType in cardTypes }
                    // Clamped at 0, so a negative combined value can never show as negative owned
                    // odds.
                    CarrierGuideViewModel.calculateCombinedBoost(ownedInfo.map { it.oddsBoostPercent }).coerceAtLeast(0f)
                }

                // A negative total shows the intro card, but only online. A total of exactly 0
                // marks the guide completed and hides the card. A positive total shows the
                // progress bar.
                if (allBoost < 0f) {
                    cvCarrierGuideInfoProgress.visibility = View.GONE
                    cvCarrierGuideInfoIntro.visibility = if (!offline) View.VISIBLE else View.GONE
                    cvCarrierGuideInfoIntro.setOnSafeClick { ResultHandler(this@PhoneBarcode3Fragment, 1).invoke(it) }
                } else if (allBoost == 0f) {
                    AppPrefs.markCarrierGuideCompleted(activity)
                    root.visibility = View.GONE
                } else {
                    // When the owned boost reaches the total, HideBindingRootAction is passed and
                    // runs after the bar update. For example, own 12.5 with total 12.5 passes it,
                    // while own 5 with total 12.5 passes null.
                    if (ownBoost>=allBoost) {
                        showGuideProgress(this, ownBoost, allBoost, HideBindingRootAction(this@PhoneBarcode3Fragment, this))
                    } else {
                        showGuideProgress(this, ownBoost, allBoost,null)
                    }
                }
            }
        }
        // When cardList is empty, clCarrier is shown again while the list itself stays hidden.
        if (cardList.isNotEmpty()) {
            binding.rvCarrierCard.visibility = View.VISIBLE
            carrierCardAdapter?.apply {
                // toList copies cardList, so later changes to cardList do not reach the adapter
                // until the next refresh. notifyDataSetChanged redraws every row.
                carrierCards = cardList.toList()
                notifyDataSetChanged()
            }
        } else {
            binding.rvCarrierCard.visibility = View.GONE
            binding.clCarrier.visibility = View.VISIBLE
        }
    }

    /**
     * The last percentage shown on the guide bar, used as the starting point of the next
     * animation. It starts at 0, so the first display animates up from empty.
     */
    var progressValue=0
    /**
     * Shows the progress card with the total, own and still-needed odds, then moves the bar to
     * progress/total as a whole percent clamped to 0..100. Any earlier animation is cancelled
     * first. If the percent has not changed, the bar is set directly and onApplySuccess runs at
     * once. Otherwise a 500 ms animation runs, and CallbackAnimatorListener receives
     * onApplySuccess.
     */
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
            tvTotalOdds.text = context.getString(R.string.odds_total, total)
            tvOwnOdds.text = context.getString(R.string.odds_own, progress)
            // Still-needed odds are rounded to one decimal and never go below 0. For example,
            // total 12.5 and progress 4.27 give 8.23, then 82.3, which rounds to 82, then 8.2.
            tvStillNeedOdds.text = context.getString(R.string.odds_still_need, ((total - progress).coerceAtLeast(0f) * 10).roundToInt() / 10.0f)
            // A total of 0 or less gives 0 percent instead of dividing. For example, 4.27 / 12.5 ×
            // 100 = 34.16, which rounds to 34.
            val progressPercent = if (!(total <= 0f)) (progress / total * 100).roundToInt()
                .coerceIn(0, 100) else 0

            // Listeners are removed before cancel, so the older animation's end callback cannot
            // run the onApplySuccess of a call that has since been replaced.
            progressAnimator?.apply {
                removeAllListeners()
                removeAllUpdateListeners()
                cancel()
            }
            progressAnimator=null

            val oldProgress = progressValue
            // Stored before animating, so a call that arrives mid-animation starts from this
            // target rather than from the bar's current frame.
            progressValue = progressPercent

            if (oldProgress == progressPercent) {
                pbCarrierGuide.progress = progressPercent
                onApplySuccess?.invoke()
                return
            }

            // Animates in whole-number steps from the old percent to the new one, for example 0 to
            // 34 over 500 ms, writing each value to the bar.
            val animator = ValueAnimator.ofInt(oldProgress, progressPercent).apply {
                duration = 500L
                addUpdateListener { anim ->
                    pbCarrierGuide.progress = anim.animatedValue as Int
                }
                addListener(CallbackAnimatorListener(this@PhoneBarcode3Fragment, onApplySuccess))
            }
            animator.start()
            progressAnimator = animator
        }
    }

    /**
     * Puts the card id into its loading state, then loads the cards. Offline, it calls
     * getOfflineCarrierCards when a network is available and showDisconnected when none is.
     * Online, it calls getMemberCarrierCards. Results come back through the observers set up in
     * onViewCreated.
     */
    fun loadCards(){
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
     * Shows the carrier card id for barcode, or the "none" text when barcode is empty. In both
     * cases awaitingCarrierUpdate ends up cleared.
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

                // The update time uses the first 16 characters of barcode. A shorter value leaves
                // the old text in place, but the view is still made visible below.
                if (barcode.length>=16) {
                    binding.tvCarrierCardsUpdateTime.text=getString(R.string.carrier_cards_update_time, barcode.substring(0, 16))
                }

                binding.tvCarrierCardsUpdateTime.visibility=View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed(DelayedViewAction(this@PhoneBarcode3Fragment, binding, 1), 3000L)
            }
            showCarrierCardStatus(barcode,false)
        }
    }

    /**
     * The widget entry shows when none of the three had_*_widget flags is set, and the setting row
     * shows when any one is. With no activity, every flag reads false, so the entry shows.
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

    /**
     * Returns at once when the activity is no longer alive, so results that arrive late leave the
     * views alone. While loading, it shows the spinner and makes the id text INVISIBLE, which
     * keeps its space. Otherwise it shows the id text with barcode, or the "none" string for null.
     */
    fun showCarrierCardStatus(barcode: String?, isLoading: Boolean) {
        if (!context.isActivityAlive()) return

        if (isLoading) {
            binding.carrierCardsDialogLoading.visibility = View.VISIBLE
            binding.tvCarrierCardsId.visibility = View.INVISIBLE
        } else {
            binding.carrierCardsDialogLoading.visibility = View.INVISIBLE
            binding.tvCarrierCardsId.visibility = View.VISIBLE
            if (barcode != null) {
                binding.tvCarrierCardsId.text = getString(R.string.carrier_cards_id, barcode)
            } else {
                binding.tvCarrierCardsId.text = getString(R.string.carrier_cards_id_none)
            }
        }
    }

    /**
     * true shows the spinner and arms awaitingCarrierUpdate. false only stops the spinner if it is
     * running and leaves awaitingCarrierUpdate untouched.
     */
    fun setSwipeRefreshing(isRefresh:Boolean){
        if (isRefresh){
            binding.swipeRefreshLayout.isRefreshing=true
            awaitingCarrierUpdate=true
        }else{
            if (binding.swipeRefreshLayout.isRefreshing){
                binding.swipeRefreshLayout.isRefreshing=false
            }
        }
    }

    /**
     * Sets the verify-code hint bar from status. 0 hides the bar. 1, 2 and 3 each show it with
     * their own background colour and message, plus one action icon: update, instructions or
     * close. Any other value changes nothing. Offline, the status is also saved through
     * AppPrefs.setVerifyCodeHintOfflineStatus.
     */
    fun showVerifyCodeHint(status: Int) {
        if (offline) {
            if (status == 3) {
                // an offline hint of 3 is only shown again while a status is still stored
                if ((context?.let { it.getSharedPreferences(it.packageName,Context.MODE_PRIVATE).getInt("IS_VERIFY_CODE_HINT_OFFLINE_STATUS",0) } ?: 0) == 0) {
                    return
                }
            }
            // Offline, every status that gets past the check above is saved, including 0.
            AppPrefs.setVerifyCodeHintOfflineStatus(context, status)
        }
        when (status) {
            0 -> {
                with(binding.clVerifyCodeHint) {
                    visibility=View.GONE
                }
            }
            1 -> {
                with(binding.clVerifyCodeHint) {
                    visibility = View.VISIBLE
                    setBackgroundColor(ContextCompat.getColor(context, R.color.verify_code_hint_bg_updated))
                    with(binding.tvVerifyCodeHint) {
                        text = getString(R.string.verify_code_hint_updated)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_18dp, 0, 0, 0)
                    }
                    if (offline) {
                        // For status 1, the update icon shows offline only when a network is
                        // available, and online it always shows.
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
                    setBackgroundColor(ContextCompat.getColor(context, R.color.verify_code_hint_bg_unverified))
                    with(binding.tvVerifyCodeHint) {
                        text = getString(R.string.verify_code_hint_unverified)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_18dp, 0, 0, 0)
                    }
                    binding.ivUpdateBarcode.visibility = View.GONE
                    binding.ivShowInstructions.visibility = View.VISIBLE
                    binding.ivVerifyCodeHintClose.visibility = View.GONE
                }
            }
            3 -> {
                with(binding.clVerifyCodeHint) {
                    visibility = View.VISIBLE
                    setBackgroundColor(ContextCompat.getColor(context, R.color.verify_code_hint_bg_expired))
                    with(binding.tvVerifyCodeHint) {
                        text = getString(R.string.verify_code_hint_expired)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_18dp, 0, 0, 0)
                    }
                    binding.ivUpdateBarcode.visibility = View.GONE
                    binding.ivShowInstructions.visibility = View.GONE
                    // Status 3 is the only one that shows the close icon. Its
                    // VerifyCodeClickListener is set in onViewCreated.
                    binding.ivVerifyCodeHintClose.visibility = View.VISIBLE
                }
            }
        }
    }

}
