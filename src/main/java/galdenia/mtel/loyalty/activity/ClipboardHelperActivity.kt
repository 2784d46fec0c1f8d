package galdenia.mtel.loyalty.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs

/**
 * Started from the phone-barcode widget: copies the stored phone barcode to the clipboard and
 * closes at once (Android 10+ lets only a focused app write the clipboard).
 */
class ClipboardHelperActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clip = ClipData.newPlainText("phone_barcode", AppPrefs.getPhoneBarcode(this))
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, R.string.phone_Barcode_copied, Toast.LENGTH_SHORT).show()
        finish()
    }
}
