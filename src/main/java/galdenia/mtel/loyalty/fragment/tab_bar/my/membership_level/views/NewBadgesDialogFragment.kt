/*
 * Shows newly earned badges in a full-screen Compose dialog. onCreateView hosts
 * NewBadgesComposable in a ComposeView that is disposed with the view tree. The composables lay
 * out a background, a close button, a pager of badge pages and a button to the badge page. Sharing
 * has two halves, joined through the activity-scoped MoreV2ViewModel: the share callback hands a
 * bitmap and a badge to the view model, and collectBadgeImageForShare turns each image the view
 * model emits into a share chooser. captureBitmap links the hidden capture view to the share tap.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showDialogSafely
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.model.membership_level.NewBadge
import kotlinx.coroutines.launch
import theme.DialogTextColor
import theme.PageIndicatorColor

/**
 * 新取得徽章彈窗：逐頁顯示 MoreV2ViewModel.newBadgesFlow 的徽章，可分享或前往徽章頁。
 */
@OptIn(ExperimentalPagerApi::class)
class NewBadgesDialogFragment : DialogFragment() {

    // Read by NewBadgesComposable through the delegate itself.
    @JvmField
    val `moreViewModel$delegate`: Lazy<MoreV2ViewModel> = activityViewModels<MoreV2ViewModel>()

