/*
 * Runs the photo step of the barcode flow. It shows sample pictures in a swipeable pager with a
 * tab indicator, checks the camera permission and launches the system camera into a temporary Uri.
 * The result goes to helper callbacks, and the captured bitmap is shown on the result panel. Data
 * passes through the activity-scoped NIQBarcodeViewModel: its productImageLive and productBitmap
 * values redraw the screen, and uploadResultLive moves the flow on. cameraImageUri is set before
 * each camera launch, and the binding only exists between onCreateView and onDestroyView.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import app.barcodedialog.DialogCallback
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FragmentNiqCameraStepBinding
import adapters.IconListAdapter
import adapters.IntItemDiffCallback
import permission.PermissionCallback
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

/**
 * Implements PermissionCallback so BaseActivity.requestPermissionsIfNeeded can report the camera
 * permission outcome back to this fragment.
 */
class NIQCameraStepFragment : Fragment(), PermissionCallback {

    private var _binding: FragmentNiqCameraStepBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because of the non-null
     * assertion.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so every fragment of the same activity sees the same invoiceCode,
     * productBitmap and upload results.
     */
    val viewModel: NIQBarcodeViewModel by activityViewModels()
    /**
     * A non-null value means that dialog is already open, which stops a second one stacking on it.
     * The dismiss listeners reset it to null.
     */
    @JvmField var cameraDialog: ConfirmDialog? = null
    @JvmField var errorDialog: ConfirmDialog? = null

    /**
     * Written in openCamera just before the camera launch and stays null until the first launch.
     */
    var cameraImageUri: Uri? = null

