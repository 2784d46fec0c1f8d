/*
 * Keeps Gson's possibly-null campaign zone fields private and exposes getters that turn null into
 * empty values.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class ExploreCampaignZoneResponse(
    @SerializedName("kv_img")
    private val _kvImg: String?,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("modules")
    private val _modules: List<ExploreHotActModule>?,
) {
    val kvImg: String get() = _kvImg.orEmpty()
    val name: String get() = _name.orEmpty()
    /**
     * An absent or null modules key reads as an empty list here.
     */
    val modules: List<ExploreHotActModule> get() = _modules.orEmpty()
}
