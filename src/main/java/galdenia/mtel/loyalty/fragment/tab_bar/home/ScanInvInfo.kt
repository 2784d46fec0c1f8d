/*
 * Holds a scan period and a scanned invoice string, both empty by default.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

data class ScanInvInfo(
    val scanPeriod: String = "",
    val scanInvoice: String = ""
)
