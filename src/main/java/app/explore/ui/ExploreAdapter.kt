/*
 * Turns a list of explore items, category headers and hot-activity modules, into RecyclerView
 * rows, picking a view type from each module's type string and then a matching layout and holder.
 * DiffCallback matches items by title or module id, and marks a change as a narrow payload when
 * only the module's added flag differs. The payload-aware bind applies that flag, or a swipe-hint
 * reset, without rebinding the whole row. Adapter fields (autoScrollEnabled,
 * pendingScrollPosition, the active hint index and the running quiz animators) are written by
 * holder callbacks and by bind, and read again in later binds. onViewRecycled undoes the timers,
 * animators and scroll callbacks that bind installed.
 */
package app.explore.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActMultiBinding
import app.databinding.BadgeHeaderBinding
import app.databinding.BasicModuleBinding
import app.databinding.GuessSingleBinding
import app.databinding.LongKvItemBinding
import app.databinding.QuizBinding
import app.databinding.QuizChoiceBinding
import app.databinding.YouTubePlayerItemBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setEndDrawable
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ErrorDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreClickHandler
import galdenia.mtel.loyalty.fragment.tab_bar.more.ViewedModuleAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.TutorialActionHandler2
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo
import galdenia.mtel.loyalty.model.explore.toExploreQuizOrNull
import galdenia.mtel.loyalty.widgets.dialog.DispatchClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

/**
 * lifecycle goes only to video holders, swipeHintTracker is shared by every swipe-hint holder and
 * by the initial hint state, and onItemClickEvent is passed to quiz and swipe-hint holders.
 */
