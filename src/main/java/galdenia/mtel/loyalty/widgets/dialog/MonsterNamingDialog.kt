/*
 * Non-cancelable naming dialog, sized to 90% of the screen width and 70% of its height, with a
 * prefilled name field over a stack of looping Lottie animations. The constructor inflates the
 * layout and looks up every required view, throwing if one is missing. It then wraps the views in
 * an InputHolder, builds the animations and sends confirm clicks through DispatchClickListener.
 * loadAnimations calls itself once for each background entry, adding one layer per entry, and
 * finishes by adding the protagonist animation on top. imageIndex tracks which step comes next.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieDrawable
import databinding.InputHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.home.AnimationsInfo
import galdenia.mtel.loyalty.widgets.CornerImageView
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

class MonsterNamingDialog(
    context: FragmentActivity,
    monsterName: String,
    val animationsInfo: AnimationsInfo?
): BaseDialog(context, false) {
    /**
     * Index into animationsInfo.background of the next layer to add. At 0 with a non-empty list,
     * the container is cleared first.
     */
    var imageIndex = 0
    @JvmField
    var animation: ((String) -> Unit)? = null
    /**
     * Assigned once in init, after every required view has been found.
     */
    val binding: InputHolder?

    init {
        inflateLayout(R.layout.monster_naming_dialog)
        setDialogSize(
            CommonUtils.getScreenWidth(context) * 0.9,
            CommonUtils.getScreenHeight(context) * 0.7
        )

        // Each lookup throws NullPointerException naming the missing ID, so a layout without one
        // of these views fails when the dialog is built.
        val input = ViewBindings.findChildViewById<View>(layoutView, R.id.input) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.input)))
        val container = ViewBindings.findChildViewById<View>(layoutView, R.id.container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.container)))
        val confirmBtn = ViewBindings.findChildViewById<View>(layoutView, R.id.confirm_btn) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.confirm_btn)))
        val background = ViewBindings.findChildViewById<View>(layoutView, R.id.iv_monster_naming_bg) as CornerImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.iv_monster_naming_bg)))
        // The title view is only checked for presence; it is not kept in the holder.
        ViewBindings.findChildViewById<View>(layoutView, R.id.naming_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.naming_title)))

        val holder = InputHolder(
            layoutView as ConstraintLayout,
            input,
            container,
            confirmBtn,
            background
        )
        binding = holder

        input.apply {
            // Surrounding whitespace is stripped from the prefilled name, and the cursor starts
            // out visible.
            setText(monsterName.trim())
            isCursorVisible = true
            addTextChangedListener(CursorVisibilityWatcher(this))
        }

        loadAnimations()

        confirmBtn.setOnClickListener(DispatchClickListener(0, holder, this))
    }

    /**
     * Returns early when binding, animationsInfo or its background list is null. Trace with two
     * backgrounds: index 0 clears the container and adds layer 0, index 1 adds layer 1, and index
     * 2 takes the else branch, adds the protagonist view and resets the index. The container ends
     * with three views.
     */
    fun loadAnimations() {
        val holder = binding ?: return
        val container = holder.container
        val info = animationsInfo ?: return
        val background = info.background ?: return

        if (background.size > imageIndex) {
            if (imageIndex == 0) {
                container.removeAllViews()
            }

            // Each layer fills the container and loops forever, restarting from its first frame.
            CustomLottieAnimationView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                repeatMode = LottieDrawable.RESTART
                repeatCount = LottieDrawable.INFINITE

                setFailureListener(LoadFailureDismisser(this@MonsterNamingDialog))
                addLottieOnCompositionLoadedListener(PlayOnLoadListener(this))
                setAnimationFromUrl(background[imageIndex].backgroundUrl)
            }.also { container.addView(it) }
            // Recursion depth equals the number of background entries.
            imageIndex++
            loadAnimations()
        } else {
            // Added last, the protagonist view draws above all the background layers. With an
            // empty background list, the container is not cleared before this view is added.
            val view = CustomLottieAnimationView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                repeatMode = LottieDrawable.RESTART
                repeatCount = LottieDrawable.INFINITE

                setFailureListener(FailureDismissListener(this@MonsterNamingDialog))
                addLottieOnCompositionLoadedListener(AnimationReadyListener2(holder, this, this@MonsterNamingDialog))
                // The reset lets a later call start again at the first background and clear the
                // container.
                imageIndex = 0
                setAnimationFromUrl(info.protagonistUrl)
            }
            container.addView(view)
        }
    }
}
