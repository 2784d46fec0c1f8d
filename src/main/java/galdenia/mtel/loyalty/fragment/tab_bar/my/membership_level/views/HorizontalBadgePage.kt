/*
 * Draws one page of the new-badge pager: a page counter, a congratulation line with the badge
 * name, the badge description and a level-up animation, stacked and centred. It is an extension on
 * NewBadgesDialogFragment so it can read string resources through the fragment's getString. From
 * the PagerState it reads only the current page and the page count.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.membership_level.NewBadge
import theme.DialogTextColor
import theme.PageIndicatorColor

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun NewBadgesDialogFragment.HorizontalBadgePage(
    badge: NewBadge,
    pagerState: PagerState
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty spacer takes one share and the content column takes three and a half shares of
        // the height the outer column gets, so the content starts about 22% (1/4.5) of the way
        // down.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .weight(3.5f)
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition is loaded from the app's assets, and its value stays null until
            // loading ends. The animation then plays once from the start, which is the default for
            // animateLottieCompositionAsState.
            val composition = rememberLottieComposition(LottieCompositionSpec.Asset("glory_level_up.json"))
            val progress = animateLottieCompositionAsState(composition.value)
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .background(PageIndicatorColor, RoundedCornerShape(36)),
                contentAlignment = Alignment.Center
            ) {
                // currentPage is zero-based, so the first of three pages shows "1/3".
                Text(
                    text = "${pagerState.currentPage + 1}/${pagerState.pageCount}",
                    color = DialogTextColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.height(32.dp))
            // The badge name fills the format placeholder in the ml_new_badge_congrats resource.
            Text(
                text = String.format(getString(R.string.ml_new_badge_congrats), badge.name),
                color = DialogTextColor,
                fontSize = 22.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = badge.description,
                color = DialogTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            ConstraintLayout {
                // Progress is passed as a lambda so the animation reads the latest value each time
                // it draws.
                LottieAnimation(composition = composition.value, progress = { progress.progress })
            }
        }
    }
}
