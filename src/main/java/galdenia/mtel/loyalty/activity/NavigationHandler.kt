/*
 * Routes a callback by kind: 0 closes NIQBarcodeCollectActivity, and any other value switches the
 * hosting MainActivity to tab 2.
 */
package galdenia.mtel.loyalty.activity

import adapters.CampaignCardAdapter

class NavigationHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { val _this = target as NIQBarcodeCollectActivity
                _this.finish()
            }
            else -> { val _this = target as CampaignCardAdapter
                val activity = _this.onItemClickEvent.fragment.activity
                // A null activity or a host of another class skips navigation without any effect.
                if (activity is MainActivity) {
                    activity.navigateToTab(2)
                }
            }
        }
    }
}
