/*
 * Handles taps on a guess record's description. While the adapter's shared clickEnabled is true,
 * it clears that flag and logs an openGuessDescription event for the record's betId. It then
 * starts AnyActivity with a type extra and the bet id. Taps after the flag is cleared do nothing.
 */
package adapters

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_records.GuessRecordInfo

class GuessRecordClickListener(
    val adapter: GuessRecordAdapter,
    val textView: TextView,
    val guessRecord: GuessRecordInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.clickEnabled) {
            adapter.clickEnabled = false
            // The cast requires the application object to be an InvoiceMonsterApplication; any
            // other Application throws ClassCastException.
            val app = textView.context.applicationContext as InvoiceMonsterApplication
            ServiceLocator.getMemberLogRepository(app).logTargetEventWithScope("explore", event = "openGuessDescription", sourceType = "record", channelId = guessRecord.betId)
            val bundle: Bundle = Bundle()
            bundle.putInt("type", 26)
            bundle.putInt("monster_guess_bet_id", guessRecord.betId)
            textView.context.startActivity(Intent(textView.context, AnyActivity::class.java).putExtras(bundle))
        }
    }
}
