/*
 * Shows the detail of a hand-entered invoice. onCreateView reads the invoice number, source and id
 * from the arguments, fills the info card with linked hint text and guide taps, and wires the edit
 * button to a popup. onViewCreated registers with EventBus, observes the view model's error,
 * detail and delete streams, then starts fetchInvoiceDetail. A successful delete posts a
 * LongValueHolder that this fragment also receives in onMessageEvent, which shows a toast and
 * fetches again. EventBus registration follows the view: it is made in onViewCreated and dropped
 * in onDestroyView.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.databinding.FragmentInvoiceDetailBinding
import app.invoice.LongValueHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setClickableSpan
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.utils.FaqAccessType
import galdenia.mtel.loyalty.utils.PageLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.popup.InvoiceEditPopup

class HandInputInvoiceDetailFragment : BaseFragment() {

    lateinit var binding: FragmentInvoiceDetailBinding
    val viewModel by viewModels<InvoiceDetailViewModel>()
    /**
     * Built in onCreateView; choicePopup checks for that so callers get null before then instead
     * of an exception.
     */
    private lateinit var popupDialog: InvoiceEditPopup
    /** The edit popup once the view is created; the host shows it on back. */
    val choicePopup: InvoiceEditPopup? get() = if (::popupDialog.isInitialized) popupDialog else null

    private var invoiceNumber = ""
    /**
     * Stays 0 when the arguments lack "invoice_id", since getLong defaults to 0.
     */
    var invoiceId: Long = 0
    var invoiceSource: Int = 0

    /**
     * Registered as a field initializer so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // Opens this app's system settings page when the permission was not granted
        if (!granted) startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", requireContext().packageName, null))
        )
    }

    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInvoiceDetailBinding.inflate(layoutInflater)
        arguments?.let {
            invoiceNumber = it.getString("invoice_number").orEmpty()
            it.getString("invoice_random_number")
            invoiceSource = it.getInt("invoice_source")
            invoiceId = it.getLong("invoice_id")
        }

        with(binding) {
            with(infoCard) {
                detailText.text = getString(R.string.hand_inv_detail_hint_1)
                val titleSpan = SpannableString(getString(R.string.hand_inv_detail_hint_2))
                // Both spans are added to titleSpan before it is assigned to titleText, so the
                // shown text carries both links.
                titleSpan.setClickableSpan(
                    getString(R.string.hand_inv_detail_hint_3),
                    ContextCompat.getColor(context, R.color.text_hyper_link),
                    underline = true
                )
                titleSpan.setClickableSpan(
                    getString(R.string.hand_inv_detail_hint_form),
                    ContextCompat.getColor(context, R.color.text_hyper_link),
                    underline = true
                )
                titleText.text = titleSpan
                // The separator (over the title) and the divider (over 驗證說明) open the invoice
                // verification guide; no graph holds the guide page their navigation action named.
                val openGuide = View.OnClickListener { PageLauncher.openFaq(context, FaqAccessType.FreshDesk.WHAT_IS_INV_VERIFY) }
                // separator and divider are nullable in the binding; the !! assumes this layout
                // has both and throws otherwise.
                separator!!.apply {
                    isVisible = true
                    setOnClickListener(openGuide)
                }
                divider!!.apply {
                    isVisible = true
                    setOnClickListener(openGuide)
                }
                llVerifyStatus.isVisible = true
            }

            with(buttonCard) {
                // Asks for POST_NOTIFICATIONS; a denial sends the user to this app's settings page
                // through permissionLauncher.
                icon.setOnClickListener {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                button.setText(R.string.editTitle)
                button.setOnClickListener {
                    // Safe to reference here because popupDialog is assigned below, before any
                    // click can run this listener.
                    popupDialog.showAsDropDown(binding.buttonCard.button)
                }
            }

            popupDialog = InvoiceEditPopup(context)
            popupDialog.showEditLayout()
            popupDialog.onEditTypeSelected = galdenia.mtel.loyalty.fragment.tab_bar.home.InvoiceActionHandler(this@HandInputInvoiceDetailFragment, 1)
        }
        return binding.root
    }

    /**
     * Opens AnyActivity with type 28 and the current detail; the edit button is enabled only once
     * that detail is non-null.
     */
    fun openEditPage(){
        startActivity(
            Intent(
                context, AnyActivity::class.java
            ).putExtras(Bundle().apply {
                putInt("type", 28)

                putInt("edit_inv_type", 1)

                putParcelable("invoice_info",
                    viewModel.invoiceDetailObservable.value
                )
            })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check avoids registering twice when the view is recreated, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        viewModel.apply {
            // Each error value gets a new DetailErrorHandler bound to this fragment and view
            // model.
            errorEventObservable.observe(viewLifecycleOwner) { DetailErrorHandler(this@HandInputInvoiceDetailFragment, this).invoke(it) }
            invoiceDetailObservable.observe(viewLifecycleOwner) { invoice ->
                binding.buttonCard.button.isEnabled = invoice != null
            }
            // The detail's number, date, amount, items and prize row (and its "how to claim" tap).
            invoiceDetailObservable.observe(viewLifecycleOwner, androidx.lifecycle.Observer(galdenia.mtel.loyalty.fragment.carrier.guide.FragmentActionHandler(this@HandInputInvoiceDetailFragment, 1)))
            // The posted event also reaches this fragment's onMessageEvent, so a delete ends in a
            // success toast and a refetch.
            deleteSuccessObservable.observe(viewLifecycleOwner) {
                EventBus.getDefault().post(LongValueHolder(invoiceId))
            }
            // Observers are attached first, so the result of this fetch reaches all of them.
            fetchInvoiceDetail(invoiceSource, invoiceId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated; events stop arriving once the view is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LongValueHolder) {
        // A null value falls back to the field; an event carrying 42 refetches invoice 42 with
        // this fragment's invoiceSource.
        val invoiceId = event.value ?: invoiceId
        context.showCheckToast(context.getString(R.string.msg_handle_success), R.drawable.ic_check)
        viewModel.fetchInvoiceDetail(invoiceSource, invoiceId)
    }

    override fun onStart() {
        super.onStart()
        // Shown only on Android 13+ while the hint isn't dismissed and notifications aren't granted
        binding.buttonCard.clNotificationReminder.isVisible =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) false
            else (context?.let {
                // The flag is read from preferences named after the package; with no context the
                // hint counts as not dismissed, so it shows if the permission is missing.
                !it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean("is_notification_hint_forbidden", false)
            } ?: true) &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
    }
}
