package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only primary-constructor properties are parcelled, so new fields belong in the constructor.
 */
@Parcelize
data class GetMemberUploadRecord(
    @b_2("records")
    val records: List<UploadRecordData>
) : Parcelable
