package galdenia.mtel.loyalty.model.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * 前端用於解構指定 webview 分享內容結構體
 */
@Parcelize
data class WebShareContent(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String
): Parcelable
