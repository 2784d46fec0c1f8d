/*
 * Sends Firebase Analytics select_content events and maps page codes to the type and content pairs
 * used for them. Both logging methods use the type as content_type and send the joined id as both
 * item_id and item_name. The map variant adds extra string parameters after these. findItemByCode
 * is a fixed table.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object SelectContentLogger {
    @JvmStatic
    fun logSelectContent(tabName: String, contentName: String) {
        // Example: tab "banner" and content "12" give "banner-12", used as both item id and name.
        val itemId = "$tabName-$contentName"
        val bundle = Bundle()
        bundle.putString("content_type", tabName)
        bundle.putString("item_id", itemId)
        bundle.putString("item_name", itemId)
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
            .logEvent("select_content", bundle)
    }

    @JvmStatic
    fun logSelectContentWithMap(type: String, content: String, customMap: HashMap<String, String>) {
        val itemId = "$type-$content"
        val bundle = Bundle()
        bundle.putString("content_type", type)
        bundle.putString("item_id", itemId)
        bundle.putString("item_name", itemId)
        // Custom entries are written after the standard ones, so a map key such as item_id
        // replaces the standard value.
        customMap.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
            .logEvent("select_content", bundle)
    }

    /**
     * Returns null for a null code or any code not in the table.
     */
    fun findItemByCode(code: String?): FirebaseItemByPageNo? {
        when {
            code == "D31-1" -> return FirebaseItemByPageNo(
                "更多",
                "進入我的口袋"
            )

            code.equals("F12") -> return FirebaseItemByPageNo("商城", "進入開獎結果頁")
            code.equals("D11") -> return FirebaseItemByPageNo("發票列表", "提醒進入發票列表")
        }
        return null
    }
}
