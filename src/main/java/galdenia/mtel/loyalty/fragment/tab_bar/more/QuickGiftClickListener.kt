/*
 * Hides the given overlay layout. When the fragment's host is an AnyActivity, it also makes that
 * activity its close button's click listener and changes the title container background. Any other
 * host only sees the layout hidden.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity

class QuickGiftClickListener(
    private val layout: ConstraintLayout,
    private val fragment: QuickGiftFragment
): View.OnClickListener {

    override fun onClick(p0: View?) {

        layout.visibility = View.GONE

        val activity  = fragment.activity as? AnyActivity

        activity?.closeButton?.setOnClickListener(activity)
        activity?.titleContainer?.setBackgroundResource(R.color.overlay_toast_text_light)
    }
}
