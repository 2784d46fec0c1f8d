/*
 * Handles a tap on a carrier row by branching on the item's type code. Three codes open a fixed
 * web page through an ACTION_VIEW intent. Three others launch AnyActivity with a bundle describing
 * the carrier. Both paths then dismiss the dialog; any other code, or a null adapter binding, does
 * nothing.
 */
package adapters

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseUriOrNull
import galdenia.mtel.loyalty.widgets.dialog.SimpleDialog2

class CarrierClickHandler(
    private val item: CarrierTypeItem,
    private val adapter: CarrierAdapter
) : (View) -> Unit {

    override fun invoke(view: View) {
        val name = item.name
        val type = item.type
        when (type) {
            "EE",
            "VIP",
            "EK0002" -> {
                // contentView is cast to RecyclerView only to borrow its context, and rootCallback
                // is cast to SimpleDialog2 so the dialog can close after the launch. Either cast
                // throws if the actual view type differs.
                adapter.binding?.apply {
                    (contentView as RecyclerView).context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://www.einvoice.nat.gov.tw/portal/btc/btc504w".parseUriOrNull()
                        )
                    )
                    (rootCallback as SimpleDialog2).dismiss()
                }
            }
            "1H0001",
            "1K0001",
            "CQ0001" -> {
                adapter.binding?.apply {
                    val recyclerView = contentView as RecyclerView
                    // The bundle carries a title formatted with the carrier name, the fixed type
                    // value 25, the carrier code and the name.
                    val bundle = Bundle().apply {
                        putString("title", recyclerView.context.getString(R.string.carrier_title_format, name))
                        putInt("type", 25)
                        putString("carrier_type", type)
                        putString("carrier_type_name", name)
                    }
                    recyclerView.context.startActivity(
                        Intent(
                            recyclerView.context,
                            AnyActivity::class.java
                        ).putExtras(bundle)
                    )
                    (rootCallback as SimpleDialog2).dismiss()
                }
            }
        }
    }
}
