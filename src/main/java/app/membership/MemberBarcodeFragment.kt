/*
 * Shows a camera preview with live barcode analysis for adding or editing a membership card.
 * onCreateView reads the carrier and entrance arguments, finds the views and wires the buttons and
 * back press, while camera provider updates go to CameraProviderObserver. Each resume rebuilds and
 * rebinds the preview and analysis use cases through bindCamera, and pause or destroy stops the
 * analyzer. The action button opens another AnyActivity screen, or finishes when editing. Closing
 * finishes the activity and, when adding, asks the previous activity to show its membership
 * dialog.
 */
package app.membership

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.Preview
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraViewModel
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.home.BarcodeAnalyzerListener
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_ship_list.MemberShipInfo
import galdenia.mtel.loyalty.widgets.barcodescanner.BarcodeProcessor
import galdenia.mtel.loyalty.widgets.barcodescanner.GraphicOverlay
import base.BaseFragment
import androidx.core.util.Preconditions
import membership.MembershipEventListener
import androidx.core.content.ContextCompat

open class MemberBarcodeFragment : BaseFragment(), View.OnClickListener, MembershipEventListener {

	lateinit var rootView: View
	lateinit var previewView: PreviewView
	lateinit var cameraSelector: CameraSelector
	lateinit var closeButton: ImageView
	lateinit var actionButton: ImageView
	lateinit var overlay: GraphicOverlay
	/**
	 * Replaced on every bindCamera call after the old one is stopped; also stopped on pause and
	 * destroy.
	 */
	var barcodeAnalyzer: BarcodeProcessor? = null
	@JvmField
	var cameraProvider: ProcessCameraProvider? = null
	/**
	 * Holds the Preview use case, kept so the next bindCamera can unbind it before binding a fresh
	 * one.
	 */
	var imageCapture: Preview? = null
	var imageAnalysis: ImageAnalysis? = null
	var analyzerBound: Boolean = false
	@JvmField
	var addMemberCarrier: MemberShipInfo? = null
	@JvmField
	var entrance: String? = null
	@JvmField
	var editMemberCarrier: MemberMembershipListInfo? = null
	val lensFacing = 1
	@JvmField
	var cameraFacing = 1

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		rootView = inflater.inflate(R.layout.fragment_barcode_scanner, container, false)
		// Both carriers are optional; while editMemberCarrier stays null the screen is in the add
		// flow.
		if (arguments != null) {
			addMemberCarrier = requireArguments().getParcelable("add_member_carrier")
			entrance = requireArguments().getString("entrance")
			editMemberCarrier = requireArguments().getParcelable("edit_member_carrier")
		}

		if (isAdded) {
			bindUI()
			bindListener()
		}
		return rootView
	}

	private fun bindListener() {
		closeButton.setOnClickListener(this)
		actionButton.setOnClickListener(this)
		// Tied to the view lifecycle, so the callback is dropped when this view is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
	}

	private fun bindUI() {
		// Camera selection filtered by the configured lens facing
		val facing = lensFacing
		// Throws IllegalArgumentException for -1; with the fixed lensFacing above, the check
		// always passes.
		Preconditions.checkArgument(facing != -1, "The specified lens facing is invalid.")
		cameraSelector = CameraSelector.Builder().requireLensFacing(facing).build()
		val app = mContext.applicationContext as InvoiceMonsterApplication
		val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[CameraViewModel::class.java]
		// Observation starts before the views below are looked up, but LiveData delivers only once
		// the view lifecycle is started, after onCreateView has returned, so the views are set by
		// then.
		viewModel.providerLiveData.observe(
			viewLifecycleOwner, CameraProviderObserver(this))
		closeButton = rootView.findViewById(R.id.barback_close)
		actionButton = rootView.findViewById(R.id.barback_action)
		previewView = rootView.findViewById(R.id.previewView)
		overlay = rootView.findViewById(R.id.member_barcode_fragment_overlay)
	}

	override fun loadData() {
	}

	override fun onDestroy() {
		super.onDestroy()
		barcodeAnalyzer?.stop()
	}

	override fun onPause() {
		super.onPause()
		// onResume creates a new analyzer through bindCamera, so the stopped one is not reused.
		barcodeAnalyzer?.stop()
	}

	override fun onResume() {
		super.onResume()
		bindCamera()
	}

	override fun onClick(view: View) {
		val mBundle = Bundle()
		when (view.id) {
			R.id.barback_action -> {
				if (editMemberCarrier == null) {
					mBundle.putString("title", "新增會員卡")
					// A custom entrance opens screen type 59 with only the title; any other
					// entrance opens type 57 and passes the add carrier along.
					if (entrance != null && entrance == "custom") {
						mBundle.putInt("type", 59)
						val intent = Intent(mContext, AnyActivity::class.java).putExtras(mBundle)
						mContext.startActivity(intent)
					}
					else {
						mBundle.putInt("type", 57)
						mBundle.putParcelable("add_member_carrier", addMemberCarrier)
						mContext.startActivity(
							Intent(mContext, AnyActivity::class.java).putExtras(
								mBundle))
					}
				}
				else {
					if (activity != null) {
						 requireActivity().finish()
					}
				}
			}

			R.id.barback_close -> {
				if (activity != null) {
					if (editMemberCarrier == null) {
						// The second-to-last tracked activity is taken as the one below this
						// screen; with three entries that is index 1, and with one or none no
						// dialog is shown.
						val app: MutableList<Activity> = (requireActivity().application as InvoiceMonsterApplication).activities
						var activity: Activity? = null
						if (app.size > 1) {
							activity = app[app.size - 2]
						}
						requireActivity().finish()
						if (activity is AnyActivity) {
							(activity as AnyActivity).showMembershipDialog()
						}
					}
					else {
						requireActivity().finish()
					}
				}
			}
		}
	}

	override fun onCloseRequested() {
		// Mirrors the close button's handling.
		if (activity != null && editMemberCarrier == null) {
			val app= (requireActivity().application as InvoiceMonsterApplication).activities
			var activity: Activity? = null
			if (app.size > 1) {
				activity = app[app.size - 2]
			}
			requireActivity().finish()
			if (activity is AnyActivity) {
				(activity as AnyActivity).showMembershipDialog()
			}
			return
		}
		requireActivity().finish()
	}

	fun bindCamera() {

		if (cameraProvider != null) {
			// Unbinding the previous preview first keeps repeated resumes from stacking preview
			// use cases on the provider.
			if (imageCapture != null) {
				cameraProvider!!.unbind(imageCapture!!)
			}
			imageCapture = Preview.Builder().build()
			imageCapture?.setSurfaceProvider(previewView.surfaceProvider)
			cameraProvider!!.bindToLifecycle(this, cameraSelector, imageCapture!!)
		}
	
		if (cameraProvider != null) {
			if (imageAnalysis != null) {
				cameraProvider!!.unbind(imageAnalysis!!)
			}
			barcodeAnalyzer?.stop()
			// If the analyzer cannot be created, the method returns with the preview bound but no
			// analysis use case.
			try {
				barcodeAnalyzer = BarcodeProcessor(requireActivity(), this)
			} catch (e: Exception) {
				return
			}
			
			imageAnalysis = ImageAnalysis.Builder().build()
			analyzerBound = true
			// Frames are analyzed on the main thread and passed to BarcodeAnalyzerListener for
			// this fragment.
			imageAnalysis!!.setAnalyzer(
				ContextCompat.getMainExecutor(mContext), BarcodeAnalyzerListener(this))
			cameraProvider!!.bindToLifecycle(this, cameraSelector, imageAnalysis!!)
		}
	}

}
