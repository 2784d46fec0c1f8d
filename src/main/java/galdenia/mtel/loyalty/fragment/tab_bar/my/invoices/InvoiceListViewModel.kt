/*
 * Holds the invoice list screen's state as LiveData pairs: each public name is assigned the same
 * MutableLiveData instance as its "mutable" twin, so posting through either reaches observers of
 * both. Repositories come from the application object. getNiqCardInfo throttles by a stored close
 * time and the niqCardChecking flag, then delegates to invoiceRepository and routes its callbacks
 * to niqCardProbeLiveData, titleLiveData or apiErrorLiveData. Companion helpers build a next-month
 * label and rate-limit invoice-list refreshes per period through a JSON map kept in shared
 * preferences.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.niq_barcode.source.NIQBarcodeRepository
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.niq_barcode.Campaign
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListBean
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListData
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class InvoiceListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast requires the application to be an InvoiceMonsterApplication; any other Application
     * type throws ClassCastException when the view model is built.
     */
    val invoiceRepository: InvoiceRepository =
        (application as InvoiceMonsterApplication).invoiceRepository

    val homeRepository: HomeRepository =
        (application as InvoiceMonsterApplication).homeRepository

    val niqBarcodeRepository: NIQBarcodeRepository =
        (application as InvoiceMonsterApplication).niqBarcodeRepository

    val mutableTitleLiveData = MutableLiveData<String>()
    /**
     * Same instance as mutableTitleLiveData, not a read-only view; getNiqCardInfo posts the NIQ
     * title here.
     */
    val titleLiveData: MutableLiveData<String> = mutableTitleLiveData

    val mutableIntLiveData = MutableLiveData<Int>()
    val currentPeriodLiveData: MutableLiveData<Int> = mutableIntLiveData

    val mutableInvoiceListLiveData = MutableLiveData<InvoiceListData>()
    val invoiceListLiveData: MutableLiveData<InvoiceListData> = mutableInvoiceListLiveData

    val mutableInvoiceBeanListLiveData = MutableLiveData<List<InvoiceListBean>>()
    val invoiceListItemsLiveData: MutableLiveData<List<InvoiceListBean>> = mutableInvoiceBeanListLiveData

    val mutableBannerListLiveData = MutableLiveData<List<BannerInfo>>()
    val adListLiveData: MutableLiveData<List<BannerInfo>> = mutableBannerListLiveData

    val mutableCampaignListLiveData = MutableLiveData<List<Campaign>>()
    val qrCodeListLiveData: MutableLiveData<List<Campaign>> = mutableCampaignListLiveData

    val mutableBooleanLiveData2 = MutableLiveData<Boolean>()
    val loginActionLiveData: MutableLiveData<Boolean> = mutableBooleanLiveData2

    val mutableBooleanLiveData = MutableLiveData<Boolean>()
    val qrCodeActionLiveData: MutableLiveData<Boolean> = mutableBooleanLiveData

    val mutableBooleanLiveData4 = MutableLiveData<Boolean>()
    val refreshActionLiveData: MutableLiveData<Boolean> = mutableBooleanLiveData4

    val mutableBooleanLiveData3 = MutableLiveData<Boolean>()

    val mutablePeriodLiveData = MutableLiveData<String>()

    var hasNextNiqPage = false

    var isInvListEmpty = false

    var refreshRequired = false
    /**
     * Set true only by the repository's onNiqCardChecking callback and cleared on completion or
     * exception; while true, getNiqCardInfo launches nothing unless ignorePeriod resets it.
     */
    var niqCardChecking = false
    /**
     * Passed to the repository by getNiqCardInfo; starts empty.
     */
    var currentPeriod: String = ""

    val mutableNiqCardProbeLiveData = MutableLiveData<Boolean>()
    val niqCardProbeLiveData: MutableLiveData<Boolean> = mutableNiqCardProbeLiveData

    /**
     * Exposed to Java as a plain public field rather than through a getter.
     */
    @JvmField
    val mutableApiErrorLiveData = MutableLiveData<ExceptionInfo>()
    val apiErrorLiveData: MutableLiveData<ExceptionInfo> = mutableApiErrorLiveData

    /**
     * Loads the NIQ card info if the NIQ recognize hint was closed more than two days ago
     * and no check is running; [ignorePeriod] resets the running-check flag first.
     */
    fun getNiqCardInfo(
        activity: FragmentActivity,
        ignorePeriod: Boolean,
    ) {
        val prefs = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        // Defaults to 0 when no close time was stored, so the two-day check passes on first use.
        val closeTime = prefs.getLong("niq_recognize_close_time", 0L)

        // Example: closed 3 days ago gives about 259,200,000 ms, more than 172,800,000, so the
        // check proceeds; closed 1 day ago, nothing happens.
        if (System.currentTimeMillis() - closeTime > TimeUnit.DAYS.toMillis(2)) {
            // A forced call clears the flag, so it launches even while an earlier check is marked
            // running, and it passes canRemind as false.
            if (ignorePeriod) {
                niqCardChecking = false
            }

            if (!niqCardChecking) {
                viewModelScope.launch {
                    invoiceRepository.getNiqCardInfo(
                        currentPeriod,
                        canRemind = !ignorePeriod,
                        onNiqCardChecking = {
                            niqCardChecking = true
                        },
                        onCheckedComplete = { pair ->
                            niqCardChecking = false
                            pair?.let {
                                // first is the probe result and second the title; a null pair
                                // posts nothing but the flag is still cleared above.
                                mutableNiqCardProbeLiveData.postValue(it.first)
                                mutableTitleLiveData.postValue(it.second)
                            }
                        },
                        onException = { exception ->
                            niqCardChecking = false
                            mutableApiErrorLiveData.postValue(exception)
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Returns the month following the last two digits of [currentInvPeriod]
         * (13 wraps to 1), followed by a string resource.
         */
        @JvmStatic
        fun getMonthLabel(context: Context, currentInvPeriod: String): String {
            // Example: "11312" takes "12", adds 1 to get 13, which wraps to 1; "11305" gives 6.
            // Fewer than two characters or non-digit endings throw.
            val month = currentInvPeriod.substring(currentInvPeriod.length - 2).toInt() + 1
            val adjustedMonth = if (month <= 12) month else 1
            return "${adjustedMonth}${context.getString(R.string.invoice_month_suffix)}"
        }

        /**
         * Returns true when [canRefresh] is set and at least 300 seconds passed since the
         * time stored for [invoicePeriod]; in that case the current time is stored.
         */
        @JvmStatic
        fun shouldRefreshInvoiceList(
            context: Context,
            invoicePeriod: String,
            canRefresh: Boolean,
        ): Boolean {
            val preSendInvoiceListTimeMap = AppPrefs.getPreSendInvoiceListTimeMap(context)
            // A period with no stored time defaults to 0, so its first check always counts as
            // elapsed.
            val lastRefreshTime = preSendInvoiceListTimeMap.getOrDefault(invoicePeriod, 0L)
            val now = System.currentTimeMillis()
            // Integer division truncates: 299,999 ms becomes 299 s, which is below the limit.
            val elapsedSeconds = (now - lastRefreshTime) / 1000
            var shouldRefresh = false

            // The timestamp is written only when a refresh is granted, so denied calls do not push
            // the 300-second window forward.
            if (canRefresh && elapsedSeconds >= 300L) {
                shouldRefresh = true
                // Updates the map returned by AppPrefs, then stores it as JSON under the same
                // preference key; apply() writes asynchronously.
                preSendInvoiceListTimeMap[invoicePeriod] = now
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                        "pre_send_invoice_list_time_map",
                        Gson().toJson(preSendInvoiceListTimeMap)
                    )
                    .apply()
            }
            return shouldRefresh
        }
    }
}
