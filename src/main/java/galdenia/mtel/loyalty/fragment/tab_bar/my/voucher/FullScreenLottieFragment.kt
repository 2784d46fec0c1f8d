/*
 * Shows one Lottie animation full screen inside a dialog, chosen by a LottieSource that
 * newInstance puts into the argument bundle together with an optional default animation name and a
 * background value. onCreateView builds a fresh animation view inside rightFrame and either plays
 * it at once or, when no file could be set, hands it to loadAnimation. loadAnimation plays the
 * default animation, or runs fallbackAction when there is no default name. Animator events reach
 * animationListener through AnimatorListenerForwarder. binding is valid only between onCreateView
 * and onDestroyView.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import app.databinding.FrameBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.ColorArgumentSupplier
import galdenia.mtel.loyalty.fragment.inv_winning_report.ArgumentFlagProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setLottieUrl
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

class FullScreenLottieFragment : DialogFragment() {
    companion object Factory {
        @JvmStatic
        fun readLottieSource(
            fragment: FullScreenLottieFragment,
        ): LottieSource {
            // requireArguments throws IllegalStateException when the fragment was built without
            // newInstance and has no bundle at all.
            val args = fragment.requireArguments()
            // API 33 and later use the typed lookup. Older versions cast instead, so a Parcelable
            // of another type also becomes null and ends in the IllegalArgumentException below.
            val source =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    args.getParcelable("ARG_LOTTIE_SOURCE", LottieSource::class.java)
                else (@Suppress("DEPRECATION")
                (args.getParcelable<Parcelable>("ARG_LOTTIE_SOURCE") as? LottieSource))
            return source
                ?: throw IllegalArgumentException("FullScreenLottieDialog 缺少必要參數 ARG_LOTTIE_SOURCE，請使用 createInstance() 建立")
        }

        /**
         * backgroundColor defaults to 0, which onCreateView treats as no background because only
         * positive values are applied.
         */
        fun newInstance(
            lottieSource: LottieSource,
            defaultLottie: String? = null,
            backgroundColor: Int = 0,
        ): FullScreenLottieFragment {
            return FullScreenLottieFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_LOTTIE_SOURCE", lottieSource)
                    putString("DEFAULT_LOTTIE", defaultLottie)
                    putInt("BG_COLOR", backgroundColor)
                }
            }
        }
    }

    private var binding: FrameBinding? = null
    /**
     * Resolved on first access, which happens in onCreateView. The cast throws ClassCastException
     * if the supplier returns anything other than a LottieSource.
     */
    private val lottieSource: LottieSource by lazy { ArgumentFlagProvider(this, 1).invoke() as LottieSource }
    var animationListener: BaseAnimatorListener? = null
    private val defaultLottiePath: String by lazy(DefaultLottieGetter(this))
    /**
     * Set to true only by loadAnimation, and only when it finds a non-empty default name; nothing
     * here resets it.
     */
    var hasAnimationFile: Boolean = false
    /**
     * Invoked only when the source gives no file and the default name is empty, so it must be
     * assigned before onCreateView for that path to do anything.
     */
    @JvmField
    var fallbackAction: (() -> Unit)? = null
    private val backgroundColor: Int by lazy { ColorArgumentSupplier(this, 1).invoke() as Int }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MTELDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrameBinding.inflate(inflater, container, false)

        val lottie = lottieSource
        val newLottieView = CustomLottieAnimationView(requireContext())

        // Clears the frame so that a recreated view hierarchy holds exactly one animation view.
        binding!!.rightFrame.removeAllViews()

        var hasFile = false

        when (lottie) {
            is LottieSource.Asset -> {
                newLottieView.setAnimation(lottie.fileName)
                hasFile = true
            }

            is LottieSource.Url -> {
                // A null job counts as no file, which sends the view to loadAnimation further down
                // instead of playing it.
                val currentJob = newLottieView.setLottieUrl(lottie.url)
                hasFile = currentJob != null
            }
        }

        newLottieView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 外部監聽
        newLottieView.addAnimatorListener(AnimatorListenerForwarder(this))
        // When loadAnimation takes over, it sets LottieErrorListener on this same view before
        // loading the default animation.
        newLottieView.setFailureListener(LottieLoadedListener(this, newLottieView))

        binding!!.rightFrame.addView(newLottieView)

        // Order matters: the view is already attached and has its listeners before it plays, so
        // start events reach animationListener.
        if (hasFile) {
            newLottieView.playAnimation()
        } else {
            loadAnimation(newLottieView)
        }

        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(
            this,
            true,
            BackPressedHandler()
        )

        // 設置背景色
        if (backgroundColor > 0) {
            // The value is passed as a resource id, not as an ARGB colour, and only when it is
            // above zero.
            binding!!.rightFrame.setBackgroundResource(backgroundColor)
        }

        return binding!!.leftFrame
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive and cannot be
        // touched after this point.
        binding = null
    }


    fun loadAnimation(lottieView: CustomLottieAnimationView) {
        // Example: a default name of "a.json" sets hasAnimationFile, swaps in LottieErrorListener
        // and plays that asset; an empty name skips all of that and only calls fallbackAction, if
        // one is set.
        val defaultLottieName = defaultLottiePath
        if (defaultLottieName.isNotEmpty()) {
            hasAnimationFile = true
            lottieView.setFailureListener(LottieErrorListener(this))
            lottieView.setAnimation(defaultLottieName)
            lottieView.playAnimation()
        } else {
            fallbackAction?.invoke()
        }
    }
}