class ExploreAdapter(
    private val lifecycle: Lifecycle,
    private val swipeHintTracker: ExploreSelectionController,
    val onItemClickEvent: (ExploreClickEventInfo) -> Unit
) : ListAdapter<ExploreListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    @JvmField
    var onPositionChange: ((position: Int, status: Int) -> Unit)? = null
    @JvmField
    var onPositionOffsetChange: ((position: Int, status: Int, second: Float) -> Unit)? = null

    /**
     * -1 means no scroll is pending. Binding a video row at adapter position 0 sets it to 0, and
     * the act-multi holder callback consumes it by resetting it to -1 and refreshing every row.
     */
    internal var pendingScrollPosition = -1
    /**
     * Starts true and is only ever turned off, by callbacks from act-multi, quiz and category
     * holders. Video rows copy it into autoPlay at bind time, so rows bound after such an
     * interaction start with autoPlay off.
     */
    internal var autoScrollEnabled = true
    /**
     * Seeded from the tracker's current value so that the first setSwipeHintPosition call with
     * that same index refreshes nothing.
     */
    private var swipeHintState: Int = swipeHintTracker.selectedIndexFlow.value

    /**
     * Keyed by choice row so each row has at most one running progress animator, which a rebind or
     * a recycle can find and cancel.
     */
    private val quizAnimators = HashMap<QuizChoiceBinding, ValueAnimator>()

    companion object {
        const val VIEW_TYPE_HOT_ACT_ACT_MULTI = 0
        const val VIEW_TYPE_HOT_ACT_GUESS_SINGLE = 1
        const val VIEW_TYPE_HOT_ACT_QUIZ = 2
        const val VIEW_TYPE_HOT_ACT_YOUTUBE = 3
        const val VIEW_TYPE_EXPLORE_CATEGORY = 4
        const val VIEW_TYPE_HOT_ACT_BASIC = 5

        // Payload tokens understood only by the payload-aware onBindViewHolder; any other payload
        // leads to a full bind.
        private const val PayloadModuleAdded = "payload_module_added"
        private const val PayloadSwipeHintReset = "payload_swipe_hint_reset"

        // Maps a module type string to a view type, for example "quiz" gives 2. Any unlisted
        // string gives -1, which creates the plain fallback holder and is reported when bound.
        // VIEW_TYPE_EXPLORE_CATEGORY never comes from here because it is chosen from the item's
        // class.
        fun moduleTypeToViewType(moduleType: String): Int = when (moduleType) {
            "act_multi" -> VIEW_TYPE_HOT_ACT_ACT_MULTI
            "guess_single" -> VIEW_TYPE_HOT_ACT_GUESS_SINGLE
            "quiz" -> VIEW_TYPE_HOT_ACT_QUIZ
            "media_youtube" -> VIEW_TYPE_HOT_ACT_YOUTUBE
            "basic" -> VIEW_TYPE_HOT_ACT_BASIC
            else -> -1
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ExploreListItem>() {
        /**
         * Headers are the same item when their titles match and modules when their ids match; a
         * header and a module are never the same item.
         */
        override fun areItemsTheSame(oldItem: ExploreListItem, newItem: ExploreListItem): Boolean {
            return when {
                oldItem is ExploreCategoryHeaderItem && newItem is ExploreCategoryHeaderItem ->
                    oldItem.categoryTitle == newItem.categoryTitle
                oldItem is ExploreHotActListItem && newItem is ExploreHotActListItem ->
                    oldItem.module.moduleId == newItem.module.moduleId
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: ExploreListItem, newItem: ExploreListItem): Boolean {
            // Relies on the item types' own equals, so any changed property counts as changed
            // content.
            return oldItem == newItem
        }

        /**
         * Decides whether a change can be applied as a payload rather than a full rebind.
         */
        override fun getChangePayload(oldItem: ExploreListItem, newItem: ExploreListItem): Any? {
            if (oldItem is ExploreHotActListItem && newItem is ExploreHotActListItem) {
                // Copies the new added flag onto the old item. If the copy then equals the new
                // item, that flag was the only difference. For example, old added=false and new
                // added=true with everything else equal returns PayloadModuleAdded, while any
                // other difference returns null.
                val oldUpdated = oldItem.copy(module = oldItem.module.copy(isModuleAdded = newItem.module.isModuleAdded))
                if (oldUpdated == newItem) {
                    return PayloadModuleAdded
                }
            }
            return null
        }
    }

    /**
     * Updates which swipe hint is currently active.
     */
    fun setSwipeHintPosition(position: Int) {
        // An unchanged index refreshes nothing.
        if (position != swipeHintState) {
            swipeHintState = position
            // Refresh all swipe hint items so onBindViewHolder re-applies hint state
            currentList.forEachIndexed { i, item ->
                if (item is ExploreHotActListItem &&
                    moduleTypeToViewType(item.module.moduleType) == VIEW_TYPE_HOT_ACT_BASIC
                ) {
                    // Each basic row is notified on its own with the reset payload, so only its
                    // hint state is reapplied and not the full bind.
                    notifyItemRangeChanged(i, 1, PayloadSwipeHintReset)
                }
            }
        }
    }

    /**
     * The when has no else branch, so headers and hot-activity items are the only list item kinds
     * this code handles.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is ExploreCategoryHeaderItem -> VIEW_TYPE_EXPLORE_CATEGORY
        is ExploreHotActListItem -> moduleTypeToViewType(item.module.moduleType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Interacting with an act-multi row turns off auto-scroll. If a video row at position
            // 0 had recorded a pending scroll, every row is refreshed so video rows rebind with
            // autoPlay off.
            VIEW_TYPE_HOT_ACT_ACT_MULTI -> {
                val binding = ActMultiBinding.inflate(inflater, parent, false)
                ExploreHotModuleViewHolder(binding) {
                    autoScrollEnabled = false
                    if (pendingScrollPosition >= 0) {
                        pendingScrollPosition = -1
                        notifyDataSetChanged()
                    }
                }
            }

            VIEW_TYPE_HOT_ACT_GUESS_SINGLE -> {
                val binding = GuessSingleBinding.inflate(inflater, parent, false)
                InvoiceTutorialViewHolder(binding, TutorialActionHandler2(this, 1))
            }

            VIEW_TYPE_HOT_ACT_QUIZ -> {
                val binding = QuizBinding.inflate(inflater, parent, false)
                // The callback argument is cast to ExploreClickEventInfo before it is forwarded,
                // after auto-scroll has been turned off.
                NewsQuizHost(binding) {
                    autoScrollEnabled = false
                    onItemClickEvent(it as ExploreClickEventInfo)
                }
            }

            VIEW_TYPE_HOT_ACT_YOUTUBE -> {
                val binding = YouTubePlayerItemBinding.inflate(inflater, parent, false)
                ExploreHotActViewHolder(lifecycle, binding, MoreClickHandler(this, 3))
            }

            VIEW_TYPE_HOT_ACT_BASIC -> {
                val binding = LongKvItemBinding.inflate(inflater, parent, false)
                SwipeHintViewHolder(
                    binding = binding,
                    swipeHintTracker = swipeHintTracker,
                    onItemClickEvent = onItemClickEvent
                )
            }

            VIEW_TYPE_EXPLORE_CATEGORY -> {
                val binding = BasicModuleBinding.inflate(inflater, parent, false)
                // A header interaction only turns off auto-scroll; header clicks themselves are
                // wired in bind.
                ItemClickViewHolder(binding) { autoScrollEnabled = false }
            }

            else -> {
                // Any unmapped view type, including -1, gets a bare holder around the badge header
                // layout, and bind only reports it.
                val binding = BadgeHeaderBinding.inflate(inflater, parent, false)
                ExploreViewHolder(binding.root)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ExploreCategoryHeaderItem -> {
                // The cast holds because getItemViewType maps headers to
                // VIEW_TYPE_EXPLORE_CATEGORY, which creates a ItemClickViewHolder.
                val categoryHolder = holder as ItemClickViewHolder
                val binding = categoryHolder.binding

                val tvSubtitle = binding.tvCategorySubtitle
                val tvPlayMore = binding.tvPlayMore
                val subtitle = item.categorySubtitle

                // The divider line and the spacer are shown only for the selected header.
                binding.viewDividerLine.isVisible = item.selected
                binding.viewDividerSpace.isVisible = item.selected
                binding.tvCategoryTitle.text = item.categoryTitle

                tvSubtitle.isVisible = subtitle.isNotBlank()
                tvSubtitle.text = subtitle

                // The play-more link is visible only when the header converts to a transfer
                // target, and the click listener receives that same conversion result.
                tvPlayMore.isVisible = item.toTransfer() != null
                val transfer = item.toTransfer()
                tvPlayMore.setOnClickListener(DispatchClickListener(1, transfer, this))
            }

            is ExploreHotActListItem -> {
                val hotAct = item.module
                when (moduleTypeToViewType(hotAct.moduleType)) {
                    VIEW_TYPE_HOT_ACT_ACT_MULTI -> {
                        val actMultiViewHolder = holder as ExploreHotModuleViewHolder
                        val binding = actMultiViewHolder.binding
                        actMultiViewHolder.module = hotAct
                        // A null image URL becomes empty, which hides the image view; the load
                        // call still runs with that value.
                        val featuredImgUrl = hotAct.moduleImg ?: ""
                        val ivFeaturedImage = binding.ivMissionFeatured
                        val tvFeaturedTitle = binding.textViewMissionMainTitle

                        ivFeaturedImage.isVisible = featuredImgUrl.isNotEmpty()
                        ivFeaturedImage.loadImageWithListener(
                            ivFeaturedImage.context,
                            featuredImgUrl,
                            "width",
                            null,
                            FeaturedImageListener(ivFeaturedImage)
                        )

                        val moduleTitle = hotAct.moduleTitle.orEmpty()
                        tvFeaturedTitle.isVisible = moduleTitle.isNotEmpty()
                        tvFeaturedTitle.text = moduleTitle

                        // The module's content list feeds the holder's nested adapter.
                        actMultiViewHolder.adapter.submitList(hotAct.contentList)
                    }

                    VIEW_TYPE_HOT_ACT_GUESS_SINGLE -> {
                        val guessViewHolder = holder as InvoiceTutorialViewHolder
                        val binding = guessViewHolder.binding
                        val adapter = guessViewHolder.adapter
                        // Without guess data the row is hidden and nothing below runs for it.
                        val guess = hotAct.guess ?: run {
                            guessViewHolder.itemView.isVisible = false
                            return
                        }
                        guessViewHolder.itemView.isVisible = true
                        val tvTitle = binding.tvMonsterGuessTitle

                        binding.clGuessContent.setOnClickListener(
                            app.explore.ui.GuessDetailClickListener(guessViewHolder, guess, hotAct)
                        )

                        // The image load is skipped for an empty URL.
                        if (guess.imgUrl.isNotEmpty()) {
                            val ivFeaturedImage = binding.ivGuessImage
                            ivFeaturedImage.loadImageWithListener(
                                ivFeaturedImage.context,
                                guess.imgUrl,
                                "width"
                            )
                        }

                        // The participant count is formatted with %d into fixed text.
                        binding.tvPlayCount.text = String.format("%d \u4eba\u53c3\u52a0", guess.sumBetPlayCount)

                        tvTitle.isVisible = guess.betName.isNotEmpty()
                        tvTitle.text = guess.betName

                        adapter.itemClickListener = app.explore.ui.GuessDetailSecondaryClickListener(guessViewHolder, guess, hotAct)
                        // The nested adapter gets a fresh array of bet items and a full refresh on
                        // every bind.
                        adapter.items = guess.betItems.toTypedArray()
                        adapter.notifyDataSetChanged()

                        // The member's bet amount goes through formatThousands before it is
                        // inserted into the fixed label.
                        binding.tvBetAmount.text = String.format(
                            "\u5df2\u6295\u5165\uff1a%s",
                            guess.memBetAmount.formatThousands()
                        )

                        val tvBetEndTime = binding.tvBetEndTime
                        // The end-time row is hidden when the value is empty, but its text is
                        // still set from the resource.
                        tvBetEndTime.isVisible = guess.betEndTime.isNotEmpty()
                        tvBetEndTime.text = tvBetEndTime.context.getString(
                            R.string.guess_bet_end_time,
                            guess.betEndTime
                        )
                    }

                    VIEW_TYPE_HOT_ACT_QUIZ -> {
                        // A module that cannot be read as a quiz hides the row and returns here.
                        val exploreQuiz = hotAct.toExploreQuizOrNull() ?: run {
                            holder.itemView.isVisible = false
                            return
                        }
                        val newsQuizHost = holder as NewsQuizHost
                        newsQuizHost.itemView.isVisible = true

                        // choiceBindings lives on the holder across binds and only grows, so a
                        // reused holder can have more rows than the current quiz has choices.
                        val choiceBindingList = newsQuizHost.choiceBindings
                        val binding = newsQuizHost.binding.quiz

                        // An empty quiz title shows the server_error string instead.
                        binding.tvQuizTitle.text = exploreQuiz.quizTitle.ifEmpty {
                            newsQuizHost.itemView.context.getString(R.string.server_error)
                        }

                        val choiceList = exploreQuiz.choices
                        val itemCount = choiceList.size
                        val llChoices = binding.llChoices
                        val tvQuizInfo = binding.tvQuizInfo
                        val inflater = LayoutInflater.from(llChoices.context)

                        // Add choice rows until there is one for every choice; rows after the first get a top margin
                        while (choiceBindingList.size < itemCount) {
                            // Example: a holder with 2 rows bound to a 4-choice quiz inflates 2
                            // more rows, each with a 10dp top margin because the list is not
                            // empty. A later 3-choice quiz then hides the fourth row.
                            val choiceBinding = QuizChoiceBinding.inflate(inflater, llChoices, false)
                            val root = choiceBinding.root
                            if (choiceBindingList.isNotEmpty()) {
                                val params = root.layoutParams as ViewGroup.MarginLayoutParams
                                params.topMargin = CommonUtils.dpToPx(10.0f).toInt()
                                root.layoutParams = params
                            }
                            llChoices.addView(root)
                            choiceBindingList.add(choiceBinding)
                        }

                        // Every row is reset before the quiz state is applied. Its old animator is
                        // cancelled, rows past the choice count are hidden, and shown rows get a
                        // 0% poll text, zero progress and no selected marker, so nothing from an
                        // earlier binding leaks through.
                        choiceBindingList.forEachIndexed { i, choiceBinding ->
                            quizAnimators.remove(choiceBinding)?.cancel()
                            val choice = choiceList.getOrNull(i)
                            val root = choiceBinding.root
                            if (choice == null) {
                                root.isVisible = false
                            } else {
                                root.isVisible = true
                                choiceBinding.tvChoiceContent.text = choice.content
                                val tvPoll = choiceBinding.tvSelectPercentage
                                tvPoll.isVisible = false
                                tvPoll.text = String.format(
                                    newsQuizHost.itemView.context.resources.getString(R.string.quiz_poll_percent),
                                    0
                                )
                                choiceBinding.pbSelectPercentage.progress = 0
                                choiceBinding.ivIsSelected.isVisible = false
                            }
                        }

                        // There are three outcomes: answered and result type shows percentages,
                        // answered otherwise shows the waiting state, and unanswered makes the
                        // choices clickable and shows vote info.
                        if (exploreQuiz.isAlreadyAnswered) {
                            if (exploreQuiz.isResultType) {
                                newsQuizHost.setWaitingForResult(false)

                                // Each choice's share comes from getTargetChoicePercentage applied
                                // to its answered count.
                                val choiceSumList = exploreQuiz.choices.map { choice ->
                                    exploreQuiz.getTargetChoicePercentage(choice.answeredCount)
                                }.toMutableList()
                                val choiceSum = choiceSumList.sum()
                                // Adjust the largest share by one so the percentages add up to 100
                                if (choiceSum != 100) {
                                    // indexOf picks the first largest share. Example: 33, 33, 33
                                    // sums to 99, so the first entry becomes 34, giving 34, 33,
                                    // 33; a sum of 101 would take one away instead.
                                    val maxIndex = choiceSumList.indexOf(choiceSumList.max())
                                    choiceSumList[maxIndex] =
                                        choiceSumList[maxIndex] + (if (choiceSum > 100) -1 else +1)
                                }

                                // zip stops at the shorter list, and bind has already grown the
                                // rows to at least the choice count, so every choice is paired
                                // with a row.
                                exploreQuiz.choices.zip(choiceBindingList).forEachIndexed { i, (choice, choiceBinding) ->
                                    val ivCheck = choiceBinding.ivIsSelected
                                    val tvPoll = choiceBinding.tvSelectPercentage

                                    ivCheck.isVisible = choice.isMemberChose

                                    val choiceSumArrayIndex = choiceSumList[i]
                                    tvPoll.isVisible = true

                                    // A positive share animates from 0 over one second through
                                    // ProgressAnimationListener. The animator is stored so a
                                    // rebind or recycle can cancel it. A zero share only sets the
                                    // text, since the progress bar was already reset to 0.
                                    if (choiceSumArrayIndex > 0) {
                                        ValueAnimator.ofInt(0, choiceSumArrayIndex)
                                            .setDuration(1000L)
                                            .apply {
                                                addUpdateListener(ProgressAnimationListener(choiceBinding, newsQuizHost))
                                                quizAnimators[choiceBinding] = this
                                            }
                                            .start()
                                    } else {
                                        tvPoll.text = String.format(
                                            newsQuizHost.itemView.context.resources.getString(R.string.quiz_poll_percent),
                                            choiceSumArrayIndex
                                        )
                                    }
                                }

                                newsQuizHost.bindGoodiesNews(
                                    exploreQuiz.moduleId,
                                    exploreQuiz.contentType,
                                    exploreQuiz.contentId,
                                    exploreQuiz.goodiesNews
                                )
                            } else {
                                // An answered quiz that is not result type shows the waiting state
                                // and no percentages.
                                newsQuizHost.setWaitingForResult(true)
                            }

                            // Answered quizzes can no longer be clicked
                            choiceBindingList.forEach { choiceBinding ->
                                choiceBinding.root.apply {
                                    isEnabled = false
                                    setOnClickListener(null)
                                }
                            }

                            // Both answered branches reach this call, so rows in the waiting state
                            // also bind the goodies news.
                            newsQuizHost.bindGoodiesNews(
                                exploreQuiz.moduleId,
                                exploreQuiz.contentType,
                                exploreQuiz.contentId,
                                exploreQuiz.goodiesNews
                            )
                        } else {
                            // Unanswered quiz: the goodies news is hidden and an info line reports
                            // progress toward the vote threshold.
                            newsQuizHost.setWaitingForResult(false)

                            val numSum = exploreQuiz.allChoicesSum
                            val targetNum = exploreQuiz.votedThreshold
                            val isResultType = exploreQuiz.isResultType

                            binding.clGoodiesNews.isVisible = false

                            val formattedVotedText = numSum.formatThousands()

                            // Example: threshold 100 with 150 votes on a result-type quiz gives
                            // quiz_result_voted with the formatted 150. A threshold of 0, or fewer
                            // votes than the threshold, gives a not-reached string. The empty else
                            // is reached only for a negative threshold that is not above the
                            // count.
                            val quizInfoText = when {
                                targetNum in 1..numSum && isResultType -> {
                                    String.format(
                                        newsQuizHost.itemView.context.getString(R.string.quiz_result_voted),
                                        formattedVotedText
                                    )
                                }

                                targetNum in 1..numSum && !isResultType -> {
                                    String.format(
                                        newsQuizHost.itemView.context.getString(R.string.quiz_info_voted),
                                        formattedVotedText
                                    )
                                }

                                (targetNum == 0 || numSum < targetNum) && isResultType -> {
                                    newsQuizHost.itemView.context.getString(R.string.quiz_result_not_reached)
                                }

                                (targetNum == 0 || numSum < targetNum) && !isResultType -> {
                                    newsQuizHost.itemView.context.getString(R.string.quiz_info_not_reached)
                                }

                                else -> {
                                    ""
                                }
                            }

                            tvQuizInfo.isVisible = true
                            tvQuizInfo.text = quizInfoText

                            // Each choice row is enabled again, because an earlier answered
                            // binding may have disabled it, and it gets a listener carrying its
                            // own choice id.
                            exploreQuiz.choices.zip(choiceBindingList).forEach { (choice, choiceBinding) ->
                                val choiceId = choice.choiceId
                                choiceBinding.root.apply {
                                    isEnabled = true
                                    setOnClickListener(app.explore.ui.QuizAnswerClickListener(newsQuizHost, choiceId))
                                }
                            }
                        }
                    }

                    VIEW_TYPE_HOT_ACT_YOUTUBE -> {
                        val exploreHotActViewHolder = holder as ExploreHotActViewHolder
                        // The auto-scroll flag is captured at bind time, so later changes affect
                        // this row only when it is bound again.
                        val autoScrollVideoState: Boolean = autoScrollEnabled
                        val videoState = exploreHotActViewHolder.playerTracker
                        val binding = exploreHotActViewHolder.binding
                        exploreHotActViewHolder.apply {
                            playerStateCode = hotAct.videoStatus
                            lastPosition = hotAct.pauseSecond
                            // Any countdown from this holder's previous binding is cancelled
                            // before new timing values are set.
                            countDownTimer?.cancel()
                            countDownTimer = null
                            autoPlay = autoScrollVideoState
                            videoId = hotAct.video?.youtubeVideoId ?: ""
                            // State code 0 restarts the watched position at the video's startAt,
                            // with 0 when that is missing. Other codes keep the holder's current
                            // watchedSeconds.
                            if (playerStateCode == 0) {
                                watchedSeconds = hotAct.video?.startAt?.toFloat() ?: 0f
                            }
                            // Remaining time is the stop second minus the watched seconds, in
                            // milliseconds. For example, stopAt 60 and 15 watched seconds give
                            // 45000; a missing stopAt counts as 0.
                            remainingMillis = ((hotAct.video?.stopAt ?: 0) - watchedSeconds.toInt()) * 1000

                            val tvTitle = binding.tvTitle
                            val tvCta = binding.tvCta
                            val layoutPlay = binding.viewOverlayBackground
                            val tvCtaPlay = binding.tvKeepWatch

                            tvTitle.text = hotAct.moduleTitle.orEmpty()

                            val cta = hotAct.cta
                            // A null or blank CTA falls back to the default_cta string.
                            val shouldUseDefaultCtaText = cta.isNullOrBlank()

                            tvCta.text = if (shouldUseDefaultCtaText) {
                                binding.root.context.getString(R.string.default_cta)
                            } else {
                                cta
                            }

                            // Code 2 shows the overlay with continue text and a replay icon, code
                            // 3 shows it with play-again text and a play icon, and any other code
                            // hides both.
                            when (playerStateCode) {
                                2 -> {
                                    layoutPlay.isVisible = true
                                    tvCtaPlay.text = tvCtaPlay.context.getString(R.string.cta_play_continue)
                                    tvCtaPlay.setEndDrawable(tvCtaPlay.context.getDrawable(R.drawable.ic_replay))
                                    tvCtaPlay.isVisible = true
                                }

                                3 -> {
                                    layoutPlay.isVisible = true
                                    tvCtaPlay.text = tvCtaPlay.context.getString(R.string.cta_play_again)
                                    tvCtaPlay.setEndDrawable(tvCtaPlay.context.getDrawable(R.drawable.ic_play))
                                    tvCtaPlay.isVisible = true
                                }

                                else -> {
                                    layoutPlay.isVisible = false
                                    tvCtaPlay.isVisible = false
                                }
                            }

                            val listener = ExploreHotActVideoListener(this, hotAct)

                            // The player options set an origin and controls(0), which turns off
                            // the player's own controls. These options are used only when the
                            // player view is first initialized.
                            val optionsBuilder = IFramePlayerOptions.Builder()
                            optionsBuilder.origin("https://com.pierfrancescosoffritti.androidyoutubeplayer")
                            optionsBuilder.controls(0)
                            val playerOptions = optionsBuilder.build()

                            // The first bind of a holder, before any playbackControl exists,
                            // initializes the player with this bind's listener. Later binds reload
                            // only when the state code is 0 or the tracker holds a different video
                            // id; otherwise the player keeps its current video.
                            if (playbackControl == null) {
                                binding.youtubePlayerView.initialize(listener, playerOptions)
                            } else if (playerStateCode == 0 || videoState.videoId != videoId) {
                                // Only the first item without an overlay continues from its current second
                                if (bindingAdapterPosition == 0 && !layoutPlay.isVisible) {
                                    // loadVideo starts playback from the current position, while
                                    // cueVideo prepares the video at watchedSeconds without
                                    // playing it.
                                    playbackControl?.loadVideo(videoId, getCurrentPosition())
                                } else {
                                    playbackControl?.cueVideo(videoId, watchedSeconds)
                                }
                            }

                            // The toggle button reflects the auto-play value captured for this
                            // bind.
                            updatePlayButton(autoPlay)

                            binding.ivToggle.setOnClickListener(ToggleClickListener(this))
                            // One module listener is shared by the video area, the info area and
                            // the CTA.
                            val moduleClickListener = HotActModuleClickListener(this, hotAct)
                            binding.layoutVideo.setOnClickListener(moduleClickListener)
                            binding.layoutInfo.setOnClickListener(moduleClickListener)
                            tvCta.setOnClickListener(moduleClickListener)

                            // Fresh state and position listeners are attached on each bind, and
                            // each is given this adapter.
                            stateListener = PositionChangeListener(this@ExploreAdapter)
                            positionListener = PositionAndOffsetListener(this@ExploreAdapter)

                            // Binding the video row at position 0 records a pending scroll, which
                            // the act-multi holder callback later clears while refreshing every
                            // row.
                            if (position == 0) {
                                pendingScrollPosition = 0
                            }
                        }
                    }

                    VIEW_TYPE_HOT_ACT_BASIC -> {
                        val swipeHintViewHolder = holder as SwipeHintViewHolder
                        // The module id is stored as boundPosition and is the key checked against
                        // the tracker's selection. hintShowing is cleared because the holder may
                        // be recycled.
                        swipeHintViewHolder.boundPosition = hotAct.moduleId
                        swipeHintViewHolder.hintShowing = false
                        swipeHintViewHolder.isModuleAdded = hotAct.isModuleAdded

                        val binding = swipeHintViewHolder.binding
                        val tvCtaAction = binding.tvCtaAction
                        binding.swipeHintButton.alreadyAdded = hotAct.isModuleAdded

                        // Reset the recycled scroll view to its closed position
                        val scrollView = binding.swipeHintScrollView
                        scrollView.scroller.abortAnimation()
                        scrollView.isSettling = false
                        scrollView.scrollTo(0, 0)
                        // The snap and reveal-threshold providers compute their offsets from this
                        // holder and scroll view.
                        scrollView.setSnapScrollXProvider(RevealOffset(swipeHintViewHolder, scrollView) as () -> Int)
                        scrollView.setRevealThresholdScrollXProvider(
                            RevealMinOffset(swipeHintViewHolder, scrollView) as () -> Int
                        )
                        // Scroll and reveal callbacks are installed on every bind because
                        // onViewRecycled sets them to null.
                        scrollView.setOnScrollXChanged(ErrorDialogAction(1, swipeHintViewHolder)::invoke)
                        scrollView.setOnRevealConfirmed(ViewedModuleAction(swipeHintViewHolder, 2)::invoke)

                        // The hint is shown only when the tracker has selected this row's
                        // boundPosition.
                        swipeHintViewHolder.updateSwipeHint(
                            swipeHintViewHolder.swipeHintTracker.isIndexSelected(swipeHintViewHolder.boundPosition)
                        )

                        binding.tvModuleTitle.text = hotAct.moduleTitle ?: ""

                        val cta = hotAct.cta
                        tvCtaAction.text = if (cta.isNullOrBlank()) {
                            binding.root.context.getString(R.string.default_cta)
                        } else {
                            cta
                        }
                        // The CTA uses setOnSafeClick with a listener bound to this holder and
                        // module.
                        tvCtaAction.setOnSafeClick(LongKvCtaClickListener(swipeHintViewHolder, hotAct))

                        // The module's hooks are handed to the prize badge container to render.
                        binding.prizeBadgeContainer.bindHooks(hotAct.hooks)

                        val ivLongKv = binding.ivLongKv
                        // The key visual loads with the "height" option and falls back to the
                        // not-found drawable.
                        ivLongKv.loadImageWithListener(
                            ivLongKv.context,
                            hotAct.moduleImg ?: "",
                            "height",
                            R.drawable.ic_explore_pic_not_found_big
                        )
                    }

                    else -> {
                        // Only unmapped module types reach here. The cast checks the holder is the
                        // fallback one, and the unknown type and module id are reported to
                        // Crashlytics while the row is left unbound.
                        holder as ExploreViewHolder
                        val exception = Exception(
                            "Unknown ModuleType: ${hotAct.moduleType}, Module Id: ${hotAct.moduleId}"
                        )
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
            }
        }
    }

    /**
     * Payload-aware bind: RecyclerView may merge several notifications, so both tokens can arrive
     * together and each one is applied. The short path is taken only for swipe-hint holders
     * showing a hot-activity item; anything else, including payloads without these tokens, falls
     * through to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (holder is SwipeHintViewHolder && item is ExploreHotActListItem &&
            (payloads.contains(PayloadModuleAdded) || payloads.contains(PayloadSwipeHintReset))
        ) {
            if (payloads.contains(PayloadModuleAdded)) {
                // Only the added flag and the button's matching state are updated; the scroll
                // position and other views keep their current state.
                holder.isModuleAdded = item.module.isModuleAdded
                holder.binding.swipeHintButton.alreadyAdded = item.module.isModuleAdded
            }
            if (payloads.contains(PayloadSwipeHintReset)) {
                // The hint is re-evaluated against the tracker, as in the full bind, without
                // resetting the scroll view.
                holder.hintShowing = false
                holder.updateSwipeHint(holder.swipeHintTracker.isIndexSelected(holder.boundPosition))
            }
            return
        }

        onBindViewHolder(holder, position)
    }

    /**
     * Undoes work that bind started, so a holder returned to the pool runs nothing from its old
     * item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is NewsQuizHost) {
            // Every choice row's animator is removed from the map and cancelled, so no progress
            // update reaches a reused row.
            holder.choiceBindings.forEach { quizAnimators.remove(it)?.cancel() }
        }

        // Stop the pending auto-play countdown
        if (holder is ExploreHotActViewHolder) {
            holder.countDownTimer?.cancel()
            holder.countDownTimer = null
        }

        // Stop scrolling and drop callbacks so a reused view does not keep running an old fling
        if (holder is SwipeHintViewHolder) {
            with(holder.binding) {
                val softTrackedScrollView = swipeHintScrollView

                // Local helper that halts any scroller animation and drops the velocity tracker
                // and all providers and listeners; bind installs new ones.
                fun stopFling() {
                    softTrackedScrollView.scroller.abortAnimation()
                    // The velocity tracker is recycled and then set to null so the recycled
                    // instance is never used again.
                    softTrackedScrollView.velocityTracker?.recycle()

                    softTrackedScrollView.velocityTracker = null
                    softTrackedScrollView.snapProvider = null
                    softTrackedScrollView.revealThresholdProvider = null
                    softTrackedScrollView.scrollXChangedListener = null
                    softTrackedScrollView.revealConfirmedListener = null
                }

                stopFling()
                // The holder's own swipe hint is stopped after the scroll view is cleared.
                holder.stopSwipeHint()

                // Cancel the soft hint animation
                swipeHintSoftHint.animate().cancel()
            }
        }
    }
}
