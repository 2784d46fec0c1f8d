/*
 * A view click callback that passes its upload record to the host's item listener; a null record
 * throws.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.model.niq_barcode.UploadRecordData

class UploadRecordClickHandler(private val host: UploadRecordAdapter, private val data: UploadRecordData?) :
    (View) -> Unit {
    override fun invoke(view: View) {
        host.itemClickListener.invoke(data!!)
    }
}
