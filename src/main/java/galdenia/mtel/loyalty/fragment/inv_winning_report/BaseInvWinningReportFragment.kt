/*
 * Provides a shared base for invoice winning report screens. It saves a subclass-chosen view to
 * the media store after a storage permission request, shows the replay, tutorial and winning-list
 * dialogs, and handles call-to-action callbacks for links, notification destinations and clipboard
 * copies. State lives in an InvWinningReportViewModel scoped to the report navigation graph, so
 * every fragment in that graph shares one instance. playSecondRotaryAndNavigate starts an award
 * fetch and may play a transition animation first. It then hands off to
 * navigateToSecondWinningRotaryPage, which awaits that fetch, merges the awards into the success
 * state and navigates.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.Manifest
import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.barcodedialog.MessageDialog
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningReportViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigateIfCurrent
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseColorOrDefault
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showIconToast
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorialDialog
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.FullScreenLottieFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.LottieSource
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.method.common.MediaStoreUtils
import galdenia.mtel.loyalty.model.rotarylottery.WheelInvPeriodAwards
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceList
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceListItem
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import galdenia.mtel.loyalty.widgets.dialog.WinningListDialog
import handlers.CtaActionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import permission.PermissionCallback

/**
 * Subclasses supply the view to capture through storageTargetView and receive permission results
 * through the PermissionCallback overrides below.
 */
abstract class BaseInvWinningReportFragment: Fragment(), CtaActionHandler, PermissionCallback {

    /**
     * Scoped to the invoice_winning_report_nav graph rather than to this fragment, so every
     * destination in that graph reads and writes the same flows and flags.
     */
    val viewModel: InvWinningReportViewModel by navGraphViewModels(R.id.invoice_winning_report_nav)

    val getViewModel: InvWinningReportViewModel
        get() = viewModel

    /**
     * Set by playSecondRotaryAndNavigate and awaited by navigateToSecondWinningRotaryPage; while
     * it is null the await yields null and the success state is left unchanged.
     */
    var awardsDeferred: Deferred<WheelInvPeriodAwards>? = null
    /**
     * Holds the replay dialog from showConfirmDialog so that a second call does not stack another
     * dialog on top; onDestroyView clears it.
     */
    @JvmField
    var activeDialog: MessageDialog? = null

    /**
     * Defaults to null, in which case a granted storage permission saves nothing.
     */
    open val storageTargetView: View? get() = null

