package galdenia.mtel.loyalty.fragment.tab_bar.more.session

/**
 * The pages that show the profile-completion card; a page closed in the session keeps the card
 * hidden until the app restarts.
 */
enum class ProfileCompletionPage {
    MORE_V2,
    PROFILE_PAGE
}
