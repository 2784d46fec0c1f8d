/*
 * Hosts a two-tab pager. onCreateView inflates the layout, finds the tab bar and the pager by ID
 * and wraps them in a binding. onViewCreated then attaches an adapter, a selection listener and a
 * mediator that gives each tab a custom label view, and selects the first tab. The companion's
 * setTabSelected restyles one tab's label and underline for its selected or unselected state.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import adapters.ManualPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import bindings.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.content.ContextCompat
import app.databinding.HomeTabsBinding
import galdenia.mtel.loyalty.R

class HomeTabsFragment : BaseFragment() {
    lateinit var binding: HomeTabsBinding

    fun navigateBack() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and without attaching, so the caller attaches the returned root
        // itself.
        val inflate = layoutInflater.inflate(R.layout.home_tabs, null, false)
        // ID reported when a required child view is missing
        var missingId = R.id.tab_layout
        val tabLayout = ViewFinder.findChildView(inflate, R.id.tab_layout) as TabLayout?
        if (tabLayout != null) {
            // missingId moves ahead before each lookup, so the exception names the first view that
            // is absent: tab_layout if the tab bar is missing, or vp_inv_input if only the pager
            // is missing.
            missingId = R.id.vp_inv_input
            val viewPager = ViewFinder.findChildView(inflate, R.id.vp_inv_input) as ViewPager2?
            if (viewPager != null) {
                // Assumes the layout root is a ConstraintLayout; any other root type throws
                // ClassCastException.
                val root = inflate as ConstraintLayout
                binding = HomeTabsBinding(root, tabLayout, viewPager)
                return root
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all wiring when the fragment is no longer attached to its host.
        if (!isAdded) {
            return
        }

        with(binding) {
            tabLayout.addOnTabSelectedListener(HomeTabSelectionListener(this@HomeTabsFragment))
            viewPager.apply {
                adapter = ManualPagerAdapter(this@HomeTabsFragment)
                // Keeps up to two pages on each side of the visible one alive, so they are not
                // rebuilt on every swipe.
                offscreenPageLimit = 2
            }
            TabLayoutMediator(
                tabLayout,
                viewPager,
                // 分頁標籤：0 電子發票（QR Code）手動輸入、1 傳統發票
                { tab, position ->
                    tab.setCustomView(R.layout.home_manual_tab)
                    tab.customView?.findViewById<TextView>(R.id.tab_name)?.setText(
                        if (position == 0) R.string.home_manual_tab_qrcode else R.string.home_manual_tab_tradition)
                }
            ).attach()
            tabLayout.getTabAt(0)?.select()
        }
    }

    companion object {
        @JvmStatic
        fun setTabSelected(
            homeTabsFragment: HomeTabsFragment,
            tab: TabLayout.Tab,
            isSelected: Boolean
        ) {
            tab.customView?.let {
                it.findViewById<TextView>(R.id.tab_name)?.apply {
                    // Selected labels use themeColor and unselected ones use textBlack2; a tab
                    // with no custom view, or with a missing child, is left as it is.
                    setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.themeColor else R.color.textBlack2))
                }

                // INVISIBLE rather than GONE keeps the underline's space, so the label does not
                // shift when the selection changes.
                it.findViewById<View>(R.id.tab_underline)?.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
