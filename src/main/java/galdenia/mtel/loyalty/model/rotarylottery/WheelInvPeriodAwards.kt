package galdenia.mtel.loyalty.model.rotarylottery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Parcelize requires each AwardDetail in the list to be Parcelable too.
 */
@Parcelize
data class WheelInvPeriodAwards(
    @b_2("award_list")
    val awardList: List<AwardDetail>
) : Parcelable