    // Set by captureTargetBitmap once the share content view exists; null until then.
    @JvmField
    var captureBitmap: (() -> Bitmap)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.MapFullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, along
        // with the dialog's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            NewBadgesComposable(this@NewBadgesDialogFragment).invoke(currentComposer, 0)
        }
    }

    /** 徽章圖片存好後開啟分享選單（由 onCreateView 的 LaunchedEffect 收集） */
    suspend fun collectBadgeImageForShare() {
        // collect suspends until the flow completes or the calling coroutine is cancelled. Each
        // emission is destructured into a URI and a badge name.
        `moreViewModel$delegate`.value.badgeImageForShareFlow.collect { (uri, badgeName) ->
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                // get_badge serves as a format string, with the badge name as its only argument.
                putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.get_badge), badgeName))
                // The read-grant flag covers URIs in data and clipData but not EXTRA_STREAM alone,
                // so the same URI is also placed in clipData for the receiving app.
                clipData = ClipData.newRawUri("share badge", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, ""))
        }
    }

    /** 關閉彈窗；refresh 時重新載入我的頁面，showLvlUp 時接著顯示升級彈窗 */
    fun closeDialog(refresh: Boolean, showLvlUp: Boolean) {
        // parentFragment is read before dismiss, since the dismissed fragment may no longer have a
        // parent afterwards.
        val parent = parentFragment
        dismiss()
        // The view model is shared with the activity, so the refresh reaches the my page behind
        // the dialog.
        if (refresh) `moreViewModel$delegate`.value.refreshAll()
        if (showLvlUp && parent is MoreV2Fragment) {
            // The parent shows the level-up dialog, using its bannerLazy value cast to
            // DialogFragment, under the tag level-up-dialog.
            parent.showDialogSafely(parent.bannerLazy.value as DialogFragment, "level-up-dialog")
        }
    }

    @Composable
    fun BadgeDialogContent(
        badges: List<NewBadge>,
        onDismiss: () -> Unit,
        onShare: (Bitmap?, NewBadge) -> Unit,
        onAction: () -> Unit
    ) {
        // Box stacks its children: the background is drawn first and the section over it. Note the
        // argument order: onShare becomes onBitmapReady and onDismiss becomes onClose.
        Box(modifier = Modifier.fillMaxSize()) {
            ClaimBadgeBackground()
            NewBadgesSection(badges, onAction, onShare, onDismiss)
        }
    }

    @Composable
    fun NewBadgesSection(
        badges: List<NewBadge>,
        onAction: () -> Unit,
        onBitmapReady: (Bitmap?, NewBadge) -> Unit,
        onClose: () -> Unit
    ) {
        // pagerState survives recomposition and is shared with every page. Below, currentPage is
        // clamped into badges.indices; for example, page 2 with two badges reads index 1.
        val pagerState = rememberPagerState()
        val scope = rememberCoroutineScope()
        // Only the badge on the current page is drawn for sharing, so captureBitmap always
        // takes the badge being shown.
        if (badges.isNotEmpty()) captureTargetBitmap(badges[pagerState.currentPage.coerceIn(badges.indices)])
        Column(modifier = Modifier.fillMaxSize()) {
            NewBadgesDialogContent(onClose)
            HorizontalPager(
                count = badges.size,
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) { page ->
                // Back moves to the previous badge; on the first badge it closes the dialog.
                NewBadgePage(badges[page], pagerState, onBitmapReady) {
                    // The scroll runs in a scope tied to this composition, so it is cancelled if
                    // the section leaves the composition.
                    if (page > 0) scope.launch { pagerState.animateScrollToPage(page - 1) } else onClose()
                }
            }
            // Modifier order matters here: padding before background leaves a bottom margin
            // outside the pill, and padding after clickable gives the tappable inner space.
            Text(
                text = "查看我的徽章",
                color = DialogTextColor,
                fontSize = 16.sp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 32.dp)
                    .background(PageIndicatorColor, RoundedCornerShape(24.dp))
                    .clickable { onAction() }
                    .padding(horizontal = 24.dp, vertical = 10.dp)
            )
        }
    }

    /**
     * Each page draws BadgePager with the shared pagerState, then a row of back and share actions.
     * Every share tap builds a NewBadgeBitmapAction from onPageAction, this fragment and this
     * page's badge.
     */
    @Composable
    fun NewBadgePage(
        badge: NewBadge,
        pagerState: PagerState,
        onPageAction: (Bitmap?, NewBadge) -> Unit,
        onBack: () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the badge area all the height the action row leaves.
            Box(modifier = Modifier.weight(1f)) {
                BadgePager(pagerState, badge)
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = "返回",
                    color = DialogTextColor,
                    fontSize = 16.sp,
                    modifier = Modifier.clickable { onBack() }.padding(12.dp)
                )
                Text(
                    text = "分享",
                    color = DialogTextColor,
                    fontSize = 16.sp,
                    modifier = Modifier
                        .clickable { NewBadgeBitmapAction(onPageAction, this@NewBadgesDialogFragment, badge).invoke() }
                        .padding(12.dp)
                )
            }
        }
    }

    @Composable
    fun BadgePager(pagerState: PagerState, badge: NewBadge) {
        // HorizontalBadgePage's ConstraintLayout (constraintlayout-compose 1.1.1, the newest served) keeps the node it first
        // measured for its unconstrained LottieAnimation and measures it again after the animation loads, when LottieAnimation
        // has put a Canvas in place of that Box: "LayoutNode should be attached to an owner". The page is measured only once
        // the same animation has loaded (or failed), so the layout's first measure meets the Canvas.
        val loaded = rememberLottieComposition(LottieCompositionSpec.Asset("glory_level_up.json")).isComplete
        // Until loading ends, the page is composed but not measured, and this layout reports 0 by
        // 0 with nothing placed. After that, the first child is measured with the incoming
        // constraints and placed at the origin.
        Layout(content = { HorizontalBadgePage(badge, pagerState) }) { measurables, constraints ->
            val page = measurables.takeIf { loaded }?.firstOrNull()?.measure(constraints)
            layout(page?.width ?: 0, page?.height ?: 0) { page?.place(0, 0) }
        }
    }

    @Composable
    fun ClaimBadgeBackground() {
        // Crop fills the whole dialog and trims the edges rather than leaving empty bars.
        Image(
            painter = painterResource(id = R.drawable.bg_new_badge),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    fun NewBadgesDialogContent(onDismissAction: () -> Unit) {
        // CenterEnd puts the 44 dp close icon at the trailing end of the top row.
        Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.CenterEnd) {
            Image(
                painter = painterResource(id = R.drawable.icon_dialog_close_44dp),
                contentDescription = "關閉",
                modifier = Modifier.size(44.dp).clickable { onDismissAction() }
            )
        }
    }

    /** 以不可見的 View 繪出分享內容，供 captureBitmap 擷取成 Bitmap */
    @Composable
    fun captureTargetBitmap(badge: NewBadge) {
        // The hidden view is 300 dp square with zero alpha, so it is laid out but cannot be seen.
        // factory runs once and stores a function that draws this view. update sets new content
        // when the badge changes, so a later capture shows the current badge.
        AndroidView(
            factory = { ctx ->
                ComposeView(ctx).apply {
                    val view = this
                    captureBitmap = { view.drawToBitmap() }
                }
            },
            update = { view -> view.setContent(NewBadgeContent(badge.imageUrl, this@NewBadgesDialogFragment, badge)) },
            modifier = Modifier.size(300.dp).alpha(0f)
        )
    }
}
