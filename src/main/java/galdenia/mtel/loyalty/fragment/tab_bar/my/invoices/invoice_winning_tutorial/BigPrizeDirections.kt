package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo

/**
 * Carries the prize flag and remittance month and year as strings; carrierInfo may be null.
 */
data class BigPrizeDirections(
    val isBigPrize: Boolean,
    val remittanceMonth: String,
    val remittanceYear: String,
    val carrierInfo: GetWinningInvoiceCarrierInfo?
) {
    override fun toString(): String =
        "ActionToNotBindPage(isBigPrize=$isBigPrize, remittanceMonth=$remittanceMonth, " +
                "remittanceYear=$remittanceYear, carrierInfo=$carrierInfo)"
}
