/*
 * Shows a full-width dialog with one season badge's details, drawn with Compose inside a
 * DialogFragment. The fragment's view is a ComposeView that gets SeasonBadgeDetailViewModel,
 * collects its state and passes each state to SeasonBadgeDetailDialog. A Success state lays out,
 * top to bottom, a close icon, the badge over a shining Lottie animation, its name and
 * description, an award-season heading and the seasons in rows of three. Idle draws nothing, and
 * Error only calls dismiss(). The close icon and an outside or back dismiss both call dismiss() as
 * well.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.appendImageResize
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonBadgeDetailState
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonBadgeDetailViewModel
import galdenia.mtel.loyalty.model.membership_level.SeasonBadgeDetail
import theme.AccentColor
import theme.DescriptionTextColor
import theme.DividerColor
import theme.NameTextColor
import theme.SeasonCellBackground
import theme.SeasonTextColor
import theme.TitleBackground

class SeasonBadgeDetailDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the lifecycle of the fragment's view, so the composition is released
        // when that view is destroyed rather than only when it is detached from a window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // With no key, viewModel() resolves the owner from the composition, so recompositions
            // reuse the same instance instead of creating a new one.
            val viewModel: SeasonBadgeDetailViewModel = viewModel()
            // Each new value of the view model's state recomposes the dialog with it, so the
            // branch shown below follows the latest state.
            val uiState by viewModel.state.collectAsState()
            SeasonBadgeDetailDialog(
                uiState = uiState,
                onDismissRequest = { dismiss() },
                onErrorOccurred = { dismiss() }
            )
        }
    }

    @Composable
    fun SeasonBadgeDetailDialog(
        uiState: SeasonBadgeDetailState,
        onDismissRequest: () -> Unit,
        onErrorOccurred: (e: Exception) -> Unit
    ) {
        // Turning off the platform default width lets the content take the full window width; the
        // 6.dp padding in SeasonBadgeDetailContent supplies the only side margin.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // Idle composes no children, so the dialog stays empty until data arrives. The Error
            // branch runs onErrorOccurred whenever it composes, and the lambda passed in dismisses
            // without reading the exception.
            when (uiState) {
                is SeasonBadgeDetailState.Success -> SeasonBadgeDetailContent(
                    seasonBadgeDetail = uiState.data,
                    onDismissRequest = onDismissRequest
                )

                is SeasonBadgeDetailState.Idle -> Unit
                is SeasonBadgeDetailState.Error -> onErrorOccurred(uiState.exception)
            }
        }
    }

    @Composable
    fun SeasonBadgeDetailContent(
        seasonBadgeDetail: SeasonBadgeDetail,
        onDismissRequest: () -> Unit
    ) = Column(
        modifier = Modifier
            .padding(6.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CloseButton(onDismissClick = onDismissRequest)
        BadgeImage(imageUrl = seasonBadgeDetail.imageUrl)
        BadgeTitleAndDescription(
            name = seasonBadgeDetail.name,
            description = seasonBadgeDetail.description
        )
        AwardSeasonTitle()
        SeasonGrid(
            seasons = seasonBadgeDetail.seasons
        )
        // Leaves fixed room below the last row of seasons so the grid does not end flush with the
        // dialog edge.
        Spacer(modifier = Modifier.height(24.dp))
    }

    @Composable
    fun CloseButton(onDismissClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it. With a
            // null content description, accessibility services do not describe the icon. The 44.dp
            // size is also the tap area for closing.
            Icon(
                painter = painterResource(id = R.drawable.icon_dialog_close_44dp),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clickable(onClick = onDismissClick),
                tint = Color.Unspecified
            )
        }
    }

    @Composable
    fun BadgeImage(imageUrl: String) {

        // The composition loads asynchronously from the app's assets and is null until ready, so
        // LottieAnimation draws nothing for the first frames.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("badge_shining.json"))

        // Without an iterations argument, the animation advances once from 0 to 1 and then holds
        // its last frame.
        val progress by animateLottieCompositionAsState(composition)

        ConstraintLayout {
            val (vShining, vBadgeImage) = createRefs()

            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .size(210.dp)
                    .constrainAs(vShining) {
                        // Linking all four sides to the parent centres the 210.dp animation in the
                        // ConstraintLayout.
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    }
            )
            // The badge sits centered on top of the shining animation.
            AsyncImage(
                model = imageUrl.appendImageResize("width", 170.dpToPx(), null),
                contentDescription = "\u5fbd\u7ae0\u5716\u6848",
                modifier = Modifier
                    .size(170.dp)
                    .constrainAs(vBadgeImage) {
                        // A 170.dp badge centred in the 210.dp animation leaves a 20.dp band on
                        // every side where the shine shows. The request URL goes through
                        // appendImageResize with the pixel value of 170.dp.
                        linkTo(vShining.start, vShining.top, vShining.end, vShining.bottom)
                    }
            )
        }
    }

    @Composable
    fun BadgeTitleAndDescription(
        name: String,
        description: String
    ) {
        // The name and description are separate texts in the caller's Column, so both are centred
        // horizontally and wrap inside 30.dp side padding.
        Text(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 6.dp),
            text = name,
            color = NameTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 2.dp),
            text = description,
            color = DescriptionTextColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }


    @Composable
    fun AwardSeasonTitle() {
        // The layout's height comes from the taller child, the title, so the 1.dp line centred in
        // it lands at the title's vertical middle.
        ConstraintLayout(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 18.dp)
        ) {
            val (
                vLine,
                vAwardSeason
            ) = createRefs()

            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(
                        color = DividerColor,
                        shape = RectangleShape
                    )
                    .constrainAs(vLine) {
                        // The spacer has no content. It becomes a visible line only through its
                        // 1.dp height and its DividerColor background.
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    }
            )

            // The title is drawn over the middle of the divider line.
            Text(
                modifier = Modifier
                    .background(
                        color = TitleBackground,
                        shape = RectangleShape
                    )
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .constrainAs(vAwardSeason) {
                        // Declared after the line, the title is drawn over it. Its TitleBackground
                        // fill plus 12.dp side padding hides the line behind the text and a small
                        // gap on each side.
                        linkTo(vLine.start, vLine.top, vLine.end, vLine.bottom)
                    },
                text = stringResource(id = R.string.str_award_season),
                color = AccentColor,
                fontSize = 11.sp
            )
        }
    }

    @Composable
    fun SeasonGrid(
        seasons: List<String>
    ) {
        // Splits the seasons into rows of at most three: seven seasons give rows of 3, 3 and 1. An
        // empty list gives no rows and no grid.
        val chunkedSeasons = seasons.chunked(3)

        chunkedSeasons.forEach {
            // Each row is emitted straight into the Column of SeasonBadgeDetailContent, so the
            // rows stack vertically and are each centred there.
            SeasonRow(seasons = it)
        }
    }

    /**
     * The Row does not fill the width, so it wraps its cells. A shorter last row is centred by the
     * parent Column, not by this arrangement.
     */
    @Composable
    fun SeasonRow(
        seasons: List<String>
    ) = Row(
        horizontalArrangement = Arrangement.Center
    ) {
        seasons.forEach {
            // Modifier order sets the layers of each cell: 5.dp outer padding spaces neighbouring
            // cells, then the accent border and cell background share one box, and the inner
            // padding keeps the text off the border.
            Text(
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 2.dp)
                    .border(
                        width = 1.dp,
                        color = AccentColor,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .background(
                        color = SeasonCellBackground,
                        shape = RectangleShape
                    )
                    .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 3.dp),
                text = it,
                color = SeasonTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }

}
