/*
 * Drives the barcode scanning step. It checks camera permission, then observes the activity-scoped
 * CameraViewModel provider through CameraBindCallback. BarcodeResultFunction reads and updates
 * this fragment's lastResult and matchCount, and many helper handlers receive the fragment itself
 * and can reach its public fields and binding. The shared NIQBarcodeViewModel reports upload,
 * failure, loading and error states back through LiveData observers and flow collectors tied to
 * the view lifecycle. The camera is released in onStop and started again in onStart, and
 * resetScanState returns the screen to its initial scanning state.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.barcodedialog.EditTextDialogFragment
import app.barcodedialog.MessageDialog
import app.camera.CameraViewModel
import app.databinding.FragmentNiqScanBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.common.InputTypeMode
import galdenia.mtel.loyalty.fragment.carrier.CarrierErrorCallback
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isDialogShowing
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showDialogSafely
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.HttpErrorException
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import galdenia.mtel.loyalty.widgets.dialog.BarcodeSelectionDialog
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionCallback
import app.popup.BarcodeAnalyzerResult
import app.popup.DialogHolder

class NIQScanStepFragment : Fragment(), PermissionCallback {

    /**
     * Scoped to the activity, so other fragments of the same activity share these values, such as
     * barcodeValue and invoiceCode.
     */
    val viewModel: NIQBarcodeViewModel by activityViewModels()
    var _binding: FragmentNiqScanBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: FragmentNiqScanBinding get() = _binding!!
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    var cameraControl: androidx.camera.core.CameraControl? = null
    var torchEnabled = false
    @JvmField
    var errorDialog: ConfirmDialog? = null
    @JvmField var secondaryDialog: ConfirmDialog? = null
    var extraHandle: androidx.camera.core.Camera? = null
    @JvmField var messageDialog: MessageDialog? = null
    var imageAnalysis: androidx.camera.core.ImageAnalysis? = null
    @JvmField var dialog: BarcodeSelectionDialog? = null
    @JvmField var popup: DialogHolder? = null
    var backCallback: OnBackPressedCallback? = null
    /**
     * Holds the candidate read that BarcodeResultFunction compares the next read against. It is
     * null when no candidate is pending.
     */
    var lastResult: BarcodeAnalyzerResult? = null
    /**
     * Counts consecutive identical reads. A value of 3 or more accepts the code.
     */
    var matchCount = 0
    var manualInputJob: Job? = null

    /**
     * Restores the screen to its first scanning state. It clears the accepted value, the match
     * state and the result views, and then calls checkCameraPermission to get the camera going
     * again.
     */
    fun resetScanState() {
        // 清空 ViewModel
        viewModel.barcodeValue = ""

        // 清空本地多幀計數
        lastResult = null
        matchCount = 0

        // 清除 UI
        binding.apply {
            // Hiding ivFrozen matters because onStart skips restarting the camera while this view
            // is visible.
            ivFrozen.setImageBitmap(null)
            ivFrozen.visibility = View.GONE
            clNiqScanConfirm.visibility = View.GONE
            clNiqScanHelp.visibility = View.VISIBLE

            // 手動輸入 & 狀態顯示初始
            tvManualInput.visibility = View.VISIBLE
            ivBarcodeScanned.visibility = View.GONE
            tvBarcodeText.text = ""
        }

        // 再度啟動相機 Analyzer
        checkCameraPermission()
    }

    /**
     * The flag and the icon always update. The torch itself only changes once a camera is bound
     * and cameraControl is non-null.
     */
    fun setTorch(enable: Boolean) {
        torchEnabled = enable
        binding.ivFlashlight.setImageResource(
            if (enable)
                R.drawable.ic_flash_on_white
            else
                R.drawable.ic_flash_off_white
        )
        cameraControl?.enableTorch(enable)
    }

    fun showHandInputDialog() {
        // Allows at most 13 characters in numeric input mode.
        val dlg = EditTextDialogFragment.newInstance(
            title = getString(R.string.scan_barcode),
            content = getString(R.string.scan_barcode_hint),
            hintString = getString(R.string.here),
            maxLength = 13,
            inputTypeMode = InputTypeMode.NUMBER,
            editDialogType = "DIALOG_HAND_INPUT_BARCODE",
            onConfirmBtnText = getString(R.string.confirm)
        )
        // Not cancelable, so the dialog closes only through its own buttons.
        dlg.isCancelable = false
        // onStart checks this same tag to avoid restarting the camera while the dialog is open.
        showDialogSafely(dlg, "hand-input-barcode-dialog")
    }

    // 權限相關
    fun checkCameraPermission() {
        val ctx = requireActivity()
        // Without the permission, the request goes through BaseActivity, and its outcome arrives
        // in the onPermission callbacks below. If the activity is not a BaseActivity, the safe
        // cast makes this step do nothing.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            (activity as? BaseActivity)
                ?.requestPermissionsIfNeeded(
                    this@NIQScanStepFragment,
                    arrayOf(Manifest.permission.CAMERA)
                )
        } else {
            val cameraVm = ViewModelProvider(requireActivity())[CameraViewModel::class.java]
            // This method runs from onStart, resetScanState and onPermissionGranted. Removing the
            // old observers first keeps repeated calls from stacking several CameraBindCallback
            // observers on the same LiveData.
            cameraVm.providerLiveData.removeObservers(viewLifecycleOwner)
            cameraVm.providerLiveData.observe(
                viewLifecycleOwner,
                Observer(
                    CameraBindCallback(this@NIQScanStepFragment)
                )
            )
        }
    }

    override fun onPermissionPermanentlyDenied(ctx: String) {
        if (!context.isActivityAlive()) return
        // The dialog is built only while errorDialog is null, so repeated permanent denials do not
        // open more than one dialog.
        if (errorDialog == null) {
            val confirmDialog = ConfirmDialog(requireContext())
            confirmDialog.setTitle(getString(R.string.caption_need_get_permission))
            confirmDialog.setOkButton(
                getString(R.string.goto_setting),
                ScanStepOpenAppDetailsAction(this, confirmDialog)
            )
            confirmDialog.setCancelButton(
                getString(R.string.manual_input_code),
                NiqScanHandInputAction(this, confirmDialog)
            )
            // The dismiss listener is added before show() so that closing the dialog in any way
            // reaches ScanOrPhoneDismissListener.
            confirmDialog.setOnDismissListener(ScanOrPhoneDismissListener(this, 0))
            confirmDialog.show()
            errorDialog = confirmDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNiqScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is dismissed here, while the fragment can still reach it, and before the
        // binding is released.
        popup?.dismiss()
        popup = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The camera restarts only when nothing is waiting on the user. That means no frozen
        // frame, no popup, no selection dialog and no manual-input dialog, so scanning does not
        // resume underneath them.
        if (binding.ivFrozen.visibility != View.VISIBLE &&
            popup?.isShowing != true &&
            dialog?.isShowing != true &&
            !isDialogShowing("hand-input-barcode-dialog")
        ) {
            checkCameraPermission()
        }
    }

    override fun onStop() {
        super.onStop()
        // Turns the torch off while the binding is still valid, since onStop runs before
        // onDestroyView.
        setTorch(false)
        // Releases every bound use case. onStart binds the camera again through
        // checkCameraPermission.
        cameraProvider?.unbindAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered disabled, so the system back press works normally until other code enables
        // this callback. It is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        backCallback = activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(
                owner = viewLifecycleOwner,
                enabled = false,
                onBackPressed = BackPressIgnoreCallback()
            )
        }

        binding.toolbar.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the toolbar below the status bar. The addition does not pile up, because each
            // onCreateView inflates fresh layout params.
            lp.topMargin += CommonUtils.getStatusBarHeight(context)
            layoutParams = lp
        }

        binding.ivBack.setOnSafeClick(BackPressHandler(this))
        binding.tvTitle.apply {
            isSelected = true
            text = viewModel.invoiceCode
        }

        binding.tvNiqScanHelp.setOnSafeClick {
            InstructionsPopup(requireContext()).showAtLocation(binding.root, android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL, 0, 0)
        }

        binding.ivFlashlight.setOnSafeClick(FlashToggleHandler(this))

        binding.tvSendResult.setOnSafeClick { ScanConfirmHandler(this, 0)(it) }

        binding.tvRescan.setOnSafeClick(
            CarrierErrorCallback(this, 1)
        )

        binding.tvManualInput.setOnSafeClick(CameraUnbindHandler(this))

        binding.ivEdit.setOnSafeClick { EditBarcodeClickListener(0, this, binding)(it) }

        //---------------------------------------------------
        // 延遲顯示手動輸入
        //---------------------------------------------------
        manualInputJob?.cancel()
        // Manual input stays hidden for the first 3 seconds, giving the camera a chance first. Any
        // earlier job is cancelled so only one delay runs. resetScanState shows the button again
        // right away.
        binding.tvManualInput.visibility = View.GONE
        // Launched in the view's lifecycle scope, so the job is cancelled with the view and never
        // touches a released binding.
        manualInputJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(3_000L)
            binding.tvManualInput.visibility = View.VISIBLE
        }

        //---------------------------------------------------
        // Fragment 存在這些 Live Data Observer
        //---------------------------------------------------
        viewModel.uploadResultLive.observe(
            viewLifecycleOwner,
            Observer(UploadResultHandler(viewModel, this))
        )

        viewModel.uploadFailedLive.observe(
            viewLifecycleOwner,
            Observer(ScanResultDialogHandler(viewModel, this))
        )

        viewModel.loadingLive.observe(
            viewLifecycleOwner,
            Observer(LoadingVisibilityHandler(this, 0))
        )

        viewModel.lastErrorLive.observe(
            viewLifecycleOwner,
            Observer { e: Exception? ->
                if (e != null) {
                    // Null values are ignored. After a non-null error is shown, clearErrors is
                    // called.
                    handleErrorDialog(e, context, FragmentValueHandler(this@NIQScanStepFragment, 0))
                    viewModel.clearErrors()
                }
            }
        )

        //---------------------------------------------------
        // Flow Collector
        //---------------------------------------------------
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED. They are cancelled in
            // onStop and launched again in onStart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // When there is no barcode, the product fields are reset and the campaign pool
                    // is reloaded with true. The back stack then pops to NIQNotEarnFragment, which
                    // stays on the stack because inclusive is false.
                    viewModel.noBarcodeEventsFlow.collect {
                        viewModel.apply {
                            productCampaignId = -1
                            barcodeValue = ""
                            productBitmap = null
                            getPNCampaignByInvoicePool(true)
                        }
                        findNavController().popBackStack(R.id.NIQNotEarnFragment, false)
                    }
                }

                launch {
                    // HTTP and server errors get the API error dialog. Any other exception goes
                    // through handleErrorDialog with the same handler that lastErrorLive uses.
                    viewModel.errorFlow.collect { ext ->
                        if (ext is HttpErrorException ||
                            ext is MonsterApiErrorException.ServerErrorException
                        ) {
                            ext.showApiErrorDialog(context)
                        } else {
                            handleErrorDialog(
                                ext,
                                context,
                                FragmentValueHandler(this@NIQScanStepFragment, 0)
                            )
                        }
                    }
                }
            }
        }

        //---------------------------------------------------
        // 注冊 Child Fragment Dialog/Result 事件
        //---------------------------------------------------
        childFragmentManager.setFragmentResultListener(
            "ON_CANCEL_CLICK",
            viewLifecycleOwner,
            NiqHandInputResultListener(this)
        )
        // Both listeners are registered on childFragmentManager, so they only get results posted
        // there under these keys. They are removed with the view lifecycle.
        childFragmentManager.setFragmentResultListener(
            "ON_CONFIRM_CLICK",
            viewLifecycleOwner,
            NIQScanDialogResultListener(this)
        )
    }

    override fun onPermissionDenied(tag: String) {
        // Without the camera the step cannot go on, so a plain denial leaves the screen and
        // returns to NIQNotEarnFragment.
        findNavController().popBackStack(R.id.NIQNotEarnFragment, false)
    }

    override fun onPermissionGranted(fg: String) {
        // Runs the check again, which now takes the granted branch and starts observing the camera
        // provider.
        checkCameraPermission()
    }
}
