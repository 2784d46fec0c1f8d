/*
 * Shows one intro slide: it inflates the layout id passed through newInstance, plays its Lottie
 * animation while resumed, and sends button taps to the hosting LottieAppIntroActivity. onPause
 * records whether the animation was running, and onResume uses that to resume or restart it. The
 * activity reference is held only between onResume and onPause.
 */
package app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.LottieAppIntroActivity
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

class LottieIntroFragment : Fragment() {
    private var layoutResId = 0
    private var animationView: CustomLottieAnimationView? = null
    private var btn: Button? = null
    private var lottieApp: LottieAppIntroActivity? = null
    private var animationPaused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments from newInstance, the id stays 0.
        layoutResId = arguments?.getInt("ARG_LAYOUT_RES_ID") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutResId, container, false)
        animationView = view.findViewById(R.id.animationView)

        btn = view.findViewById(R.id.btn)
        btn?.setOnClickListener {
            // The slide's button moves the intro on to the next slide.
            lottieApp?.goToNextSlide()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        animationView = null
        animationPaused = false
        btn?.setOnClickListener(null)
        btn = null
    }

    override fun onPause() {
        super.onPause()

        // Records whether the animation was running, so onResume can continue it instead of
        // starting over; a null view counts as not running.
        animationPaused = animationView?.isAnimating == true
        animationView?.pauseAnimation()
        lottieApp = null
    }

    override fun onResume() {
        super.onResume()

        animationView?.let {
            if (animationPaused) {
                it.resumeAnimation()
            } else {
                it.playAnimation()
            }
        }
        // Taps before the first onResume or after onPause do nothing, because lottieApp is null
        // then, as it also is when the host is another activity type.
        lottieApp = activity as? LottieAppIntroActivity
    }

    companion object Factory {
        fun newInstance(layoutResId: Int): LottieIntroFragment {
            val fragment = LottieIntroFragment()

            val args = Bundle()
            args.putInt("ARG_LAYOUT_RES_ID", layoutResId)
            fragment.arguments = args

            return fragment
        }
    }
}
