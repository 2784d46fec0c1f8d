/*
 * Toggles the donate-card picker in the barcode dialog. A visible picker is hidden. A hidden
 * picker is shown and filled through loadCards when the fragment has cards; with no cards, an
 * AnyActivity screen opens instead.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.databinding.DialogBarcodeBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive

internal class DonateToggleClickListener(
    private val binding: DialogBarcodeBinding,
    private val fragment: PhoneBarcode3Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Returns early when the fragment's context is no longer tied to a live activity.
        if(!fragment.context.isActivityAlive()) return
        binding.layoutSelectDonateCard.apply {
            if(this.isVisible) {
                this.visibility = View.GONE
            }
            else if(!fragment.cardList.isNullOrEmpty()) {
                this.visibility = View.VISIBLE
                fragment.loadCards()
            }
            else {
                // Null and empty card lists both take this path; the extras hand AnyActivity a
                // title, type 10 and a URL.
                fragment.startActivity(Intent(context, AnyActivity::class.java).putExtras(Bundle().apply {
                    putString("title", fragment.getString(R.string.donate))
                    putInt("type", 10)
                    putString("url", "https://donate.example/guide")
                }))
            }
        }
    }

}
