/*
 * Runs one of two deferred UI steps, chosen by type. Type 0 fades a ConstraintLayout to full
 * opacity over 2000 ms and hands the animation's lifecycle to an
 * InvWinningReportPassThroughAnimatorListener built from the same layout and fragment. Any other
 * type loads a SpecialEventItem's image into a ShapeableImageView at the view's width. Both view
 * and item must match the type, since each branch casts them directly.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageByWidth
import galdenia.mtel.loyalty.model.home.SpecialEventItem

class InvWinningAnimRunnable(
    val view: View,
    val type: Int,
    val item: Any
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // A view or item that does not match type 0 throws ClassCastException here.
                val layout = view as ConstraintLayout
                val fragment = item as InvWinningReportPassThroughFragment
                layout.animate()
                    .alpha(1f)
                    .setDuration(2000)
                    .setListener(InvWinningReportPassThroughAnimatorListener(layout, fragment))
                    .start()
            }
            else -> {
                val image = view as ShapeableImageView
                val eventItem = item as SpecialEventItem
                // image.width is read when the runnable runs, so it is zero if the view has not
                // been laid out by then; ic_home_act_default is the fallback drawable.
                image.loadImageByWidth(eventItem.image, image.width, null, R.drawable.ic_home_act_default)
            }
        }
    }
}
