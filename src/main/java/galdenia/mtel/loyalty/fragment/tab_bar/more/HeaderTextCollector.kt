/*
 * Shows each non-null emitted string as the nickname text and ignores null emissions.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import kotlinx.coroutines.flow.FlowCollector

class HeaderTextCollector(
    private val fragment: MoreV2Fragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let {
            fragment.binding!!.apply {
                // The text is set inside a posted runnable, so it runs on the view's UI message
                // queue.
                nicknameText.post {
                    nicknameText.text = value
                }
            }
        }
    }
}
