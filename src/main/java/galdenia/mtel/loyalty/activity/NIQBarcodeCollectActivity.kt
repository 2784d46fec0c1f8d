/*
 * Sets up the barcode collect screen around a navigation host: it checks that the layout's nav
 * host container exists, inflates the nav graph and sets its start destination from an intent flag
 * before attaching the graph. The same flag decides whether a back callback that finishes the
 * activity is registered.
 */
package galdenia.mtel.loyalty.activity

import android.os.Bundle
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.databinding.NiqBarcodeCollectBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyInsetsToggle
import androidx.viewbinding.ViewBindings

/**
 *  Activity hosting the NIQ barcode collect NavGraph.
 *  Picks the start destination and, when [backHandlingEnabled], finishes the activity on back press.
 */
class NIQBarcodeCollectActivity : BaseActivity() {

    /**
     * Read lazily because the intent is not available until the activity is created; it is false
     * when the extra is absent.
     */
    private val backHandlingEnabled by lazy { intent.getBooleanExtra("backHandlingEnabled", false) }
    lateinit var binding: NiqBarcodeCollectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.niq_barcode_collect, null, false)
        // Only the nav host container is required, and the binding keeps just the root layout.
        if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.navHostContainerView) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.navHostContainerView)
            )
        }
        binding = NiqBarcodeCollectBinding(rootView as ConstraintLayout)
        setContentView(binding.root)

        // The cast throws if the container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostContainerView) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.xml.niq_barcode_nav_graph)

        // The start destination must be set before setGraph, since the controller navigates to it
        // when the graph is attached: the referral page when back handling is on, the barcode page
        // otherwise.
        navGraph.setStartDestination(if (backHandlingEnabled) R.id.niqReferralFragment else R.id.NIQBarcodeFragment)
        navController.setGraph(navGraph, null)

        // When the flag is false no callback is registered here, so back keeps the default
        // dispatcher behaviour.
        if (backHandlingEnabled) {
            onBackPressedDispatcher.addCallback(this, true) {
                finish()
            }
        }
        binding.root.applyInsetsToggle(true)
    }
}
