package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import androidx.core.view.isVisible


/**
 * Shared callback whose mode picks the branch: 0 updates the detail fragment, any other value
 * hands off to the serializer helper.
 */
class PayHistoryDetailVisibilityObserver(
    val target: Any,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val fragment = target as PayHistoryDetailFragment
                (value as Boolean?)?.let {
                    fragment.binding.flLoading.isVisible = it
                }
                return Unit
            }
            // Other modes belonged to a library lambda merged into this class; the app uses mode 0 only.
            else -> return Unit
        }
    }
}
