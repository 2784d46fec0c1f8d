package galdenia.mtel.loyalty.common

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import galdenia.mtel.loyalty.R
import kotlinx.parcelize.Parcelize

/**
 * Dialog 展示資料
 */
@Parcelize
data class ActionDialogInfo(
    val content: String = "",
    val contentIcon: Int = 0,
    val notice: String = "",
    val tag: String = "",
    @ColorRes val tagColor: Int = R.color.tw_teal_000854,
    @DrawableRes val tagBackground: Int = R.drawable.bg_description,
    val loadingMsg: String = "",
    val isShowLoadingView: Boolean = false,
    val loadingIcon: Int = 0,
    val actionTag: String = ""
) : Parcelable
