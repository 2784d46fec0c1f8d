package galdenia.mtel.loyalty.model.winning_receive

import com.google.gson.annotations.SerializedName

/**
 * 中獎發票列表清單內，前端需要用到的發票條目
 * @property invId 發票ID
 * @property invNum 發票號碼
 * @property invSource 發票來源
 * @property donate 捐贈註記
 * @property firstItem 首筆商品
 * @property invAmt 發票消費金額
 * @property deriveInvSts 發票派獎狀況
 */
data class FrontendWinningInvoiceItem(
    @SerializedName("inv_id")
    val invId: Long,
    @SerializedName("inv_num")
    val invNum: String,
    @SerializedName("inv_source")
    val invSource: Int,
    @SerializedName("donate")
    val donate: Int,
    @SerializedName("first_item")
    val firstItem: String,
    @SerializedName("inv_amt")
    val invAmt: Int,
    @SerializedName("derive_inv_sts")
    val deriveInvSts: Int
)
