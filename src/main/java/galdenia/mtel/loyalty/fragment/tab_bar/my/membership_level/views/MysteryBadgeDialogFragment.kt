/*
 * Builds the badge popup in Compose inside a DialogFragment. onCreateView hosts a ComposeView that
 * gets MysteryBadgeDetailViewModel, collects its state flow and hands each state to BadgeDialog,
 * which opens a Compose Dialog holding a rounded panel. Only the Success state fills that panel,
 * through BadgeContent, which stacks CloseButton, BadgeImage and BadgeText. Idle leaves the panel
 * empty, and Error is passed back out. Every way of closing ends in the fragment's dismiss(): the
 * close icon, a back press, a tap outside, or an error.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.appendImageResize
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MysteryBadgeDetailState
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.MysteryBadgeDetailViewModel
import galdenia.mtel.loyalty.model.membership_level.MysteryBadgeDetail
import theme.PopUp_background
import theme.note_color
import theme.note_grey_color

/**
 * Shows one mystery badge from MysteryBadgeDetailViewModel in a Compose dialog. Closing it or
 * hitting an error dismisses it: the gallery shows it through its fragment manager, not a navigation graph.
 */
class MysteryBadgeDialogFragment: androidx.fragment.app.DialogFragment() {

    @Composable
    fun BadgeImage(
        imageUrl: String,
    ) {
        // The animation is read from the app's assets. Until it loads, composition is null and
        // nothing is drawn. By default the progress state plays the animation through once rather
        // than looping.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("badge_shining.json"))
        val progress by animateLottieCompositionAsState(composition)
        // badge image is centered on top of the shining animation
        ConstraintLayout {
            // These are the two references the constraints below use: one for the animation and
            // one for the badge.
            val (anim, icon) = createRefs()

            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .size(210.dp)
                    .constrainAs(anim) {
                        // Linking all four edges to the parent centres the 210 dp animation in the
                        // layout.
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                    }
            )
            AsyncImage(
                model = imageUrl.appendImageResize("width", 170.dpToPx(), null),
                contentDescription = "徽章圖案",
                modifier = Modifier
                    .size(170.dp)
                    .constrainAs(icon) {
                        // Linking to the animation's edges centres the 170 dp image on it, leaving
                        // a (210 − 170) / 2 = 20 dp ring of animation on each side.
                        linkTo(anim.start, anim.top, anim.end, anim.bottom)
                    },
            )
        }
    }

    @Composable
    fun BadgeText(
        name: String,
        description: String,
    ) {
        // BadgeText has no layout of its own. Its two Texts stack only because BadgeContent calls
        // it inside a Column.
        Text(
            text = name,
            color = note_color,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 26.dp, vertical = 8.dp),
        )
        Text(
            text = description,
            color = note_grey_color,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 26.dp),
        )
    }

    @Composable
    fun CloseButton(
        onDismissClick: () -> Unit,
    ) {
        // The row fills the width and arranges its content at the end, which pushes the close icon
        // to the panel's right edge.
        Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Icon(
                painter = painterResource(R.drawable.baseline_close_24),
                tint = Color.White,
                contentDescription = "",
                // icon 點選範圍
                modifier = Modifier
                    .size(44.dp)
                    .clickable(onClick = onDismissClick)
            )
        }
    }

    @Composable
    fun BadgeContent(
        badgeDetail: MysteryBadgeDetail,
        onDismissClick: () -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(6.dp)
                .fillMaxWidth(),
        ) {
            // The close icon reuses the dialog's dismiss callback, so it closes the fragment the
            // same way a back press does.
            CloseButton(
                onDismissClick,
            )
            BadgeImage(imageUrl = badgeDetail.imageUrl)
            BadgeText(name = badgeDetail.name, description = badgeDetail.description)
            // This leaves empty space below the description before the panel's bottom edge.
            Spacer(modifier = Modifier.height(34.dp))
        }
    }

    @Composable
    fun BadgeDialog(
        uiState: MysteryBadgeDetailState,
        onDismissRequest: () -> Unit,
        onErrorOccurred: (Exception) -> Unit
    ) {
        // Back press and outside taps both go to onDismissRequest. Turning off the platform
        // default width lets the panel's width come from its own padding instead.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
        ) {
            // Padding comes before background, so the 20 dp margin stays transparent and only the
            // inner area is painted with the rounded panel colour.
            Box(
                modifier = Modifier
                    // small padding around the box
                    .padding(20.dp)
                    .background(PopUp_background, shape = RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {
                when (uiState) {
                    is MysteryBadgeDetailState.Success -> {
                        BadgeContent(
                            badgeDetail = uiState.data,
                            onDismissClick = onDismissRequest,
                        )
                    }
                    // Nothing is drawn until the detail arrives.
                    MysteryBadgeDetailState.Idle -> Unit
                    // Error state
                    is MysteryBadgeDetailState.Error -> {
                        // The exception is handed to the caller, which here dismisses the fragment
                        // without showing anything.
                        onErrorOccurred(uiState.exception)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, which also
        // takes down the Compose Dialog it shows.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The view model comes from the owner attached to this view tree, so recomposition
            // reuses the same instance. It takes nothing Hilt injects, and this app's components don't
            // carry the Hilt runtime's entry point that hiltViewModel() casts them to: viewModel() builds
            // it with the fragment's arguments, as the season badge's dialog does.
            val viewModel: MysteryBadgeDetailViewModel = viewModel()
            // Reading the collected value subscribes this composition to the flow, so each new
            // state recomposes BadgeDialog with that state.
            BadgeDialog(
                uiState = viewModel.state.collectAsState().value,
                onDismissRequest = { dismiss() },
                onErrorOccurred = { dismiss() },
            )
        }
    }
}
