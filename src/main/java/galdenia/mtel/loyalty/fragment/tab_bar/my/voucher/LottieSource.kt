/*
 * Sealed Parcelable choice between a URL string and an asset file name, passable through Bundles.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LottieSource: Parcelable {
    @Parcelize
    internal data class Url(val url: String) : LottieSource()
    @Parcelize
    internal data class Asset(val fileName: String) : LottieSource()
}
