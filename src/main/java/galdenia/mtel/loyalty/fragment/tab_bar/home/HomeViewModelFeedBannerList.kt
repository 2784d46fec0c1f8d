/*
 * Delegates banner loading only when a Context is present.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context

/**
 * A null context returns null.
 */
suspend fun HomeViewModel.getFeedBannerList(context: Context?) = context?.let { getFeedBannerList(it) }
