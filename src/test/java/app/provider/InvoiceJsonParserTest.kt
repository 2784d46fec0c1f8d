/*
 * Parses a one-invoice carrier list and checks the parsed invoice's sellerAddress and the header
 * fields of the detail record made from it. sellerAddress is expected to be empty because the JSON
 * gives none.
 */
package app.provider

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class InvoiceJsonParserTest {
    @Test
    fun aCarrierInvoiceListBecomesDetailRecordsUnderTheServiceKeys() {
        // The expected header date depends on the default time zone, so it is pinned before
        // parsing. The setting holds for the whole JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"))
        val json = """[{"rowNum":1,"invNum":"AB12345678","cardType":"3J0002","cardNo":"/ABC+123",
            "sellerName":"便利商店","invStatus":"已確認","invDonatable":false,"amount":"85","invPeriod":"11406",
            "donateMark":0,"invDate":{"year":125,"month":5,"date":3,"day":2,"hours":0,"minutes":0,"seconds":0,
            "time":1748880000000,"timezoneOffset":-480},"sellerBan":"12345678","invoiceTime":"12:30:00"}]"""

        val invoice = InvoiceJsonParser.parseInvoiceList(json).single()

        assertEquals("", invoice.sellerAddress)
        val record = invoice.convertToDefaultDetailResponseRecord()
        assertEquals("AB12345678", record.headerInvNum)
        assertEquals("2025/06/03", record.headerInvDate)
        assertEquals("便利商店", record.headerInvSellerName)
        assertEquals("85", record.headerInvAmount)
    }
}
