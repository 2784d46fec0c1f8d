/*
 * Click handler for one award row that asks the adapter's fragment, if there is one, to open
 * redemption with redeemMode, awardId and tranNo.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.model.rotarylottery.AwardDetail

class AwardRedeemClickListener(
    val adapter: AwardDetailAdapter,
    val awardDetail: AwardDetail
) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.fragment?.openRedeemActivity(
            awardDetail.redeemMode,
            awardDetail.awardId,
            awardDetail.tranNo
        )
    }
}
