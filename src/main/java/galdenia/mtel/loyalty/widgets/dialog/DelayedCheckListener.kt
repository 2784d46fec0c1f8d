/*
 * A dialog that also listens to a checkbox. When the box becomes checked, it posts a
 * ConsentActionRunnable with code 1 on the button, to run 500 ms later. Unchecking does nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.widget.CompoundButton
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ConsentActionRunnable

class DelayedCheckListener(context: Context?, flag: Boolean
) : BaseDialog(context!!, flag), CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            view.postDelayed(ConsentActionRunnable(this, 1), 500)
        }
    }
}
