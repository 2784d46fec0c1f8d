/*
 * Checks two lookups a pushed destination goes through: whether a page number is one the app
 * knows, and whether that page must stop while the app is offline.
 */
package galdenia.mtel.loyalty.setting

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationPageNoTest {
    @Test
    fun aPushIsRoutedOnlyToAKnownPageAndOfflinePagesStop() {
        assertTrue(NotificationPageNo.isValidPageNo("F01-1"))
        assertTrue(NotificationPageNo.isValidPageNo("message_center"))
        // A bare "F01" fails where "F01-1" passes; a blank or null number gives false.
        assertFalse(NotificationPageNo.isValidPageNo("F01"))
        assertFalse(NotificationPageNo.isValidPageNo(" "))
        assertFalse(NotificationPageNo.isValidPageNo(null))
        assertTrue(NotificationPageNo.pageNoNeedStopInOffline("F01-1"))
        assertFalse(NotificationPageNo.pageNoNeedStopInOffline("A01"))
    }
}
