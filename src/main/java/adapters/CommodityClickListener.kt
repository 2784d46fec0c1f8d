/*
 * Handles a tap on a commodity row. It forwards the commodity id to the adapter's onItemClick,
 * logs a select-content event when the adapter has a tab, and opens AnyActivity with a bundle
 * describing the product. The adapter's clickEnabled flag gates the whole path.
 */
package adapters

import android.content.Intent
import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.CommodityListInfo
import kotlin.jvm.internal.Ref

class CommodityClickListener(
    val holder: CommodityListAdapter,
    val commodity: CommodityListInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.clickEnabled) {
            // Cleared before anything else, so further taps do nothing until clickEnabled is set
            // true again.
            holder.clickEnabled = false
            val context = holder.context
            holder.onItemClick?.invoke(commodity.commodity_id)
            val tab = holder.tab
            if (null != tab) {
                SelectContentLogger.logSelectContent(
                    "商城統計",
                    "商城統計-${tab.tag}-${tab.text}-${commodity.commodity_id}" +
                            "-${commodity.name}-點擊"
                )
            }
            val bundle = Bundle()
            bundle.putString("title", context.getString(R.string.utility_store_hot_title))
            bundle.putInt("product_id", commodity.commodity_id)
            // acquire_type 5 selects type 31 with no product_open flag; every other value selects
            // type 13 and passes the opened state.
            if (commodity.acquire_type == 5) {
                bundle.putInt("type", 31)
            } else {
                bundle.putInt("type", 13)
                bundle.putBoolean("product_open", commodity.isIs_opened)
            }
            context.startActivity(
                Intent(context, AnyActivity::class.java).putExtras(bundle)
            )
        }
    }
}
