/*
 * Supplies the rows of a home-screen collection widget that lists membership cards read from the
 * local database. onCreate and onDataSetChanged reload items from the DAO. getViewAt builds each
 * row's RemoteViews from the item at that position, and onDestroy drops the list. context must be
 * assigned before onCreate, since the database lookup, the package name and image loading all use
 * it.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import entity.BadgeEntity
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.database.MonsterDB
import galdenia.mtel.loyalty.fragment.tab_bar.explore.appendImageResize
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils

internal class BadgeWidgetViewsFactory : RemoteViewsService.RemoteViewsFactory {
    var context: Context? = null
    var items: MutableList<BadgeEntity>? = null

    override fun onCreate() {
        items?.clear()
        items = MonsterDB.getInstance(context).memberCardDao().getAll()
    }

    override fun getViewAt(position: Int): RemoteViews {

        val row_View = RemoteViews(context?.packageName, R.layout.widget_list_items)

        try {
            // A position past the end of the list yields the bare row layout. This includes any
            // position while items is null.
            if (position >= (items?.size ?: 0)) return row_View

            row_View.setTextViewText(
                R.id.widget_row_name,
                items?.get(position)?.memMembershipCardNo
            )
            row_View.setImageViewBitmap(
                R.id.widget_row_barcode,
                AppPrefs.createBarcodeBitmap(1, context!!, items?.get(position)?.memMembershipCardNo)
            )
            row_View.setTextViewText(
                R.id.widget_row_balance,
                items?.get(position)?.memMembershipName
            )

            // isExpend picks the end drawable of the balance text and, further down, whether the
            // status view is shown.
            row_View.setTextViewCompoundDrawables(
                R.id.widget_row_balance,
                0,
                0,
                if (items?.get(position)?.isExpend == true) {
                    R.drawable.ic_b_touch
                } else {
                    R.drawable.ic_b_status
                },
                0
            )

            row_View.setViewVisibility(
                R.id.widget_row_status,
                if (items?.get(position)?.isExpend == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

            val intent = Intent()
            // The fill-in intent carries only the row position. It is merged into the collection's
            // template pending intent when the balance view is tapped.
            intent.putExtra("widget.action.Position", position)
            row_View.setOnClickFillInIntent(R.id.widget_row_balance, intent)

            val request = Glide.with(context!!)
                .asBitmap()
                .load(
                    items?.get(position)?.membershipImg?.appendImageResize(
                        "width",
                        CommonUtils.dpToPx(51.0f).toInt(),
                        0
                    )
                )
            // The bitmap is requested at 51 by 26 dp converted to pixels, which matches the 51 dp
            // width already appended to the image URL.
            val target = request.submit(
                CommonUtils.dpToPx(51.0f).toInt(),
                CommonUtils.dpToPx(26.0f).toInt(),
            )
            // Blocks until the logo bitmap has been loaded.
            row_View.setImageViewBitmap(R.id.widget_row_logo, target.get())
        } catch (ex: Exception) {
            // Any failure, including a failed image load, is printed, and the row is returned with
            // whatever was set before the failure.
            ex.printStackTrace()
        }

        return row_View
    }

    override fun onDataSetChanged() {
        items?.clear()
        items = MonsterDB.getInstance(context).memberCardDao().getAll()
    }

    override fun onDestroy() {
        items?.clear()
        items = null
    }

    /**
     * Ids are the positions themselves, as getItemId shows.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewTypeCount(): Int = 1

    override fun getLoadingView() = null

    override fun getItemId(position: Int) = position.toLong()

    override fun getCount(): Int = items?.size ?: 0
}
