package galdenia.mtel.loyalty.model.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * 前端用於解構指定 webview JavaScript 中打包輸入的商品數據構體，並做內部使用
 */
@Parcelize
data class CommodityDetail(
    @SerializedName("commodityID")
    val commodityID: String
): Parcelable
