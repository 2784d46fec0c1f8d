/*
 * Routes Handler messages to fragment loaders by tag. Tag 0 treats the fragment as
 * MonsterGuessRecordFragment and reloads its records on what 31. Any other tag treats it as
 * VoucherDetailFragment and maps each what code to one of its loaders.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import android.os.Handler
import android.os.Message
import base.BaseFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.VoucherDetailFragment

class FragmentMessageHandler(private val thiz: BaseFragment, private val tag: Int) : Handler.Callback {
    /**
     * apply returns its receiver, so the result is false in every case and the message is never
     * reported as handled.
     */
    override fun handleMessage(message: Message) = false.apply {
        when (tag) {
            0 -> (thiz as MonsterGuessRecordFragment).apply {
                if (message.what == 31) {
                    loadRecords()
                }
            }
            else -> (thiz as VoucherDetailFragment).apply {
                // what codes that match no branch do nothing.
                when (message.what) {
                    5 -> loadFamilyPincode()
                    6 -> loadVoucherDetail()
                    37 -> loadHilifePincode()
                    41 -> loadPincodeInfo()
                    42 -> openPincodeUrl()
                    43 -> loadPincodeUrl()
                }
            }
        }
    }
}
