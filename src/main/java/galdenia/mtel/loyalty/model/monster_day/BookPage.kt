/*
 * One book page, holding only the image URL read from image_url.
 */
package galdenia.mtel.loyalty.model.monster_day

import com.google.gson.annotations.SerializedName

data class BookPage(
    @SerializedName("image_url") val pageImage: String
)
