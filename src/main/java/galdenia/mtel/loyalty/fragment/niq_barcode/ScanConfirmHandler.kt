/*
 * Returns a result for one of three targets chosen by clickType. For the scan step it logs a
 * confirm event and starts the barcode and image upload. For the explore view model it empties the
 * theme entries. For a collection it reports whether the argument is contained. The first two
 * branches return Unit and the last returns a Boolean.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel

class ScanConfirmHandler(
    private val target: Any,
    private val clickType: Int
) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        return when (clickType) {
            0 -> {
                val fragment = target as NIQScanStepFragment

                SelectContentLogger.logSelectContent(
                    "barcode收集活動",
                    "掃描-確認送出"
                )

                fragment.viewModel.uploadBarcodeAndImage(retry = false)
                val barcodeValue = fragment.viewModel.barcodeValue
                Unit
            }

            1 -> {
                val viewModel = target as ExploreMainViewModel
                viewModel.themeEntries.value = emptyList()
                Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as Collection<Any?>

                // Uses the collection's equality-based contains; a null argument is looked up like
                // any other element.
                list.contains(arg0)
            }
        }
    }
}