    private var pagerAdapter: IconListAdapter? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. The Boolean success flag is handed to DialogCallback.
     */
    private val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            DialogCallback(this).onResult(success)
        }

    /**
     * The UCropContract result file is passed on to ImageFileLoadCallback.
     */
    val pickImageLauncher = registerForActivityResult(UCropContract()) { file ->
        ImageFileLoadCallback(this).onResult(file)
    }

    /**
     * A plain denial and a permanent denial both lead to the same dialog, which points the user to
     * app settings.
     */
    override fun onPermissionDenied(permission: String) {
        showPermissionDialog()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        showPermissionDialog()
    }

    override fun onPermissionGranted(permission: String) {
        // Calling openCamera again now passes its permission check and goes straight to the
        // launch.
        openCamera()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNiqCameraStepBinding.inflate(inflater, container, false)
        // Tied to viewLifecycleOwner so the callback is removed when the view is destroyed and
        // cannot fire on a dead binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown once: the next product's photo step starts without this photo.
        viewModel.productImageLive.observe(viewLifecycleOwner) { CameraBitmapHandler(this, viewModel)(it) }
        viewModel.uploadResultLive.observe(viewLifecycleOwner) {
            // Null emissions are ignored; only a non-null result clears the bitmap and runs the
            // confirm handler.
            if (it != null) {
                // The photo is sent with its product; the next scan goes without it.
                viewModel.productBitmap = null
                ConfirmClickHandler(this, 0)(view)
            }
        }
        with(binding) {
            // Push the header below the status bar
            val params = headerLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The status bar height is added to the margin set in the layout. For example, a 48 px
            // margin with a 63 px status bar gives 111 px. A fresh binding is inflated each time,
            // so the value never builds up.
            params.topMargin = CommonUtils.getStatusBarHeight(headerLayout.context) + params.topMargin
            headerLayout.layoutParams = params
            ivBack.setOnSafeClick { findNavController().navigateUp() }
            tvInvoiceCode.apply {
                isSelected = true
                text = viewModel.invoiceCode
            }

            // The first-open button goes through CameraButtonClickHandler, while the reopen button
            // calls openCamera directly.
            tvOpenCamera.setOnSafeClick(CameraButtonClickHandler(this@NIQCameraStepFragment))
            tvReopenCamera.setOnSafeClick { openCamera() }
            // The photo goes up with the product's campaign and barcode frame; the answer opens the result page.
            tvSendCameraResult.setOnSafeClick { viewModel.uploadBarcodeAndImage(retry = true) }


            // Five sample drawables; each one becomes a pager page and a tab in the indicator.
            val icons = mutableListOf(
                R.drawable.piece_sample_1,
                R.drawable.piece_sample_2,
                R.drawable.piece_sample_3,
                R.drawable.piece_sample_4,
                R.drawable.piece_sample_5,
            )

            val recyclerView = binding.pager
            recyclerView.apply {
                // Children are drawn into the 16 dp right padding instead of being clipped, so
                // part of the next page can show beside the current one.
                clipToPadding = false
                clipChildren = false
                setPadding(0, 0, 16.dpToPx(), 0)
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            val adapter = @Suppress("UNCHECKED_CAST") IconListAdapter(IntItemDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<Int>)
            adapter.submitList(icons)
            pagerAdapter = adapter
            recyclerView.adapter = adapter
            // Keeps two pages on each side laid out; from page 0 of the five, pages 1 and 2 stay
            // ready.
            binding.pager.offscreenPageLimit = 2
            // The empty configure lambda leaves the tabs without text or icon. attach then makes
            // one tab per adapter item, five here.
            val tabLayoutMediator = TabLayoutMediator(
                binding.tabLayoutIndicator,
                binding.pager
            ) { _, _ ->
            }
            tabLayoutMediator.attach()
        }
    }

    /**
     * Switches from the sample view to the result view. A null bitmap still switches the panels
     * but leaves whatever image ivCameraImage already had.
     */
    fun showCapturedImage(bitmap: Bitmap?) {
        with(binding) {
            tvOpenCamera.visibility = View.GONE
            clCameraSample.visibility = View.GONE
            tabLayoutIndicator.visibility = View.GONE
            clNiqCameraConfirm.visibility = View.VISIBLE
            clNiqCameraResult.visibility = View.VISIBLE

            bitmap?.let {
                ivCameraImage.setImageBitmap(it)
            }
        }
    }

    fun openCamera() {
        // Without the permission, the request is made and the method returns. onPermissionGranted
        // calls this method again once access is given.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            (activity as? BaseActivity)?.requestPermissionsIfNeeded(
                this,
                arrayOf(Manifest.permission.CAMERA)
            )
            return
        }

        // Clear old temp crop/resized images from the cache
        val context = requireContext()
        if (context.isActivityAlive() && context != null) {
            val dir = context.getExternalCacheDir()
            // listFiles gives null when the directory is missing. Only names with those prefixes
            // and png or jpg extensions are removed; for example resized_1.jpg is deleted and
            // resized_1.webp is kept.
            dir?.listFiles()?.forEach { f ->
                if ((f.name.startsWith("tmp_crop_image_file") || f.name.startsWith("resized_"))
                    && (f.extension == "png" || f.extension == "jpg")
                ) {
                    f.delete()
                }
            }
        }

        try {
            // A new temporary Uri is made for every launch and stored before launching.
            val uri = NIQBarcodeViewModel.createTempImageUri(requireContext())
            cameraImageUri = uri
            cameraLauncher.launch(uri)
        } catch (e: Exception) {
            // Any failure while creating the Uri or launching the camera ends here. A dialog
            // offers app settings, at most one at a time and only while the activity is alive.
            if (context.isActivityAlive() && errorDialog == null) {
                errorDialog = ConfirmDialog(requireContext()).apply {
                    setTitle(getString(R.string.dialog_camera_error_content))
                    setOkButton(getString(R.string.all_ok_txt)) {
                        openAppSettings()
                        dismiss()
                    }
                    setCancelButton(getString(R.string.all_cancel)) { dismiss() }
                    setOnDismissListener { errorDialog = null }
                    show()
                }
            }
        }
    }

    private fun openUcrop() {
        cameraImageUri?.let { pickImageLauncher.launch(it) }
    }

    private fun openAppSettings() {
        // Opens the system detail screen for this package, where the user can grant the camera
        // permission.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireContext().packageName, null)
        )
        startActivity(intent)
    }


    private fun showPermissionDialog() {
        // Repeated denials open only one dialog, because cameraDialog is non-null while it is
        // showing.
        if (context.isActivityAlive() && cameraDialog == null) {
            cameraDialog = ConfirmDialog(requireContext()).apply {
                setTitle(getString(R.string.dialog_message_have_permission))
                setOkButton(getString(R.string.all_ok_txt)) {
                    openAppSettings()
                    dismiss()
                }
                setCancelButton(getString(R.string.all_cancel)) {
                    dismiss()
                }
                setOnDismissListener { cameraDialog = null }
                show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared before _binding is set to null, since the binding getter throws
        // once it is null.
        binding.pager.adapter = null
        pagerAdapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Restores the captured photo when this screen comes back into view, for example after the
        // camera activity returns. A null bitmap keeps the sample layout.
        viewModel.productBitmap?.let {
            showCapturedImage(it)
        }
    }
}
