package galdenia.mtel.loyalty.model.rotarylottery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize requires each AwardDetail in the list to be Parcelable too.
 */
@Parcelize
data class WheelInvPeriodAwards(
    @SerializedName("award_list")
    val awardList: List<AwardDetail>
) : Parcelable {
    /** The list holds the awards won in the period, so any entry means something was won. */
    fun hasAnyWinningAward(): Boolean = awardList.isNotEmpty()
}
