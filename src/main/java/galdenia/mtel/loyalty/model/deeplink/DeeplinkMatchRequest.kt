/*
 * Gathers device details for a deeplink match request. The property names are already snake_case,
 * os defaults to "android", and both screen sizes default to 0.
 */
package galdenia.mtel.loyalty.model.deeplink

data class DeeplinkMatchRequest(
   val os: String? = "android",
   val os_version: String?,
   val device: String?,
   val locale: String?,
   val screen_width: Int? = 0,
   val screen_height: Int? = 0,
   val timezone: String? = "",
   val clipboard_text: String = "",
   val clid: String? = null
)
