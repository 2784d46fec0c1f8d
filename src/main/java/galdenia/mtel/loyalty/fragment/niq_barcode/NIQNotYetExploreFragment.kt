/*
 * Lists not-yet-explored campaigns from an activity-scoped NIQBarcodeViewModel and routes each
 * LiveData stream to its own callback class. Adapter actions write the chosen campaign into the
 * view model and then request its status, and the answer comes back through pnCampaignStatusLive.
 * On every start the permission hint is recomputed from a stored dismissal flag and the current
 * notification permission. The hint text and the has-item block then follow that result. Asking
 * for permission uses the system prompt first and the app settings page afterwards.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import adapters.CampaignsAdapter
import app.barcodedialog.LottieDialog
import app.barcodedialog.MessageDialog
import app.databinding.FragmentNotYetExploreBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.CarrierStepCallback
import galdenia.mtel.loyalty.fragment.carrier.ListenerCallback
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

/**
 * Shows the NIQ campaigns that have not been explored yet, together with the
 * notification permission hint.
 */
class NIQNotYetExploreFragment : Fragment(), CampaignsAdapter.CampaignActionListener {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNotYetExploreBinding
    /**
     * Scoped to the activity, so other fragments in the same activity share these campaigns and
     * statuses.
     */
    val viewModel: NIQBarcodeViewModel by activityViewModels()

    /**
     * Built on first access, with this fragment as its action listener.
     */
    val adapter: CampaignsAdapter by lazy {
        CampaignsAdapter(this)
    }

    var lottieDialog: LottieDialog? = null
    var messageDialog: MessageDialog? = null

    /** Set once this fragment has asked for the notification permission. */
    var permissionAsked = false

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created; the granted flag goes to
     * NiqNotificationPermissionObserver.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { NiqNotificationPermissionObserver(this).onActivityResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_not_yet_explore, null)
        binding = FragmentNotYetExploreBinding.bind(view)

        binding.rvGoodies.adapter = adapter
        binding.root.setOnScrollChangeListener(NiqNotYetScrollListener(this))

        binding.tvNotificationPermission.setOnSafeClick(CarrierStepCallback(this, 1))

        binding.tvNotificationPermissionHasItem.setOnSafeClick(NiqNotYetExploreClickAction(this))

        binding.tvNextTime.setOnSafeClick(NIQHintDismissClickListener(this, binding))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val ctx = context
        val hintForbidden = if (ctx != null) {
            // Uses a preferences file named after the package; a missing key reads as false, so
            // the hint is allowed until it is dismissed.
            ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE).getBoolean("is_niq_permission_hint_forbidden", false)
        } else {
            false
        }
        // The hint is shown only when it was not dismissed and notifications are not allowed yet.
        val showPermissionHint = if (!hintForbidden) {
            val requiredContext = requireContext()
            // From API 33 notifications require the POST_NOTIFICATIONS runtime permission; older
            // versions only have the app-level notification switch.
            val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(
                    requiredContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                NotificationManagerCompat.from(requiredContext).areNotificationsEnabled()
            }
            !granted
        } else {
            false
        }
        binding.tvNotificationPermission.visibility = if (showPermissionHint) View.VISIBLE else View.GONE
        // The text is chosen from the visibility that was just set.
        binding.tvNotYetExploreHint.text = if (binding.tvNotificationPermission.visibility == View.VISIBLE) {
            getString(R.string.niq_not_yet_explore_permission_hint)
        } else {
            getString(R.string.niq_not_yet_explore_hint)
        }
        // Example: the hint is visible and 3 campaigns are loaded, so the block is VISIBLE; the
        // hint is visible but the list is null or empty, so it is GONE.
        binding.clHasItem.visibility = if (
            binding.tvNotificationPermission.visibility == View.VISIBLE &&
            !viewModel.campaignsLive.value.isNullOrEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        viewModel.campaignsLive.observe(viewLifecycleOwner, Observer(NIQNotYetExploreListObserver(this, viewModel)))
        viewModel.pnCampaignStatusLive.observe(viewLifecycleOwner) { CampaignStatusHandler(this, viewModel)(it) }
        viewModel.deleteResultLive.observe(viewLifecycleOwner) { ListenerCallback(this, viewModel, 1)(it) }
        viewModel.ruleShownLive.observe(viewLifecycleOwner) { BarcodeMissionCallback(this, viewModel, 0)(it) }
        viewModel.lastErrorLive.observe(viewLifecycleOwner, Observer(ShowExceptionAction(this, viewModel)))
    }

    override fun onCampaignAction(actionType: Int, prodName: String) {
        // prodName is stored as invoiceCode and actionType as productCampaignId before the status
        // request, which reads them from the view model.
        viewModel.invoiceCode = prodName
        viewModel.productCampaignId = actionType
        viewModel.getPNCampaignStatus()
    }

    override fun onMenuItemClick(itemId: Int, pid: Int) {
        context?.let { ctx ->
            val confirmdialog = ConfirmDialog(ctx, 0.90)
            confirmdialog.setTitle(getString(R.string.you_rewards_will_be_laoded_in_this_mission_and_campaign))
            confirmdialog.setContent(getString(R.string.selected_rewards_will_be_deleted_if_your_campaign_is_in_use))
            // Cancel closes the row's open swipe menu with the dialog.
            confirmdialog.setCancelButton(getString(R.string.cancel), BarcodeMissionDismissAction(this, confirmdialog))
            // Deletion runs only after confirming.
            confirmdialog.setOkButton(getString(R.string.next), ExploreSelectDismissAction(this, itemId, pid, confirmdialog))
            // binding can be null, and the white rounded background is applied only when it
            // exists.
            confirmdialog.binding?.let {
                it.contentView.setBackgroundResource(R.drawable.rounded_shadow_background_white)
            }
            confirmdialog.show()
        }
    }

    fun requestNotificationPermission() {
        // When the permission was not asked yet or a rationale is due the system dialog is
        // requested; otherwise the user is sent to this app's details page in settings.
        val neverRequested = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionAsked
        // Below API 33 neverRequested is always false, so only a due rationale reaches the
        // launcher. Example on API 33: the first tap launches the prompt; once it is denied with
        // no rationale, the next tap opens settings.
        if (neverRequested || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // Set before launching, so later taps fall through to settings unless a rationale is
            // due. The flag lives only in this fragment instance.
            permissionAsked = true
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package-scheme URI with this app's name makes the settings screen open this app's
            // details page.
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun removeItemAt(explore: NIQNotYetExploreFragment, i: Int) {
            val current = explore.viewModel.campaignsLive.value.orEmpty().toMutableList()
            if (i in current.indices) {
                current.removeAt(i)
                explore.viewModel.campaigns.value = current
                explore.adapter.selectedPosition = -1
            }
            // Runs even when nothing was removed. Example: 5 items minus one leaves 4, which is
            // below 5, so getPNCampaignByInvoicePool(false) is called to load more.
            if (current.size < 5) {
                explore.viewModel.getPNCampaignByInvoicePool(false)
            }
        }
    }

}
