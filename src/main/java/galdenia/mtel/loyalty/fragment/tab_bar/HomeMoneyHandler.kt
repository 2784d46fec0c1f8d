/*
 * Routes a result by kind. Kind 0 hands a money amount to onMoneySuccess on a NewHomeFragment. Any
 * other kind inserts an offline QR invoice record through an OfflineQrDaoImpl target's insert
 * adapter.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import einvoice.sync.OfflineQrDaoImpl
import einvoice.sync.OfflineQrCodeInvRecord as OfflineQrInvRecord
import androidx.sqlite.SQLiteConnection
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs

/**
 * Kind 0 takes p1 as a nullable Int and other as a HomeViewModel. Any other kind inserts p1 as a
 * SQLiteConnection, with other as the OfflineQrInvRecord.
 */
class HomeMoneyHandler(
    private val kind: Int,
    private val target: Any, // 使用 Any 代替 NewHomeFragment
    private val other: Any
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as NewHomeFragment).onMoneySuccess(p1 as Int?, other as HomeViewModel)
            else -> (target as OfflineQrDaoImpl).insertAdapter
                .insert(p1 as SQLiteConnection, other as OfflineQrInvRecord)
        }
    }
}


/**
 * A null amount changes nothing. A non-negative amount is saved as the monster money and shown
 * with thousands formatting, and it queues JOURNEY_COUPON with first argument 3 when it is at
 * least 300, or NONE otherwise. For example, 299 queues NONE and 300 queues the coupon. A negative
 * amount hides the money text and queues NONE.
 */
private fun NewHomeFragment.onMoneySuccess(money: Int?, viewModel: HomeViewModel) {
    if (money != null) {
        if (money >= 0) {
            if (money >= 300) this.viewModel.enqueueDialog(3, HomeDialogType.JOURNEY_COUPON) else this.viewModel.enqueueDialog(3, HomeDialogType.NONE)
            AppPrefs.setMonsterMoney(context, money)
            binding.apply { tvMonsterMoney.visibility = View.VISIBLE; tvMonsterMoney.text = money.formatThousands() }
        } else {
            binding.tvMonsterMoney.visibility = View.GONE
            this.viewModel.enqueueDialog(3, HomeDialogType.NONE)
        }
        // Only a non-null amount clears mutableMemberCoin. This uses the viewModel parameter,
        // while the dialogs are queued on the fragment's own viewModel.
        viewModel.mutableMemberCoin.value = null
    }
}
