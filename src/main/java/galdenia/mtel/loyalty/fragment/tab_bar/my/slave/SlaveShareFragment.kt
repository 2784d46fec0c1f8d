/*
 * Shows a screen for sharing a slave invite code. onCreateView checks that every required child of
 * slave_share exists, builds SlaveShareBinding and subscribes to the view model's invite info,
 * loading and error LiveData. The view model starts its own fetch, so the fragment only reacts:
 * info fills the image and code text, loading toggles the spinner and errors become toasts. The
 * image and two buttons all open showShareDialog, which builds a ShareCardDialog by hand from
 * dialog_share_card.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.wang.avi.AVLoadingIndicatorView
import base.BaseFragment
import app.config.DefaultStyles
import app.databinding.SlaveShareBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.appendImageResize
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.ImageTextView
import galdenia.mtel.loyalty.widgets.dialog.AvatarImageTarget
import galdenia.mtel.loyalty.widgets.dialog.ShareCardDialog

class SlaveShareFragment : BaseFragment() {
	/**
	 * Scoped to this fragment by viewModels(), so the fetch started in its init runs once per
	 * fragment instance and is not repeated when the view is recreated.
	 */
	private val viewModel: SlaveShareViewModel by viewModels()
	/**
	 * This is assigned in onCreateView before any observer or listener can read it.
	 */
	lateinit var binding: SlaveShareBinding

	override fun initData() {

	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.slave_share, container, false)
		// Id of the child view currently looked up, reported if it is missing
		var missingId = R.id.btnSendLine
		// The lookups run in a fixed order so the error names the first absent view.
		// ivShareBackground, tvShareTitle, tvShareDescription, svShareContent and tvShareTips are
		// only checked for presence and are not kept in the binding.
		val btnSendLine = ViewBindings.findChildViewById<Button>(view, missingId)
		if (btnSendLine != null) {
			missingId = R.id.btnSendOther
			val btnSendOther = ViewBindings.findChildViewById<Button>(view, missingId)
			if (btnSendOther != null) {
				missingId = R.id.viewDivider
				val viewDivider = ViewBindings.findChildViewById<View>(view, missingId)
				if (viewDivider != null) {
					missingId = R.id.ivShareImage
					val ivShareImage = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
					if (ivShareImage != null) {
						missingId = R.id.ivShareBackground
						if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
							missingId = R.id.loadingIndicator
							val loadingIndicator = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, missingId)
							if (loadingIndicator != null) {
								missingId = R.id.tvShareTitle
								if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
									missingId = R.id.tvShareDescription
									if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
										missingId = R.id.tvSlaveCode
										val tvSlaveCode = ViewBindings.findChildViewById<TextView>(view, missingId)
										if (tvSlaveCode != null) {
											missingId = R.id.svShareContent
											if (ViewBindings.findChildViewById<ScrollView>(view, missingId) != null) {
												missingId = R.id.tvShareTips
												if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
													binding = SlaveShareBinding(
														view as ConstraintLayout,
														btnSendLine,
														btnSendOther,
														viewDivider,
														ivShareImage,
														loadingIndicator,
														tvSlaveCode
													)

													// The observers are tied to viewLifecycleOwner, so
													// they stop once the view is destroyed. A null
													// invite info is ignored, and the code text comes
													// from AppPrefs rather than from the info object.
													viewModel.inviteInfo.observe(viewLifecycleOwner) { info ->
														info ?: return@observe
														Glide.with(this)
															.load(info.imageUrl)
															.into(binding.ivShareImage)
														binding.tvSlaveCode.text = AppPrefs.getSlaveInviteCode(requireActivity())
													}

													// A null loading value counts as not loading and
													// hides the indicator.
													viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
														binding.loadingIndicator.visibility =
															if (isLoading == true) View.VISIBLE else View.GONE
													}

													viewModel.error.observe(viewLifecycleOwner) { err ->
														err ?: return@observe
														Toast.makeText(requireContext(), err.message, Toast.LENGTH_SHORT).show()
													}

													// The image and both send buttons do nothing until
													// invite info has loaded; after that, each opens the
													// same share dialog.
													binding.ivShareImage.setOnClickListener {
														viewModel.inviteInfo.value?.let {
															showShareDialog()
														}
													}

													binding.btnSendOther.setOnClickListener {
														viewModel.inviteInfo.value?.let {
															showShareDialog()
														}
													}

													binding.btnSendLine.setOnClickListener {
														viewModel.inviteInfo.value?.let {
															showShareDialog()
														}
													}
													return binding.root
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	fun showShareDialog() {
		// A missing info object or URL becomes an empty string, which selects the fallback image
		// below.
		val imgUrl = viewModel.inviteInfo.value?.imageUrl ?: ""
		val act = hostActivity
		// Nothing is shown while the fragment has no host activity.
		if (act != null) {
			val dialog = ShareCardDialog(act, false)

			dialog.activity = act

			// The dialog width is 90% of the screen width, so a 1080 px screen gives 972.0. That
			// value is also the width asked for when loading the image.
			val imageWidth = CommonUtils.getScreenWidth(act) * 0.9
			// -2.0: wrap content height
			dialog.setDialogSize(imageWidth, -2.0)
			dialog.inflateLayout(R.layout.dialog_share_card)

			// View binding
			dialog.pictureCard = dialog.findViewById<CardView>(R.id.pictureCard)
			dialog.topImage = dialog.findViewById<ImageView>(R.id.topImage)
			dialog.bottomImage = dialog.findViewById<ImageView>(R.id.bottomImage)
			dialog.messageText = dialog.findViewById<TextView>(R.id.messageText)
			dialog.shareButton = dialog.findViewById<ImageTextView>(R.id.shareButton)
			dialog.saveButton = dialog.findViewById<ImageTextView>(R.id.saveButton)

			// Set click listeners
			dialog.topImage.setOnClickListener(dialog)
			dialog.shareButton.setOnClickListener(dialog)
			dialog.saveButton.setOnClickListener(dialog)

			// With a URL, Glide loads a resized, rounded image into an AvatarImageTarget tied to
			// this dialog. Without one, the bottom image gets a 10:14 width-to-height ratio and a
			// bundled placeholder.
			if (imgUrl.isNotEmpty()) {
				Glide.with(act)
					.load(imgUrl.appendImageResize("width", imageWidth.toInt(), 0))
					.apply(DefaultStyles.roundedStyle)
					.into(AvatarImageTarget(dialog))
			} else {
				(dialog.bottomImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "10:14"
				dialog.bottomImage.setImageResource(R.drawable.default_new_event)
			}
			dialog.messageText.setText(AppPrefs.getSlaveInviteCode(act))

			// Show the dialog
			dialog.show()
		}
	}
}