    /**
     * The request is made only when the context is a BaseActivity; otherwise nothing happens and
     * no callback arrives. The result comes back through the overrides below, which compare the
     * action against the permission name.
     */
    fun requestStoragePermission() {
        (context as? BaseActivity)?.apply {
            requestPermissionsIfNeeded(
                callback = this@BaseInvWinningReportFragment,
                permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    override fun onPermissionGranted(action: String?) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE == action) {
            storageTargetView?.let { view ->
                saveViewAsImage(view)
            }
        }
    }

    /**
     * A plain denial ends the screen: the dialog's OK button dismisses it and finishes the host
     * activity.
     */
    override fun onPermissionDenied(action: String?) {
        if (action == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            ConfirmDialog(requireContext()).apply {
                setTitle(requireContext().getString(R.string.permission_denied_title))
                setContent(requireContext().getString(R.string.permission_denied_desc))
                setOkButton(requireContext().getString(android.R.string.ok)) {
                    dismissReportDialogAction()
                }
                show()
            }
        }
    }

    /**
     * After a permanent denial, OK sends the user to this app's system settings page, while Cancel
     * only closes the dialog and leaves the screen open.
     */
    override fun onPermissionPermanentlyDenied(action: String?) {
        if (action == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            ConfirmDialog(requireContext()).apply {
                setTitle(requireContext().getString(R.string.permission_rationale_title))
                setContent(requireContext().getString(R.string.permission_rationale_desc))
                setOkButton(requireContext().getString(android.R.string.ok)) {
                    openAppSettingsAction()
                }
                setCancelButton(requireContext().getString(R.string.btn_cancel)) {
                    dismiss()
                }
                show()
            }
        }
    }

    private fun ConfirmDialog.openAppSettingsAction() {
        context?.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package-scheme URI built from the app's own package name makes the settings
                // screen open on this app's details.
                data = Uri.fromParts("package", requireContext().packageName, null)
            }
        )
        dismiss()
    }

    /**
     * The dialog is dismissed before the host activity is finished.
     */
    private fun ConfirmDialog.dismissReportDialogAction() {
        dismiss()
        finishHostActivity()
    }

    fun finishHostActivity() {
        activity?.finish()
    }


    /**
     * [Save current view as an image]
     */
    fun saveViewAsImage(view: View?) {
        if (view == null) return
        // The flag is set before the save starts, so it is true whether or not the save later
        // succeeds.
        getViewModel.hasLoadedReport = true
        // The callback receives null on success or the exception on failure, and
        // showSaveResultToast turns that into a message.
        MediaStoreUtils.saveImage(
            context = requireContext(),
            bitmap = viewToBitmap(view),
            action = { e -> showSaveResultToast(e) }
        )
    }

    /**
     * [Show Error Toast]
     */
    fun showErrorToast() {
        context.showCheckToast(getString(R.string.str_global_error), R.drawable.icon_ok)
    }

    /**
     * [Shows a confirmation dialog with Re-pick and Cancel actions if allowed]
     */
    fun showConfirmDialog(
        redeemAwardId: Int,
        invokeReplayAction: () -> Unit
    ) {
        // Only shown while showAgainProcess is true; playSecondRotaryAndNavigate sets it to false,
        // so no replay prompt appears once the second spin has started.
        if (getViewModel.showAgainProcess) {
            context?.let { ctx ->
                if (activeDialog != null) return

                val dialog = MessageDialog(ctx)
                dialog.apply {
                    setTitle(ctx.getString(R.string.awards_issue_failed))
                    setDescription(ctx.getString(R.string.do_you_want_play_again))
                    setImage(R.drawable.pop_ups_icon_question)
                    // The reference is cleared before the replay runs, so a replay that fails
                    // again can open a new prompt.
                    setSecondaryButton(ctx.getString(R.string.btn_again)) {
                        activeDialog?.dismiss()
                        activeDialog = null
                        invokeReplayAction.invoke()
                    }
                    setPrimaryButton(ctx.getString(R.string.btn_close)) {
                        activeDialog?.dismiss()
                        activeDialog = null
                    }
                    // Clears the reference however the dialog closes, so a later failure is not
                    // blocked by a stale dialog.
                    setOnDismissListener { activeDialog = null }
                    interactive = false
                }
                dialog.show()
                // Assigned after show, so the guard above applies from the next call on.
                activeDialog = dialog
            }
        }
    }

    /**
     * [Show Save Result Toast]
     * @param e for Determines if an error occurred during saving.
     *          - `null`: Save was successful.
     *          - Not `null`: Save failed or was not completed.
     */
    fun showSaveResultToast(e: Exception?) {
        // Created with empty text and filled in below, shown for the long duration.
        val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)
        val message = if (e == null) {
            requireContext().getString(R.string.redeem_dialog_saved_success)
        } else {
            requireContext().getString(R.string.redeem_dialog_saved_failed)
        }

        toast.setText(message)
        toast.show()
    }

    /**
     * Starts the award fetch, then either plays a transition animation or navigates straight away;
     * both paths end in navigateToSecondWinningRotaryPage.
     */
    fun playSecondRotaryAndNavigate(
        redeemAwardId: Int,
        currentDestinationId: Int,
        nextFragmentId: Int
    ) {
        // Turning this off stops showConfirmDialog from offering a replay from now on.
        getViewModel.showAgainProcess = false

        // When the wheel state has no value, nothing happens: no fetch, no animation and no
        // navigation.
        getViewModel.playableWheelState.value?.apply {
            // Start preloading award data
            awardsDeferred = viewLifecycleOwner.lifecycleScope.async {
                getViewModel.fetchWheelInvPeriodAwards()
            }

            if (this.isTransitionPlay) {
                val lottieDialog = FullScreenLottieFragment.Factory.newInstance(
                    lottieSource = LottieSource.Url(this.transitionLottieUrl)
                ).apply {
                    animationListener = object : BaseAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Skips logging and navigation when the fragment has been removed
                            // while the animation was running.
                            if (!this@BaseInvWinningReportFragment.isAdded) return
                            // The select-content event, suffixed with the redeem award id, is
                            // logged only when the dialog's hasAnimationFile is false.
                            if (!hasAnimationFile) {
                                showWinningReportDetail("完整看完轉盤過場動畫-$redeemAwardId")
                            }
                            navigateToSecondWinningRotaryPage(
                                currentDestinationId = currentDestinationId,
                                nextFragmentId = nextFragmentId
                            )
                        }
                    }
                    // Gets the same destination ids as the navigation in onAnimationEnd.
                    fallbackAction = ShowResultAction(this@BaseInvWinningReportFragment, currentDestinationId, nextFragmentId)
                }
                lottieDialog.show(childFragmentManager, "second_lottie_dialog")
            } else {
                // Without a transition, navigation happens right away and still waits for the
                // award fetch.
                navigateToSecondWinningRotaryPage(
                    currentDestinationId = currentDestinationId,
                    nextFragmentId = nextFragmentId
                )
            }
        }
    }

    /**
     * [Navigate to second invoice winning Rotary page]
     * @param currentDestinationId The ID of the current navigation destination used for validation before navigation.
     * @param nextFragmentId       The next id for navigation.
     */
    fun navigateToSecondWinningRotaryPage(
        currentDestinationId: Int,
        nextFragmentId: Int
    ) {
        // Runs in the view lifecycle scope, so it is cancelled together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the prefetch started in playSecondRotaryAndNavigate completes.
            val awards = awardsDeferred?.await()

            // Exit navigation if fragment is no longer attached
            if (!isAdded) return@launch

            // Update the current state flow
            if (awards != null) {
                val currentState = getViewModel.resultState.value
                // The awards are merged only into an existing Success state, keeping its
                // reportInfo; any other state is left as it is.
                if (currentState is InvWinningReportViewModel.WinningState.Success) {
                    getViewModel.resultFlow.value = InvWinningReportViewModel.WinningState.Success(
                        currentState.reportInfo,
                        awards
                    )
                }
            }

            // Reset spin result state
            getViewModel.spinResultFlow.value = null

            // Perform navigation to target page
            findNavController().navigateIfCurrent(targetId = currentDestinationId, actionId = nextFragmentId)
        }
    }

    /**
     * [Show Winning Report details]
     */
    fun showWinningInvoiceDialog(res: GetWinningInvoiceList) {
        // An empty invoice list shows no dialog.
        if (res.invoiceList.isNotEmpty()) {
            if (res.isWinMoreThanOne()) {
                showInvoiceWinningListDialog(getViewModel.getInvPeriod(), res.invoiceList)
            } else {
                // The tag check uses the same tag as showInvoiceWinningTutorialDialog, so a
                // tutorial already on screen is not opened twice.
                if (childFragmentManager.findFragmentByTag("InvoiceWinningTutorialDialog") == null) {
                    res.invoiceList.first().apply {
                        showInvoiceWinningTutorialDialog(
                            invId = this.invId,
                            invPeriod = getViewModel.getInvPeriod(),
                            isCarrier = this.invSource == 3,
                            isBigPrize = this.isBigPrize()
                        )
                    }
                }
            }
        }
    }

    /**
     * [Show invoice winning report tutorial dialog]
     * @param invId Invoice ID (內部密鑰)
     * @param invPeriod Invoice Period (發票期別)
     * @param isCarrier isCarrier
     * @param isBigPrize is it the big win?
     */
    private fun showInvoiceWinningTutorialDialog(
        invId: Long,
        invPeriod: String,
        isCarrier: Boolean,
        isBigPrize: Boolean
    ) {
        // The values go to the dialog as bundle arguments, and it is shown under the tag that
        // showWinningInvoiceDialog checks.
        InvoiceWinningTutorialDialog().apply {
            arguments = Bundle().apply {
                putLong("INV_ID", invId)
                putString("INV_PERIOD", invPeriod)
                putBoolean("IS_CARRIER", isCarrier)
                putBoolean("IS_BIG_PRIZE", isBigPrize)
            }
        }.show(
            childFragmentManager,
            "InvoiceWinningTutorialDialog"
        )
    }

    /**
     * [Invoice details of multiple winners]
     * @param invPeriod The invoice period
     * @param winningList the winning invoices
     */
    private fun showInvoiceWinningListDialog(invPeriod: String, winningList: List<GetWinningInvoiceListItem>) {
        WinningListDialog().apply {
            arguments = Bundle().apply {
                putString("INV_PERIOD", invPeriod)
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList("WINNING_LIST", ArrayList(winningList))
            }
        }.show(
            childFragmentManager,
            "InvoiceWinningListDialog"
        )
    }

    /**
     * [RedeemAward Page]
     * @param redeemMode redeem_mode
     * @param awardId 獎項ID
     * @param tranNo 交易號
     */
    fun openRedeemActivity(redeemMode: String, awardId: Int, tranNo: Long) {
        // Does nothing when the fragment has no context.
        context?.let { context ->
            val bundle = Bundle().apply {
                putString("title", getString(R.string.str_obtain_awards))
                // The redeem page is opened through AnyActivity with a fixed type of 5 and the
                // redeem mode, transaction number and award id as extras.
                putInt("type", 5)
                putString("redeem_mode", redeemMode)
                putLong("tran_no", tranNo)
                putInt("award_id", awardId)
            }
            startActivity(
                Intent(context, AnyActivity::class.java).apply {
                    putExtras(bundle)
                }
            )
        }
    }

    override fun handleFcmDestination(fcmDestination: FcmDestination?) {
        fcmDestination?.let { data ->
            if (NotificationPageNo.isValidPageNo(data.page_no)) {
                AppPrefs.openFcmDestination(context = requireContext(), event = 1, destination = data)
            } else {
                showErrorToast()
            }
        }
    }

    override fun handleLink(link: String?) {
        link?.trim().apply {
            // Only a link that CommonUtils.isValidWebUrl accepts after trimming is opened with
            // ACTION_VIEW; anything else shows the error toast.
            if (CommonUtils.isValidWebUrl(this)) {
                context?.startActivity(Intent(Intent.ACTION_VIEW, this?.let { Uri.parse(it) }))
            } else {
                showErrorToast()
            }
        }
    }

    override fun copyToClipboard(num: String) {
        try {
            activity?.apply {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("複製序號", num)
                clipboard.setPrimaryClip(clip)

                // From Android 13 the system shows its own confirmation for clipboard copies, so
                // this toast only appears on older versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    context.showIconToast(getString(R.string.serial_number_copied), iconRes = R.drawable.ic_copy, duration = 0L)
                }
            }
        } catch (e: Exception) {
            showErrorToast()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the tracked replay dialog so it does not outlive the view it belongs to.
        activeDialog?.dismiss()
        activeDialog = null
    }

    companion object {
        /**
         * [Logs a select-content event for the winning report]
         */
        @JvmStatic
        fun showWinningReportDetail(logContent: String) {
            // Every report detail event is logged under the same fixed tab name, with the caller's
            // text as the content name.
            SelectContentLogger.logSelectContent(
                tabName = "開獎報告",
                contentName = logContent
            )
        }

        /**
         * [Converts a View to a Bitmap for image capture purposes]
         */
        fun viewToBitmap(view: View): Bitmap {
            // The view must already be laid out with a nonzero size, because createBitmap rejects
            // zero dimensions.
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            // Draws the view's current appearance onto the bitmap through a canvas that wraps it.
            view.draw(Canvas(bitmap))
            return bitmap
        }

        fun TextView.setTextColorFromString(colorString: String) {
            try {
                // The text_title color is the default that parseColorOrDefault falls back on; any
                // exception is swallowed, and the text color is then left unchanged.
                val defaultColor = ContextCompat.getColor(context, R.color.text_title)
                val color = parseColorOrDefault(defaultColor, colorString)
                setTextColor(color)
            } catch (e: Exception) {
                // Intentionally ignored: color parsing can fail safely.
            }
        }
    }
}
