/*
 * Shows achievement badges in a Compose dialog: a large image of the selected badge, rows of every
 * badge to pick from, and the selected badge's name and description. onCreateView hosts a
 * ComposeView whose content comes from AchievementBadgeScreenComposable, and ShowBadgeDialog wraps
 * AchievementBadgeCardContent in a dialog card. DialogContent keeps the selected badge in
 * remembered state and passes it down to SelectedBadgeImage, BadgeRows and
 * BadgeNameAndDescription. When BadgeItem reports a click, DialogContent replaces that state, so
 * the whole dialog recomposes around the new choice. An uncollected badge shows its progress over
 * its image, and a collected one shows a shining Lottie animation behind it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.appendImageResize
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands as toDisplayString
import galdenia.mtel.loyalty.model.membership_level.AchievementBadgeDetail
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.BadgeListState
import theme.ColorBadgeDefault
import theme.ColorBadgeDescription
import theme.ColorBadgeName
import theme.ColorBadgeSelected
import theme.ColorDivider
import theme.ColorTextShadow

/**
 * The fragment instance is handed to AchievementBadgeScreenComposable and
 * AchievementBadgeCardContent along with their other arguments, so the composable methods below
 * are members of it rather than top-level functions.
 */
class AchievementBadgeDetailDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the view tree's lifecycle owner, so the
            // composition is disposed when that owner is destroyed rather than when the view
            // detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The view model's state and badge id, shown by ShowBadgeDialog.
                AchievementBadgeScreenComposable(this@AchievementBadgeDetailDialogFragment, this).invoke(currentComposer, 0)
            }
        }
    }

    @Composable
    fun ShowBadgeDialog(
        selectedBadgeId: Int,
        uiState: BadgeListState,
        onDismissRequest: () -> Unit,
        onErrorOccurred: (Exception) -> Unit
    ) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // A rounded card holding the state's content: nothing while idle, the badge list on
            // success, and the error callback on failure.
            Card(shape = RoundedCornerShape(8.dp)) {
                // Renders the content object with this fragment and the Card's column scope as its
                // receiver, using the current composer directly.
                AchievementBadgeCardContent(uiState, this@AchievementBadgeDetailDialogFragment, selectedBadgeId, onDismissRequest, onErrorOccurred)
                    .invoke(this, currentComposer, 0)
            }
        }
    }

    // Current progress above the maximum, separated by a divider
    @Composable
    fun ProgressText(
        currentProgress: Int,
        width: Int,
        modifier: Modifier,
    ) {
        // IntrinsicSize.Min makes the column only as wide as the wider of the two numbers, so the
        // divider between them spans the text width instead of the full parent. For example, with
        // 12 over 300 the divider matches the width of "300", capped by each text's 94dp maximum
        // plus its padding.
        Column(
            modifier = modifier.width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = currentProgress.toDisplayString(),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .widthIn(min = 0.dp, max = 94.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle(
                    color = ColorBadgeDefault,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    shadow = Shadow(
                        color = ColorTextShadow,
                        offset = Offset(1.0f, 1.0f),
                        blurRadius = 5.0f
                    )
                )
            )
            // The divider's shadow matches the soft shadow drawn under both numbers, so the
            // fraction reads as one unit over the badge image.
            HorizontalDivider(
                modifier = Modifier.shadow(2.dp),
                thickness = 1.dp,
                color = ColorBadgeDefault
            )
            // The `width` parameter holds the upper bound, because SelectedBadgeImage passes
            // progressMax in that position. This line uses a lighter weight than the current value
            // above it.
            Text(
                text = width.toDisplayString(),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .widthIn(min = 0.dp, max = 94.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle(
                    color = ColorBadgeDefault,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    shadow = Shadow(
                        color = ColorTextShadow,
                        offset = Offset(1.0f, 1.0f),
                        blurRadius = 5.0f
                    )
                )
            )
        }
    }

    @Composable
    fun BadgeItem(
        selectedBadgeId: Int,
        badgeDetail: AchievementBadgeDetail,
        onBadgeClick: (AchievementBadgeDetail) -> Unit
    ) {
        // The whole column, image and dot, is the click target, and it hands the badge back to the
        // caller, which decides what selection means.
        Column(
            modifier = Modifier
                .clickable {
                    onBadgeClick(badgeDetail)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The dot under the badge uses the selected color only when this badge's id equals
            // selectedBadgeId. animateColorAsState fades between the two colors when the selection
            // moves instead of switching at once.
            val imageColor = if (selectedBadgeId == badgeDetail.id) {
                ColorBadgeSelected
            } else ColorBadgeDefault

            val animatableImageColor by animateColorAsState(targetValue = imageColor)

            AsyncImage(
                modifier = Modifier.size(50.dp),
                model = (if (badgeDetail.isCollected) badgeDetail.collectedImage else badgeDetail.uncollectedImage)
                    .appendImageResize("width", 50.dpToPx(), null),
                contentDescription = "徽章圖案",
            )

            Spacer(
                modifier = Modifier
                    .padding(4.dp)
                    .size(6.dp)
                    .background(color = animatableImageColor, shape = CircleShape)
            )
        }
    }

    @Composable
    fun BadgeRows(
        selectedBadgeId: Int,
        list: ArrayList<AchievementBadgeDetail>,
        onBadgeClick: (AchievementBadgeDetail) -> Unit
    ) {
        // Splits the list into rows of at most three badges. Seven badges give rows of 3, 3 and 1,
        // and each row is centered on its own.
        list.chunked(3).forEach { item ->
            BadgeRow(
                selectedBadgeId = selectedBadgeId,
                list = item,
                onBadgeClick = onBadgeClick
            )
        }
    }

    @Composable
    fun BadgeRow(
        selectedBadgeId: Int,
        list: List<AchievementBadgeDetail>,
        onBadgeClick: (AchievementBadgeDetail) -> Unit
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = 0.dp, vertical = 4.dp
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arrow is drawn before every badge except the first in a row. A row of three
            // therefore reads badge, arrow, badge, arrow, badge, and no arrow links the end of one
            // row to the start of the next.
            list.forEachIndexed { index, item ->
                if (index == 0) {
                    BadgeItem(
                        selectedBadgeId = selectedBadgeId,
                        badgeDetail = item,
                        onBadgeClick = onBadgeClick
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.icon_next),
                        contentDescription = "向左箭號",
                        modifier = Modifier.padding(4.dp)
                    )
                    BadgeItem(
                        selectedBadgeId = selectedBadgeId,
                        badgeDetail = item,
                        onBadgeClick = onBadgeClick
                    )
                }
            }
        }
    }

    @Composable
    fun CloseButton(
        onDismissClick: () -> Unit
    ) {
        // The full-width row pushes the icon to the end edge, and the 44dp size gives it a
        // finger-sized touch area. Color.Unspecified keeps the drawable's own colors instead of
        // tinting it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            Icon(
                painter = painterResource(id = R.drawable.dlg_close),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clickable(onClick = onDismissClick),
                tint = Color.Unspecified
            )
        }
    }

    @Composable
    fun DialogContent(
        selectedBadgeId: Int,
        badgeDetailList: ArrayList<AchievementBadgeDetail>,
        onDismissRequest: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .padding(6.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The initial selection is the badge whose id matches selectedBadgeId, otherwise the
            // first badge. With ids 5, 8 and 9 and selectedBadgeId 4, badge 5 is chosen. An empty
            // list makes the [0] access throw IndexOutOfBoundsException. Because remember has no
            // keys, a later change to selectedBadgeId or to the list does not reset the selection.
            val selectedBadgeState = remember {
                mutableStateOf(
                    badgeDetailList.find { item ->
                        item.id == selectedBadgeId
                    } ?: badgeDetailList[0]
                )
            }
            val selectedBadge = selectedBadgeState.value

            CloseButton(onDismissRequest)

            SelectedBadgeImage(
                isBadgeCollected = selectedBadge.isCollected,
                imageUrl = selectedBadge.displayImageUrl,
                currentProgress = selectedBadge.progress,
                progressMax = selectedBadge.progressUpperBound
            )

            // This passes the id of the remembered selection, not the incoming selectedBadgeId, so
            // the indicator dot follows the user's clicks.
            BadgeRows(
                selectedBadgeId = selectedBadge.id,
                list = badgeDetailList,
                onBadgeClick = { selectedBadgeState.value = it }
            )

            // A 1dp-high spacer with a background acts as a divider, inset 30dp on each side to
            // line up with the text below.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 16.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = ColorDivider)
            )

            BadgeNameAndDescription(
                name = selectedBadge.name,
                description = selectedBadge.description
            )

            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    @Composable
    fun SelectedBadgeImage(
        isBadgeCollected: Boolean,
        imageUrl: String,
        currentProgress: Int,
        progressMax: Int
    ) {
        // The composition is loaded from the app's assets, and the animation state plays it
        // through once with the default iteration count.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("badge_shining.json")
        )

        val progress by animateLottieCompositionAsState(
            composition
        )

        ConstraintLayout {
            val (lottieRes, image, progressText) = createRefs()

            // Alpha 0 hides the animation for uncollected badges but keeps its 210dp space in the
            // layout. This keeps the badge image in the same place whether or not the badge is
            // collected.
            LottieAnimation(
                modifier = Modifier
                    .size(210.dp)
                    .alpha(if (isBadgeCollected) 1.0f else 0f)
                    .constrainAs(lottieRes) {
                        centerTo(parent)
                    },
                composition = composition,
                progress = { progress }
            )

            AsyncImage(
                modifier = Modifier
                    .size(170.dp)
                    .constrainAs(image) {
                        // Centering the 170dp image on the 210dp animation leaves a 20dp ring on
                        // each side where the shine shows around the badge.
                        centerTo(lottieRes)
                    },
                model = imageUrl.appendImageResize("width", 170.dpToPx(), null),
                contentDescription = "徽章圖案"
            )

            // ProgressText
            if (!isBadgeCollected) {
                ProgressText(
                    currentProgress,
                    progressMax,
                    modifier = Modifier
                        .constrainAs(progressText) {
                            centerTo(image)
                        }
                )
            }
        }
    }

    @Composable
    fun BadgeNameAndDescription(
        name: String,
        description: String
    ) {
        // Both texts are centered and inset 30dp, the same inset as the divider above them. The
        // name is drawn larger and bolder than the description.
        Text(
            modifier = Modifier.padding(
                vertical = 3.dp,
                horizontal = 30.dp
            ),
            text = name,
            color = ColorBadgeName,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.padding(
                vertical = 3.dp,
                horizontal = 30.dp
            ),
            text = description,
            color = ColorBadgeDescription,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
