package handlers

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

/**
 * Carries out the call-to-action buttons of an award: open an app page, open a web link, or copy a
 * serial number.
 */
interface CtaActionHandler {
    fun handleFcmDestination(fcmDestination: FcmDestination?)

    fun handleLink(link: String?)

    fun copyToClipboard(num: String)
}
