/*
 * Dispatches on mode. Mode 0 casts target to CommonWebFragment, sets from_cache when the argument
 * is true, and returns Unit. Any other mode returns whether the target collection contains the
 * argument.
 */
package galdenia.mtel.loyalty.fragment.webview.views


class FlagSettingFunction(
    private val target: Any,
    private val mode: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> (target as CommonWebFragment).run {
                if ((p1 as Boolean?) == true) { from_cache = true }
                Unit
            }
            else -> (target as Collection<*>).contains(p1)
        }
    }

}
