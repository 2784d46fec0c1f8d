/*
 * Pages through NIQ identification campaigns, using the last held campaign's invId as the cursor
 * unless refreshing. When the response says hide, the current time is stored under
 * niq_recognize_close_time and the list is left as it is. Otherwise hasNextNiqPage and the
 * campaign list are updated.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Context
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.method.api.AppPrefs
import kotlinx.coroutines.launch

internal fun InvoiceListViewModel.getNiqCardInfo(shouldRefresh: Boolean, context: Context) =
    viewModelScope.launch {
        try {
            val oldList = mutableCampaignListLiveData.value ?: emptyList()
            val campaignId =
                if (shouldRefresh || oldList.lastOrNull() == null) 0L else oldList.lastOrNull()?.invId ?: 0L

            niqBarcodeRepository.getIdentifications(campaignId).run {
                if (hide == true) {
                    AppPrefs.getPrefs(context).edit()
                        .putLong("niq_recognize_close_time", System.currentTimeMillis()).apply()
                } else {
                    hasNextNiqPage = next == true
                    // A refresh sets campaigns as it is; otherwise a null page adds nothing to
                    // oldList.
                    mutableCampaignListLiveData.setValue(if (shouldRefresh) campaigns else oldList + campaigns.orEmpty())
                }
            }

        } catch (e: Exception) {
            e.toString()
        }
    }
