package galdenia.mtel.loyalty.model.home

import android.view.View
import com.google.gson.annotations.SerializedName as JsonKey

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
    @JsonKey("event_id")
    val eventId: Int,
    @JsonKey("name")
    val name: String,
    @JsonKey("lottie")
    var lottie: String,
    @JsonKey("image")
    val image: String,
    @JsonKey("desc")
    val desc: String,
    @JsonKey("event")
    val event: Int,
    @JsonKey("act_transfer")
    val actTransfer: Any? = null,
    @JsonKey("show_notification")
    var showNotification: Boolean = false,
    @JsonKey("display_mode")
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
