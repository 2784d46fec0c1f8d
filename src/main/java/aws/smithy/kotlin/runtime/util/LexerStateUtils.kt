@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package aws.smithy.kotlin.runtime.util

import aws.smithy.kotlin.runtime.serde.json.LexerState

/**
 * Replaces the last state in the list
 *
 * If the list is empty, the new state is just added
 *
 * @param newState the state to replace the last one with
 */
internal fun MutableList<LexerState>.replaceLast(newState: LexerState) {
    // removeLastOrNull does not throw on an empty list, so that case becomes a plain append.
    removeLastOrNull()
    add(newState)
}
