/*
 * Shows a bottom sheet that pages through onboarding entries passed in the arguments under
 * "LIST_PAGES". It builds its binding by hand, wires click and checkbox listeners in
 * onViewCreated, then renders the current page. The listeners share currentIndex and
 * doNotShowAgain with the dialog: currentIndex picks the page shown and is kept across recreation,
 * and doNotShowAgain is sent to the parent fragment manager as a fragment result on dismissal.
 * Each page shown and each advance is logged through SelectContentLogger.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.barcodedialog.BaseBottomSheetFragment
import app.barcodedialog.ViewClickDispatcher
import app.databinding.ExploreOnboardingDialogBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.ConfirmClickHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick

/**
 * Multi-page onboarding dialog for the Explore tab.
 *
 * Pages are navigated via a "next" button. On the last page the "next"
 * button becomes "start using" and a checkbox appears for "do not show again";
 * the back arrow is hidden on the first page. When the dismissed dialog is still
 * added, it reports whether the user opted out.
 */
class ExploreOnboardingDialogFragment :
    BaseBottomSheetFragment<ExploreOnboardingDialogBinding>() {

    /**
     * Resolved on first access; the provider's result is cast to String, so any other type throws
     * ClassCastException.
     */
    private val title: String by lazy { ExploreTitleProvider(this, 0).invoke() as String }

    /**
     * Written by the checkbox listener and read only in onDismiss.
     */
    var doNotShowAgain = false
    /**
     * Zero-based index into pages, also read by the click listeners to pick the page being logged.
     */
    var currentIndex = 0

    @Suppress("UNCHECKED_CAST")
    val pages: List<OnboardingPage> by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelableArrayList<OnboardingPage>("LIST_PAGES").orEmpty()
    }

    /**
     * The root must be a ConstraintLayout or the cast below throws; the view is inflated without
     * attaching to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExploreOnboardingDialogBinding {
        val view = inflater.inflate(R.layout.explore_onboarding_dialog, container, false)
        // Each required view is looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.cb_do_not_show_again
        val cbDoNotShowAgain = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.cb_do_not_show_again)
        if (cbDoNotShowAgain != null) {
            missingId = R.id.dialog_left_icon
            val dialogLeftIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_left_icon)
            if (dialogLeftIcon != null) {
                missingId = R.id.dialog_right_icon
                val dialogRightIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_right_icon)
                if (dialogRightIcon != null) {
                    missingId = R.id.explore_onboarding_dialog_title_text
                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.explore_onboarding_dialog_title_text)
                    if (titleText != null) {
                        missingId = R.id.explore_onboarding_dialog_image_view
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.explore_onboarding_dialog_image_view)
                        if (imageView != null) {
                            missingId = R.id.title_bar_container
                            // The title bar is only checked for presence and is not passed to the
                            // binding.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.title_bar_container) != null) {
                                missingId = R.id.explore_onboarding_dialog_next_button
                                val nextButton = ViewBindings.findChildViewById<TextView>(view, R.id.explore_onboarding_dialog_next_button)
                                if (nextButton != null) {
                                    return ExploreOnboardingDialogBinding(
                                        view as ConstraintLayout,
                                        cbDoNotShowAgain,
                                        dialogLeftIcon,
                                        dialogRightIcon,
                                        titleText,
                                        imageView,
                                        nextButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that first missing view's
        // id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_INDEX, currentIndex)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // parentFragmentManager throws when the fragment is not attached, so the result is
        // published only while it is added.
        if (isAdded) {
            val result = Bundle().apply {
                putBoolean(RESULT_KEY_DO_NOT_SHOW_AGAIN, doNotShowAgain)
            }
            // The listener gets false unless the checkbox was checked on the last page.
            parentFragmentManager.setFragmentResult("EXPLORE_ONBOARDING_REQUEST_KEY", result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Restore the current page index after recreation
        currentIndex = savedInstanceState?.getInt(STATE_CURRENT_INDEX, 0) ?: 0

        // The binding is assumed non-null here, since the view has just been created.
        binding!!.titleText.text = title
        binding!!.dialogLeftIcon.setOnSafeClick(ConfirmClickHandler(this, 1))
        binding!!.dialogRightIcon.setOnSafeClick(OnboardingRightIconClickListener(this))
        binding!!.nextButton.setOnClickListener(ExploreOnboardingClickListener(this))
        binding!!.imageView.setOnClickListener(ViewClickDispatcher(this, 2))
        binding!!.cbDoNotShowAgain.setOnCheckedChangeListener(
                DoNotShowAgainCheckedListener(this)
            )

        // Rendering after wiring means the button text, back icon and checkbox visibility match
        // the restored index.
        showCurrentPage()
    }

    fun goToNextPage() {
        // Also a no-op for an empty list, where lastIndex is -1. With 3 pages, lastIndex is 2, so
        // from index 2 nothing happens.
        if (currentIndex >= pages.lastIndex) return
        // Logs the continue content of the page being left, before the index moves; null is logged
        // as an empty string.
        SelectContentLogger.logSelectContent(
            tabName = "\u63a2\u7d22",
            contentName = pages[currentIndex].continueContent ?: ""
        )
        currentIndex++
        showCurrentPage()
    }

    fun showCurrentPage() {
        // Guards the lookup below; a non-empty list still needs currentIndex within its bounds.
        if (pages.isEmpty()) return
        val page = pages[currentIndex]
        // Exposure is logged on every render, including the first one after recreation.
        SelectContentLogger.logSelectContent(
            tabName = "\u63a2\u7d22",
            contentName = page.exposureContent
        )
        binding!!.imageView.setImageResource(page.imageRes)

        val isFirst = currentIndex == 0
        // With one page, isFirst and isLast are both true: the back icon is hidden, the start text
        // is shown and the checkbox is visible.
        val isLast = currentIndex == pages.lastIndex

        binding!!.dialogLeftIcon.visibility = if (isFirst) View.GONE else View.VISIBLE

        binding!!.nextButton.setText(if (isLast) R.string.explore_onboarding_start_button else R.string.explore_onboarding_next_button)
        binding!!.cbDoNotShowAgain.visibility = if (isLast) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Bundle key of the boolean inside the fragment result sent under
         * "EXPLORE_ONBOARDING_REQUEST_KEY".
         */
        internal const val RESULT_KEY_DO_NOT_SHOW_AGAIN = "RESULT_KEY_DO_NOT_SHOW_AGAIN"
        private const val STATE_CURRENT_INDEX = "STATE_CURRENT_INDEX"
    }
}
