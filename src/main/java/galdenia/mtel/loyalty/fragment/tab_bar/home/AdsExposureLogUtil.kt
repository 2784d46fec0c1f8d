package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.model.banner.ActTransfer
import galdenia.mtel.loyalty.model.banner.ExposureLogItem
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @param exposureLogs List of all exposure logs.
 * @param application Application context for storing data in SharedPreferences.
 */
class AdsExposureLogUtil private constructor(
    private val application: InvoiceMonsterApplication,
    private val exposureLogs: List<ExposureLogItem>
) {

    /**
     * Every item gets its own timestamp in the device's default locale. A non-BannerInfo item that
     * ResponseData.init cannot convert makes the cast throw outside the try, which aborts the
     * loop.
     */
    fun cacheBannerExposures(adType: String, list: List<*>) {
        list.forEach { item ->
            val bannerInfo = ResponseData.init(item, BannerInfo::class.java) ?: item as BannerInfo
            val exposedAt = SimpleDateFormat(DateType.TYPE_YMDHMSZ.format, Locale.getDefault()).format(
                Date()
            )
            // If actTransfer cannot be converted, that item is skipped but the cache is still
            // saved below.
            try {
                val actTransfer = ResponseData.init(bannerInfo.actTransfer, FcmDestination::class.java)
                val actTransferObj = ActTransfer(actTransfer.page_no, actTransfer.url, actTransfer.title, actTransfer.act_id, actTransfer.inv_period, actTransfer.str_param)
                val log = ExposureLogItem(adType, bannerInfo.adsId, exposedAt, actTransferObj)
                // The cache lives in the companion, so it is shared across instances and only
                // grows here.
                AdsExposureLogUtil.exposureLogCache.add(log)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Serialize and store AdsExposureLogUtil.exposureLogCache in SharedPreferences
            application?.apply {
                getSharedPreferences(packageName, Context.MODE_PRIVATE)
                    .edit()
                    .putString("ADS_EXPOSURE_LOG", Gson().toJson(AdsExposureLogUtil.exposureLogCache))
                    .apply()
            }
        }
    }

    /**
     * Filters and formats the exposure logs for a specific adType into a JsonArray.
     * @param adType The ad type to filter logs by.
     * @return JsonArray containing formatted log data.
     */
    fun buildExposureJson(adType: String): JsonArray {
        // Reads only the list given to init; entries added later by cacheBannerExposures go to
        // exposureLogCache, not exposureLogs.
        val logs = filterByAdType(adType)
        if (logs.isEmpty()) {
            return JsonArray()
        }
        val jsonArray = JsonArray()
        logs.forEach { item ->
            val logParam = JsonObject().apply {
                addProperty("ads_id", item.adsId)
                addProperty("exposed_at", item.exposedAt)
                val actTransfer = item.actTransfer
                val actTransferParam = JsonObject().apply {
                    // A log without actTransfer still gets an empty act_transfer object.
                    if (actTransfer != null) {
                        addProperty("page_no", actTransfer.pageNo)
                        addProperty("url", actTransfer.url)
                        addProperty("title", actTransfer.title)
                        addProperty("act_id", actTransfer.actId)
                        addProperty("inv_period", actTransfer.invPeriod)
                        addProperty("str_param", actTransfer.strParam)
                    }
                }
                add("act_transfer", actTransferParam)
            }
            jsonArray.add(logParam)
        }
        return jsonArray
    }

    /**
     * Filters exposure logs by the given adType.
     * @param adType The ad type to filter by.
     * @return List of filtered logs.
     */
    fun filterByAdType(adType: String): ArrayList<ExposureLogItem> {
        val filteredLogs = ArrayList<ExposureLogItem>()
        for (log in exposureLogs) {
            if (log.adType == adType) {
                filteredLogs.add(log)
            }
        }
        return filteredLogs
    }

    companion object {
        /**
         * Volatile together with the synchronized check keeps init to one instance. Later init
         * calls are ignored, including their lists.
         */
        @Volatile
        private var instance: AdsExposureLogUtil? = null
        private val exposureLogCache = ArrayList<ExposureLogItem>()

        /**
         * Initializes the singleton with application context and initial logs list.
         * @param context The InvoiceMonsterApplication context.
         * @param cacheAdsExposureList Initial list of exposure logs.
         */
        fun init(context: InvoiceMonsterApplication, cacheAdsExposureList: List<ExposureLogItem>) {
            synchronized(this) {
                if (instance == null) {
                    instance = AdsExposureLogUtil(context, cacheAdsExposureList)
                    // Seeds the shared cache once, together with the first instance.
                    AdsExposureLogUtil.exposureLogCache.addAll(cacheAdsExposureList)
                }
            }
        }

        /**
         * Get the singleton instance.
         * @throws IllegalStateException if not initialized.
         */
        fun getInstance(): AdsExposureLogUtil {
            return instance ?: throw IllegalStateException("AdsExposureLogUtil is not initialized, call init(context) first.")
        }
    }
}
