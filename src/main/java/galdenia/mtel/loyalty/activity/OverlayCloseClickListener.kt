package galdenia.mtel.loyalty.activity

/** Closing the overlay hides MainActivity's scroll view (scrolled back to the top) again. */
typealias OverlayCloseClickListener = HideScrollViewTask
