/*
 * Shows the details of one invoice. onCreateView inflates the layout and builds
 * InvoiceDetailBinding by hand, throwing as soon as any required view is missing. onViewCreated
 * reads the invoice source and id from the arguments, registers with EventBus, wires the click
 * listeners and view-model observers, and asks the view model for the detail. Results come back
 * through the view model's observables to handler objects that each hold this fragment. onStart
 * decides on every start whether the notification-permission card shows, and a LongValueHolder
 * posted on the bus shows a save toast and triggers a refetch.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import app.databinding.InvStatusInfoBinding
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.ButtonCardBinding
import app.databinding.ContentTextBinding
import app.databinding.InfoCardBinding
import app.databinding.InvoiceDetailBinding
import app.invoice.LongValueHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomeClickOrInvoiceDialogHandler
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils
import galdenia.mtel.loyalty.fragment.tab_bar.WinningReportClickHandler
import galdenia.mtel.loyalty.fragment.tab_bar.WinningStatusAndLoadingHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setClickableSpan
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.fragment.inv_winning_report.DismissOrInvoiceShareAction
import galdenia.mtel.loyalty.fragment.inv_winning_report.WinningReportStateHandler
import galdenia.mtel.loyalty.widgets.ImageTextView
import galdenia.mtel.loyalty.widgets.dialog.LoveCodeDialog
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.popup.InvoiceEditPopup

class InvoiceDetailFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so any code reading it before then, or from a handler that
     * outlives the view, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InvoiceDetailBinding
    /**
     * The viewModels delegate creates the view model lazily on first access, scoped to this
     * fragment, so it outlives view recreation while the observers set up in onViewCreated do not.
     */
    val viewModel by viewModels<InvoiceDetailViewModel>()
    var loadingDialog: LoveCodeDialog? = null
    /**
     * Rebuilt in each onViewCreated; its onEditTypeSelected callback gets an
     * InvoiceEditTypeHandler that holds this fragment.
     */
    var choicePopup: InvoiceEditPopup? = null

    /**
     * These three keep their defaults (0, 0L and "") until onViewCreated copies the arguments in;
     * they stay at the defaults if there are no arguments.
     */
    var invoiceSource: Int = 0
    var invoiceId: Long = 0L
    var invoiceNumber: String = ""

    @JvmField
    val animationFileName: String = "notification_setting_intro_android.json"

    /**
     * Registering in a property initializer runs during construction, before the fragment is
     * created, which is the window in which registerForActivityResult may be called; the grant
     * result goes to PermissionResultCallback.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this)
    )

    /**
     * Left empty; all setup runs in onViewCreated.
     */
    override fun initData() {}

    /**
     * Fills the info card for one verify state. The type picks a title and description string
     * pair, and TYPE_D and TYPE_D2 also turn parts of the description into tappable links. The
     * layout becomes visible only after the texts are set. Only TYPE_A changes the icon and
     * subtitle visibility; the other types leave both as they are.
     */
    fun showVerifyStatus(type: InvVerifyStatusType) {

        binding.infoCard.run {

            // The when returns a Pair that is destructured into the two ids. It covers every enum
            // constant without an else, so adding a constant to InvVerifyStatusType stops this
            // compiling until it gets a branch here.
            val (stringIdTitle, stringIdDesc) = when (type) {
                InvVerifyStatusType.TYPE_A -> {
                    image.setImageResource(R.drawable.ic_close)
                    subtitleText.visibility = View.VISIBLE
                    R.string.inv_verify_status_type_a_t to R.string.inv_verify_status_type_a
                }
                InvVerifyStatusType.TYPE_B -> {
                    R.string.inv_verify_status_type_b_t to R.string.inv_verify_status_type_b
                }
                InvVerifyStatusType.TYPE_C -> {
                    R.string.inv_verify_status_type_c_t to R.string.inv_verify_status_type_c
                }
                InvVerifyStatusType.TYPE_D -> {
                    // TYPE_D and TYPE_D2 share the common error title and differ only in the
                    // description and its links.
                    R.string.common_word_error to R.string.inv_verify_status_type_d
                }
                InvVerifyStatusType.TYPE_D2 -> {
                    R.string.common_word_error to R.string.inv_verify_status_type_d_2
                }
            }

            // The chosen title goes into detailText and the description into titleText, so the
            // view names are swapped relative to their content.
            detailText.text = getString(stringIdTitle)
            when (type) {
                InvVerifyStatusType.TYPE_D -> {
                    val spannableString = SpannableString(getString(stringIdDesc))
                    // Styles and links the customer-service phrase inside the description with
                    // LottieSkipListener as the tap action.
                    spannableString.setClickableSpan(
                        target = getString(R.string.common_word_customer_service),
                        color = ContextCompat.getColor(context, R.color.basicButtonTextColor),
                        underline = true,
                        onClick = LottieSkipListener(this@InvoiceDetailFragment),
                    )
                    titleText.text = spannableString
                    // A ClickableSpan only gets taps when the TextView has LinkMovementMethod;
                    // without this line the link is drawn but does nothing.
                    titleText.movementMethod = LinkMovementMethod.getInstance()
                }

                InvVerifyStatusType.TYPE_D2 -> {
                    // Two spans go on the same string: the refresh link and the customer-service
                    // phrase, each with its own action.
                    val spannableString = SpannableString(getString(stringIdDesc))
                    spannableString.setClickableSpan(
                        target = getString(R.string.inv_verify_status_type_d_2_link),
                        color = ContextCompat.getColor(context, R.color.basicButtonTextColor),
                        underline = true,
                        onClick = { DetailRefreshAction(this@InvoiceDetailFragment).invoke() },
                    )
                    spannableString.setClickableSpan(
                        target = getString(R.string.common_word_customer_service),
                        color = ContextCompat.getColor(context, R.color.basicButtonTextColor),
                        underline = true,
                        onClick = DismissOrInvoiceShareAction(
                            this@InvoiceDetailFragment,
                            1
                        ),
                    )
                    titleText.text = spannableString
                    titleText.movementMethod = LinkMovementMethod.getInstance()
                }

                else -> titleText.text = getString(stringIdDesc)
            }
            layout.visibility = View.VISIBLE
        }
    }

    fun showConfirmDialog(
        title: String?,
        message: String?,
        maskedInvoice: Boolean
    ) {
        TwoButtonDialog(context).apply {
            title?.let { setTitle(it) }
            setMessage(message)
            setNegativeButton(
                getString(R.string.common_word_i_know),
                MaskedInvoiceCopyDialog(
                    this,
                    this@InvoiceDetailFragment,
                    maskedInvoice
                )
            )
            show()
        }
    }

    fun openEditInvoice() {
        val bundle = Bundle()
        bundle.putInt("type", 28)
        bundle.putInt("edit_inv_type", 0)
        // This is the view model's current value, so it is null if the detail has not arrived yet.
        // putParcelable stores the null as it is, and the opened screen gets no invoice.
        bundle.putParcelable("invoice_info", viewModel.invoiceDetailObservable.value)
        // AnyActivity picks its screen from the bundle; "type" 28 and "edit_inv_type" 0 are passed
        // through as they are.
        startActivity(
            Intent(context, AnyActivity::class.java).putExtras(bundle)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val inflate = inflater.inflate(R.layout.invoice_detail, container, false)
        // Each required view is looked up by id, and a missing one throws with its resource name.
        // A layout that no longer matches the binding therefore fails here at creation time rather
        // than later at first use.
        val header = ViewBindings.findChildViewById<View>(inflate, R.id.header)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.header)}")
        // Only checked for presence; not part of the binding
        ViewBindings.findChildViewById<HorizontalScrollView>(inflate, R.id.inner_header)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(R.id.inner_header)
                }"
            )
        val content_text = ViewBindings.findChildViewById<View>(inflate, R.id.content_text)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.content_text)}")
        // Included layouts are bound through their own binding class, so a missing child inside an
        // include fails inside bind.
        val contentTextBinding = ContentTextBinding.bind(content_text)
        val faq_button =
            ViewBindings.findChildViewById<ImageView>(inflate, R.id.faq_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.faq_button)
                    }"
                )
        val close_icon =
            ViewBindings.findChildViewById<ImageView>(inflate, R.id.winning_list_confirm)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.winning_list_confirm)
                    }"
                )
        val status_info = ViewBindings.findChildViewById<View>(inflate, R.id.status_info)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.status_info)}")
        // The three status texts are searched under status_info, not under the root, so they must
        // live inside that include.
        val status_text_one =
            ViewBindings.findChildViewById<TextView>(status_info, R.id.status_text_one)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        status_info.resources.getResourceName(R.id.status_text_one)
                    }"
                )
        val status_text_two =
            ViewBindings.findChildViewById<TextView>(status_info, R.id.status_text_two)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        status_info.resources.getResourceName(R.id.status_text_two)
                    }"
                )
        val status_text_three =
            ViewBindings.findChildViewById<TextView>(status_info, R.id.status_text_three)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        status_info.resources.getResourceName(R.id.status_text_three)
                    }"
                )
        // The cast throws ClassCastException if status_info's root stops being a ConstraintLayout.
        val invStatusInfoBinding =
            InvStatusInfoBinding(status_info as ConstraintLayout, status_text_one, status_text_two, status_text_three)
        val top_layout =
            ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.top_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.top_layout)
                    }"
                )
        // Like inner_header, the winning_report_layout, resend_verify_layout, love_code_text and
        // notification_title lookups only make sure the view exists; nothing keeps the result.
        ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.winning_report_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(R.id.winning_report_layout)
                }"
            )
        val winning_report_group =
            ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.winning_report_group)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.winning_report_group)
                    }"
                )
        ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.resend_verify_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(R.id.resend_verify_layout)
                }"
            )
        val notification_title_group =
            ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.notification_title_group)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.notification_title_group)
                    }"
                )
        val show_report_layout =
            ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.show_report_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.show_report_layout)
                    }"
                )
        val notification_card = ViewBindings.findChildViewById<View>(inflate, R.id.notification_card)
            ?: throw NullPointerException("Missing required view with ID: ${
                inflate.resources.getResourceName(
                    R.id.notification_card
                )
            }")
        val notificationCardBinding = ButtonCardBinding.bind(notification_card)
        val carrier_layout =
            ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.carrier_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.carrier_layout)
                    }"
                )
        val footer_layout =
            ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.footer_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.footer_layout)
                    }"
                )
        val info_card = ViewBindings.findChildViewById<View>(inflate, R.id.info_card)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.info_card)}")
        val infoCardBinding = InfoCardBinding.bind(info_card)
        val loading_anim_view =
            ViewBindings.findChildViewById<AVLoadingIndicatorView>(inflate, R.id.loading_anim_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.loading_anim_view)
                    }"
                )
        val invoice_no_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.invoice_no_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.invoice_no_text)
                    }"
                )
        val invoice_date_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.invoice_date_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.invoice_date_text)
                    }"
                )
        val invoice_amount_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.invoice_amount_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.invoice_amount_text)
                    }"
                )
        val invoice_status_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.invoice_status_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.invoice_status_text)
                    }"
                )
        val invoice_type_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.invoice_type_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.invoice_type_text)
                    }"
                )
        ViewBindings.findChildViewById<TextView>(inflate, R.id.love_code_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(R.id.love_code_text)
                }"
            )
        val share_button =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.share_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.share_button)
                    }"
                )
        val seller_name_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.seller_name_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.seller_name_text)
                    }"
                )
        val buyer_name_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.buyer_name_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.buyer_name_text)
                    }"
                )
        val carrier_name_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.carrier_name_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.carrier_name_text)
                    }"
                )
        val carrier_no_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.carrier_no_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.carrier_no_text)
                    }"
                )
        val invoice_detail_edit =
            ViewBindings.findChildViewById<ImageTextView>(inflate, R.id.invoice_detail_edit)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.invoice_detail_edit)
                    }"
                )
        val faq_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.faq_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.faq_text)
                    }"
                )
        ViewBindings.findChildViewById<TextView>(inflate, R.id.notification_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    inflate.resources.getResourceName(R.id.notification_title)
                }"
            )
        val note_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.note_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.note_text)
                    }"
                )
        val remark_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.remark_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.remark_text)
                    }"
                )
        val delete_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.delete_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.delete_text)
                    }"
                )
        val faq_link_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.faq_link_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.faq_link_text)
                    }"
                )
        val tips_text =
            ViewBindings.findChildViewById<TextView>(inflate, R.id.tips_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(R.id.tips_text)
                    }"
                )
        // The arguments are positional and must follow InvoiceDetailBinding's parameter order.
        // Swapping two views of the same type still compiles but binds each property to the wrong
        // view.
        binding =
            InvoiceDetailBinding(
                inflate as ConstraintLayout,
                header,
                contentTextBinding,
                faq_button,
                close_icon,
                invStatusInfoBinding,
                top_layout,
                winning_report_group,
                notification_title_group,
                show_report_layout,
                notificationCardBinding,
                carrier_layout,
                footer_layout,
                infoCardBinding,
                loading_anim_view,
                invoice_no_text,
                invoice_date_text,
                invoice_amount_text,
                invoice_status_text,
                invoice_type_text,
                share_button,
                seller_name_text,
                buyer_name_text,
                carrier_name_text,
                carrier_no_text,
                invoice_detail_edit,
                faq_text,
                note_text,
                remark_text,
                delete_text,
                faq_link_text,
                tips_text
            )
        // The returned view is the same object that the binding holds as its root.
        return inflate
    }

    /**
     * Undoes the registration made in onViewCreated, so no event can reach a handler after the
     * view and binding are gone. The check is there because registration only happens when the
     * fragment is added.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().let {
            if (it.isRegistered(this)) it.unregister(this)
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so the
     * toast and the fetch are safe to run here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LongValueHolder) {
        // The local value shadows the field. For example, an event whose value is 42 fetches
        // invoice 42 but leaves the field unchanged, and a null value refetches the fragment's own
        // invoice.
        val invoiceId = event.value ?: this.invoiceId
        val context = this.context
        context.showCheckToast(context.getString(R.string.common_word_save_success), R.drawable.ic_toast_saved)
        // Passes the same invoiceSource that onViewCreated used, so only the id can differ from
        // the first fetch.
        viewModel.fetchInvoiceDetail(invoiceSource, invoiceId)
    }

    /**
     * Recomputed on every start, so the card hides itself on the next start once the user has
     * granted the permission or dismissed the hint.
     */
    override fun onStart() {
        super.onStart()

        // The notification reminder shows on Android 13 and later only, and only when it has not
        // been dismissed before and notifications are not yet allowed.
        binding.notificationCard.run {
            // The reminder shows on Android 13+ only, when not dismissed before and notifications are not yet allowed
            contentLayout.visibility =
                context?.run {
                    // All three conditions must hold. For example, API 33 with the stored flag
                    // false and the permission not granted shows the card, while API 32 hides it
                    // whatever the other two say.
                    val showNotificationHint =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !StorageUtils.getSharedBoolean(
                            this,
                            0,
                            "is_notification_hint_forbidden",
                            false
                        ) && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED

                    if (showNotificationHint) {
                        // Source 3 gets its own title and subtitle, and every other source,
                        // including the default 0, gets the feed_monster pair.
                        when (invoiceSource) {
                            3 -> {
                                subtitleText.text =
                                    getString(R.string.common_word_notification_card_text_super_monster)
                                titleText.text =
                                    getString(R.string.common_word_notification_card_title_super_monster)
                            }

                            else -> {
                                subtitleText.text =
                                    getString(R.string.inv_detail_notification_card_text_feed_monster)
                                titleText.text =
                                    getString(R.string.inv_detail_notification_card_title_feed_monster)
                            }
                        }

                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                    ?: View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment is not added, everything below is skipped: no registration, listeners,
        // fetch or observers.
        if (this.isAdded) {
            EventBus.getDefault().let {
                // The check avoids registering twice, since onViewCreated runs again whenever the
                // view is recreated.
                if (!it.isRegistered(this)) it.register(this)
            }

            binding.statusInfo.run {

                val root = this.root as ConstraintLayout
                root.visibility = View.VISIBLE
                // Gives the status row a 17dp top inset, converted to pixels for the current
                // density.
                root.setPadding(0, 17.dpToPx(), 0, 0)

                (statusTextThree as TextView).run {
                    typeface = Typeface.DEFAULT_BOLD
                    text = getString(R.string.common_word_erp_1)
                    textSize = 15f
                }
                (statusTextOne as TextView).run {
                    typeface = Typeface.DEFAULT_BOLD
                    text = getString(R.string.common_word_erp_2)
                    textSize = 15f
                }
                (statusTextTwo as TextView).run {
                    typeface = Typeface.DEFAULT_BOLD
                    text = getString(R.string.common_word_erp_3)
                    textSize = 15f
                }
            }


            // A missing key falls back to null (then ""), 0 or 0L, so without arguments the fetch
            // asks for source 0 and id 0.
            arguments?.run {
                invoiceNumber = getString("invoice_number") ?: ""
                // The random number is read but its result is thrown away.
                getString("invoice_random_number")
                invoiceSource = getInt("invoice_source")
                invoiceId = getLong("invoice_id")
            }

            binding.notificationCard.run {
                // The icon listener gets the card's binding and the fragment, while the button
                // listener needs only the fragment.
                icon.setOnClickListener(NotificationHintClickListener(this, this@InvoiceDetailFragment))
                button.setOnClickListener(NotificationPermissionClickListener(this@InvoiceDetailFragment))
            }

            binding.faqButton.setOnClickListener(FeedMonsterFaqClickListener(this@InvoiceDetailFragment))
            binding.faqLinkText.run {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // The listener gets the TextView itself and 0, not the fragment.
                setOnClickListener(FaqOrSubmitClickListener(this, 0))
            }

            binding.shareButton.setOnClickListener(ShareInvoiceClickListener(this@InvoiceDetailFragment))

            // The fetch starts before the observers are attached. Observers registered with a
            // lifecycle owner receive the latest value once they become active, so a result that
            // arrives in between is still delivered.
            viewModel.fetchInvoiceDetail(invoiceSource, invoiceId)

            choicePopup = InvoiceEditPopup(context).apply {
                onEditTypeSelected = InvoiceEditTypeHandler(this@InvoiceDetailFragment)
            }

            viewModel.run {
                // Every observer is tied to viewLifecycleOwner, so it stops when the view is
                // destroyed and never touches a stale binding. The number passed to each shared
                // handler class together with the fragment goes to it unchanged.
                invoiceDetailObservable.observe(viewLifecycleOwner, InvoiceDetailBinder(this@InvoiceDetailFragment))
                loveCodeListObservable.observe(viewLifecycleOwner, HomeClickOrInvoiceDialogHandler(this@InvoiceDetailFragment, 1))
                donateResultObservable.observe(viewLifecycleOwner, WinningReportStateHandler(this@InvoiceDetailFragment, 2))
                deleteSuccessObservable.observe(viewLifecycleOwner, WinningReportClickHandler(this@InvoiceDetailFragment, 1))
                loadingStateObservable.observe(viewLifecycleOwner, WinningStatusAndLoadingHandler(this@InvoiceDetailFragment, 1))
                // A new DetailErrorObserver is built for each error value, holding the fragment
                // and the view model (this inside run), and is then run on that value.
                errorEventObservable.observe(viewLifecycleOwner) { DetailErrorObserver(this@InvoiceDetailFragment, this).invoke(it) }
            }
        }
    }

    /**
     * Holds the enums that other classes use to choose a verify state or an edit action.
     */
    companion object {
        /** The verify states of an invoice the info card can show; D2 carries two links. */
        enum class InvVerifyStatusType { TYPE_A, TYPE_B, TYPE_C, TYPE_D, TYPE_D2 }

        /** The choices of the invoice edit popup. */
        enum class InvoiceEditType { EDIT, LOVE_COED, DELETE, DONATE }
    }
}
