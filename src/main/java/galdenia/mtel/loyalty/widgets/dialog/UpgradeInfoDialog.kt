/*
 * Shows a level-up dialog. init inflates upgrade_info, looks up the required views by ID into an
 * UpgradeInfoBinding, fills the title, intro, freed count and level from upgradeInfo, then starts
 * loadAnimations. loadAnimations calls itself through the backgrounds of the first AnimationsInfo,
 * adding one Lottie view per background URL to the frame layout, and finishes with the protagonist
 * animation on top. animationIndex is the counter it advances on each call and resets to 0 at the
 * end of a pass. Both buttons get listeners that receive this dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieDrawable
import androidx.viewbinding.ViewBindings
import databinding.UpgradeInfoBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.UpgradeDialogAction
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.home.AnimationsInfo
import galdenia.mtel.loyalty.model.home.UpgradeInfo
import galdenia.mtel.loyalty.model.monster_illustration.BackgroundBean
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

class UpgradeInfoDialog(
    context: FragmentActivity,
    upgradeInfo: UpgradeInfo
) : BaseDialog(context, false) {

    val upgradeInfo: UpgradeInfo = upgradeInfo
    lateinit var tabBarHelper: UpgradeDialogAction
    var helper: (() -> Unit)? = null
    /**
     * Assigned once in init, before loadAnimations is first called, so that method sees a non-null
     * binding from the start.
     */
    val binding: UpgradeInfoBinding?
    var animationIndex = 0

    // Stacks every background animation first, then the protagonist animation on top
    fun loadAnimations() {
        // animationIndex is initialised above init, so it is 0 when init makes the first call.
        val viewBinding: UpgradeInfoBinding? = binding
        if (viewBinding != null) {
            val container: ViewGroup = viewBinding.frameLayout
            // first() throws NoSuchElementException if upgradeInfo.animations is empty, and a null
            // first entry loads nothing.
            val animationsInfo: AnimationsInfo? = upgradeInfo.animations.first()
            animationsInfo?.let { info ->
                if (info.background.size > animationIndex) {
                    if (animationIndex == 0) {
                        // Clearing happens only at the start of a pass, so calling loadAnimations
                        // again replaces the old views instead of stacking more.
                        container.removeAllViews()
                    }
                    CustomLottieAnimationView(context).also { view ->
                        view.layoutParams = (FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                        view.setRepeatMode(LottieDrawable.RESTART)
                        view.setRepeatCount(LottieDrawable.INFINITE)
                        view.setFailureListener(DismissOnErrorListener(this))
                        view.addLottieOnCompositionLoadedListener(PlayOnLoadListener(view))
                        // Each background entry is cast to BackgroundBean, and an entry of any
                        // other type throws ClassCastException.
                        view.setAnimationFromUrl((info.background[animationIndex] as BackgroundBean).backgroundUrl)
                        container.addView(view)
                        // The index is advanced before the recursive call, and the recursion depth
                        // equals the number of backgrounds.
                        animationIndex++
                        loadAnimations()
                    }
                } else {
                    CustomLottieAnimationView(context).also { view ->
                        view.layoutParams = (FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                        view.setRepeatMode(LottieDrawable.RESTART)
                        view.setRepeatCount(LottieDrawable.INFINITE)
                        view.setFailureListener(DismissOnResult(this))
                        view.addLottieOnCompositionLoadedListener(PlayOnLoadListener(view))
                        view.setAnimationFromUrl(info.protagonistUrl)
                        container.addView(view)
                        // Resetting makes the next call start a fresh pass that clears the
                        // container.
                        animationIndex = 0
                    }
                }
            }
        }
    }

    init {
        inflateLayout(R.layout.upgrade_info)
        // The dialog is 80% of the screen width and wraps its height, so on a 1080 px wide screen
        // it is 864 px wide.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.8, WindowManager.LayoutParams.WRAP_CONTENT.toDouble())

        val rootView = layoutView

        // Each required view that is not found goes to missingView, which throws
        // NullPointerException naming the resource ID.
        val buttonGoIllustration = ViewBindings.findChildViewById<Button>(rootView, R.id.upgrade_info_button_go_illustration) ?: missingView(rootView, R.id.upgrade_info_button_go_illustration)
        val buttonConfirm = ViewBindings.findChildViewById<Button>(rootView, R.id.upgrade_info_button_confirm) ?: missingView(rootView, R.id.upgrade_info_button_confirm)
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.upgrade_info_frame_layout) ?: missingView(rootView, R.id.upgrade_info_frame_layout)
        val freedCountLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.upgrade_info_freed_count_layout) ?: missingView(rootView, R.id.upgrade_info_freed_count_layout)
        val box = ViewBindings.findChildViewById<TextView>(rootView, R.id.upgrade_info_box) ?: missingView(rootView, R.id.upgrade_info_box)
        val levelText = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_monster_level_up_level) ?: missingView(rootView, R.id.text_view_monster_level_up_level)
        // The logo view is only checked for presence, and it is not kept or added to the binding.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_monster_level_up_logo) ?: missingView<TextView>(rootView, R.id.text_view_monster_level_up_logo)
        val upgradeText = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_monster_level_up_title) ?: missingView(rootView, R.id.text_view_monster_level_up_title)
        val successText = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_view_monster_level_up_upgrade_intro) ?: missingView(rootView, R.id.text_view_monster_level_up_upgrade_intro)

        binding = UpgradeInfoBinding(
            rootView as ConstraintLayout,
            buttonGoIllustration,
            buttonConfirm,
            frameLayout,
            freedCountLayout,
            box,
            levelText,
            upgradeText,
            successText
        )

        upgradeText.text = upgradeInfo.otherInfo.upgradeTitle
        successText.text = upgradeInfo.otherInfo.upgradeIntro

        val freedCount = upgradeInfo.otherInfo.freedCount
        // A positive freed count shows the count row and the illustration button. Zero or a
        // negative count hides both, and the box text is left unset.
        if (freedCount > 0) {
            freedCountLayout.setVisibility(View.VISIBLE)
            buttonGoIllustration.setVisibility(View.VISIBLE)
            box.setText(freedCount.toString())
        } else {
            freedCountLayout.setVisibility(View.GONE)
            buttonGoIllustration.setVisibility(View.GONE)
        }

        // The level text and the animations are set only when the first animation entry is
        // non-null.
        val info: AnimationsInfo? = upgradeInfo.animations.first()
        info?.let { it ->
            levelText.text = it.gradeNo.toString()
            loadAnimations()
        }

        buttonConfirm.setOnClickListener(ConfirmClickListener2(this))
        buttonGoIllustration.setOnClickListener(GoIllustrationClickListener(this, 1))
    }

    /**
     * The generic return type lets the call sit on the right of ?: for any view type, and the
     * function always throws.
     */
    private fun <T> missingView(root: View, @IdRes id: Int): T {
        val name: String = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

}
