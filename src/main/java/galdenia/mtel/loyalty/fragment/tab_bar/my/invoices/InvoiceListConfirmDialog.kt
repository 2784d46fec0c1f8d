/*
 * Supplies an ActionClickListener whose confirmation callback has an empty body.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener

class InvoiceListConfirmDialog : ActionClickListener() {
    override fun onConfirmed() {
    }
}
