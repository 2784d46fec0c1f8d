package galdenia.mtel.loyalty.method.api

/**
 * The notice a push notification carries, kept until the splash screen shows it: noticeType 3
 * only navigates, 4 also opens the quick lottery; noticeSeq keys the notice, title and content are
 * what the modal shows.
 */
data class NoticeDetail(
    val noticeType: Int? = null,
    val noticeSeq: String? = null,
    val title: String? = null,
    val content: String? = null,
)
