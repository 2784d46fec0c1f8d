/*
 * For kind 0, a nullable string is passed to editGender on ProfilePageFragment, and null is
 * skipped. Any other kind ignores param and calls navigateBack on CommonWebFragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import base.BaseFragment
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment

class SelectionOrBackCallback(val target: BaseFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                (param as String?)?.let { (target as ProfilePageFragment).viewModel.editGender(it) }
            }
            else -> {
                (target as CommonWebFragment).navigateBack()
            }
        }
    }
}
