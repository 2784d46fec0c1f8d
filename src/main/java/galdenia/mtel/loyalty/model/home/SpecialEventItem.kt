package galdenia.mtel.loyalty.model.home

import android.view.View
import com.google.gson.annotations.SerializedName

/** Special event item
 * @property name Name of this event
 * @property lottie The specific Lottie address of this event
 * @property image Banner material for this event
 * @property desc Description of this event
 * @property event Destination path for this event
 * @property actTransfer Event parameters.
 * @property eventId special act id
 * @property showNotification if show notification
 * @property displayMode  special act display Mode ，0 not translucent ,1 translucent
 *
 * **/
data class SpecialEventItem(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("lottie")
    var lottie: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("event")
    val event: Int,
    @SerializedName("act_transfer")
    val actTransfer: Any? = null,
    @SerializedName("show_notification")
    var showNotification: Boolean = false,
    @SerializedName("display_mode")
    var displayMode: Int = 0
) {
    //0 not translucent ,1 translucent
    companion object {
        const val DISPLAY_MODE_NORMAL = 0;
        const val DISPLAY_MODE_TRANSLUCENT = 1;

    }

    /**
     * Every branch assigns alpha, so a reused view never keeps a previous item's translucency.
     */
    fun setAlphaWithView(view: View) {
        when (displayMode) {
            DISPLAY_MODE_NORMAL -> {
                view.alpha = 1f
            }

            DISPLAY_MODE_TRANSLUCENT -> {
                view.alpha = 0.5f
            }

            else -> {
                // Unknown display modes fall back to fully opaque, the same as normal mode.
                view.alpha = 1f
            }
        }
    }

    fun getFormatDescContent(): String {
        // Short descriptions and ones already holding a line break are returned unchanged.
        if (desc.length <=8 ) {
            return desc
        }
        if (desc.contains("\n")) {
            return desc
        }
        // Example: a 12-character desc becomes its first 8 characters, a newline, then the
        // remaining 4.
        return "${desc.substring(0, 8)}\n${desc.substring(8)}"
    }


}
