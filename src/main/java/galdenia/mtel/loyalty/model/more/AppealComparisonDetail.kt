package galdenia.mtel.loyalty.model.more

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class AppealComparisonDetail(
    @b_2("member_upload_record_id")
    val memberUploadRecordId: Int,
    @b_2("product_name")
    val productName: String,
    @b_2("submitted_barcode")
    val submittedBarcode: String,
    @b_2("submitted_image_url")
    val submittedImageUrl: String,
    @b_2("reference_barcode")
    val referenceBarcode: String,
    @b_2("reference_image_url")
    val referenceImageUrl: String,
    @b_2("reason")
    val reason: String,
    @b_2("has_appealed")
    val hasAppealed: Boolean
) : Parcelable
