package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo

/**
 * Holds the same three values as the bound-account page arguments. carrierInfo may be null.
 */
data class ActionToBoundPage(
  val winningMonth: String,
  val remittanceMonth: String,
  val carrierInfo: GetWinningInvoiceCarrierInfo?
)
