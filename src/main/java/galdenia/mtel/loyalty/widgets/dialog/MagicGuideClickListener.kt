package galdenia.mtel.loyalty.widgets.dialog

import android.view.View

/** The magic-fruit guide link: swaps the dialog to its explanation pages. */
class MagicGuideClickListener(private val dialog: MagicFruitDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.bindPagerLayout()
    }
}
