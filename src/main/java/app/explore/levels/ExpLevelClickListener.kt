/*
 * Click handler for an experience-level row that shows a short, top-styled Snackbar. The message
 * is followed by the experience still needed, in white, and an inline arrow image.
 */
package app.explore.levels

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import com.google.android.material.snackbar.Snackbar

import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.styleAsTopSnackbar
import galdenia.mtel.loyalty.model.membership_level.ExpLevel

import app.popup.CenteredImageSpan

class ExpLevelClickListener(
    private val holder: ExpLevelViewHolder,
    private val currentExp: Int,
    private val level: ExpLevel

) : View.OnClickListener {

    override fun onClick(v: View) {
        val message = holder.itemView.context.getString(R.string.need_more_exp)
        // Points remaining until the level's lower bound. The value is zero or negative when
        // currentExp already meets it, and it is shown as is.
        val exp = level.lowerBound - currentExp

        val arrow = CenteredImageSpan(holder.itemView.context, R.drawable.arrow_up_circle_rounded)

        val builder = SpannableStringBuilder()
        builder.append(message)
        // Arguments evaluate left to right, so start is the length before the append and end is
        // the length after it. For exp 150, the white span covers the five characters "150  ".
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.white)),
            builder.length,
            builder.append("$exp  ").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The image span replaces the last trailing space, which is why two spaces follow the
        // number.
        builder.setSpan(
            arrow,
            builder.length - 1,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val snackbar = Snackbar.make(holder.itemView, builder, Snackbar.LENGTH_SHORT)
        snackbar.styleAsTopSnackbar()
        snackbar.show()
    }
}
