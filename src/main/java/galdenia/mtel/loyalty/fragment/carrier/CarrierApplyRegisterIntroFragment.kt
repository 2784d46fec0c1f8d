/*
 * Presents a three-page carrier registration intro in a DescriptionDialog shown over this
 * fragment's own layout, and hides the host activity's toolbar. Each page pairs a Lottie file with
 * title, description and button texts, and offers a skip button only when AppPrefs reports a first
 * entry into carrier registration. The dialog's completion, item and back actions are delegated to
 * listener objects that receive this fragment. The dialog is kept in introDialog so onDestroyView
 * can dismiss it.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.databinding.IntroBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.custom.DescriptionLottieInfo
import galdenia.mtel.loyalty.widgets.dialog.BackPressCallback
import galdenia.mtel.loyalty.widgets.dialog.ConfirmClickListener3
import galdenia.mtel.loyalty.widgets.dialog.DescriptionDialog

class CarrierApplyRegisterIntroFragment : Fragment() {

    /**
     * Animation asset names in page order, read by index 0 to 2 in onViewCreated.
     */
    private val lottieFiles =
        listOf("carrier_intro_series_1.json", "cloud_Invoice_2.json", "carrier_intro_series_5.json")

    /**
     * Null whenever no view exists; it is set in onViewCreated and dismissed and cleared in
     * onDestroyView.
     */
    private var introDialog: DescriptionDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return IntroBinding.inflate(layoutInflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as CarrierApplyActivity).setToolbarVisible(false)

        val infoList = ArrayList<DescriptionLottieInfo>()
        // Read once and shared by all three pages; when false, every page gets a null cancel text.
        val hasSkip = AppPrefs.isFirstEnterCarrierRegister(context)
        infoList.add(
            buildLottieInfo(
                lottie = lottieFiles[0],
                title = getString(R.string.description_5_title),
                description = getString(R.string.description_5_content),
                btnOk = getString(R.string.carrier_apply_step_next),
                btnCancel = if (hasSkip) {
                    getString(R.string.action_upgrade_skip)
                } else {
                    null
                }
            )
        )
        infoList.add(
            buildLottieInfo(
                lottie = lottieFiles[1],
                title = getString(R.string.description_card_title),
                description = getString(R.string.description_card_content),
                btnOk = getString(R.string.carrier_apply_step_next),
                btnCancel = if (hasSkip) {
                    getString(R.string.action_upgrade_skip)
                } else {
                    null
                }
            )
        )
        // The third page reuses the second page's title and description strings, with a different
        // animation.
        infoList.add(
            buildLottieInfo(
                lottie = lottieFiles[2],
                title = getString(R.string.description_card_title),
                description = getString(R.string.description_card_content),
                btnOk = getString(R.string.carrier_apply_step_next),
                btnCancel = if (hasSkip) {
                    getString(R.string.action_upgrade_skip)
                } else {
                    null
                }
            )
        )


        // Captured once for the dialog, its hostContext and the width calculation; requireContext
        // throws if the fragment is detached.
        val dialogContext = requireContext()
        introDialog = DescriptionDialog(dialogContext, false)
            .apply {
                hostContext = dialogContext
                this.infoList = infoList
                useCompactLayout = true
                // 84.8% of the screen width, truncated: a 1080 px wide screen gives 915.84, which
                // becomes 915.
                dialogWidth = (CommonUtils.getScreenWidth(dialogContext) * 0.848).toInt()
                initView()
                // The back callback is registered with the dialog as its lifecycle owner, so it is
                // removed along with the dialog.
                onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
                toolbar.visibility = View.VISIBLE
                toolbar.setNavigationOnClickListener(ConfirmClickListener3(this))

                // Forces the dialog's root layout to fill its parent in both directions, and the
                // cleared dim flag keeps the content behind it from being darkened.
                val layout = rootLayout
                val width = ConstraintLayout.LayoutParams.MATCH_PARENT
                val height = ConstraintLayout.LayoutParams.MATCH_PARENT
                var params = ConstraintLayout.LayoutParams(width, height)
                layout.layoutParams = params
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                // The completion listener and both holders all receive this fragment.
                actionListener = CarrierIntroCompleteListener(introFragment = this@CarrierApplyRegisterIntroFragment)
                introHolder = MonsterWidgetItemClickListener(this@CarrierApplyRegisterIntroFragment)
                secondaryHolder = RegisterIntroHolder(this@CarrierApplyRegisterIntroFragment)
                show()
            }

    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so the dialog does not outlive it; the safe call
        // covers a view that never reached onViewCreated.
        introDialog?.dismiss()
        introDialog = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Copies the five values into a new DescriptionLottieInfo through its setters; a null
         * btnCancel is how callers leave out the skip button.
         */
        fun buildLottieInfo(
            lottie: String,
            title: String,
            description: String,
            btnOk: String?,
            btnCancel: String?
        ): DescriptionLottieInfo {
            return DescriptionLottieInfo().apply {
                this.setLottie(lottie)
                this.setTitle(title)
                this.setDescription(description)
                this.setBtnOkText(btnOk)
                this.setBtnCancelText(btnCancel)
            }
        }
    }
}
