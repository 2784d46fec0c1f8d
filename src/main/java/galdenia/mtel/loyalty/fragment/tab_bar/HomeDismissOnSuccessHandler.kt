/*
 * On a true result, dismisses the fragment's base dialog if one exists and reloads monster info. A
 * false result does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel

class HomeDismissOnSuccessHandler(
    private val fragment: NewHomeFragment,
    private val viewModel: HomeViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) { if (p1) { fragment.baseDialog?.dismiss(); viewModel.getMonsterInfo(fragment.hostActivity) } }
}
