package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class GetAnnouncementButton(
    @b_2("button_text")
    val buttonText: String
): Parcelable
