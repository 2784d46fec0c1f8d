/*
 * Shows the lucky-draw navigation graph with the intent extras as its start arguments, and closes
 * with a circular reveal. The reveal runs when the screen was opened from home and the device is
 * not on API 26. finish() is guarded by a flag so it runs only once. The real close happens when
 * the animation ends, and callSuperFinish lets callers skip the animation.
 */
package galdenia.mtel.loyalty.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import androidx.activity.addCallback
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GroupRootBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyInsetsToggle

class WinningReportActivity : BaseActivity() {
    private lateinit var binding: GroupRootBinding
    private var finishing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupRootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost        = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val controller     = navHost.navController
        val graph          = controller.navInflater
            .inflate(R.navigation.lucky_draw_friendmate)

        // With no extras an empty Bundle is passed, so the start destination always gets an
        // arguments object.
        val argsFromIntent = intent.extras ?: Bundle()
        controller.setGraph(graph, argsFromIntent)

        binding.root.applyInsetsToggle(true)

        // Back presses are consumed here
        onBackPressedDispatcher.addCallback(this, enabled = true) {
        }
    }

    // Finishes through the superclass, past the reveal that this class's finish starts.
    fun callSuperFinish() {
        super.finish()
    }

    override fun finish() {
        // Repeated finish calls during the 800 ms reveal return here instead of starting a second
        // animation.
        if (finishing) return
        finishing = true

        val fromHome = intent.getBooleanExtra("page_from_home", false)
        val cx       = intent.getIntExtra("close_pos_x", -1)
        val cy       = intent.getIntExtra("close_pos_y", -1)

        if (fromHome && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // If finish runs before binding is set, the code skips the reveal and finishes
            // normally below.
            if (::binding.isInitialized) {
                val list = binding.root
                val larr = intArrayOf(0, 0)
                list.getLocationOnScreen(larr)
                // Screen coordinates become view-local ones. For example, a close at x=500 on a
                // root at screen x=100 gives 400. A missing position (-1) uses 0, the root's edge.
                val localX = if (cx >= 0) cx - larr[0] else 0
                val localY = if (cy >= 0) cy - larr[1] else 0
                // The view's diagonal is used as the starting radius, so the shrinking circle
                // first covers the whole root from any centre inside it.
                val revealEnd = Math.hypot(list.width.toDouble(), list.height.toDouble()).toFloat()
                ViewAnimationUtils
                    .createCircularReveal(list, localX, localY, revealEnd, 0f)
                    .apply {
                        duration = 800L
                        interpolator = AccelerateInterpolator()
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                list.visibility = View.GONE
                                // The superclass finish is called directly, because this class's
                                // finish would return early now that finishing is true.
                                super@WinningReportActivity.finish()
                                overridePendingTransition(0, 0)
                            }
                        })
                        start()
                    }
                return
            }
        }

        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
