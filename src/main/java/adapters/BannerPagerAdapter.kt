/*
 * Supplies ViewPager pages from widgetList, one per entry, each showing that widget's drawable and
 * its widgetSize text. instantiateItem inflates a page, adds it to the container and returns the
 * view itself as the page key. Because of that, isViewFromObject is a plain equality check and
 * destroyItem removes that same view. The page count follows the list size.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.dialog.WidgetInfo2

class BannerPagerAdapter(
    val context: Context,
    val widgetList: ArrayList<WidgetInfo2>
) :
    PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }

    override fun getCount(): Int = widgetList.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Fall back to an empty view when the layout cannot be inflated
        val bannerView =
            inflater?.inflate(R.layout.banner_pager_layout, container, false) ?: View(container.context)

        val widgetImg = bannerView.findViewById<ImageView>(R.id.iv_banner)
        val widgetName = bannerView.findViewById<TextView>(R.id.tv_name)

        // The pager asks for positions 0 until getCount, so each position maps to one list entry.
        val widgetInfo = widgetList[position]
        // The ?. calls matter for the fallback plain View, which has no children: findViewById
        // returns null there and both setters are skipped.
        widgetImg?.setImageDrawable(context.getDrawable(widgetInfo.drawableId))
        widgetName?.text = widgetInfo.widgetSize

        container.addView(bannerView)
        return bannerView
    }

}
