/*
 * When the dialog is confirmed, sends the monsters captured at dialog creation to the view model,
 * together with the fragment's transaction number converted to Long. When tranNo is null, nothing
 * is sent.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import galdenia.mtel.loyalty.model.voucher.MonsterListItem
import galdenia.mtel.loyalty.widgets.dialog.ClickAction

internal class MonsterEggConfirmCallback(
    private val fragment: VoucherDetailFragment,
    private val selectedMonsters: List<MonsterListItem>
) : ClickAction() {

    override fun onConfirmed() {
        fragment.tranNo?.let { tranNo ->
            val vm = fragment.viewModel
            vm.sendSelectedMonsterEggs(
                tranNo.toLong(),
                selectedMonsters
            )
        }
    }
}
