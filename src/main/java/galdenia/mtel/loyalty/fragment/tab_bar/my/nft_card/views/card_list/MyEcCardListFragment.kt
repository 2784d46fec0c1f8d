/*
 * Hosts the card pages in a ViewPager2 with a TabLayout. Tab titles come from a string resource
 * array. Arguments are read in onCreateView, before onViewCreated builds the pager adapter. They
 * decide the starting tab and whether the hot-sale page is created with hasLoaded set. The
 * mediator must be attached before a tab is selected, because tabs exist only after attach.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.CardListBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.enlargeViewPagerCache
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass

class MyEcCardListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: CardListBinding
    /**
     * Read by position in TabTitleConfigurator, so it must be filled before the mediator attaches.
     */
    lateinit var tabList: MutableList<String>
    /**
     * Passed to the pager adapter, which copies it into the hot-sale page's hasLoaded flag.
     */
    private var fromMyPage = false
    /**
     * Chooses the starting tab; stays empty when no argument supplies it.
     */
    private var strParam = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardListBinding.inflate(inflater, container, false)

        arguments?.let {
            // On API 33 and above, the typed getParcelable is used. Older versions use the
            // deprecated call with a safe cast, so a value of another type yields null and the
            // defaults stay.
            val parameters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("parcelKey", TransferParentClass::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("parcelKey") as? TransferParentClass
            }

            parameters?.let {
                // A missing fcm or str_param leaves an empty string, which later maps to tab 0.
                strParam = it.fcm?.str_param ?: ""

                // Any other child class type makes the cast null, so fromMyPage stays false.
                val childClass = it.childClass as? PageNoChildClass.ECListPageD71
                fromMyPage = childClass?.isFromMyPage ?: false
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabList = mContext.resources.getStringArray(R.array.card_tab_titles).toMutableList()

        binding.apply {
            val viewPager = this.viewPager
            val tabLayout = tabCardList

            PagerResetAction(viewPager, 0)
            viewPager.adapter = MyEcCardPagerAdapter(
                context = viewPager.context,
                fragment = this@MyEcCardListFragment,
                tabList,
                fromMyPage = fromMyPage
            )

            viewPager.enlargeViewPagerCache()

            tabLayout.addOnTabSelectedListener(CardListTabListener(this@MyEcCardListFragment))
            val tabLayoutMediator = TabLayoutMediator(
                tabLayout,
                viewPager,
                TabTitleConfigurator(this@MyEcCardListFragment)
            )
            // Attaching creates one tab per adapter item and calls TabTitleConfigurator for each
            // position.
            tabLayoutMediator.attach()
        }
        // Maps the parameter to a tab index, for example "expired" gives 2 and any unrecognised
        // value gives 0.
        val jumpPosition = when (strParam) {
            "effective" -> {
                1 // 金融卡已啟用頁
            }

            "expired" -> {
                2
            }

            else -> {
                0
            }
        }
        // getTabAt returns null for a position past the last tab, so select is skipped and the
        // pager stays on its current page.
        binding.tabCardList.getTabAt(jumpPosition)?.select()
    }

    override fun initData() {
    }

    companion object {

        /**
         * Styles one tab's custom view. A selected tab gets bold text in default3 and a visible
         * indicator; an unselected tab gets normal text in default2m and a hidden indicator. A tab
         * without a custom view, or without these child views, is left unchanged.
         */
        @JvmStatic
        fun updateTabStyle(
            fragment: MyEcCardListFragment,
            tab: TabLayout.Tab,
            isSelected: Boolean
        ) {
            val customView = tab.customView

            val textView = customView?.findViewById<TextView>(R.id.textView)
            textView?.let {
                val context = textView.context
                val textColor = if (isSelected) {
                    ContextCompat.getColor(context, R.color.default3)
                } else {
                    ContextCompat.getColor(context, R.color.default2m)
                }

                textView.apply {
                    setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                    setTextColor(textColor)
                }
            }

            val indicator = customView?.findViewById<View>(R.id.tabLayout)
            indicator?.let {
                indicator.apply {
                    // INVISIBLE rather than GONE keeps the indicator's space in the layout, so
                    // switching tabs does not change the tab's height.
                    visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                }
            }
        }

    }
}
