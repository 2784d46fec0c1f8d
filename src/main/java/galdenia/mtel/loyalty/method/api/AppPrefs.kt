/*
 * Wraps the app's private SharedPreferences file, which is named after the package, with typed
 * getters and setters, and stores lists and maps in it as Gson JSON strings. Several of those maps
 * are keyed by the saved phone barcode, so the barcode must be stored before per-barcode lookups
 * return anything. The same companion also draws barcode bitmaps with ZXing, shows API and billing
 * error dialogs, sends the FCM token to the backend and turns a push destination into an activity
 * launch. Most members take a nullable context and either skip the write or return an empty
 * default when it is null. The stored proxy flag drives ServiceProvider.registered.
 */
package galdenia.mtel.loyalty.method.api

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.barcodedialog.getPrefString
import galdenia.mtel.loyalty.R
import network.ApiService
import app.config.ServiceProvider
import app.di.InjectedApplication
import app.invoice.MonsterMoneyEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.firebase.crashlytics.FirebaseCrashlytics
import einvoice.sync.ApiRestrictModel
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.MonsterSettingActivity
import galdenia.mtel.loyalty.activity.NIQBarcodeCollectActivity
import galdenia.mtel.loyalty.activity.WebActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.authentication.SharedPrefUtils
import galdenia.mtel.loyalty.fragment.carrier.CarrierApplyResultHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExposureTimeComparator
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleApiErrorOrSend
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseUriOrNull
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showMessageDialog
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.banner.ExposureLogItem
import galdenia.mtel.loyalty.model.carrier.guide.PendingCarrierGuideAnswer
import galdenia.mtel.loyalty.model.offline.CheckOfflineInfo
import galdenia.mtel.loyalty.model.policy.TermsInfo
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_winning_list_last_three_digits.WinningLastThreeInfo
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.utils.NotificationRouter
import galdenia.mtel.loyalty.utils.TransferUtil
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.ImageTextDialog
import galdenia.mtel.loyalty.widgets.dialog.TitledActionDialog
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import galdenia.mtel.loyalty.fragment.tab_bar.getSharedBoolean
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AppPrefs {
    companion object {
        /**
         * Every read and write below passes this mode together with the package name, so all keys
         * land in one shared file.
         */
        const val PREF_MODE = Context.MODE_PRIVATE

        @JvmStatic
        fun getPrefs(context: Context): SharedPreferences {
            // Opens the same file that the inline getSharedPreferences calls, getPrefString and
            // SharedPrefUtils.putStringPref use, so a key written by one path can be read by any
            // other.
            return context.getSharedPreferences(context.packageName, PREF_MODE)
        }

        @JvmStatic
        fun setLaunchScreenUrl(activity: BaseActivity?, url: String?) {
            // A null activity skips the write entirely, and the stored URL keeps its previous
            // value.
            activity?.let {
                it.getSharedPreferences(it.packageName, PREF_MODE).edit()
                    .putString("LaunchScreenUrl", url).apply()
            }
        }

        @JvmStatic
        fun setBarcodeDialogShown(context: Context?, value: Boolean) {
            context?.let {
                context.getSharedPreferences(context.packageName, PREF_MODE).edit().putBoolean("IS_BARCODE_DIALOG_SHOWN", value).apply()
            }
        }

        @JvmStatic
        fun getBarcodePhoneNumber(context: Context?): String {
            return context?.let {
                // This key is written by setBarcodePhoneNumber further down; with a null context
                // or no stored value the result is the empty string.
                getPrefString(context, PREF_MODE, "barcode_phone_number", "")
            } ?: ""
        }

        @JvmStatic
        fun setPhoneBarcode(context: Context, barcode: String?) {
            // Every per-barcode map below uses the value stored here as its lookup key, so
            // changing it switches which pending answers, selected ids and completion flags those
            // readers see.
            getPrefs(context).edit()
                .putString("phone_barcode", barcode).apply()
        }

        @JvmStatic
        fun getPhoneBarcode(context: Context?): String {
            return context?.let {
                getPrefString(context, PREF_MODE, "phone_barcode", "")
            } ?: ""
        }

        @JvmStatic
        fun setCarrierTempMemberEmail(context: Context?, value: String?) {
            context?.let {
                SharedPrefUtils.putStringPref(context, PREF_MODE, "CarrierTempMemberEmail", value)
            }
        }

        @JvmStatic
        fun getPendingAnswers(context: InjectedApplication): HashMap<String, PendingCarrierGuideAnswer> {
            val hashMap = HashMap<String, PendingCarrierGuideAnswer>()
            val prefs = context.getSharedPreferences(context.packageName, PREF_MODE)
            val jsonString = prefs.getString("carrier_guide_pending_submit_answer", "")
            // An empty or missing value skips parsing, and the method returns an empty map without
            // calling Gson.
            if (!TextUtils.isEmpty(jsonString)) {
                val gson = Gson()
                // The JSON object's keys are phone barcodes and its values are answers;
                // PendingCarrierGuideAnswerMapType supplies the generic type Gson needs to build
                // the value objects.
                val mapResult =
                    gson.fromJson<HashMap<String, PendingCarrierGuideAnswer>>(
                        jsonString,
                        PendingCarrierGuideAnswerMapType().type
                    )
                // Gson can return null for JSON text such as null; the let guard leaves the result
                // map empty in that case.
                mapResult?.let { map ->
                    map.forEach {
                        hashMap[it.key] = it.value
                    }
                }
            }
            return hashMap
        }

        /**
         * 取得目前手機條碼待送出的問卷答案，沒有任何已選選項時回傳 null
         */
        @JvmStatic
        fun getPendingCarrierGuideAnswer(context: InjectedApplication): PendingCarrierGuideAnswer? {
            // Looks up the answer stored under the current phone barcode; with no barcode saved
            // the key is the empty string, which only matches if an answer was stored under that
            // key.
            val answer = getPendingAnswers(context)[getPhoneBarcode(context)]
            // An answer whose payment and membership option lists are both empty counts as no
            // answer; for example one payment option and no membership options is enough to return
            // it.
            if (answer != null && (answer.paymentOptions.isNotEmpty() || answer.membershipOptions.isNotEmpty())) {
                return answer
            }
            return null
        }

        @JvmStatic
        fun setInvoiceWinningList(activity: BaseActivity?, list: List<*>?) {
            activity?.let {
                val gson = Gson()
                val resultJson = gson.toJson(list)
                val pref = it.getSharedPreferences(it.packageName, PREF_MODE)
                pref.edit().putString("INVOICE_WINNING_LIST", resultJson).apply()
            }
        }

        @JvmStatic
        fun getInvoiceWinningList(context: Context?): List<WinningLastThreeInfo>? {
            if (context != null) {
                val resultJson = getPrefString(context, PREF_MODE, "INVOICE_WINNING_LIST", "")
                val gson = Gson()
                // The anonymous TypeToken subclass carries the List element type, so the elements
                // are built as WinningLastThreeInfo and not as generic maps.
                return gson.fromJson<List<WinningLastThreeInfo>>(
                    resultJson,
                    object : TypeToken<List<WinningLastThreeInfo>>() {}.type
                )
            }
            return arrayListOf()
        }

        @JvmStatic
        fun getDefaultWinLottieJsonName(context: Context?): String {
            return context?.let {
                getPrefString(context, PREF_MODE, "DEFAULT_WIN_LOTTIE_JSON_NAME", "")
            } ?: ""
        }

        @JvmStatic
        fun updateProxySetting(context: Context?) {
            // The network probe runs only while the stored proxy flag is not already true; once a
            // matching address has been stored as true, later calls skip the probe and keep it.
            if (context?.let {
                    context.getSharedBoolean(PREF_MODE, "proxy", false)
                } != true) {
                // The fetched address is matched against two fixed prefixes by startsWith, so any
                // other value, including an empty string, stores false.
                val ip = CommonUtils.fetchWithTimeout()
                val isValidIP = ip.startsWith("203.0.113.1") ||
                        ip.startsWith("203.0.113.2")
                context?.let {
                    context.getSharedPreferences(context.packageName, PREF_MODE).edit().putBoolean("proxy", isValidIP).apply()
                }
            }
            // Runs after the probe, so registered mirrors the value just written; with a null
            // context the read yields null and registered ends false.
            if (context?.let {
                    context.getSharedBoolean(PREF_MODE, "proxy", false)
                } == true) {
                ServiceProvider.registered = true
            } else {
                ServiceProvider.registered = false
            }
        }

        @JvmStatic
        fun setWidgetSelectMonsterId(activity: FragmentActivity?, id: Int) {
            activity?.let {
                it.getSharedPreferences(it.packageName, PREF_MODE).edit().putInt(
                    "widget_select_monster_id",
                    id
                ).apply()
            }
        }

        @JvmStatic
        fun setHadCarrierBarcodeWidget(context: Context?, value: Boolean) {
            context?.let {
                context.getSharedPreferences(context.packageName, PREF_MODE).edit().putBoolean("had_carrier_barcode_widget", value).apply()
            }
        }

        @JvmStatic
        fun setHadPhoneBarcodeWidget(context: Context?, value: Boolean) {
            context?.let {
                context.getSharedPreferences(context.packageName, PREF_MODE).edit().putBoolean("had_phone_barcode_widget", value).apply()
            }
        }

        @JvmStatic
        fun setHadSelectWidget(context: Context?, value: Boolean) {
            context?.let {
                context.getSharedPreferences(context.packageName, PREF_MODE).edit().putBoolean("had_select_widget", value).apply()
            }
        }

        @JvmStatic
        fun setHadStatusBarcodeWidget(context: Context?, value: Boolean) {
            context?.let {
                context.getSharedPreferences(context.packageName, PREF_MODE).edit().putBoolean("had_status_barcode_widget", value).apply()
            }
        }

        @JvmStatic
        fun canGenerateBarcode(activity: FragmentActivity, inputStr: String?, selectedIndex: Int): Boolean {
            var drawBitmap: Bitmap? = null
            if (selectedIndex == 1 || selectedIndex == 2 || selectedIndex == 3) {
                try {
                    // For example, index 3 (EAN_13) with the input ABC fails to encode, the dialog
                    // is shown, null comes back and the check returns false.
                    drawBitmap = createBarcodeBitmap(selectedIndex, activity, inputStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (drawBitmap == null) {
                return false
            }
            return true
        }

        @JvmStatic
        fun getCarrierTempMemberEmail(context: Context): String {
            return getPrefs(context).getString("CarrierTempMemberEmail", "")?:""
        }

        @JvmStatic
        fun setBackRefresh(activity: FragmentActivity, value: Boolean) {
            getPrefs(activity).edit()
                .putBoolean("BackRefresh", value).apply()
        }

        /**
         * 產生手機條碼 (CODE_39) 圖片，沒有手機條碼或產生失敗時回傳 null
         */
        @JvmStatic
        fun getPhoneBarcodeBitmap(context: Context): Bitmap? {
            // Nothing is drawn when no phone barcode is stored, and the method returns null
            // without touching ZXing.
            if (getPhoneBarcode(context).isNotEmpty()) {
                val writer = MultiFormatWriter()
                try {
                    // Width is the shorter screen side and height keeps a 62:235 ratio with
                    // integer division; a 1080-pixel side gives 1080 * 62 / 235 = 284 pixels.
                    val matrix = writer.encode(
                        getPhoneBarcode(context),
                        BarcodeFormat.CODE_39,
                        Math.min(CommonUtils.getScreenWidth(context), CommonUtils.getScreenHeight(context)),
                        Math.min(CommonUtils.getScreenWidth(context), CommonUtils.getScreenHeight(context)) * 62 / 235
                    )
                    if (matrix != null) {
                        return drawBitmapFromMatrix(matrix)
                    }
                } catch (e: Exception) {
                    // Encoding errors, such as characters CODE_39 cannot represent, are printed
                    // and the method falls through to return null.
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * 依選擇的條碼類型產生條碼圖片，產生失敗時顯示輸入錯誤對話框
         */
        @JvmStatic
        fun createBarcodeBitmap(selectedIndex: Int, context: Context, inputStr: String?): Bitmap? {
            // Unlike getPhoneBarcodeBitmap, failures here do not just return null: they lead to
            // the error dialog below.
            val writer = MultiFormatWriter()
            // Index 2 gives CODE_39 and 3 gives EAN_13; any other value, including 1 and
            // out-of-range numbers, falls to CODE_128.
            val format = when (selectedIndex) {
                2 -> BarcodeFormat.CODE_39
                3 -> BarcodeFormat.EAN_13
                else -> BarcodeFormat.CODE_128
            }
            var viewBitmap: Bitmap? = null

            try {
                // Same width rule with a 57:215 height ratio; a 1080-pixel side gives 1080 * 57 /
                // 215 = 286 pixels.
                val matrix = writer.encode(
                    inputStr,
                    format,
                    Math.min(CommonUtils.getScreenWidth(context), CommonUtils.getScreenHeight(context)),
                    Math.min(CommonUtils.getScreenWidth(context), CommonUtils.getScreenHeight(context)) * 57 / 215
                ) ?: return null
                val drawBitmap = drawBitmapFromMatrix(matrix)
                try {
                    // Returns an immutable RGB_565 copy, which takes two bytes per pixel instead
                    // of four; this is the only path that skips the dialog.
                    return drawBitmap.copy(Bitmap.Config.RGB_565, false)
                } catch (e: Exception) {
                    // If the copy throws, the full ARGB bitmap is kept as the return value, yet
                    // the error dialog below is still shown.
                    viewBitmap = drawBitmap
                }
            } catch (e: Exception) {
                // 編碼失敗，改為顯示錯誤對話框
            }
            // Reached after an encode failure, which returns null, or a copy failure, which
            // returns the uncopied bitmap. The context must be able to host a dialog.
            val dialog = TwoButtonDialog(context)
            dialog.messageView.text = "\u8f38\u5165\u5b57\u5143\u6216\u9577\u5ea6\u4e0d\u7b26\uff0c\u8acb\u91cd\u65b0\u8f38\u5165"
            dialog.setNegativeButton("\u78ba\u5b9a", object : ClickAction() {
                override fun onConfirmed() {}
            })
            dialog.show()
            return viewBitmap
        }

        private fun drawBitmapFromMatrix(matrix: BitMatrix): Bitmap {
            // Pixels are laid out row by row at index y * width + x; for a width of 3, module (1,
            // 2) lands at index 7.
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                val offset = y * matrix.width
                for (x in 0 until matrix.width) {
                    // A set module becomes opaque black and an unset one opaque white, so the
                    // bitmap has no transparent pixels.
                    pixels[offset + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            // ARGB_8888 is required here; setPixels then copies the whole array in one call, using
            // the matrix width as the row stride.
            val result = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            result.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
            return result
        }

        @JvmStatic
        fun setCarrierLotteryAdBanner(context: Context?, bannerInfo: BannerInfo?){
            context?.let {
                // A null banner is stored as an empty string, which getCarrierLotteryAdBanner
                // treats as no banner and answers null.
                val resultJson = bannerInfo?.let { Gson().toJson(it) } ?: ""
                SharedPrefUtils.putStringPref(context, PREF_MODE, "CARRIER_LOTTERY_AD_BANNER_CACHE", resultJson)
            }
        }

        @JvmStatic
        fun getCarrierLotteryAdBanner(context: Context?): BannerInfo? {
            return context?.let {
                // A null context or an empty cache both yield null; only a non-empty string is
                // handed to ResponseData.init.
                val json = getPrefString(context, PREF_MODE, "CARRIER_LOTTERY_AD_BANNER_CACHE", "")
                if(!TextUtils.isEmpty(json)) {
                    ResponseData.init(json, BannerInfo::class.java)
                } else {
                    null
                }
            }
        }

        @JvmStatic
        fun setInvAdBanner(context: Context?, bannerInfo: BannerInfo?){
            context?.let {
                // Same empty-string convention as the carrier lottery banner: null clears the
                // cache.
                val resultJson = bannerInfo?.let { Gson().toJson(it) } ?: ""
                SharedPrefUtils.putStringPref(context, PREF_MODE, "INV_AD_BANNER_CACHE", resultJson)
            }
        }

        @JvmStatic
        fun getInvAdBanner(activity: FragmentActivity?): BannerInfo?{
            // Reads the key that setInvAdBanner writes, but needs a FragmentActivity rather than a
            // plain Context.
            activity?.let {
                val pref = it.getSharedPreferences(it.packageName, PREF_MODE)
                val json = pref.getString("INV_AD_BANNER_CACHE", "")
                if(!TextUtils.isEmpty(json)) {
                    return ResponseData.init(json, BannerInfo::class.java)
                }
            }
            return null
        }

        @JvmStatic
        fun setCarrierApplyClicked(context: Context) {
            // There is no way to unset this flag here; once written it stays true.
            getPrefs(context).edit()
                .putBoolean("is_already_click_carrier_apply", true).apply()
        }

        @JvmStatic
        fun setVerifyCodeHintOfflineStatus(context: Context?, status: Int) {
            context?.let {
                it.getSharedPreferences(it.packageName, PREF_MODE).edit().putInt(
                    "IS_VERIFY_CODE_HINT_OFFLINE_STATUS",
                    status
                ).apply()
            }
        }

        @JvmStatic
        fun setLaunchScreenEndTime(activity: BaseActivity?, endTime: Long) {
            activity?.let {
                it.getSharedPreferences(it.packageName, PREF_MODE).edit()
                    .putLong("LaunchScreenEndTime", endTime).apply()
            }
        }

        @JvmStatic
        fun setRegistered(context: Context?, isRegistered: Boolean) {
            if (context != null) {
                // A null context skips the write, so the stored registration flag keeps its old
                // value.
                context.getSharedPreferences(context.packageName, PREF_MODE).edit().putBoolean("isRegister", isRegistered).apply()
            }
        }

        @JvmStatic
        fun setMonsterMoney(context: Context?, money: Int) {
            context?.let {
                // apply updates the in-memory preferences at once, so subscribers reacting to the
                // event below already read the new amount.
                it.getSharedPreferences(it.packageName, PREF_MODE).edit().putInt(
                    "MonsterMoney",
                    money
                ).apply()
                // The event is posted only when a context was given, and always after the write,
                // never before it.
                EventBus.getDefault().post(MonsterMoneyEvent())
            }
        }

        @JvmStatic
        fun getMonsterMoneyText(context: Context?): String {
            // A null context or a missing key gives 0, so the text is "0".
            val money = context?.getSharedPreferences(context.packageName,
                PREF_MODE)?.getInt("MonsterMoney", 0) ?: 0
            return money.toString()
        }

        @JvmStatic
        fun getAccessToken(context: Context?): String {
            // Both token getters return the empty string rather than null, so callers test with
            // isEmpty.
            return context?.let { getPrefString(it, PREF_MODE, "AccessToken", "") } ?: ""
        }

        @JvmStatic
        fun getRefreshToken(context: Context?): String {
            return context?.let { getPrefString(it, PREF_MODE, "RefreshToken", "") } ?: ""
        }

        @JvmStatic
        fun getFcmToken(context: Context?): String {
            return if (context != null) {
                // The elvis guards against getPrefString returning null; a null context also gives
                // the empty string.
                getPrefString(context, PREF_MODE, "fcm_token", "") ?: ""
            } else {
                ""
            }
        }

        @JvmStatic
        fun setMemberId(context: Context?, memberId: String?) {
            context?.let {
                SharedPrefUtils.putStringPref(context, PREF_MODE, "MemberId", memberId)
                // A null id is still passed to putStringPref, but Crashlytics is only given
                // non-null ids, so its user id keeps the last value.
                if (memberId != null) {
                    // 將會員 ID 設為當機回報的使用者 ID，值未變更時不重新送出
                    FirebaseCrashlytics.getInstance().setUserId(memberId)
                }
            }

        }

        @JvmStatic
        fun getMemberId(context: Context?): String {
            return context?.let {
                getPrefString(context, PREF_MODE, "MemberId", "")
            } ?: ""
        }

        @JvmStatic
        fun setMembershipFavorites(activity: FragmentActivity?, storeIds: Set<String>?) {
            activity?.let {
                val pref = it.getSharedPreferences(it.packageName, PREF_MODE)
                // Android stores a copy of the set, so later changes to storeIds do not reach
                // preferences unless this method is called again.
                pref.edit().putStringSet("membership_favorites", storeIds).apply()
            }
        }

        @JvmStatic
        fun getMembershipFavorites(activity: FragmentActivity?): Set<String>? {
            // Starts as an empty set, so a null activity returns an empty set; with an activity
            // and nothing stored, getStringSet replaces it with null.
            var storeIds: Set<String>? = HashSet<String>()
            activity?.let {
                val pref = it.getSharedPreferences(it.packageName, PREF_MODE)
                storeIds = pref.getStringSet("membership_favorites", null)
            }
            return storeIds
        }

        @JvmStatic
        fun setUtmSource(context: Context?, source: String?) {
            context?.let{
                SharedPrefUtils.putStringPref(context, PREF_MODE, "utm_source", source)
            }
        }

        @JvmStatic
        fun setUtmCampaign(context: Context?, source: String?) {
            context?.let{
                SharedPrefUtils.putStringPref(context, PREF_MODE, "utm_campaign", source)
            }
        }

        @JvmStatic
        fun setUtmMedium(context: Context?, source: String?) {
            context?.let{
                SharedPrefUtils.putStringPref(context, PREF_MODE, "utm_medium", source)
            }
        }

        @JvmStatic
        fun addHomeSpecialBubbleId(activity: FragmentActivity, id: Int){
            // Read-modify-write: the current list is loaded, appended to and written back whole.
            // Ids are not deduplicated, so adding 7 twice stores [7,7].
            val ids = getHomeSpecialBubbleIds(activity)
            ids.add(id)
            val resultJson = Gson().toJson(ids)
            getPrefs(activity).edit()
                .putString("HOME_SPECIAL_BUBBLE_IDS", resultJson).apply()
        }

        @JvmStatic
        fun getHomeSpecialBubbleIds(context: Context?): MutableList<Int>{
            // A null context, an empty value or a null parse result all fall back to a new empty
            // ArrayList, so callers always get a list they can change.
            var list = context?.let {
                val result = getPrefString(context, PREF_MODE, "HOME_SPECIAL_BUBBLE_IDS", "")
                if(!TextUtils.isEmpty(result)){
                    Gson().fromJson<MutableList<Int>>(result, object : TypeToken<MutableList<Int>>() {}.type)
                } else{
                    null
                }
            } ?: arrayListOf<Int>()
            return list
        }

        @JvmStatic
        fun showAlertDialog(context: Context, errorMsg: String?) {
            val dialog = TwoButtonDialog(context)
            dialog.messageView.text = errorMsg
            dialog.setNegativeButton(context.getString(R.string.account_banned_confirm), object : ClickAction() {
                override fun onConfirmed() {}
            })
            dialog.show()
        }

        @JvmStatic
        fun updateFcmToken(context: ContextWrapper, fcmToken: String?) {
            // Only a logged-in member, one with a non-empty stored member id, triggers anything;
            // for others the token is neither saved nor sent.
            val isLogin = getMemberId(context).isNotEmpty()
            if (isLogin) {
                val prefs = getPrefs(context)
                val oldToken = prefs.getString("OldGoogleToken", "")
                // Compares against the OldGoogleToken key, not fcm_token. A null new token differs
                // from the empty default, so it still goes ahead and stores the empty string.
                if (oldToken != fcmToken) {
                    // 儲存新 token
                    context.getSharedPreferences(
                        context.packageName,
                        PREF_MODE
                    ).edit().putString("fcm_token", fcmToken ?: "").apply()

                    // 呼叫 API 更新 fcm token
                    val post = ApiPost().updateDeviceToken(context)
                    // If encryption returns null, the new token has already been saved under
                    // fcm_token but no request is sent, and a server error dialog appears instead.
                    val params = AesCbcUtils.encryptObject(post) ?: run {
                        showAlertDialog(context, context.getString(R.string.server_error))
                        return
                    }
                    val apiService = context.buildApiService()
                    val call = apiService.updateDeviceToken(params)
                    // The request is wrapped twice: AuthRetryCallback is the outer layer that
                    // enqueue sees, and OldTokenCallback gets the token that was sent.
                    val callback = OldTokenCallback(context, fcmToken)
                    val adLoginCallback = AuthRetryCallback(context, true, callback)
                    call.enqueue(adLoginCallback)
                }
            }
        }

        @JvmStatic
        fun sendLog(msg: String?) {
            // Every log text gets the same fixed prefix line, and each call starts its own new
            // thread.
            val text = "[Android][正式]\n" + msg
            Thread(BackgroundTask(text, 0)).start()
        }

        @JvmStatic
        fun sendEmptyRequest(activity: FragmentActivity) {
            // The body is an encrypted empty JSON object. Callbacks nest from the outside in:
            // AuthRetryCallback, then LoadingCallback, then EmptyRequestCallback.
            activity.buildApiService().postEmptyRequest(AesCbcUtils.encryptObject(JsonObject()))
                .enqueue(AuthRetryCallback(activity, true, LoadingCallback(activity, EmptyRequestCallback(activity))))
        }

        @JvmStatic
        fun getCarrierGuideTempSelectedIds(context: Context?): List<Int> {
            // Picks the list stored under the current phone barcode; a null context or a missing
            // entry gives a new empty list.
            return context?.let { ctx ->
                getCarrierGuideSelectedIdsMap(ctx)[getPhoneBarcode(ctx)]
            } ?: arrayListOf<Int>()
        }

        /**
         * 取得各條碼對應的暫時已選選項 ID 清單
         * @param context Context
         * @return hashMap 條碼與暫時選項id map
         */
        @JvmStatic
        fun getCarrierGuideSelectedIdsMap(context: Context?): HashMap<String, List<Int>> {
            val hashMap = HashMap<String, List<Int>>()
            context?.let {
                val result =
                    getPrefString(context, PREF_MODE, "carrier_guide_temp_selected_ids", "")
                if (!TextUtils.isEmpty(result)) {
                    val gson = Gson()
                    // IntegerListMapType supplies the generic Map-of-List type, so the value lists
                    // hold Integers; the parsed entries are copied into a fresh map.
                    hashMap.putAll(
                        gson.fromJson<HashMap<String, List<Int>>>(
                            result,
                            IntegerListMapType().type
                        )
                    )
                }
            }
            return hashMap
        }

        /**
         * 標記指定條碼的問卷已完成
         * map格式為手機條碼與是否已完成map
         * @param activity FragmentActivity?
         */
        @JvmStatic
        fun markCarrierGuideCompleted(activity: FragmentActivity?) {
            activity?.let {
                // Read-modify-write on the whole map, so entries for other barcodes survive;
                // marking the same barcode twice just sets true again.
                val hashMap = getCarrierGuideCompletedMap(it)
                // The key is whatever phone barcode is stored now, so the barcode must be saved
                // before the guide is marked complete.
                hashMap.put(getPhoneBarcode(it), true)
                it.getSharedPreferences(it.packageName, PREF_MODE).edit().putString(
                    "is_carrier_guide_completed",
                    Gson().toJson(hashMap)
                ).apply()
            }
        }

        /**
         * 取得各條碼對應的問卷完成狀態
         * @param context Context
         * @return hashMap 條碼與問卷完成狀態 map
         */
        @JvmStatic
        fun getCarrierGuideCompletedMap(context: Context?): HashMap<String, Boolean> {
            val hashMap = HashMap<String, Boolean>()
            context?.let {
                val result = getPrefString(context, PREF_MODE, "is_carrier_guide_completed", "")
                if (!TextUtils.isEmpty(result)) {
                    val gson = Gson()
                    val mapResult =
                        gson.fromJson<HashMap<String, Boolean>>(result, BooleanMapType().type)
                    // A JSON null result leaves the map empty instead of failing.
                    mapResult?.let { map ->
                        map.forEach {
                            hashMap[it.key] = it.value
                        }
                    }
                }
            }
            return hashMap
        }

        /**
         * 取得寫入會員手機暫存驗證碼
         * @param context Context
         * @return String?
         */
        @JvmStatic
        fun getCarrierTempVerifyCode(context: Context): String {
            // Never returns null: a missing key and a stored null both become the empty string
            // through the elvis.
            return getPrefs(context).getString("CarrierTempVerifyCode", "")?:""
        }

        /**
         * 寫入會員手機暫存驗證碼
         * @param context Context
         * @param verifyCode String?
         */
        @JvmStatic
        fun setCarrierTempVerifyCode(context: Context, verifyCode: String?) {
            getPrefs(context).edit()
                .putString("CarrierTempVerifyCode", verifyCode).apply()
        }

        /**
         * 取得寫入會員手機暫存
         * @param context Context
         * @return String?
         */
        @JvmStatic
        fun getCarrierTempPhoneNumber(context: Context): String {
            return getPrefs(context).getString("CarrierTempPhoneNumber", "")?:""
        }

        /**
         * 寫入會員手機暫存
         * @param context Context
         * @param mobileNo String?
         */
        @JvmStatic
        fun setCarrierTempPhoneNumber(context: Context, mobileNo: String?) {
            getPrefs(context).edit()
                .putString("CarrierTempPhoneNumber", mobileNo).apply()
        }

        /**
         * 取得是否為首次進入綁定手機條碼頁
         * @param context Context
         * @return Boolean
         */
        @JvmStatic
        fun isFirstEnterCarrierRegister(context: Context?): Boolean {
            // With a context and no stored flag this answers false; only a null context yields
            // true.
            return context?.let {
                context.getSharedBoolean(PREF_MODE, "first_enter_carrier_register", false)
            } ?: true
        }

        /**
         * 寫入驗證碼發送時間
         * @param context Context
         */
        @JvmStatic
        fun setCarrierOtpTime(context: Context, otpTime: Long?) {
            // otpTime must be non-null; the !! throws NullPointerException before anything is
            // written.
            getPrefs(context).edit()
                .putLong("CarrierOtpTime", otpTime!!).apply()
        }

        /**
         * 是否顯示開啟評價對話框
         * @param context
         * @return 是否顯示
         */
        @JvmStatic
        fun isShowScoreDialog(context: Context?): Boolean {
            // Defaults to true, so the dialog is allowed until disableShowScoreDialog stores
            // false; a null context also answers true.
            return context?.let { it.getSharedBoolean(PREF_MODE, "show_score_dialog", true) } ?: true
        }

        /**
         * 設定不顯示開啟評價對話框
         * @param context Context
         */
        @JvmStatic
        fun disableShowScoreDialog(context: Context?) {
            context?.let { it.getSharedPreferences(it.packageName, PREF_MODE).edit().putBoolean("show_score_dialog", false).apply() }
        }

        @JvmStatic
        fun setJourneyCouponShow(context: Context?, value: Boolean) {
            context?.let {
                context.getSharedPreferences(context.packageName, PREF_MODE).edit().putBoolean("isJourneyCouponShow", value).apply()
            }
        }

        @JvmStatic
        fun handleApiError(context: Context?, errorJson: String?, message: Message?) {
            // Nothing happens unless the JSON is non-empty and a context is present; the body is
            // parsed into ResponseData and its errorCode picks the branch.
            if(errorJson != null && errorJson.isNotEmpty() && context != null){
                val gson = Gson()
                val errorMsg = gson.fromJson(errorJson, ResponseData::class.java) as ResponseData
                when (errorMsg.errorCode) {
                    // These two codes are accepted silently, with no dialog.
                    2000, 5010 -> {
                        // 不需處理
                    }
                    4020 -> {
                        // The dialog's handler is a bound reference to invoke on a new
                        // CarrierApplyResultHandler built with the value 2.
                        showMessageDialog(
                            context,
                            errorMsg.errorMsg,
                            CarrierApplyResultHandler(context, 2)::invoke
                        )
                    }
                    4999 -> {
                        // This code is passed to the context's handleApiErrorOrSend together with
                        // the original Message.
                        context.handleApiErrorOrSend(message)
                    }
                    5000 -> {
                        showMessageDialog(
                            context,
                            context.getString(R.string.server_error),
                            AlertDismissHandler()
                        )
                    }
                    5999 -> {
                        // This code gets a two-button dialog whose positive button is relabelled,
                        // made visible and wired to AppRestartClickListener; the default negative
                        // button is left unconfigured here.
                        val twoButtonDialog = TwoButtonDialog(context)
                        twoButtonDialog.messageView.text = errorMsg.errorMsg
                        val listener = AppRestartClickListener(context)
                        twoButtonDialog.positiveButton?.apply { setText(galdenia.mtel.loyalty.R.string.ok); visibility = android.view.View.VISIBLE; setOnClickListener(listener) }
                        twoButtonDialog.show()
                    }
                    else -> {
                        // Unlisted codes show errorInfo, while the 4020 and 5999 branches show
                        // errorMsg.
                        showMessageDialog(context, errorMsg.errorInfo, AlertDismissListener())
                    }
                }
            }
        }

        /**
         * 依推播目的地開啟對應頁面
         * @param context Context
         * @param event 事件類型
         * @param destination 推播目的地
         */
        @JvmStatic
        fun openFcmDestination(context: Context, event: Int, destination: FcmDestination?) {
            // Event 0 and a null destination are both treated as nothing to open.
            if (destination == null || event == 0) {
                return
            }
            // This page skips all other routing: it first fetches a list through the API and
            // leaves the rest to MonsterSlaveListCallback.
            if (destination.page_no == "E04") {
                val params = AesCbcUtils.encryptObject(ApiPost().getMonsterSlaveList(context))
                if (params == null) {
                    showAlertDialog(context, context.getString(R.string.server_error))
                    return
                }
                context.buildApiService().getMonsterSlaveList(params)
                    .enqueue(AuthRetryCallback(context, false, LoadingCallback(context, MonsterSlaveListCallback(context))))
                return
            }
            val url = destination.url
            // Only event 2 opens the URL outside the app, and only when the trimmed URL passes
            // isValidUrl; otherwise routing continues with the page number.
            if (event == 2 && url != null && CommonUtils.isValidUrl(url.trim())) {
                context.startActivity(Intent("android.intent.action.VIEW", url.trim().parseUriOrNull()))
                return
            }
            // Pages that NotificationRouter supports are handed to it before the offline check. It
            // throws IllegalStateException when TransferUtil has no appContext yet.
            if (NotificationRouter.isSupportedPageNo(destination.page_no)) {
                if (TransferUtil.appContext == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                NotificationRouter.navigateFromFcm(destination, context)
                return
            }
            // In offline mode, pages flagged by pageNoNeedStopInOffline are replaced by
            // MainActivity opened with event 1 and page A01.
            if (isOfflineMode(context) && NotificationPageNo.pageNoNeedStopInOffline(destination.page_no)) {
                // 離線模式下不開啟此頁，改回首頁
                val bundle = Bundle()
                bundle.putInt("event", 1)
                bundle.putString("page", "A01")
                context.startActivity(Intent(context, MainActivity::class.java).putExtras(bundle))
                return
            }
            if (NotificationRouter.isSupportedPageNo(destination.page_no)) {
                if (TransferUtil.appContext == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                NotificationRouter.navigateFromFcm(destination, context)
                return
            }
            val pageNo = destination.page_no
            // Maps the page number to the type value placed in the bundle; unlisted pages give 0.
            // For example D52 and D54 both give 43, and G08 gives 64 or 66 depending on the stored
            // pay_terms_agree flag.
            val type = when (pageNo) {
                "A02" -> 10
                "D32" -> 5
                "D51" -> 44
                "D52" -> 43
                "D54" -> 43
                "D56" -> 45
                "D57" -> 96
                "D70" -> 92
                "D71" -> 94
                "E03" -> 26
                "E06" -> 42
                "E07" -> 30
                "E08" -> 87
                "F12" -> 15
                "G05" -> 60
                "G07" -> 56
                "G08" -> if (context.getSharedBoolean(PREF_MODE, "pay_terms_agree", false)) 64 else 66
                "H02" -> 41
                "H03" -> 49
                "H05" -> 55
                "H06" -> 62
                "D31-1" -> 4
                "F11-1" -> 13
                "F11-2" -> 13
                "F11-5" -> 31
                "G04-1" -> 14
                "G06-1" -> 63
                else -> 0
            }
            // A non-empty title from the push always wins; otherwise a fixed string resource is
            // chosen by page, and unlisted pages get an empty title.
            val title = if (destination.title.isEmpty()) {
                when (destination.page_no) {
                    "C11" -> context.getString(R.string.lost_page_title_c11)
                    "D11" -> context.getString(R.string.lost_page_title_d11)
                    "D32", "D31-1" -> context.getString(R.string.lost_page_title_d32)
                    "D51" -> context.getString(R.string.lost_page_title_d51)
                    "D52" -> context.getString(R.string.lost_page_title_d52)
                    "D54" -> context.getString(R.string.lost_page_title_d54)
                    "D56" -> context.getString(R.string.lost_page_title_d56)
                    "D57" -> context.getString(R.string.lost_page_title_d56)
                    "D71" -> context.getString(R.string.lost_page_title_d71)
                    "E07" -> context.getString(R.string.mission_center_faq_title)
                    "F12" -> context.getString(R.string.lost_page_title_f12)
                    "G05" -> context.getString(R.string.lost_page_title_g05)
                    "G07" -> context.getString(R.string.lost_page_title_g07)
                    "F11-1" -> context.getString(R.string.lost_page_title_f11)
                    "F11-2" -> context.getString(R.string.lost_page_title_f11)
                    "F11-5" -> context.getString(R.string.lost_page_title_f11_5)
                    "G06-1" -> context.getString(R.string.carrier_instructions_title)
                    else -> ""
                }
            } else {
                destination.title
            }
            val actId = destination.act_id
            val bundle = Bundle()
            // The event, page, URL, title and other push fields go into every bundle whatever the
            // target, so the receiving screen can read them by these keys.
            bundle.putInt("event", event)
            bundle.putString("page", destination.page_no)
            bundle.putString("url", destination.url)
            bundle.putString("title", title)
            bundle.putString("inv_period", destination.inv_period)
            bundle.putString("str_param", destination.str_param)
            bundle.putInt("guide_id", destination.guideID)
            bundle.putInt("coin", destination.coin)
            bundle.putInt("type", type)
            bundle.putBoolean("is_home_ad_banner", destination.isHomeAdBanner)
            bundle.putBoolean("is_apply_from_other_page", true)
            // The type decides under which key act_id is stored. Type 5 stores it as both tran_no
            // (Long) and award_id and reuses inv_period as redeem_mode; 13 and 31 use product_id;
            // 26 uses monster_guess_bet_id.
            when (type) {
                5 -> {
                    bundle.putString("redeem_mode", destination.inv_period)
                    bundle.putLong("tran_no", actId.toLong())
                    bundle.putInt("award_id", actId)
                }
                13, 31 -> bundle.putInt("product_id", actId)
                26 -> bundle.putInt("monster_guess_bet_id", actId)
                // Type 43 never stores act_id; it only adds day_type 1 when
                // isSecondTransferToPostCardList is set.
                43 -> {
                    if (destination.isSecondTransferToPostCardList) {
                        bundle.putInt("day_type", 1)
                    }
                }
                else -> bundle.putInt("act", actId)
            }
            bundle.putBoolean("web_page_hide_title", destination.isWebPageHideToolBar)
            bundle.putBoolean("is_winning_money_transfer", destination.isWinningMoneyTransfer)
            // The checks run in order and the first true one wins, so a destination flagged for
            // both web and carrier opens WebActivity. Without flags, a non-MainActivity context
            // with a known type opens AnyActivity, and everything else opens MainActivity.
            val target = when {
                destination.isSecondTransferToWeb -> WebActivity::class.java
                destination.isSecondTransferToCarrier -> CarrierApplyActivity::class.java
                destination.isSecondTransferToMonsterSetting -> MonsterSettingActivity::class.java
                destination.isSecondTransferToNIQBarcode -> NIQBarcodeCollectActivity::class.java
                context !is MainActivity && type != 0 -> AnyActivity::class.java
                else -> MainActivity::class.java
            }
            val intent = Intent(context, target)
            intent.putExtras(bundle)
            // When already inside MainActivity, the intent goes to handleIntent2 instead of
            // starting a new activity, whatever target was chosen above.
            if (context is MainActivity) {
                context.handleIntent2(intent)
                return
            }
            if (context is BaseActivity) {
                context.startActivity(intent)
                return
            }
            // Any other context, such as an Application or Service, needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity; assigning flags replaces any flags already set.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * 寫入裝置 UUID 快取，overwrite 為 false 時僅在尚未寫入時寫入
         */
        @JvmStatic
        fun saveDeviceUuid(wrapper: ContextWrapper?, uuid: String?, overwrite: Boolean) {
            wrapper?.let {
                // With overwrite the value is written unconditionally, even when it is null.
                if (overwrite) {
                    it.getSharedPreferences(it.packageName, PREF_MODE).edit()
                        .putString("DEVICE_UUID_CACHE", uuid).apply()
                    return
                }
                // Without overwrite, a stored non-empty UUID is kept and the argument is ignored;
                // the first caller to write wins.
                if (it.getSharedPreferences(it.packageName, PREF_MODE)
                        .getString("DEVICE_UUID_CACHE", "").isNullOrEmpty()) {
                    it.getSharedPreferences(it.packageName, PREF_MODE).edit()
                        .putString("DEVICE_UUID_CACHE", uuid).apply()
                }
            }
        }

        @JvmStatic
        fun setTermsInfo(context: Context?, termsInfo: TermsInfo?) {
            context?.let{
                // A null TermsInfo is stored as an empty string.
                val resultJson = termsInfo?.let { Gson().toJson(it) } ?: ""
                SharedPrefUtils.putStringPref(context, PREF_MODE, "TERMS_INFO", resultJson)
            }
        }

        @JvmStatic
        fun getTermsInfo(context: Context?): TermsInfo? {
            return context?.let{
                val json = getPrefString(context, PREF_MODE, "TERMS_INFO", "")
                // An empty stored value parses to null, so both a null context and no saved terms
                // give null.
                Gson().fromJson<TermsInfo>(json, object : TypeToken<TermsInfo>() {}.type)
            }
        }

        @JvmStatic
        fun getWebviewDomain(context: Context?): String {
            return context?.let {
                getPrefString(context, PREF_MODE, "WEBVIEW_DOMAIN", "")
            } ?: ""
        }

        @JvmStatic
        fun getPolicyUrl(context: Context?): String {
            return context?.let {
                getPrefString(context, PREF_MODE, "policy_url", "")
            } ?: ""
        }

        @JvmStatic
        fun getFaqDomain(context: Context?): String {
            return context?.let {
                // The fixed default is used both when the key is missing and when the context is
                // null.
                getPrefString(context, PREF_MODE, "faq_domain", "https://faq.app.example")
            } ?: "https://faq.app.example"
        }

        @JvmStatic
        fun setFaqDomain(activity: BaseActivity?, value: String?) {
            activity?.let {
                it.getSharedPreferences(it.packageName, PREF_MODE).edit().putString(
                    "faq_domain",
                    value
                ).apply()
            }
        }

        /**
         * The app's backend host (the proxy or the direct one, as the stored proxy flag chose).
         */
        @JvmStatic
        fun getBaseUrl(context: Context?): String {
            // The context is not used; the value comes straight from ApiService.baseUrl.
            return ApiService.baseUrl
        }

        /**
         * The host of the app's web pages: the webview domain from the version check, or the
         * backend host while none is stored.
         */
        @JvmStatic
        fun getWebBaseUrl(context: Context?): String {
            // For example, with no stored webview domain the empty string triggers ifEmpty and the
            // backend base URL is returned.
            return getWebviewDomain(context).ifEmpty { getBaseUrl(context) }
        }

        /**
         * Whether requests carry the OAuth tokens; on unless a stored flag turns it off.
         */
        @JvmStatic
        fun isOAuthEnabled(context: Context?): Boolean {
            return context?.let {
                // A null context answers false even though the stored default with a context is
                // true.
                getPrefs(it).getBoolean("OAUTH_ENABLED", true)
            } ?: false
        }

        /**
         * The type of the stored access token, sent with it in the Authorization header.
         */
        @JvmStatic
        fun getTokenType(context: Context?): String {
            // With a context the default is Bearer, but a null context gives the empty string.
            return context?.let { getPrefString(it, PREF_MODE, "TokenType", "Bearer") } ?: ""
        }

        /**
         * The saved location slug of the payment guide reward; empty while none is saved.
         */
        @JvmStatic
        fun getLocationSlug(context: Context?): String {
            return context?.let { getPrefString(it, PREF_MODE, "LOCATION_SLUG", "") } ?: ""
        }

        @JvmStatic
        fun setInviteLinkUrl(context: Context?, value: String?){
            context?.let{
                SharedPrefUtils.putStringPref(context, PREF_MODE, "invite_link_url", value)
            }
        }

        @JvmStatic
        fun getInviteLinkUrl(context: Context?): String{
            return context?.let{
                getPrefString(context, PREF_MODE, "invite_link_url", "")
            } ?: ""
        }


        @JvmStatic
        fun setSlaveInviteCode(context: Context?, value: String?){
            context?.let{
                SharedPrefUtils.putStringPref(context, PREF_MODE, "slave_invite_code", value)
            }
        }

        @JvmStatic
        fun getSlaveInviteCode(context: Context?): String{
            return context?.let{
                getPrefString(context, PREF_MODE, "slave_invite_code", "")
            } ?: ""
        }

        @JvmStatic
        fun getTermsAgreeTime(context: Context?): String{
            return context?.let{
                getPrefString(context,  PREF_MODE, "USER_CLICKED_TERMS_AGREE_TIME", "")
            } ?: ""
        }

        @JvmStatic
        fun setTermsAgreeTime(context: Context?, value: String?){
            context?.let{
                SharedPrefUtils.putStringPref(context, PREF_MODE, "USER_CLICKED_TERMS_AGREE_TIME", value)
            }
        }

        @JvmStatic
        fun setDeepLinkUrl(context: Context?, value: String?) {
            if(context != null){
                SharedPrefUtils.putStringPref(context, PREF_MODE, "deep_link_url", value)
            }
        }

        @JvmStatic
        fun getDeepLinkUrl(context: Context?): String {
            return context?.let{
                getPrefString(context, PREF_MODE, "deep_link_url", "")
            } ?: ""
        }

        @JvmStatic
        fun getRecentAdExposureLogs(application: InvoiceMonsterApplication): List<ExposureLogItem> {
            // Only the most recent entries survive: at most 20 logs exposed within the last three
            // days.
            val exposureLogs = ArrayList<ExposureLogItem>()
            val sharedPreferences =
                application.getSharedPreferences(application.packageName, PREF_MODE)
            val logListJson = sharedPreferences.getString("ADS_EXPOSURE_LOG", "")
            if (!TextUtils.isEmpty(logListJson)) {
                val gson = Gson()
                val result = gson.fromJson<ArrayList<ExposureLogItem>>(logListJson, ExposureLogListType().type)
                // The stored JSON array is parsed with ExposureLogListType and copied into a fresh
                // list; an empty value skips parsing.
                exposureLogs.addAll(result)
            }
            // The cutoff is exactly three calendar days before now, so a log exposed 71 hours ago
            // is kept and one from 73 hours ago is dropped.
            val lastDate = Calendar.getInstance().apply { add(Calendar.DATE, -3) }.time
            if (exposureLogs.isNotEmpty()) {
                val sdf = SimpleDateFormat(DateType.TYPE_YMDHMSZ.format)
                // Each exposedAt is parsed with the TYPE_YMDHMSZ pattern and kept only when it is
                // strictly after the cutoff, then ordered by ExposureTimeComparator using the same
                // formatter.
                val filteredLogs = exposureLogs.filter {
                    sdf.parse(it.exposedAt)?.after(lastDate) == true
                }.sortedWith(ExposureTimeComparator<Any>(sdf))
                // take(20) keeps the first 20 after sorting; for example 25 stored logs with 22 in
                // range return 20.
                return filteredLogs.take(20)
            }

            // Reached only when nothing was stored, so this returns the empty list.
            return exposureLogs

        }

        @JvmStatic
        fun isOfflineMode(context: Context?) : Boolean{
            return if(context != null){
                // Defaults to false, and a null context is also treated as online.
                context.getSharedPreferences(context.packageName, PREF_MODE)
                    .getBoolean("IS_OFFLINE_MODE", false)
            } else{
                false
            }
        }

        /**
         * The description pages use their banner layout while the screen is held in landscape.
         */
        @JvmStatic
        fun isBannerMode(context: Context?): Boolean =
            context?.resources?.configuration?.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

        /**
         * 取得最近6個月的電子發票開立限制查詢資訊
         * @param context 內容
         * @return HashMap<String, ApiRestrictModel>
         */
        @JvmStatic
        fun getRecentInvRestrictInfo(
            context: Context?
        ): HashMap<String, ApiRestrictModel> {
            // Keys are kept as stored. Entries older than six months are dropped from the result
            // but remain in preferences.
            val restrictInfo = HashMap<String, ApiRestrictModel>()
            context?.let {
                val jsonStr =
                    getPrefString(context, PREF_MODE, "E_INV_RESTRICT_INFO", "")
                val gson = Gson()
                if (!TextUtils.isEmpty(jsonStr)) {
                    restrictInfo.putAll(gson.fromJson<HashMap<String, ApiRestrictModel>>(
                        jsonStr,
                        AnyMapType().type
                    ))
                }
            }
            // The cutoff is six calendar months before now; an entry stamped seven months ago is
            // excluded.
            val lastDate = Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.time
            val restrictInfoFiltered: HashMap<String, ApiRestrictModel> = if (restrictInfo.isNotEmpty()) {
                // The LinkedHashMap keeps the order in which the HashMap hands out its entries,
                // which follows no date order.
                val map = LinkedHashMap<String, ApiRestrictModel>()
                restrictInfo.entries.forEach { entry ->
                    val utc = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").let {
                        // Formats the millisecond timestamp and parses it back, which truncates it
                        // to whole seconds before the comparison with the cutoff.
                        it.parse(it.format(Date(entry.value.restrictTimeStamp)))
                    }
                    if(utc?.after(lastDate) == true){
                        map[entry.key] = entry.value
                    }
                }
                map
            } else {
                restrictInfo
            }
            return restrictInfoFiltered
        }

        @JvmStatic
        fun getNoticeDialogInfo(activity: FragmentActivity?): List<*>? {
            // The inner return exits the whole function with Gson's result. That is null when
            // nothing is stored; only a null activity reaches the empty-list fallback.
            return activity?.let { it ->
                val pref =
                    it.getSharedPreferences(activity.packageName, PREF_MODE)
                val json = pref.getString("NOTICE_DIALOG_INFO", "")
                val gson = Gson()
                return gson.fromJson<List<*>>(json, NoticeDialogInfoListType().type)
            } ?: arrayListOf<Any>()
        }

        @JvmStatic
        fun handleBillingResponse(context: Context?, errorJson: String, message: Message?) {
            // The same empty bundle is passed to every dialog action, so the opened screens
            // receive no extras from here.
            val bundle = Bundle()
            if(errorJson.isNotEmpty() && context != null){
                // The dialog is built before the code is known, but it is shown only for the four
                // payment codes; 4999 and any unlisted code leave it unused.
                val dialog = TitledActionDialog(context)
                val gson = Gson()
                val errorMsg = gson.fromJson(errorJson, ResponseData::class.java) as ResponseData
                // Each payment code sets its own icon, title and button action; only 4104 uses a
                // different button label resource.
                when (errorMsg.errorCode) {
                    4101 -> {
                        dialog.iconView.setImageResource(R.drawable.pic_payment_nofound)
                        dialog.setTitle("\u67e5\u7121\u7e73\u8cbb\u76f8\u95dc\u8cc7\u6599")
                        dialog.messageView.text = errorMsg.errorMsg
                        dialog.setAction(
                            context.getString(R.string.account_banned_confirm),
                            CloseDialogAction()
                        )
                        dialog.show()
                    }
                    4102 -> {
                        dialog.iconView.setImageResource(R.drawable.pic_payment_failed)
                        dialog.setTitle("\u7e73\u8cbb\u5931\u6557")
                        dialog.messageView.text = errorMsg.errorMsg
                        dialog.setAction(
                            context.getString(R.string.account_banned_confirm),
                            OpenAnyActivityAction(
                                context,
                                bundle
                            )
                        )
                        dialog.show()
                    }
                    4103 -> {
                        dialog.iconView.setImageResource(R.drawable.pic_payment_timeout)
                        dialog.setTitle("\u9023\u7dda\u903e\u6642")
                        dialog.messageView.text = errorMsg.errorMsg
                        dialog.setAction(
                            context.getString(R.string.account_banned_confirm),
                            OpenAnyActivityAltAction(
                                context,
                                bundle
                            )
                        )
                        dialog.show()
                    }
                    4104 -> {
                        dialog.iconView.setImageResource(R.drawable.pic_payment_checking)
                        dialog.setTitle("\u4ea4\u6613\u78ba\u8a8d\u4e2d")
                        dialog.messageView.text = errorMsg.errorMsg
                        dialog.setAction(
                            context.getString(R.string.offline_pay_check_record),
                            OpenTwoAnyActivitiesAction(
                                context,
                                bundle
                            )
                        )
                        dialog.show()
                    }
                    4999 -> {
                        // As in handleApiError, this code goes to handleApiErrorOrSend with the
                        // original Message.
                        context.handleApiErrorOrSend(message)
                    }
                }
            }
        }

        @JvmStatic
        fun getPreSendInvoiceListTimeMap(context: Context?): HashMap<String, Long> {
            val hashMap = HashMap<String, Long>()
            context?.let {
                val result =
                    getPrefString(context, PREF_MODE, "pre_send_invoice_list_time_map", "")
                if (!TextUtils.isEmpty(result)) {
                    val gson = Gson()
                    // StringLongMapType makes Gson build Long values rather than doubles; parsed
                    // entries go into a fresh map.
                    hashMap.putAll(
                        gson.fromJson<HashMap<String, Long>>(
                            result,
                            StringLongMapType().type
                        )
                    )
                }
            }
            return hashMap
        }

        @JvmStatic
        fun setBarcodePhoneNumber(context: Context?, phoneNumber: String?) {
            context?.let{
                // Writes the key that getBarcodePhoneNumber reads.
                SharedPrefUtils.putStringPref(context, PREF_MODE, "barcode_phone_number", phoneNumber)
            }
        }

        @JvmStatic
        fun getCardEncrypt(context: Context?):String{
            return context?.let{
                getPrefString(context, PREF_MODE, "CARD_ENCRYPT", "")
            } ?: ""
        }
        /**
         * 寫入 Android ID，overwrite 為 false 時僅在尚未寫入時寫入
         */
        @JvmStatic
        fun setAndroidId(context: Context?, androidId: String?, overwrite: Boolean) {
            context?.let {
                val prefs = it.getSharedPreferences(it.packageName, PREF_MODE)
                // Same rule as saveDeviceUuid: overwrite always writes, otherwise only an empty or
                // missing stored id is replaced.
                if (overwrite || prefs.getString("ANDROID_ID", "").isNullOrEmpty()) {
                    prefs.edit().putString("ANDROID_ID", androidId).apply()
                }
            }
        }

        /** 記錄開始取得中獎號碼的時間（離線模式） */
        @JvmStatic
        fun startGettingWinningInfo(context: Context?) {
            context?.let {
                // Stores the current wall-clock time in epoch milliseconds.
                getPrefs(it).edit().putLong("WINNING_INFO_START_TIME", System.currentTimeMillis()).apply()
            }
        }

        /** 儲存離線模式資訊，null 時清除 */
        @JvmStatic
        fun setOfflineInfo(context: Context?, info: CheckOfflineInfo?) {
            context?.let {
                // A null info stores an empty string, which clears the saved offline info.
                getPrefs(it).edit().putString("OFFLINE_INFO", if (info == null) "" else Gson().toJson(info)).apply()
            }
        }

        /** 儲存離線模式下允許的裝置 UUID 清單 */
        @JvmStatic
        fun setDeviceUuidList(context: Context?, list: MutableList<String>) {
            context?.let {
                // The whole list is replaced by its JSON array; passing an empty list stores [].
                getPrefs(it).edit().putString("DEVICE_UUID_LIST", Gson().toJson(list)).apply()
            }
        }

        /** 儲存系統維護資訊，null 時清除 */
        @JvmStatic
        fun setMaintainInfo(context: Context?, info: Any?) {
            context?.let {
                // Any object is accepted and serialized by reflection; null stores an empty
                // string.
                getPrefs(it).edit().putString("MAINTAIN_INFO", if (info == null) "" else Gson().toJson(info)).apply()
            }
        }

        /** App 是否由推播通知開啟 */
        @JvmStatic
        fun getInvokeByNotification(context: Context?): Boolean {
            return context?.let { getPrefs(it).getBoolean("INVOKE_BY_NOTIFICATION", false) } ?: false
        }

        @JvmStatic
        fun setInvokeByNotification(context: Context?, value: Boolean) {
            // Nothing is written for a null context, so the stored flag keeps its previous value.
            context?.let { getPrefs(it).edit().putBoolean("INVOKE_BY_NOTIFICATION", value).apply() }
        }

        /** 推播通知帶入的公告資訊，沒有時回傳 null */
        @JvmStatic
        fun getNoticeDetail(context: Context?): NoticeDetail? {
            val json = context?.let { getPrefString(it, PREF_MODE, "NOTICE_DETAIL", "") }
            // A null context and an empty stored value both give null; only non-empty JSON reaches
            // Gson.
            return if (json.isNullOrEmpty()) null else Gson().fromJson(json, NoticeDetail::class.java)
        }

        @JvmStatic
        fun setNoticeDetail(context: Context?, detail: NoticeDetail?) {
            context?.let {
                // Null clears the entry by storing an empty string, which getNoticeDetail reads
                // back as null.
                getPrefs(it).edit().putString("NOTICE_DETAIL", if (detail == null) "" else Gson().toJson(detail)).apply()
            }
        }
        /** 開啟系統的顯示設定（顯示大小、字型大小） */
        @JvmStatic
        fun goToDimensionActivity(context: Context) {
            try {
                // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity. Only
                // ActivityNotFoundException is caught, for devices without this settings screen.
                context.startActivity(Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS))
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
