/*
 * Rate-limits calls for each key through one process-wide instance holding a map of
 * EInvAPIRestrictModel records, and writes the map to SharedPreferences as JSON after each change.
 * init must run before instance is non-null, and later init calls keep the first instance and its
 * map. isRestrictReached is the main entry: it starts, counts or resets a key's window and reports
 * whether the key is blocked.
 */
package einvoice.sync

import android.content.Context
import com.google.gson.Gson
import java.security.MessageDigest
import java.text.SimpleDateFormat

class RestrictManager internal constructor(
    private val context: Context?,
    val restrictMap: HashMap<String, EInvAPIRestrictModel>
) {

    companion object {
        /**
         * Volatile so that reads of instance outside the lock see the value set inside init.
         */
        @Volatile
        var instance: RestrictManager? = null
            internal set

        val initializer: Initializer = Initializer()

        fun init(context: Context, localMapRecord: HashMap<String, EInvAPIRestrictModel>) =
            initializer.init(context, localMapRecord)

        /**
         * Hashes the string's UTF-8 bytes with SHA-256 and writes each byte as two lowercase hex
         * digits, giving 64 characters.
         */
        fun sha256Hex(target: String): String {
            return target.toByteArray()
                .let {
                    MessageDigest.getInstance("SHA-256").digest(it)
                }
                .joinToString("") { byte ->
                    "%02x".format(byte)
                }
        }
    }

    /**
     * Formats the window end, start plus 600000 ms, in the device's default time zone.
     */
    fun getRestrictExpiryTime(targetKey: String): String {
        return SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(
            restrictMap[targetKey]?.restrictTimeStamp?.plus(600000)
        )
    }

    fun isRestrictReached(targetKey: String): Boolean {
        var result = false
        when {
            // 當 Map 中不存在該用戶時，將該用戶當下的時間戳記記錄起來
            !restrictMap.containsKey(targetKey) -> {
                restrictMap[targetKey] = EInvAPIRestrictModel(System.currentTimeMillis())
                persist()
            }

            else -> {
                val restrictModel = restrictMap[targetKey]

                when {
                    // 記錄為空時視為已達限制
                    restrictModel == null -> {
                        result = true
                    }

                    // 若已在限制時間內 且 已達最大重試次數
                    restrictModel?.isRestricted == true -> {
                        if (restrictModel.isRetryLimitReached) {
                            result = true
                        } else {
                            // 若已在限制時間內 且 未達最大重試次數
                            restrictModel.retryCount += 1

                            SimpleDateFormat(
                                "yyyy/MM/dd HH:mm:ss"
                            ).format(restrictModel.restrictTimeStamp)

                            // The model was changed in place, so this stores the same object, and
                            // persist writes the new count.
                            restrictMap[targetKey] = restrictModel

                            persist()
                        }
                    }

                    // 若已超過限制時間
                    else -> {
                        restrictMap[targetKey] = EInvAPIRestrictModel(System.currentTimeMillis())
                        persist()
                    }
                }
            }
        }
        return result
    }

    /**
     * Writes the whole map under E_INV_RESTRICT_INFO in preferences named after the package. apply
     * saves asynchronously, and nothing is saved when context is null.
     */
    fun persist() {
        context?.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )?.edit()?.putString(
            "E_INV_RESTRICT_INFO",
            Gson().toJson(restrictMap)
        )?.apply()
    }

    class Initializer() {
        fun init(context: Context, localMapRecord: HashMap<String, EInvAPIRestrictModel>) {
            // Locks on the Initializer object so that concurrent init calls create only one
            // instance.
            synchronized(this) {
                instance ?: RestrictManager(context, localMapRecord).also { instance = it }
            }
        }
    }
}
