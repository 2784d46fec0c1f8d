package galdenia.mtel.loyalty.utils

import android.content.Context
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

/**
 * Page transfer helper used by clicks and links. It holds the application context once init has
 * run and routes through NotificationRouter.
 */
object TransferUtil {
    @Volatile
    var appContext: Context? = null

    /** This helper once init(context) has run, else null. */
    val instance: TransferUtil?
        get() = if (appContext == null) null else this

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun navigate(fcm: FcmDestination, context: Context?, bundleJson: String?) {
        NotificationRouter.navigateFromFcmWithBundle(fcm, context, bundleJson)
    }

    fun navigateParent(parentClass: TransferParentClass, context: Context?) {
        NotificationRouter.navigateParent(parentClass, context)
    }

    fun transfer(parentClass: TransferParentClass, context: Context?) {
        NotificationRouter.navigateParent(parentClass, context)
    }
}
