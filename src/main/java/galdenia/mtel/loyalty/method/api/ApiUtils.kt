package galdenia.mtel.loyalty.method.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import galdenia.mtel.loyalty.model.offline.NoticeDialogInfo
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

/**
 * The API helpers of AppPrefs under the name the home and invoice pages use.
 */
object ApiUtils {

    /** A message from an API call (its error body) is shown as AppPrefs.handleApiError shows it. */
    @JvmStatic
    fun handleMessage(activity: FragmentActivity?, message: String?) {
        AppPrefs.handleApiError(activity, message, null)
    }

    /** The notices stored with the offline info, for the notice dialog. */
    @JvmStatic
    fun getNoticeDialogList(activity: FragmentActivity?): List<NoticeDialogInfo>? {
        @Suppress("UNCHECKED_CAST")
        return AppPrefs.getNoticeDialogInfo(activity) as List<NoticeDialogInfo>?
    }

    @JvmStatic
    fun openFcmDestination(context: Context, event: Int, destination: FcmDestination?) {
        AppPrefs.openFcmDestination(context, event, destination)
    }
}
