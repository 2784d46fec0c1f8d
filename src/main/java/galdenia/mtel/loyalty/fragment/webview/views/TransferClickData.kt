/*
 * Holds the nullable transfer and taEvent values of a parsed click.
 */
package galdenia.mtel.loyalty.fragment.webview.views

data class TransferClickData(
    val transfer: String?,
    val taEvent: String?
) {
    override fun toString(): String = "H5TransferClick(transfer=$transfer, taEvent=$taEvent)"
}
