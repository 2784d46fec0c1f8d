/*
 * Click listener that hides the clicked view with GONE, so it also stops taking layout space.
 */
package galdenia.mtel.loyalty.activity

import android.view.View

class HideOnClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v!!.visibility = View.GONE
    }
}
