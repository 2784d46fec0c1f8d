/*
 * Routes a tap on the voucher action to the handling for the fragment's voucherType. Types 1, 10,
 * 2, 3, 5 and 7 call fragment loaders, types 4 and 11 open AnyActivity with an argument bundle,
 * and type 12 opens a transfer destination. Any other value, such as 6, 8 or 9, does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.content.Intent
import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs

internal class VoucherDetailClickListener(
    private val fragment: VoucherDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (fragment.voucherType) {
            1, 10 -> {
                fragment.openPincodeUrl()
            }
            2 -> {
                fragment.loadPincodeInfo()
            }
            3 -> {
                fragment.loadFamilyPincode()
            }
            4 -> {
                // The screen shown is chosen by the bundle's "type" value, 7 here, and awards_id
                // identifies the award.
                val args = Bundle().apply {
                    putString(
                        "title",
                        fragment.getString(R.string.happygo_redeem_title_text)
                    )
                    putInt(
                        "type",
                        7
                    )
                    putInt("awards_id", fragment.awardsId)
                }
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(), AnyActivity::class.java
                    ).putExtras(args)
                )
            }
            5 -> {
                fragment.loadHilifePincode()
            }
            7 -> {
                fragment.loadPincodeUrl()
            }
            11 -> {
                val bundle = Bundle().apply {
                    putInt("type", 49)
                    // tranNo!! throws NullPointerException when the fragment has no transaction
                    // number.
                    putInt("tran_no", fragment.tranNo!!.toInt())
                    putBoolean("from_voucher_detail", true)
                }
                fragment.startActivity(Intent(fragment.requireActivity(), AnyActivity::class.java).putExtras(bundle))
            }
            12 -> {
                fragment.transfer?.let {
                    // The deep-link log is written only for page E02. The destination below opens
                    // either way.
                    if (it.transfer.page_no == "E02") {
                        fragment.memberLogRepository?.logDeepLink(
                            it.transfer.act_id, fragment.actId, "", "transferVoucher"
                        )
                    }
                    // Opens only when transfer is non-null; otherwise the tap does nothing.
                    AppPrefs.openFcmDestination(fragment.mContext, it.event, it.transfer)
                }
            }
        }
    }
}
