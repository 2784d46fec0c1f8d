/*
 * Models one appeal comparison, pairing a submitted barcode and image with a reference barcode and
 * image, read from JSON by Gson through the SerializedName keys.
 */
package galdenia.mtel.loyalty.model.more

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class AppealComparisonDetail(
    @SerializedName("member_upload_record_id")
    val memberUploadRecordId: Int,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("submitted_barcode")
    val submittedBarcode: String,
    @SerializedName("submitted_image_url")
    val submittedImageUrl: String,
    @SerializedName("reference_barcode")
    val referenceBarcode: String,
    @SerializedName("reference_image_url")
    val referenceImageUrl: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("has_appealed")
    val hasAppealed: Boolean
) : Parcelable
