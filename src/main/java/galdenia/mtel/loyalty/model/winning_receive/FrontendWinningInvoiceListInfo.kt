package galdenia.mtel.loyalty.model.winning_receive

import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.SharingV2Data
import com.google.gson.annotations.SerializedName as b_2

/**
 * 中獎發票列表資訊，打包中獎發票、中獎號碼與分享設定
 * @property invoiceList 中獎發票列表
 * @property winningList 本期的中獎號碼
 * @property sharingV3 分享設定
 */
data class FrontendWinningInvoiceListInfo(
    @b_2("invoice_list")
    val invoiceList: List<FrontendWinningInvoiceItem>,
    @b_2("winninglist")
    val winningList: FrontendWinningListInfo?,
    @b_2("sharingV3")
    val sharingV3: SharingV2Data?
)
