package galdenia.mtel.loyalty.activity

/**
 * A page to open after the gift list has taken the member to the main page (GiftListDialog's
 * pageActivity).
 */
fun interface PageOpenAction {
    fun invoke()
}
