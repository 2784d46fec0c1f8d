/*
 * Reads the member id from AppPrefs on each call, without caching it.
 */
package app.session

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.method.api.AppPrefs

class MemberIdProvider(val application : InvoiceMonsterApplication) {
    fun getMemberId(): String {
        var memberId = AppPrefs.getMemberId(application)
        return memberId
    }
}
