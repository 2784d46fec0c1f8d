/*
 * Shows a season ranking screen, mixing a view-binding layout with two ComposeViews. The layout's
 * header texts, colours and behaviour-percent rings are set imperatively; the ComposeViews draw
 * the badge tiers, a segmented progress bar, threshold labels and the list of experience records.
 * onCreateView inflates the binding, wires the click listeners and starts two collectors on the
 * view lifecycle scope. One collector watches the "ARG_SEASON_PERIOD" saved-state flow and updates
 * the season selector. The other watches viewModel.uiState, sending Loading and Success data into
 * updateSeasonInfo and Error into handleErrorDialog. updateSeasonInfo branches on
 * SeasonRankingRunningStatus again and again, and the binding it writes to exists only between
 * onCreateView and onDestroyView.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import galdenia.mtel.loyalty.activity.WindowInsetsPaddingListener
import coil.compose.AsyncImage
import app.databinding.FragmentSeasonRankingBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.SeasonRankingActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.appendImageResize
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.GenericClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.BubbleToggleClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.MultiActionClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeLinkClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonRankingState
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonRankingViewModel
import galdenia.mtel.loyalty.model.membership_level.MemberExpRecord
import galdenia.mtel.loyalty.model.membership_level.SeasonBadgeTier
import galdenia.mtel.loyalty.model.membership_level.SeasonRankingInfo
import galdenia.mtel.loyalty.model.membership_level.SeasonRankingRunningStatus
import base.BaseFragment
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import theme.hintTextColor
import theme.labelTextColor
import theme.recordTextColor

class SeasonRankingFragment : BaseFragment() {

    /**
     * Scoped to this fragment; onCreateView reads its savedStateHandle for the season period and
     * its uiState for the ranking data.
     */
    val viewModel: SeasonRankingViewModel by viewModels()
    private var _binding: FragmentSeasonRankingBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, so every
     * collector and listener that touches it must run while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Only a full-width Canvas whose draw lambda calls progressSegmentDrawer; SeasonRankingContent
     * passes its showLines flag as isRunning and the size of progressPercentsList as the segment
     * count.
     */
    @Composable
    fun MemberExpProgressBar(
        isRunning: Boolean,
        progressPercentsCount: Int,
        memberExpPercent: Float,
        progressThresholdInPairList: List<Pair<Float, Float>>
    ) {
        Canvas(
            modifier = Modifier
                .padding(horizontal = 28.dp, vertical = 8.dp)
                .fillMaxWidth()
        ) {
            // Runs inside the draw lambda, so the segments are redrawn from these four arguments
            // on every draw pass.
            progressSegmentDrawer(progressPercentsCount, progressThresholdInPairList, memberExpPercent, isRunning)
        }
    }

    /**
     * Lays out one bottom-aligned column per tier, evenly spaced. Bottom alignment keeps the level
     * names on one baseline even though earned icons are drawn larger than unearned ones.
     */
    @Composable
    fun SeasonBadgeTiers(status: SeasonRankingRunningStatus, badgeTierList: List<SeasonBadgeTier>) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            badgeTierList.forEach { it ->
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both vals are assigned once in each branch of the when below, which only
                    // compiles because that when covers every status.
                    val alpha: Float
                    val iconResId: Int
                    // An earned tier gets a 54 dp icon and every other tier 44 dp, so the earned
                    // one stands out.
                    val iconSizeInDp: Int = if (it.isMemberGet) {
                        54
                    } else {
                        44
                    }
                    // The status image is drawn in every case, and alpha 0 hides it while it still
                    // takes up its space. Columns with and without a visible badge therefore keep
                    // the same height.
                    when (status) {
                        SeasonRankingRunningStatus.IS_CALCULATING, SeasonRankingRunningStatus.IS_RUNNING -> {
                            iconResId = R.drawable.ic_season_badge_default
                            alpha = if (it.isMemberGet) 1f else 0f
                        }
                        SeasonRankingRunningStatus.IS_END -> {
                            iconResId = R.drawable.ic_season_badge_end
                            alpha = if (it.isMemberGet) 1f else 0f
                        }
                        // In these states no badge is shown even for an earned tier, because alpha
                        // is forced to 0.
                        SeasonRankingRunningStatus.UNKNOWN,
                        SeasonRankingRunningStatus.IN_FIRST_TWO_DAYS,
                        SeasonRankingRunningStatus.LOADING,
                        SeasonRankingRunningStatus.IS_RANKING_ANNOUNCE_DAY -> {
                            iconResId = R.drawable.ic_season_badge_default
                            alpha = 0f
                        }
                    }
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 6.dp)
                            .wrapContentSize(),
                        alpha = alpha
                    )
                    // An empty icon URL falls back to a local placeholder of the same size, so the
                    // column keeps its shape.
                    if (it.icon.isEmpty()) {
                        Image(
                            painter = painterResource(R.drawable.ic_season_missing_icon),
                            contentDescription = null,
                            modifier = Modifier.size(iconSizeInDp.dp),
                        )
                    } else {
                        // The displayed dp size is converted to pixels and passed to
                        // appendImageResize under the key "width", so the request is sized to
                        // match the slot; 54 dp and 44 dp give different widths.
                        val iconSizeInPx = iconSizeInDp.dpToPx()
                        AsyncImage(it.icon.appendImageResize("width", iconSizeInPx, null), null, Modifier.size(iconSizeInDp.dp))
                    }
                    Text(
                        text = it.levelName,
                        color = labelTextColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Builds one label per threshold value, evenly spaced, so the labels line up with the tiers
     * and segments above.
     */
    @Composable
    fun ProgressThresholdLabels(progressThresholdValues: List<Float>) {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            progressThresholdValues.forEach { it ->
                val tvThreshold = when {
                    // A value of -1f gives an empty string; the Text is still emitted, so the slot
                    // keeps its place in the evenly spaced row.
                    it == -1f -> {
                        ""
                    }
                    // Whole values use the integer format resource and fractional ones the float
                    // resource; for example, 25f takes this branch and 12.5f falls to else.
                    it % 1 == 0f -> {
                        getString(R.string.season_ranking_percentage_integer).format(it)
                    }
                    it % 1 == 0f -> {
                        "0%"
                    }
                    else -> {
                        getString(R.string.season_ranking_percentage_float).format(it)
                    }
                }
                Text(text = tvThreshold, color = labelTextColor, fontSize = 12.sp)
            }
        }
    }

    /**
     * Stacks the tier badges, progress bar, threshold labels and, while running, a warning text.
     * updateSeasonInfo builds it again on every state update.
     */
    @Composable
    fun SeasonRankingContent(info: SeasonRankingInfo) {
        Column(
            modifier = Modifier
                .padding(horizontal = 22.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Segment lines are drawn only once the season has data to show: while calculating,
            // running or ended.
            val showLines = when (info.seasonRunningStatus) {
                SeasonRankingRunningStatus.IS_CALCULATING,
                SeasonRankingRunningStatus.IS_END,
                SeasonRankingRunningStatus.IS_RUNNING -> true
                else -> false
            }

            SeasonBadgeTiers(info.seasonRunningStatus, info.seasonBadgeTierList)

            MemberExpProgressBar(showLines, info.progressPercentsList.size, info.memberExpPercent, info.progressThresholdInPairList)

            ProgressThresholdLabels(info.progressThresholdValues)
            // The warning appears only in the running state, not while calculating or after the
            // end.
            if (info.seasonRunningStatus == SeasonRankingRunningStatus.IS_RUNNING) {
                Text(
                    text = getString(R.string.season_ranking_warning_text),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 6.dp),
                    color = hintTextColor,
                    fontSize = 11.sp
                )
            }
        }
    }

    /**
     * A plain Column, so every record is composed at once rather than lazily; the list comes
     * straight from info.memberExpRecords.
     */
    @Composable
    fun MemberExpRecordList(memberExpRecords: List<MemberExpRecord>) {
        Column {
            memberExpRecords.forEach {
                MemberExpRecordRow(it)
            }
        }
    }

    /**
     * One record per row: remote icon, title, a flexible gap, then the exp value and a star, so
     * values line up at the row's end.
     */
    @Composable
    fun MemberExpRecordRow(recordData: MemberExpRecord) {
        Row(
            Modifier
                .padding(horizontal = 24.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = recordData.icon.appendImageResize("width", 15.dpToPx(), null),
                contentDescription = "分數列表圖示",
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(15.dp) // the size it is asked for: unsized, an icon not (yet) loaded took the whole row
            )
            Text(
                text = recordData.title,
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        end = 10.dp
                    ),
                color = recordTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            )

            // The weighted spacer takes up all leftover width, which pushes the exp text and star
            // to the end of the row.
            Spacer(Modifier.weight(1f))

            Text(
                text = recordData.exp.toString(),
                modifier = Modifier
                    .padding(
                        start = 6.dp,
                                end = 6.dp,
                    ),
                color = recordTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
            Image(
                painter = painterResource(id = R.drawable.ic_star),
                contentDescription = "星星圖示",
                Modifier
                    .size(14.dp)
            )
        }
    }

    /**
     * Called for both Loading and Success states, so every branch must cope with placeholder data
     * as well as real data. Each status is handled in several independent passes: colours, title
     * texts, question-mark text, then the attended or not-attended content.
     */
    private fun updateSeasonInfo(info: SeasonRankingInfo) {
        val runningStatus = info.seasonRunningStatus
        val seasonEndAt = info.seasonEndAt

        // hostActivity gives the Context for resources; when it is null, this colour pass is
        // skipped and the views keep their previous look.
        hostActivity?.let { safeContext ->
            when (runningStatus) {
                SeasonRankingRunningStatus.IS_CALCULATING,
                SeasonRankingRunningStatus.IS_END,
                SeasonRankingRunningStatus.UNKNOWN -> {
                    // Calculating, ended and unknown seasons get the grey background and default
                    // graph. Every other status, LOADING included, gets the orange background and
                    // the end graph.
                    binding.backgroundContainer.setBackgroundColor(ContextCompat.getColor(safeContext, R.color.colorDarkGrey))
                    binding.imageViewBehaviorPercentGraph.setImageResource(R.drawable.img_graph_default)
                }
                else -> {
                    binding.backgroundContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            safeContext,
                            R.color.seasonRankOrange
                        )
                    )
                    binding.imageViewBehaviorPercentGraph.setImageResource(R.drawable.img_graph_end)
                }
            }
        }

        when (runningStatus) {
            SeasonRankingRunningStatus.UNKNOWN, SeasonRankingRunningStatus.LOADING -> {
                hostActivity?.let { safeContext ->
                    binding.textViewSeasonAttendStatusTitle.text =
                        safeContext.getString(R.string.season_ranking_start_at).format("")
                    binding.textViewSeasonAttendStatus.text =
                        safeContext.getString(R.string.season_ranking_not_join_desc)
                }
            }
            SeasonRankingRunningStatus.IS_CALCULATING -> {
                hostActivity?.let { safeContext ->
                    binding.textViewSeasonAttendStatusTitle.text =
                        safeContext.getString(R.string.season_ranking_calculating_title)
                    binding.textViewSeasonAttendStatus.text =
                        safeContext.getString(R.string.season_ranking_calculating_desc)
                }
            }
            SeasonRankingRunningStatus.IN_FIRST_TWO_DAYS,
            SeasonRankingRunningStatus.IS_RUNNING,
            SeasonRankingRunningStatus.IS_RANKING_ANNOUNCE_DAY -> {
                hostActivity?.let { safeContext ->
                    val endInSec = seasonEndAt * 1000 - System.currentTimeMillis()
                    // Whole days and the leftover whole hours, both truncated; for example, 2 days
                    // 5 hours 40 minutes left gives day 2, hour 5. Once the end has passed the
                    // difference is negative, and both values come out zero or negative.
                    val day = (endInSec / DateUtils.DAY_IN_MILLIS).toInt()
                    val hour = ((endInSec % DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS).toInt()
                    val format = safeContext.getString(R.string.season_ranking_endOf)
                    val leftTime = format.format(day, hour)

                    binding.textViewSeasonAttendStatusTitle.text = safeContext.getString(R.string.season_ranking_start_at).format(leftTime)
                    binding.textViewSeasonAttendStatus.text = safeContext.getString(R.string.season_ranking_not_join_desc)
                }
            }
            SeasonRankingRunningStatus.IS_END -> {
                hostActivity?.let { safeContext ->
                    binding.textViewSeasonAttendStatusTitle.text = safeContext.getString(R.string.season_ranking_end_title)
                    binding.textViewSeasonAttendStatus.text = safeContext.getString(R.string.season_ranking_end_desc)
                }
            }
        }

        // The help link text depends only on whether the season has ended; every other status gets
        // the switch wording.
        when (runningStatus) {
            SeasonRankingRunningStatus.IS_END -> {
                hostActivity?.let { safeContext ->
                    binding.textViewQuestionMark.text = safeContext.getString(R.string.question_mark_search)
                }
            }
            else -> {
                hostActivity?.let { safeContext ->
                    binding.textViewQuestionMark.text = safeContext.getString(R.string.question_mark_switch)
                }
            }
        }

        // The attendance flag decides which of the two containers is visible; everything below
        // fills only the attended container.
        if (info.didUserAttendTheSeason()) {
            binding.clSeasonNotAttended.visibility = View.GONE
            binding.clSeasonInfoContainer.visibility = View.VISIBLE
            hostActivity?.let { safeContext ->
                val memberExpCount = when (runningStatus) {
                    // During loading the points count is left blank rather than showing a
                    // placeholder total.
                    SeasonRankingRunningStatus.LOADING -> ""
                    else -> info.memberExpTotal.toString()
                }
                val string = when(runningStatus) {
                    SeasonRankingRunningStatus.IS_CALCULATING -> {
                        safeContext.getString(R.string.season_ranking_score_desc)
                    }
                    SeasonRankingRunningStatus.IS_END,
                    SeasonRankingRunningStatus.IS_RUNNING -> {
                        // A whole percentage such as 30f uses the no-decimal format, while 30.5f
                        // uses the decimal one.
                        val format = if (info.memberExpPercent % 1 == 0f) {
                            safeContext.getString(R.string.no_decimal_integer_ranking_percent)
                        } else {
                            safeContext.getString(R.string.decimal_integer_ranking_percent)
                        }
                        format.format(info.memberExpPercent)
                    }
                    SeasonRankingRunningStatus.IN_FIRST_TWO_DAYS -> {
                        val rankingAnnounceAt = Calendar.getInstance().also {
                            it.timeInMillis = info.rankingAnnounceAt * 1000
                        }
                        val nowTime = Calendar.getInstance()

                        // This counts calendar days between the two dates in the device's default
                        // time zone, not elapsed 24-hour periods. An announcement on the 10th at
                        // 00:30 seen on the 9th at 23:00 gives 1.
                        listOf(rankingAnnounceAt, nowTime).forEach { c ->
                            c.set(Calendar.HOUR_OF_DAY, 0)
                            // Both calendars are moved to midnight, so their difference is a whole
                            // number of days except where a daylight-saving change adds or removes
                            // an hour.
                            c.set(Calendar.MINUTE, 0)
                            c.set(Calendar.SECOND, 0)
                            c.set(Calendar.MILLISECOND, 0)
                        }
                        // Rounding rather than truncating absorbs that one-hour shift; for
                        // example, 23 hours divided by 24 rounds to 1 instead of falling to 0.
                        val differentDate = Math.round((rankingAnnounceAt.timeInMillis - nowTime.timeInMillis) / DateUtils.DAY_IN_MILLIS.toDouble()).toInt()
                        safeContext.getString(R.string.season_ranking_days_later).format(differentDate)
                    }
                    SeasonRankingRunningStatus.IS_RANKING_ANNOUNCE_DAY -> {
                        // rankingAnnounceAt is also in seconds. The time is formatted as hour and
                        // minute in the device's default time zone and locale.
                        val rankingTime = SimpleDateFormat("HH:mm").format(Date(info.rankingAnnounceAt * 1000))
                        safeContext.getString(R.string.season_ranking_next_day).format(rankingTime)
                    }
                    else -> ""
                }
                binding.textViewExperiencePointsCount.text = memberExpCount
                binding.textViewExperiencePointsDesc.text = string
            }

            // setContent is called on every update and replaces the previous composition with one
            // built from the new info. The strategy disposes it when the view tree's lifecycle is
            // destroyed rather than when the view detaches.
            binding.composeExpRecordListTitle.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    SeasonRankingContent(info)
                }
            }

            //領取點數 List
            val memberExpRecords = info.memberExpRecords
            // Captures the list in a local val, so the composition renders exactly the records of
            // this update.
            binding.composeExpRecordListBody.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MemberExpRecordList(memberExpRecords)
                }
            }

            val behaviorPercent = info.behaviorPercent
            // Before scores exist (loading, first two days, announcement day) all three rings are
            // reset to zero and labelled not available. This overwrites any values left over from
            // an earlier state.
            when (runningStatus) {
                SeasonRankingRunningStatus.LOADING, SeasonRankingRunningStatus.IN_FIRST_TWO_DAYS, SeasonRankingRunningStatus.IS_RANKING_ANNOUNCE_DAY -> {
                    binding.circularProgressViewInvoicePercent.progress = 0f
                    binding.textViewInvoicePercent.text = getString(R.string.season_ranking_na_percentage)

                    binding.circularProgressViewMissionPercent.progress = 0f
                    binding.textViewMissionPercent.text = getString(R.string.season_ranking_na_percentage)

                    binding.circularProgressViewActivityPercent.progress = 0f
                    binding.textViewActivityPercent.text = getString(R.string.season_ranking_na_percentage)
                }
                else -> {
                    // Each ring's progress comes from calculateBehaviorProgress on the behaviour
                    // object, while its label shows the raw percentage through the same format
                    // resource.
                    binding.circularProgressViewInvoicePercent.progress = behaviorPercent.calculateBehaviorProgress(behaviorPercent.invoice)
                    binding.textViewInvoicePercent.text = resources.getString(R.string.season_ranking_percentage_value).format(behaviorPercent.invoice)

                    binding.circularProgressViewMissionPercent.progress = behaviorPercent.calculateBehaviorProgress(behaviorPercent.mission)
                    binding.textViewMissionPercent.text = resources.getString(R.string.season_ranking_percentage_value).format(behaviorPercent.mission)

                    binding.circularProgressViewActivityPercent.progress = behaviorPercent.calculateBehaviorProgress(behaviorPercent.active)
                    binding.textViewActivityPercent.text = resources.getString(R.string.season_ranking_percentage_value).format(behaviorPercent.active)
                }
            }
        } else {
            binding.clSeasonNotAttended.visibility = View.VISIBLE
            binding.clSeasonInfoContainer.visibility = View.GONE
        }
    }

    /**
     * Builds the view and starts everything that feeds it. The collectors are launched on
     * viewLifecycleOwner's scope, so they are cancelled when the view lifecycle ends instead of
     * outliving the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSeasonRankingBinding.inflate(layoutInflater, container, false)

        activity?.let {
            // Turns off decor fitting so the layout draws behind the system bars; the insets
            // listener on the root then applies the inset padding.
            WindowCompat.setDecorFitsSystemWindows(it.window, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsPaddingListener())
        }

        // Each listener gets the fragment itself and reaches the binding and view model through
        // it, so it must only fire while the view exists.
        binding.toolbar.setNavigationOnClickListener(SeasonRankingCloseClickListener(this))
        binding.appBarLayout.addOnOffsetChangedListener(SeasonRankingOffsetListener(this))
        binding.textViewAttendCount.setOnClickListener(ClickActionListener(this, 0))

        binding.imageViewArrowSelectSeason.setOnClickListener(SeasonPeriodClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // Falls back to the literal "11202" when the handle holds no period;
            // RankingTitleCollector compares against the same literal.
            viewModel.savedStateHandle.getStateFlow("ARG_SEASON_PERIOD", "11202")
                .collect(RankingTitleCollector(this@SeasonRankingFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission, including Loading, goes through RankingStateCollector, so the screen
            // refreshes on each state change.
            viewModel.uiState.collect(RankingStateCollector(this@SeasonRankingFragment))
        }

        binding.imageViewQuestion.setOnClickListener(SeasonRankingHelpClickListener(this))
        binding.imageViewExpand.setOnClickListener(GenericClickListener(this, 1))
        binding.imageViewProfile.setOnClickListener(BubbleToggleClickListener(this, 1))
        binding.textViewProfile.setOnClickListener(MultiActionClickListener(this, 1))
        binding.imageViewBarcode.setOnClickListener(PhoneBarcodeLinkClickListener(this, 1))
        return binding.root
    }

    /**
     * Maps each state to a screen update: Loading and Success both render their SeasonRankingInfo,
     * and Error opens the shared error dialog with a dismiss action.
     */
    class RankingStateCollector(private val fragment: SeasonRankingFragment) : FlowCollector<SeasonRankingState> {
        override suspend fun emit(seasonState: SeasonRankingState) {
            val state = mutableStateOf(seasonState)
            when (state.value) {
                is SeasonRankingState.Loading ->
                    fragment.updateSeasonInfo((state.value as SeasonRankingState.Loading).loadingData)
                is SeasonRankingState.Success ->
                    fragment.updateSeasonInfo((state.value as SeasonRankingState.Success).data)
                is SeasonRankingState.Error -> {
                    handleErrorDialog(
                        (state.value as SeasonRankingState.Error).exception,
                        fragment.hostActivity,
                        DismissDialogAction()
                    )
                }
            }
        }
    }

    /**
     * Updates the season selector and title for each emitted period string.
     */
    class RankingTitleCollector(private val fragment: SeasonRankingFragment) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val season = value
            // On the default period the arrow is grey and not clickable; any other period gets the
            // orange, clickable arrow.
            if (season == SeasonRankingActivity.PeriodProvider.defaultPeriod()) {
                fragment.binding.imageViewArrowSelectSeason.isClickable = false
                fragment.binding.imageViewArrowSelectSeason.setImageResource(R.drawable.ic_arrow_right_gray)
            } else {
                fragment.binding.imageViewArrowSelectSeason.isClickable = true
                fragment.binding.imageViewArrowSelectSeason.setImageResource(R.drawable.ic_arrow_right_orange)
            }
            // INVISIBLE rather than GONE, so hiding the attend count leaves its space in the
            // layout.
            fragment.binding.textViewAttendCount.visibility = if (season == "11202") View.INVISIBLE  else View.VISIBLE

            // The first three characters become year and the rest become month; for example,
            // "1125" gives year 112 and month 5, formatted as (112, 4, 5). Fewer than three
            // characters or any non-digit makes this throw.
            val year = season.slice(0..2).toInt()
            val month = season.slice(3 until season.length).toInt()
            fragment.binding.textViewSelectSeason.text = fragment.getString(R.string.season_string_format).format(year, month - 1, month)
        }
    }

    /**
     * Left empty; the data loads through the collectors started in onCreateView.
     */
    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding after super.onDestroyView so the fragment holds no references to the
        // destroyed views; binding throws from here on.
        _binding = null
    }
}
