/*
 * Lets the user browse widget sizes in a paged, tabbed dialog. The constructor fills widgetList
 * with three previews, inflates the layout and sizes the dialog, then calls setUpViews to bind it.
 * The pager adapter gets the list, while the page listener and the click listeners get this
 * dialog, whose selectedIndex and selectAction are public fields.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import adapters.BannerPagerAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.FaqOrDismissClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.DispatchingCallback
import galdenia.mtel.loyalty.method.common.CommonUtils

class WidgetSelectDialog(context: FragmentActivity,
                         widgetSelectAction: DispatchingCallback
) : BaseDialog(context, false) {

    /**
     * Starts at 0, the first entry (1x4); nothing in this file changes it.
     */
    @JvmField
    var selectedIndex = 0
    @JvmField
    val widgetList = ArrayList<WidgetInfo2>()
    @JvmField
    val selectAction: DispatchingCallback = widgetSelectAction

    init {
        // The insertion order fixes the page order: 1x4, then 2x4, then 2x2.
        widgetList.add(WidgetInfo2(R.drawable.widget_1x4, "1x4"))
        widgetList.add(WidgetInfo2(R.drawable.widget_2x4, "2x4"))
        widgetList.add(WidgetInfo2(R.drawable.widget_2x2, "2x2"))

        inflateLayout(R.layout.dialog_widget_select)

        // Width is 90% of the screen, for example 1080 px gives 972.0; height wraps the content.
        setDialogSize((CommonUtils.getScreenWidth(context) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT.toDouble())

        setUpViews()
    }


    private fun setUpViews() {
        val root = layoutView
        // missingId always names the view about to be looked up, so the exception at the end
        // reports the first view absent from the layout.
        var missingId = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<View>(root, R.id.tabLayout) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.tvHowToAdd
            val howToAddText = ViewBindings.findChildViewById<View>(root, R.id.tvHowToAdd) as TextView?
            if (howToAddText != null) {
                missingId = R.id.btnClose
                val closeText = ViewBindings.findChildViewById<View>(root, R.id.btnClose) as TextView?
                if (closeText != null) {
                    missingId = R.id.bannerViewPager
                    val viewPager = ViewBindings.findChildViewById<View>(root, R.id.bannerViewPager) as ViewPager?
                    if (viewPager != null) {
                        // the layout root is a LinearLayout
                        root as LinearLayout

                        tabLayout.setupWithViewPager(viewPager, false)
                        viewPager.adapter = BannerPagerAdapter(viewPager.context, widgetList)
                        viewPager.addOnPageChangeListener(PageSelectionListener(this))

                        closeText.setOnClickListener(CloseClickListener(this))
                        howToAddText.setOnClickListener(FaqOrDismissClickListener(this, 1))
                        // Returning here is the only way past the lookups; any missing view falls
                        // through to the throw.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
