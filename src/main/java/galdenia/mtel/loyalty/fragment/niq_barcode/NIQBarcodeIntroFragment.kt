package galdenia.mtel.loyalty.fragment.niq_barcode

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.NIQBarcodeIntroBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils

/**
 * Intro screen of the NIQ flow; shares the activity-scoped view model with the other NIQ screens.
 */
class NIQBarcodeIntroFragment : Fragment() {
    val viewModel by activityViewModels<NIQBarcodeViewModel>()
    internal lateinit var binding: NIQBarcodeIntroBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NIQBarcodeIntroBinding.inflate(layoutInflater)
        // ask before leaving the NIQ flow
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            AlertDialog.Builder(requireContext()).setMessage("Are you sure you want to exit the NIQ process?")
                .setPositiveButton("Yes") { _, _ ->
                    viewModel.finishNIQ()
                    findNavController().popBackStack(R.id.explore, false)
                }.setNegativeButton("No", null).show()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // avoid status bar hiding the title bar
        binding.clBar.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Safe to add here because the binding, and so these params, are inflated fresh in
                // every onCreateView.
                topMargin += CommonUtils.getStatusBarHeight(context)
            }
        }
        // The start button's action depends on whether the badge animation ran out or was cancelled.
        binding.badgeAnimationView.addAnimatorListener(NiqIntroAnimatorListener(binding, this))
        // Each error emission builds a new handler bound to this fragment.
        viewModel.lastErrorLive.observe(viewLifecycleOwner) {
            IntroErrorHandler(this, viewModel).invoke(it)
        }
    }

    /** Start after the badge animation played through: on to the campaign list. */
    fun delayedFinish() {
        findNavController().navigate(R.id.action_NIQNotYetExploreFragment_to_NIQBarcodeGiftOfferFragment)
    }

    /** Start after the animation was cancelled: straight to the product photo step. */
    fun navigateToCameraStepFrombottomSheetDialog() {
        findNavController().navigate(R.id.niqScanCompleteFragment)
    }
}
