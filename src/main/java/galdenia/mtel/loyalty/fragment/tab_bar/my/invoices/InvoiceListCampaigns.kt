/*
 * Extends InvoiceListFragment with a campaign loader. Each Campaign is fetched through
 * ImageDownloader on the IO dispatcher of the given scope. Results are consumed on the fragment's
 * view lifecycle scope and appended to niqAdapter and its card adapter. Two atomics shared by
 * every consumer coroutine track finished downloads and whether the card was activated.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.lifecycleScope
import galdenia.mtel.loyalty.model.niq_barcode.Campaign
import galdenia.mtel.loyalty.utils.ImageDownloader
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Downloads all campaigns in parallel; the card is shown once three are ready,
// or once every download finished with at least one campaign.
internal fun InvoiceListFragment.loadCampaigns(scope: CoroutineScope, list: List<Campaign>) {
        // Counts finished downloads, failed or not, so the last consumer knows every job is done.
        val completedTasks = AtomicInteger(0)
        val isCardShown = AtomicBoolean(false)

        val allDownloadJobs = list.map { item ->
            scope.async(Dispatchers.IO) {
                try {
                    ImageDownloader.loadCampaign(requireContext(), item)
                } catch (e: Exception) {
                    // A failed download yields null, so it still counts toward completion without
                    // adding a card.
                    null
                }
            }
        }

        // Each job gets its own consumer, so items arrive in completion order, not list order.
        allDownloadJobs.forEach { job ->
            viewLifecycleOwner.lifecycleScope.launch {
                val campaign = job.await()
                val completed = completedTasks.incrementAndGet()

                if (campaign != null) {
                    niqAdapter.items.add(campaign)
                    val campaignAdapter = niqAdapter.cardAdapter
                    val size = campaignAdapter.items.size
                    campaignAdapter.items.add(campaign)
                    // size is read before the add, so it is the new item's index; with 2 cards the
                    // insert is at 2.
                    campaignAdapter.notifyItemRangeInserted(size, 1)
                }

                if (!isCardShown.get()) {
                    val currentSize = niqAdapter.items.size
                    // With 5 campaigns of which 2 succeed, the card shows only at the fifth
                    // completion; if all fail it stays hidden.
                    val shouldShow = (currentSize >= 3) || (completed == list.size && currentSize >= 1)

                    // compareAndSet lets only one consumer call setCampaignActive even if several
                    // pass the check.
                    if (shouldShow && isCardShown.compareAndSet(false, true)) {
                        niqAdapter.setCampaignActive(true)
                    }
                }
            }
        }
    }
