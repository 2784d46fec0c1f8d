/*
 * Packs a forward pager step into a no-argument function that starts the scroll animation in the
 * given coroutine scope.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class PagerAdvanceLauncher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // On the last page nothing happens, so the pager never scrolls past its end.
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
