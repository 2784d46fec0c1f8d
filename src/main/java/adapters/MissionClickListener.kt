/*
 * Decides what tapping a mission record's button does, from its award type, redeem mode and
 * watermark. Lottery records jump to page F12 once drawn and open the redeem page otherwise. Other
 * award types jump to a fixed page code, open the redeem page or refresh the member's coins, all
 * through the adapter's itemClickListener. A page jump builds a TransferParentClass from the page
 * code and the host activity and hands it to TransferUtil.transfer, which needs TransferUtil to
 * have an appContext.
 */
package adapters

import android.view.View

import galdenia.mtel.loyalty.model.explore.MissionRecordInfo
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.utils.TransferUtil

/**
 * 任務紀錄卡片按鈕點擊
 */
class MissionClickListener(
    initialMissionRecord: MissionRecordInfo,
    initialAdapter: MissionRecordAdapter
) : (View) -> Unit {

    private val missionRecord: MissionRecordInfo = initialMissionRecord
    private val adapter: MissionRecordAdapter = initialAdapter

    override fun invoke(p1: View) {
        when {
            // Lottery is tested on either field before the award type, so a record with awardType
            // coin and redeemMode lottery takes this branch.
            missionRecord.awardType == "lottery" || missionRecord.redeemMode == "lottery" -> {
                if(missionRecord.watermark == "drawn") {
                    pagerJump("F12")
                }
                else {
                    adapter.itemClickListener.openRedeemPage(
                        missionRecord.redeemMode, missionRecord.awardId,
                        missionRecord.tranNo
                    )
                }
            }
            else -> {
                // Award types not listed here, including null, match no case and the click does
                // nothing.
                when (missionRecord.awardType) {
                    "blessing_card" -> pagerJump("D54")
                    "memory" -> pagerJump("D56")
                    "voucher" -> adapter.itemClickListener.openRedeemPage(
                        missionRecord.redeemMode, missionRecord.awardId,
                        missionRecord.tranNo
                    )
                    "coin" -> adapter.itemClickListener.refreshMemberCoin()
                    "postcard" -> pagerJump("D52")
                    "coinObtainLater" -> {
                        // A coinObtainLater record already marked redeemed only refreshes the coin
                        // balance; any other watermark opens the redeem page.
                        if(missionRecord.watermark == "redeemed") {
                            adapter.itemClickListener.refreshMemberCoin()
                        }
                        else {
                            adapter.itemClickListener.openRedeemPage(
                                missionRecord.redeemMode,
                                missionRecord.awardId, missionRecord.tranNo
                            )
                        }
                    }
                    "magic_fruit", "background_set" -> pagerJump("D61")
                }
            }
        }
    }

    // 依頁面代號跳轉
    private fun pagerJump(pageNo: String) {
        val host = adapter.itemClickListener.host
        // The page code and the host activity's bundle info are set on the transfer object before
        // it is handed to TransferUtil.
        val transferParentClass = TransferParentClass()
        transferParentClass.updateFcmPageNo(pageNo)
        transferParentClass.setChildClassBundleInfo(host.activity)
        // Throws IllegalStateException when TransferUtil has no appContext, after the transfer
        // object has been filled but before any transfer is attempted.
        if (TransferUtil.appContext == null) {
            throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
        }
        TransferUtil.transfer(transferParentClass, host.activity)
    }
}
