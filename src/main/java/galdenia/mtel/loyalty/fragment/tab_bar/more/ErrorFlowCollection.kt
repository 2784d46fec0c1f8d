/*
 * Hands error-flow collection for the fragment over to collectException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

suspend fun MoreV2Fragment.collectErrorFlow() {
    collectException()
}
