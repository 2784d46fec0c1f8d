/*
 * A fragment that shows a swipeable pager of monsters and a stage list, and lets the user rename,
 * feed or evolve the current monster. Its data comes from MonsterSettingViewModel and
 * MainViewModel, which are scoped to the host activity and shared with it. onViewCreated registers
 * LiveData observers whose helper classes receive this fragment and push updates into the views,
 * for example through updateMagicFruitView. onCreateView assigns binding by hand, so it must
 * finish before any code touches binding. Feeding and evolving both end in showFeedDialog, which
 * opens a MagicFruitDialog only while feedDialog is null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.MonsterSwitchBinding
import adapters.MonsterAdapter
import adapters.NoOpClickListener
import adapters.StageAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MonsterSettingActivity
import galdenia.mtel.loyalty.fragment.carrier.CarrierDeferredRunnable
import galdenia.mtel.loyalty.fragment.tab_bar.HomeUiUpdater
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.explore.VisibleOnAnimStart
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.home.FragmentClickListener
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo
import galdenia.mtel.loyalty.model.monster_setting.MonsterSwitchInfo
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import galdenia.mtel.loyalty.widgets.ImageTextView
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.InputDialog
import galdenia.mtel.loyalty.widgets.dialog.InputTextWatcher
import galdenia.mtel.loyalty.widgets.dialog.MagicFruitDialog

class MonsterSwitchFragment : Fragment() {
    /**
     * Assigned in onCreate with a safe cast, so it is null when the host is any other activity;
     * showFeedDialog then does nothing.
     */
    private var activity: MonsterSettingActivity? = null
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MonsterSwitchBinding
    var pagerAdapter: MonsterAdapter? = null
    var listAdapter: StageAdapter? = null
    @JvmField
    var isNicknameDialogShowing = false
    @JvmField
    var feedDialog: MagicFruitDialog? = null
    /**
     * activityViewModels returns the instance owned by the host activity, so state written here is
     * visible to the activity and its other fragments.
     */
    val monsterViewModel: MonsterSettingViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Filled from the fragment arguments in onViewCreated; when it stays null, the fragment asks
     * the view model to fetch the switch page itself.
     */
    var currentMonster: MonsterInfo? = null

    /**
     * Builds and shows an InputDialog on the nickname_dialog layout, sized to 90% of the screen
     * width, prefilled with the current nickname or an empty string when the view model has none.
     */
    fun showNicknameDialog() {
        if (isNicknameDialogShowing) return
        isNicknameDialogShowing = true
        context?.let {
            val dialog = InputDialog(it, false).apply {
                text = ""
                inflateLayout(R.layout.nickname_dialog)
                setDialogSize(CommonUtils.getScreenWidth(it) * 0.9, ViewGroup.LayoutParams.WRAP_CONTENT.toDouble())

                input = findViewById(R.id.nickname_input)
                confirmButton = findViewById(R.id.confirm_button)
                val cancelButton = findViewById<Button>(R.id.cancel_button)
                messageView = findViewById(R.id.message_view)

                // The watcher is attached after this first setText, so only the second setText
                // with the real nickname passes through InputTextWatcher.
                input.setText(text)
                input.isCursorVisible = false
                input.addTextChangedListener(InputTextWatcher(input, this))
                text = monsterViewModel.monsterInfoLive.value?.nickname.orEmpty()
                input.setText(text)
                // Clearing the flag here covers every way the dialog closes (confirm, cancel or
                // other dismissal), so it can be opened again.
                setOnDismissListener {
                    isNicknameDialogShowing = false
                }

                confirmButton.setOnClickListener(object : ClickAction() {
                    override fun onConfirmed() {
                        // Empty input keeps the dialog open and saves nothing. The check uses the
                        // trimmed text, and the value passed on is trimmed.
                        if (input.text.toString().trim().isNotEmpty()) {
                            // The nickname goes to the view model's current monsterId, and dismiss
                            // runs right after this call returns rather than waiting on
                            // PostSwitchEventCallback.
                            monsterViewModel.saveNickname(
                                monsterViewModel.monsterId,
                                input.text.toString().trim(),
                                PostSwitchEventCallback()
                            )
                            dismiss()
                        }
                    }
                })
                cancelButton.setOnClickListener(object : ClickAction() {
                    override fun onConfirmed() {
                        dismiss()
                    }
                })
            }
            dialog.show()
        }
    }

    /**
     * Chooses one of three outcomes: a notice when the monster is at max grade, a purchase screen
     * when the fruit count is exactly 0, otherwise the feed dialog in non-evolve mode. With no
     * monster info it returns and shows nothing.
     */
    fun onFeedClick() {
        val currentMonsterInfo = monsterViewModel.monsterInfoValue ?: return
        if (currentMonsterInfo.isMaxGrade) {
            context?.let {
                val dialog = galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog(it).apply {
                    setMessage(getString(R.string.monster_switch_already_max_owned))
                    setNegativeButton(getString(R.string.mission_back_button), galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchDialog())
                }
                dialog.show()
            }
        } else if (monsterViewModel.totalMagicFruit == 0) {
            context?.let {
                // AnyActivity reads these extras; the type and product_id values are passed as
                // they stand.
                val value = Bundle().apply {
                    putString("title", it.getString(R.string.magic_fruit_price_title))
                    putInt("type", 31)
                    putInt("product_id", 9001)
                }
                val intent = Intent(it, AnyActivity::class.java).putExtras(value)
                startActivity(intent)
            }
        } else {
            showFeedDialog(false)
        }
    }

    /**
     * All three checks must pass; the !! operators below rely on them. When monster info is null,
     * the dialog still opens with an empty scientific name, a count of 0 and monster id 0.
     */
    fun showFeedDialog(isEvolve: Boolean) {
        if (feedDialog == null && activity != null && context != null) {
            val currentMonsterInfo = monsterViewModel.monsterInfoValue
            feedDialog = galdenia.mtel.loyalty.widgets.dialog.MagicFruitDialog(
                mainViewModel,
                activity!!,
                context!!,
                galdenia.mtel.loyalty.retrofit.api.gson.mission.get_feed_magic_fruit_info.FeedMagicFruitInfo(
                    monsterViewModel.totalMagicFruit,
                    currentMonsterInfo?.scientificName.orEmpty(),
                    currentMonsterInfo?.invCountOfFullLevel ?: 0,
                    currentMonsterInfo?.monsterId ?: 0
                ),
                isEvolve
            ).apply {
                // The listener and the dismiss listener each receive this fragment, so dialog
                // results can reach the fragment's views.
                monsterSwitchListener = MonsterSwitchRefreshListener(this@MonsterSwitchFragment)
                setOnDismissListener(
                    galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.SwitchDialogDismissListener(
                        this@MonsterSwitchFragment
                    )
                )
                show()
            }
        }
    }

    /**
     * Evolving reuses the feed dialog with isEvolve set to true. Unlike onFeedClick, it does not
     * check for a zero fruit count first, so the dialog opens even with no fruit.
     */
    fun onEvolveClick() {
        val currentMonsterInfo = monsterViewModel.monsterInfoValue ?: return
        if (currentMonsterInfo.isMaxGrade) {
            context?.let {
                // At max grade, evolving is blocked and this animation dialog explains why; the
                // return below skips the feed dialog.
                AnimationDialog(it, "reyouth_4.json").apply {
                    buttonText = getString(R.string.close)
                    closeListener = NoOpClickListener()
                    primaryText = getString(R.string.monster_already_max_owned)
                    secondaryText = getString(R.string.monster_evolve_finish_cannot)
                    show()
                }
            }
            return
        }
        showFeedDialog(true)
    }

    /**
     * Shown when the Lottie view is tapped; it uses the same close text and no-op close listener
     * as the max-grade evolve dialog, with a different animation and message.
     */
    fun showReyouthDialog() {
        context?.let {
            AnimationDialog(it, "reyouth_4-2.json").apply {
                buttonText = it.getString(R.string.close)
                closeListener = NoOpClickListener()
                primaryText = it.getString(R.string.monster_evolve_finish)
                secondaryText = it.getString(R.string.monster_evolve_finish_url)
                show()
            }
        }
    }

    /**
     * Does nothing when monsterSwitchInfo is null. A null currentMonsterInfo counts as not max
     * grade, because each check compares with true.
     */
    fun updateMagicFruitView(monsterSwitchInfo: MonsterSwitchInfo?, currentMonsterInfo: MonsterInfo?) {
        monsterSwitchInfo?.let { info ->
            binding.apply {
                magicFruitCountText.apply {
                    setBackgroundResource(
                        when {
                            // The "no fruit" background pairs with an empty label, so the drawable
                            // alone shows that no fruit is owned.
                            info.hasNoMagicFruit() -> R.drawable.evolve_no_magic_fruit
                            else -> R.drawable.ic_owned_magic_fruit
                        }
                    )
                    // The no-fruit check comes first, and counts above 99 are capped. For example,
                    // 150 shows "99", 42 shows "42" and none shows "".
                    text = when {
                        info.hasNoMagicFruit() -> ""
                        info.magicFruitOver99() -> "99"
                        else -> info.totalMagicFruit.toString()
                    }
                    // The count and icon are hidden only when both hold: max grade and no fruit. A
                    // max-grade monster that still has fruit keeps its count visible.
                    visibility = when {
                        currentMonsterInfo?.isMaxGrade == true && info.hasNoMagicFruit() -> View.INVISIBLE
                        else -> View.VISIBLE
                    }
                }
                magicFruitIcon.visibility = when {
                    currentMonsterInfo?.isMaxGrade == true && info.hasNoMagicFruit() -> View.INVISIBLE
                    else -> View.VISIBLE
                }
                lottieAnimationView.apply {
                    setAnimation(
                        when {
                            // Either condition selects reyouth_2; only a monster below max grade
                            // with some fruit plays reyouth_1. Either way the animation loops
                            // without end.
                            info.hasNoMagicFruit() || currentMonsterInfo?.isMaxGrade == true -> "reyouth_2.json"
                            else -> "reyouth_1.json"
                        }
                    )
                    repeatCount = LottieDrawable.INFINITE
                    repeatMode = LottieDrawable.RESTART
                    playAnimation()
                }
                // At max grade the evolve panel is hidden whatever the fruit count, which takes
                // its click handler out of reach.
                evolvePanel.visibility = when {
                    currentMonsterInfo?.isMaxGrade == true -> View.INVISIBLE
                    else -> View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as? MonsterSettingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds the binding by hand: each view is looked up by id, and the first missing one
        // aborts with a NullPointerException.
        val view = layoutInflater.inflate(R.layout.monster_switch, container, false)
        val slidePanel: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.slide_panel)
        val infoPanel: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.info_panel)
        val evolvePanel: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.evolve_panel)
        val stagePanel: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.stage_panel)
        val lottieAnimationView: CustomLottieAnimationView? = ViewBindings.findChildViewById(view, R.id.lottieAnimationView)
        val rankTextView: ImageTextView? = ViewBindings.findChildViewById(view, R.id.m_rank_text)
        val feedButton: ImageView? = ViewBindings.findChildViewById(view, R.id.feed_button)
        val magicFruitIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.magic_fruit_icon)
        val closeButton: ImageView? = ViewBindings.findChildViewById(view, R.id.close_button)
        val flowerButton: ImageView? = ViewBindings.findChildViewById(view, R.id.flower_button)
        val gButton: ImageView? = ViewBindings.findChildViewById(view, R.id.rank_g)
        val rankDCharacterButton: ImageView? = ViewBindings.findChildViewById(view, R.id.rank_d_character)
        val stageRecyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.stage_recycler_view)
        val galleryButton: ShapeableImageView? = ViewBindings.findChildViewById(view, R.id.gallery_button)
        val scientificNameView: TextView? = ViewBindings.findChildViewById(view, R.id.scientific_name)
        val monsterDescriptionText: TextView? = ViewBindings.findChildViewById(view, R.id.monster_description_text)
        val magicFruitCountText: TextView? = ViewBindings.findChildViewById(view, R.id.magic_fruit_count_text)
        val monsterNameTextView: TextView? = ViewBindings.findChildViewById(view, R.id.monster_name_text)
        val characterFruitTextView: TextView? = ViewBindings.findChildViewById(view, R.id.character_fruit_text)
        val dummyView: View? = ViewBindings.findChildViewById(view, R.id.dummy_view)
        val monsterPager: ViewPager2? = ViewBindings.findChildViewById(view, R.id.monster_pager)
        // The layout must contain all 21 views, including those that are looked up here but not
        // passed to the binding.
        if (slidePanel == null
            || infoPanel == null
            || evolvePanel == null
            || stagePanel == null
            || lottieAnimationView == null
            || rankTextView == null
            || feedButton == null
            || magicFruitIcon == null
            || closeButton == null
            || flowerButton == null
            || gButton == null
            || rankDCharacterButton == null
            || stageRecyclerView == null
            || galleryButton == null
            || scientificNameView == null
            || monsterDescriptionText == null
            || magicFruitCountText == null
            || monsterNameTextView == null
            || characterFruitTextView == null
            || dummyView == null
            || monsterPager == null
        ) {
            // The when checks in the same order as the lookups, so the message names the first
            // missing id. The else branch cannot be reached, because the enclosing condition
            // guarantees at least one null.
            val idName = view.resources.getResourceName(
                when {
                    slidePanel == null -> R.id.slide_panel
                    infoPanel == null -> R.id.info_panel
                    evolvePanel == null -> R.id.evolve_panel
                    stagePanel == null -> R.id.stage_panel
                    lottieAnimationView == null -> R.id.lottieAnimationView
                    rankTextView == null -> R.id.m_rank_text
                    feedButton == null -> R.id.feed_button
                    magicFruitIcon == null -> R.id.magic_fruit_icon
                    closeButton == null -> R.id.close_button
                    flowerButton == null -> R.id.flower_button
                    gButton == null -> R.id.rank_g
                    rankDCharacterButton == null -> R.id.rank_d_character
                    stageRecyclerView == null -> R.id.stage_recycler_view
                    galleryButton == null -> R.id.gallery_button
                    scientificNameView == null -> R.id.scientific_name
                    monsterDescriptionText == null -> R.id.monster_description_text
                    magicFruitCountText == null -> R.id.magic_fruit_count_text
                    monsterNameTextView == null -> R.id.monster_name_text
                    characterFruitTextView == null -> R.id.character_fruit_text
                    dummyView == null -> R.id.dummy_view
                    monsterPager == null -> R.id.monster_pager
                    else -> -1
                }
            )
            throw NullPointerException("Missing required view with ID: $idName")
        }

        // The root is cast to ConstraintLayout, so a different root type in the layout throws
        // ClassCastException here.
        binding = MonsterSwitchBinding(
            view as ConstraintLayout,
            slidePanel,
            evolvePanel,
            lottieAnimationView,
            rankTextView,
            feedButton,
            magicFruitIcon,
            stageRecyclerView,
            galleryButton,
            monsterDescriptionText,
            magicFruitCountText,
            monsterNameTextView,
            characterFruitTextView,
            dummyView,
            monsterPager
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.monsterPager.apply {
            // 110dp of side padding with clipToPadding off lets neighbouring pages show at the
            // edges, and offscreenPageLimit keeps three pages on each side laid out. The cast
            // assumes the pager's first child is its internal RecyclerView.
            val padding = 110.dpToPx()
            offscreenPageLimit = 3
            (getChildAt(0) as RecyclerView).apply {
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
            setPageTransformer(MonsterPageTransformer())
            pagerAdapter = MonsterAdapter()
            // The adapter starts with an empty list.
            pagerAdapter?.monsters = emptyList()
            adapter = pagerAdapter
            // post queues the runnable on the pager's message queue, so it runs after this setup
            // returns.
            post(CarrierDeferredRunnable(1, binding.monsterPager, this@MonsterSwitchFragment))
        }

        binding.stageRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    context.getDrawable(R.drawable.line_dash)!!
                )
            })
            listAdapter = StageAdapter(context)
            // Stage selections are handed to StageSelectionUpdater, which holds this fragment.
            listAdapter?.listener = StageSelectionUpdater(this@MonsterSwitchFragment)
            adapter = listAdapter
        }

        binding.slidePanel.apply {
            // The panel slides to translationX 0 over 200 ms. The listener and the click listener
            // both receive the panel itself.
            animate().translationX(0f)
                .setDuration(200)
                .setListener(VisibleOnAnimStart(this))
            setOnClickListener(OpenBackgroundSwitchClickListener(this@MonsterSwitchFragment, this))
        }

        binding.tvNickname.setOnClickListener {
            showNicknameDialog()
        }

        binding.lottieAnimationView.apply {
            // Lottie's default failure listener throws when an animation fails to load; this empty
            // listener replaces it, so load failures are ignored.
            setFailureListener { }
            setOnClickListener {
                showReyouthDialog()
            }
        }

        binding.mRankText.setOnClickListener(FragmentClickListener(this, 1))

        binding.evolvePanel.setOnClickListener {
            onEvolveClick()
        }

        binding.feedButton.setOnClickListener {
            onFeedClick()
        }

        // API 33 and later use the type-checked getParcelable overload; older versions use the
        // untyped one. Missing arguments or a missing key leave currentMonster null.
        arguments?.let {
            currentMonster = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("CURRENT_MONSTER_FROM_BACKGROUND_PAGE", MonsterInfo::class.java)
            } else {
                it.getParcelable("CURRENT_MONSTER_FROM_BACKGROUND_PAGE")
            }
        }

        // The fetch is skipped when a monster arrives from the background page, so that value is
        // not replaced by a fresh request.
        if (currentMonster == null) {
            monsterViewModel.fetchMonsterSwitchPage()
        }

        // The observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered again for each new view. LiveData also delivers any value it already holds
        // when observe is called.
        monsterViewModel.run {
            monsterSwitchInfoLive.observe(
                viewLifecycleOwner,
                MonsterSwitchInfoConsumer(this@MonsterSwitchFragment, this)
            )
            monsterInfoLive.observe(viewLifecycleOwner, HomeUiUpdater(1, this@MonsterSwitchFragment, this))
        }
    }
}
