package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.news.NftNewsFragment
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

/**
 * Callback that does one of two things based on [type]:
 *
 * - Type 0: dismiss the given [ConfirmDialog] ([target]).
 * - Any other type: return the parent fragment of the given [NftNewsFragment] ([target]).
 */
class SwitchingDialogAction(
    private val target: Any,
    private val type: Int,
) : () -> Any? {

    /**
     * target must match type: a ConfirmDialog for 0, an NftNewsFragment otherwise, or the cast
     * throws. Type 0 returns Unit.
     */
    override fun invoke(): Any? = when (type) {
        0 -> {
            val c = target as ConfirmDialog; c.dismiss()
        }
        else -> {
            (target as NftNewsFragment).requireParentFragment()
        }
    }
}
