/*
 * Wraps the records array from the JSON response in a parcelable list of UploadRecordData.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class GetMemberUploadRecord(
    @SerializedName("records")
    val records: List<UploadRecordData>
) : Parcelable
