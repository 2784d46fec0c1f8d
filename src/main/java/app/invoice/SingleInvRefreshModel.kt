/*
 * Holds an invoice number together with its originInvNumber value.
 */
package app.invoice

data class SingleInvRefreshModel(
    val invNumber:      String,
    val originInvNumber: String,
)
