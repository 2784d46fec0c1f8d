/*
 * Packs a backward pager step into a no-argument function that starts the scroll animation in the
 * given coroutine scope.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class PagerJumpLauncher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // On page 0 nothing happens, so it never scrolls before the start.
            if (pagerState.currentPage > 0) {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        }
    }
}
