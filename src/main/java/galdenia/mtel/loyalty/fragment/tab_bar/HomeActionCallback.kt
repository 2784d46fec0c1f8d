/*
 * Holds two handlers chosen by kind. Kind 0 leaves the home fragment and opens AnyActivity with a
 * bundle holding the daily-sign title and fixed type, product and source values. Other kinds take
 * a pair of scan result and error info from ScanInvoiceFragment. They keep the first winning
 * result text and show the winning dialog, setting the fragment's pending flags around it. A null
 * pair does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvInfo
import galdenia.mtel.loyalty.retrofit.api.gson.mobile.input_qrcode_invoice.InputQrcodeInvoiceInfo
import kotlin.Pair

class HomeActionCallback(
    private val fragment: Fragment,
    private val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val b = fragment as NewHomeFragment
            it as View
            // Called before the activity starts, so the fragment handles leaving before the new
            // screen opens.
            b.onNavigateAway()
            val bundle = Bundle()
            // Only the title comes from a string resource, so it follows the current locale; the
            // other extras are fixed numbers.
            bundle.putString("title", b.hostActivity.getString(R.string.daily_sign))
            bundle.putInt("type", 31)
            bundle.putInt("product_id", 9001)
            bundle.putInt("from", 1)
            b.hostActivity.startActivity(
                Intent(b.hostActivity, AnyActivity::class.java)
                    .putExtras(bundle)
            )
            Unit
        }
        else -> {
            val b = fragment as ScanInvoiceFragment
            @Suppress("UNCHECKED_CAST")
            val pair = it as Pair<InputQrcodeInvoiceInfo, ScanInvInfo>?
            pair?.apply {
                val data = first
                val error = second
                // the serialized result is not used
                Gson().toJson(data)
                // The new result is taken only while resultText is empty, so the first non-empty
                // result from an earlier scan is kept.
                if (b.resultText.isEmpty()) {
                    b.resultText = data.winning_result
                }
                // firstScanPending is set before the list is shown and tutorialPending after it,
                // so tutorialPending turns true only once showWinningDialog has returned.
                b.firstScanPending = true
                b.showWinningDialog(data.winning_list, error)
                b.tutorialPending = true
            }
            Unit
        }
    }
}
