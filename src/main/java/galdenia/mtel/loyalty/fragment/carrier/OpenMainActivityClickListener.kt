/*
 * Opens MainActivity from the lost-verify-code screen, passing event 1 and page "A01" as extras,
 * but only while the fragment is attached to an activity.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.content.Intent
import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.activity.MainActivity

class OpenMainActivityClickListener(
    private val fragment: CarrierApplyLostVerifyCodeFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            // A detached fragment has no activity, so the tap is ignored.
            if (activity != null) {
                val bundle = Bundle()
                bundle.putInt("event", 1)
                bundle.putString("page", "A01")
                val intent = Intent(context, MainActivity::class.java).putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
