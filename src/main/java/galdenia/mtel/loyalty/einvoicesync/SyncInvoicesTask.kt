package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncInvoicesTask(
    private val appId: String,
    private val fetchInfo: FetchEInvInfo,
    private val repository: EInvoiceSyncRepository,
    private val context: Context
) {

    /**
     * Launches the invoice sync jobs that apply in the given scope.
     */
    suspend fun run(scope: CoroutineScope) {
        // Start the sync that needs only an app id
        if(appId.isNotEmpty()){
            // QR code sync and card sync are separate jobs in the caller's scope. run() returns
            // without waiting for either.
            scope.launch {
                syncUnverifiedInvoices(fetchInfo, repository, context)
            }
        }

        // Start card sync if applicable
        if (appId.isNotEmpty() && fetchInfo.cardNo.isNotEmpty() && fetchInfo.cardEncrypt.isNotEmpty()) {
            scope.launch {
                SyncCardInvoicesTask(fetchInfo, repository, context).run()
            }
        }
    }
}
