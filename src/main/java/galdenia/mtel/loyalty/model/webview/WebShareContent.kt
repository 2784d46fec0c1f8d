package galdenia.mtel.loyalty.model.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * 前端用於解構指定 webview 分享內容結構體
 */
@Parcelize
data class WebShareContent(
    @b_2("title")
    val title: String,
    @b_2("text")
    val text: String,
    @b_2("url")
    val url: String
): Parcelable
