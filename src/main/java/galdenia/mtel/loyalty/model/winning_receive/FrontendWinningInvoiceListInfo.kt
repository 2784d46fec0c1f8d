package galdenia.mtel.loyalty.model.winning_receive

import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.SharingV2Data
import com.google.gson.annotations.SerializedName

/**
 * 中獎發票列表資訊，打包中獎發票、中獎號碼與分享設定
 * @property invoiceList 中獎發票列表
 * @property winningList 本期的中獎號碼
 * @property sharingV3 分享設定
 */
data class FrontendWinningInvoiceListInfo(
    @SerializedName("invoice_list")
    val invoiceList: List<FrontendWinningInvoiceItem>,
    @SerializedName("winninglist")
    val winningList: FrontendWinningListInfo?,
    @SerializedName("sharingV3")
    val sharingV3: SharingV2Data?
)
