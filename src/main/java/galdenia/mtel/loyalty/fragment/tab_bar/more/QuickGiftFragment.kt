/*
 * Runs a quick prize check on the last three digits of a number. Digits passed to appendDigit are
 * compared, once three are present, against the last three characters of each number in the loaded
 * prize lists for the current period, the early period, or both together. The winning lists come
 * from stored preferences in offline mode, or from the view model, whose updates are forwarded to
 * an ActionLambda. showWinningRecord and fillPeriodOptions then load the prize numbers and label
 * the period radio buttons. appendDigit builds a WinningPrizeInfo, can play a sound, and updates
 * the result, hint and bubble views. The binding is built by hand in onCreateView and cleared in
 * onDestroyView, so every binding access must fall between those two callbacks.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.barcodedialog.FragmentClickListener
import app.databinding.PageItemHolder
import app.loyalty.rewards.ActionClickListener
import adapters.NoOpClickListener
import com.google.android.material.radiobutton.MaterialRadioButton
import com.xujiaji.happybubble.BubbleLayout
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.authentication.FragmentActionClickListener
import galdenia.mtel.loyalty.fragment.authentication.LinkOrGiftClickListener
import galdenia.mtel.loyalty.fragment.authentication.NotificationPermissionClickListener
import galdenia.mtel.loyalty.fragment.authentication.NotificationPermissionGiftClickListener
import galdenia.mtel.loyalty.fragment.authentication.PersonalInfoOrGiftClickListener
import galdenia.mtel.loyalty.fragment.authentication.ResendOrGiftClickListener
import galdenia.mtel.loyalty.fragment.niq_barcode.ActionLambda
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toPeriodMonths
import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_winning_list_last_three_digits.WinningLastThreeInfo
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import beep.BeepManager
import base.BaseFragment

class QuickGiftFragment : BaseFragment() {

    /**
     * View model scoped to this fragment; getWinningListInfo is called on it when not in offline
     * mode, and its winningListView is observed from onViewCreated.
     */
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Non-null only from a successful onCreateView until onDestroyView, where it is cleared so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: PageItemHolder? = null
    /**
     * Throws NullPointerException if read before onCreateView finishes or after onDestroyView, so
     * listeners that fire later must not touch it.
     */
    internal val binding get() = _binding!!

    /**
     * Mirrors whether blPrizeInfo is shown. Each place in this class that sets one also sets the
     * other, which lets togglePrizeInfo flip both from this flag alone.
     */
    internal var prizeInfoVisible = false
    /**
     * Created in onViewCreated with the hosting activity. It stays null before that, and the safe
     * call in appendDigit then skips the sound.
     */
    private var voicePlayer: BeepManager? = null
    /**
     * Holds the digits entered so far, 0 to 3 characters. appendDigit clears it when a fourth
     * digit arrives, and updateDigitDisplay(clear = true) empties it.
     */
    internal val digitBuffer = StringBuilder()
    /**
     * Refilled by loadWinningList. showPrizeResult and fillPeriodOptions treat index 0 as the
     * current period and index 1 as the early period.
     */
    internal val winningList = arrayListOf<WinningLastThreeInfo>()

    /**
     * Prize numbers compared against the entered digits. showWinningRecord fills this list plus
     * sixth, special and first from one winningList entry, and any null list there becomes empty.
     */
    internal var superPrizes = emptyList<String>()
    internal var sixthPrizes = emptyList<String>()
    internal var specialPrizes = emptyList<String>()
    internal var firstPrizes = emptyList<String>()
    internal var consolationPrizes = emptyList<String>()
    /**
     * These start empty and are read in this file only by the together-period check in
     * appendDigit.
     */
    internal var luckyNumbers = emptyList<String>()
    internal var fourthPrizes = emptyList<String>()
    internal var thirdPrizes = emptyList<String>()

    /**
     * Hint texts built by fillPeriodOptions from the period months. They stay empty until that
     * runs, and appendDigit shows them under the result.
     */
    private var currentPrizeSummary = ""
    private var earlyPrizeSummary = ""

    /**
     * Result of one three-digit check. resultStr is the headline, sb the styled number for the
     * current period, sbEarly the one for the early or together period, voiceType the code passed
     * to playVoice, and isWinNormalPrize whether the prize-info bubble opens. A check with no
     * match keeps the defaults, so voiceType 5 is played when sound is on. resultStr is a var
     * because appendDigit rewrites it once both periods are known.
     */
    data class WinningPrizeInfo(
        var resultStr: String = "",
        val sb: SpannableStringBuilder? = null,
        val sbEarly: SpannableStringBuilder? = null,
        val voiceType: Int = 5,
        val isWinNormalPrize: Boolean = false
    )

    /**
     * Nothing is preloaded here; data is loaded in onViewCreated.
     */
    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_quick_gift, container, false)
        // id of the first required view that could not be found
        var missingId = R.id.page_item_bl_prize_info
        // The run block lets each lookup bail out with return@run on the first null, falling
        // through to the throw below. On success the function returns from inside it.
        run {
            // missingId already names this view, so a failure here reports it. Every later lookup
            // first updates missingId to its own id.
            val blPrizeInfo = androidx.viewbinding.ViewBindings.findChildViewById<BubbleLayout>(view, R.id.page_item_bl_prize_info) ?: return@run
            missingId = R.id.page_item_button
            val button = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button) ?: return@run
            missingId = R.id.page_item_button1
            val button1 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button1) ?: return@run
            missingId = R.id.page_item_button2
            val button2 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button2) ?: return@run
            missingId = R.id.page_item_button3
            val button3 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button3) ?: return@run
            missingId = R.id.page_item_button4
            val button4 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button4) ?: return@run
            missingId = R.id.page_item_button5
            val button5 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button5) ?: return@run
            missingId = R.id.page_item_button6
            val button6 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button6) ?: return@run
            missingId = R.id.page_item_button7
            val button7 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button7) ?: return@run
            missingId = R.id.page_item_button8
            val button8 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button8) ?: return@run
            missingId = R.id.page_item_button9
            val button9 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button9) ?: return@run
            missingId = R.id.page_item_button10
            val button10 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button10) ?: return@run
            missingId = R.id.page_item_button11
            val button11 = androidx.viewbinding.ViewBindings.findChildViewById<Button>(view, R.id.page_item_button11) ?: return@run
            missingId = R.id.cb_switch_sound
            val quickVoiceCheckBox = androidx.viewbinding.ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.cb_switch_sound) ?: return@run
            missingId = R.id.cl_input_layout
            // Looked up only so that its absence fails; the view itself is not kept in the
            // binding. The same holds for cl_invoice_period and constraintLayout.
            androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_input_layout) ?: return@run
            missingId = R.id.cl_intro_layout
            val clPrizeTrigger = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_intro_layout) ?: return@run
            missingId = R.id.cl_invoice_period
            androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_invoice_period) ?: return@run
            missingId = R.id.cl_prize_result
            val clPrizeResult = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_prize_result) ?: return@run
            missingId = R.id.cl_prize_result_current
            val clPrizeResultCurrent = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_prize_result_current) ?: return@run
            missingId = R.id.cl_prize_result_early
            val clPrizeResultEarly = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_prize_result_early) ?: return@run
            missingId = R.id.constraintLayout
            androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) ?: return@run
            missingId = R.id.page_item_separator_view
            val separatorView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.page_item_separator_view) ?: return@run
            missingId = R.id.number1
            val tvDigit1 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.number1) ?: return@run
            missingId = R.id.number2
            val tvDigit2 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.number2) ?: return@run
            missingId = R.id.number3
            val tvDigit3 = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.number3) ?: return@run
            missingId = R.id.rb_inv_period_current
            val rbCurrent = androidx.viewbinding.ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb_inv_period_current) ?: return@run
            missingId = R.id.rb_inv_period_early
            val rbEarly = androidx.viewbinding.ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb_inv_period_early) ?: return@run
            missingId = R.id.rb_inv_period_together
            val rbInvPeriodTogether = androidx.viewbinding.ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb_inv_period_together) ?: return@run
            missingId = R.id.rg_period
            val rgPrizeType = androidx.viewbinding.ViewBindings.findChildViewById<RadioGroup>(view, R.id.rg_period) ?: return@run
            // Throws ClassCastException if the layout's root is not a ConstraintLayout, before the
            // remaining lookups run.
            val root = view as ConstraintLayout
            missingId = R.id.page_item_v_winning_record
            val vWinningRecord = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.page_item_v_winning_record) ?: return@run
            missingId = R.id.page_item_tv_enter_last_three_hint
            val tvEnterLastThreeHint = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.page_item_tv_enter_last_three_hint) ?: return@run
            missingId = R.id.tv_prize_result_notice
            val tvPrizeResult = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_prize_result_notice) ?: return@run
            missingId = R.id.tv_prize_result_number_current
            val tvPrizeResultNumberCurrent = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_prize_result_number_current) ?: return@run
            missingId = R.id.tv_prize_result_number_early
            val tvPrizeResultNumberEarly = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_prize_result_number_early) ?: return@run
            missingId = R.id.tv_prize_result_tag_current
            val tvPrizeResultTagCurrent = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_prize_result_tag_current) ?: return@run
            missingId = R.id.tv_prize_result_tag_early
            val tvPrizeResultTagEarly = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_prize_result_tag_early) ?: return@run
            missingId = R.id.tv_receive_prize_hint
            val tvReceivePrizeHint = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_receive_prize_hint) ?: return@run
            missingId = R.id.tv_receive_prize_hint_together
            val tvReceivePrizeHintTogether = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_receive_prize_hint_together) ?: return@run
            missingId = R.id.tv_receive_time_miss_hint
            val tvReceiveTimeMissHint = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_receive_time_miss_hint) ?: return@run
            missingId = R.id.view2
            val spaceView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.view2) ?: return@run
            // The argument order must match PageItemHolder's constructor; root appears in two
            // positions.
            _binding = PageItemHolder(
                root, blPrizeInfo, button, button1, button2,
                button3, button4, button5, button6,
                button7, button8, button9, button10,
                button11, quickVoiceCheckBox, clPrizeTrigger, clPrizeResult,
                clPrizeResultCurrent, clPrizeResultEarly, separatorView, tvDigit1, tvDigit2,
                tvDigit3, rbCurrent, rbEarly, rbInvPeriodTogether,
                rgPrizeType, root, vWinningRecord, tvEnterLastThreeHint, tvPrizeResult,
                tvPrizeResultNumberCurrent, tvPrizeResultNumberEarly, tvPrizeResultTagCurrent,
                tvPrizeResultTagEarly, tvReceivePrizeHint,
                tvReceivePrizeHintTogether, tvReceiveTimeMissHint, spaceView
            )
            // Reached only when every lookup succeeded.
            return root
        }
        // Reached only after an early return@run. getResourceName turns the stored id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; any later binding access throws.
        _binding = null
    }

    @SuppressLint("PrivateResource", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created anew each time the view is created.
        voicePlayer = BeepManager(activity)
        binding.apply {

            // Each listener receives this fragment and, where given, an int; what each button does
            // is decided by those listener classes.
            button1.setOnClickListener(FragmentClickListener(this@QuickGiftFragment, 1))

            button2.setOnClickListener(QuickGiftOption2Listener(this@QuickGiftFragment))

            button3.setOnClickListener(ResendOrGiftClickListener(this@QuickGiftFragment, 1))

            button4.setOnClickListener(QuickGiftOption4Listener(this@QuickGiftFragment))

            button5.setOnClickListener(FragmentActionClickListener(this@QuickGiftFragment, 1))

            button6.setOnClickListener(QuickGiftOption6Listener(this@QuickGiftFragment))

            button7.setOnClickListener(QuickGiftOptionListener(this@QuickGiftFragment, 0))

            button8.setOnClickListener(QuickGiftOption8Listener(this@QuickGiftFragment, 0))

            button9.setOnClickListener(NotificationPermissionClickListener(this@QuickGiftFragment, 1))

            button.setOnClickListener(NotificationPermissionGiftClickListener(this@QuickGiftFragment, 1))

            button10.setOnClickListener(LinkOrGiftClickListener(this@QuickGiftFragment, 1))

            // This listener receives the tapped layout itself as well as the fragment.
            clPrizeTrigger.setOnClickListener(QuickGiftClickListener(clPrizeTrigger, this@QuickGiftFragment))

            prizeInfoVisible = false
            blPrizeInfo.visibility = View.GONE // 遊戲畫面：中獎資訊的底框
            // Taps on vPrizeInfoTrigger go to a listener that is given both the fragment and this
            // binding.
            vPrizeInfoTrigger.setOnClickListener(QuickGiftPrizeInfoClickListener(this@QuickGiftFragment, this))

            vWinningRecord.setOnClickListener(ActionClickListener(this@QuickGiftFragment, 1))

            // Switching the period radio button is handled by PrizeTypeChangeListener.
            rgPrizeType.setOnCheckedChangeListener(PrizeTypeChangeListener(this@QuickGiftFragment))

            quickVoiceCheckBox.apply {
                // Uses the same key and default that appendDigit reads before playing a sound, so
                // the checkbox shows the setting appendDigit obeys.
                isChecked = AppPrefs.getPrefs(context).getBoolean("sw_quick_voice", false) // default = false
                setOnCheckedChangeListener(QuickVoiceToggleListener(quickVoiceCheckBox))
            }

            // Offline, the list comes straight from preferences. Online, the view model fetches it
            // and the result arrives through the observer registered below.
            val isOfflineMode = AppPrefs.isOfflineMode(context)
            if (!isOfflineMode) {
                viewModel.getWinningListInfo()
            } else {
                loadWinningList()
            }

            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. LiveData
            // hands its latest value to a newly active observer, so registering after the fetch
            // call does not lose a result.
            viewModel.winningListView.observe(viewLifecycleOwner, LiveDataObserver(ActionLambda(this@QuickGiftFragment, 1)))
        }
    }

    /**
     * A nested rather than inner class, so it holds only the ActionLambda. Every emitted value,
     * including null, is forwarded unchanged.
     */
    class LiveDataObserver(private val function: ActionLambda) : Observer<Any?>{
        override fun onChanged(value : Any?) {
            function.invoke(value)
        }
    }

    /**
     * Flips the bubble and the flag together. This relies on prizeInfoVisible matching the
     * bubble's actual visibility.
     */
    fun togglePrizeInfo() {
        if(prizeInfoVisible){
            prizeInfoVisible = false
            binding.blPrizeInfo.visibility = View.GONE
        }
        else{
            prizeInfoVisible = true
            binding.blPrizeInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Enables or disables all twelve buttons at once. showWinningRecord turns them off when the
     * requested entry does not exist.
     */
    internal fun setPrizeButtonsEnabled(enabled: Boolean) {
        binding.apply {
            button.isEnabled = enabled
            button1.isEnabled = enabled
            button2.isEnabled = enabled
            button3.isEnabled = enabled
            button4.isEnabled = enabled
            button5.isEnabled = enabled
            button6.isEnabled = enabled
            button7.isEnabled = enabled
            button8.isEnabled = enabled
            button9.isEnabled = enabled
            button10.isEnabled = enabled
            button11.isEnabled = enabled
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadWinningList() {
        // A null result from preferences is treated as an empty list.
        val winningListFromPrefs = AppPrefs.getInvoiceWinningList(context) ?: listOf()
        // Replaces any earlier entries, so calling this again does not add the stored entries twice.
        winningList.clear()
        winningList.addAll(winningListFromPrefs)
        // Only a non-empty list loads prize numbers and period labels, so index 0 is always in
        // range here.
        if (winningList.isNotEmpty()) {
            showWinningRecord(index = 0)
            fillPeriodOptions(winningList)
        } else {
            // With nothing stored there is no data to check against, so the single confirm button
            // finishes the hosting activity.
            val dialog = TwoButtonDialog(context).apply {
                setTitle(getString(R.string.prompt))
                setMessage(getString(R.string.erMsg_no_match_invoice_info))
                setNegativeButton(getString(R.string.confirm), object : ClickAction() {
                    override fun onConfirmed() {
                        // activity is null if the fragment is detached by the time of the click;
                        // nothing happens then.
                        activity?.finish()
                    }
                })
            }
            dialog.show()
        }
    }

    /**
     * A null id leaves the bubble where it is. Otherwise its top is constrained to the bottom of
     * the given view, and reassigning layoutParams makes the new constraint take effect.
     */
    fun setPrizeLayoutAnchor(anchorId: Int?) {
        anchorId?.let { targetId ->
            val layoutParams = binding.blPrizeInfo.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = targetId
            binding.blPrizeInfo.layoutParams = layoutParams
        }
    }

    /**
     * Adds one digit and, once three are present, checks them against the prize lists and updates
     * the result views. For example, buffer "12" plus digit "3" gives "123" and runs a check. A
     * further "4" clears "123" and the views, leaving "4" with no check.
     */
    fun appendDigit(digit: String) {
        if (digitBuffer.length >= 3){
            digitBuffer.clear() // reset input digits
            // Hides the previous result before a new entry starts.
            resetPrizeViews()
        }
        digitBuffer.append(digit)
        updateDigitDisplay()
        // Any open bubble is closed on every key press; showPrizeResult may reopen it below.
        prizeInfoVisible = false
        binding.blPrizeInfo.visibility = View.GONE

        // With fewer than three digits, the digits are only displayed.
        if (digitBuffer.length < 3){
            return
        }
        // Starts with the placeholder headline, no spans and the default voiceType. If nothing
        // matches, this value survives to the end and selects the grey no-win style.
        var result = WinningPrizeInfo(resultStr = getString(R.string.str_place_holder))
        // Runs only when the together option is selected, and fills only sbEarly. Each match
        // overwrites result, within and across these four loops, so the last matching list wins,
        // in the order lucky, third, fourth, consolation.
        if (binding.rbInvPeriodTogether.isChecked) { // 共賞獎: 結果放在 sbEarly
            luckyNumbers.forEach {
                if (matchesLastThreeDigits(it)) {
                    result = WinningPrizeInfo(
                        getString(R.string.str_we_so_sorry_about_you),
                        sbEarly = buildColoredSpan(getString(R.string.str_winning_prize_four_thousand), it),
                        voiceType = 2
                    )
                }
            }
            thirdPrizes.forEach {
                if(matchesLastThreeDigits(it)) {
                    result = WinningPrizeInfo(
                        getString(R.string.str_we_so_sorry_about_you),
                        sbEarly = buildColoredSpan(getString(R.string.str_winning_prize_third), it),
                        voiceType = 2,
                        isWinNormalPrize = true
                    )
                }
            }
            fourthPrizes.forEach {
                if (matchesLastThreeDigits(it)) {
                    result = WinningPrizeInfo(
                        getString(R.string.str_congratulate_you),
                        sbEarly = buildColoredSpan(getString(R.string.str_winning_prize_fourth_thousand), it),
                        voiceType = 2
                    )
                }
            }
            consolationPrizes.forEach {
                if (matchesLastThreeDigits(it)) {
                    result = WinningPrizeInfo(
                        getString(R.string.str_congratulations),
                        sbEarly = buildColoredSpan(getString(R.string.str_winning_prize_consolation), it),
                        voiceType = 2
                    )
                }
            }
        }

        // first holds the together-period outcome. Every later current-period result copies its
        // sbEarly so that outcome is kept.
        val first = result

        // Current-period lists are checked in the order sixth, first, special, super, and a later
        // match replaces an earlier one while keeping early as sbEarly. For example, digits
        // matching both a sixth and a super number end with the super entry.
        var sixthAndEarly = first
        val early = first.sbEarly
        sixthPrizes.forEach {
            if(matchesLastThreeDigits(it)) {
                sixthAndEarly = WinningPrizeInfo(
                    getString(R.string.str_we_so_sorry_about_you),
                    sb=buildColoredSpan(getString(R.string.str_winning_prize_four_thousand), it),
                    sbEarly = early,
                    voiceType = 2
                )
            }
        }

        var specialFirstAndEarly = sixthAndEarly
        firstPrizes.forEach {
            if(matchesLastThreeDigits(it)) {
                specialFirstAndEarly = WinningPrizeInfo(
                    getString(R.string.str_we_so_sorry_about_you),
                    sb=buildColoredSpan(getString(R.string.str_winning_prize_third), it),
                    sbEarly = early,
                    voiceType = 2,
                    isWinNormalPrize = true
                )
            }
        }

        var superNormalFirstAndEarly = specialFirstAndEarly
        specialPrizes.forEach {
            if(matchesLastThreeDigits(it)) {
                superNormalFirstAndEarly = WinningPrizeInfo(
                    getString(R.string.str_congratulate_you),
                    sb=buildColoredSpan(getString(R.string.str_winning_prize_fourth_thousand), it),
                    sbEarly = early,
                    voiceType = 2
                )
            }
        }

        var superAndEarly = superNormalFirstAndEarly
        superPrizes.forEach {
            if(matchesLastThreeDigits(it)) {
                superAndEarly = WinningPrizeInfo(
                    getString(R.string.str_congratulations),
                    sb=buildColoredSpan(getString(R.string.str_winning_prize_consolation), it),
                    sbEarly = early,
                    voiceType = 2
                )
            }
        }

        // When both spans are set, both periods matched and the headline switches to the combined
        // text. Otherwise the headline of the last match, or the placeholder, is kept.
        val finalEarlyPrize = superAndEarly.sbEarly
        val finalCurrentPrize = superAndEarly.sb
        val finalResult = if(finalCurrentPrize != null && finalEarlyPrize != null) {
            getString(R.string.str_combine_early_and_current_prize)
        } else {
            superAndEarly.resultStr
        }
        // Written back so that the placeholder test and the display below see the final headline.
        superAndEarly.resultStr = finalResult // 中獎狀況

        // The setting is read from preferences on each check, so toggling the checkbox takes
        // effect at once.
        if (AppPrefs.getPrefs(context).getBoolean("sw_quick_voice", false)) {
            // Stop previous voice, then play new voice
            voicePlayer?.let {
                // A playing clip is stopped and reset before the new one starts, so sounds do not
                // overlap.
                if (it.mediaPlayer.isPlaying) {
                    it.mediaPlayer.stop()
                    it.mediaPlayer.reset()
                }
                it.playVoice(superAndEarly.voiceType)
            }
        }

        // Every result except the placeholder uses the orange background.
        var resultBg = R.drawable.rounded_corners_orange
        // The no-match case is tested first, so the radio buttons decide the layout only when
        // something matched.
        when{
            superAndEarly.resultStr == getString(R.string.str_place_holder) -> {
                resultBg = R.drawable.rounded_corners_grey
                setPrizeResultVisibility(display_prize_current = false, display_prize_early = false)
                binding.tvReceivePrizeHint.visibility = View.GONE
                binding.tvReceivePrizeHintTogether.visibility = View.GONE
            }
            // The current period uses winningList entry 0.
            binding.rbCurrent.isChecked -> {
                setPrizeResultVisibility(display_prize_current = true, display_prize_early = false)
                showPrizeResult(binding.tvPrizeResultTagCurrent,
                    tvPrizeNumber = binding.tvPrizeResultNumberCurrent,
                    parentLayout = binding.clPrizeResultCurrent,
                    superAndEarly.sb,
                    index = 0,
                    superAndEarly.isWinNormalPrize
                )
                showPrizeHint(currentPrizeSummary)
            }
            binding.rbEarly.isChecked -> {
                setPrizeResultVisibility(display_prize_current = false, display_prize_early = true)
                // This file makes the together option visible only in the more-than-one-entry
                // branch of fillPeriodOptions, which is when entry 1 is known to exist. Otherwise
                // entry 0 is used.
                val doubleOption = (binding.rbInvPeriodTogether.visibility == View.VISIBLE)
                showPrizeResult(  binding.tvPrizeResultTagEarly,
                    tvPrizeNumber = binding.tvPrizeResultNumberEarly,
                    parentLayout = binding.clPrizeResultEarly,
                    superAndEarly.sb,
                    index = if (doubleOption) 1 else 0,
                    superAndEarly.isWinNormalPrize
                )
                showPrizeHint(earlyPrizeSummary)
            }
            // Each present span is shown in its own panel, and later blocks overwrite the
            // visibility set by earlier ones. If only the current period matched, the current
            // panel shows and the early one hides, and the reverse holds for an early-only match.
            // If both matched, the third block shows both.
            binding.rbInvPeriodTogether.isChecked -> {
                finalCurrentPrize?.let {
                    setPrizeResultVisibility(display_prize_current = true, display_prize_early = false)
                    // Whether the bubble opens is decided here by the span text containing the
                    // normal-prize string, not by isWinNormalPrize.
                    val isWinNormalPrize = it.contains(getString(R.string.str_winning_prize_normal))
                    showPrizeResult(binding.tvPrizeResultTagCurrent,
                        tvPrizeNumber = binding.tvPrizeResultNumberCurrent,
                        parentLayout = binding.clPrizeResultCurrent,
                        sb = it,
                        index = 0,
                        isWinNormalPrize
                    )
                    showPrizeHint(currentPrizeSummary)
                    binding.tvReceivePrizeHintTogether.visibility = View.GONE
                }
                finalEarlyPrize?.let {
                    setPrizeResultVisibility(display_prize_current = false, display_prize_early = true)
                    val isWinNormalPrize = it.contains(getString(R.string.str_winning_prize_normal))
                    showPrizeResult(binding.tvPrizeResultTagEarly,
                        tvPrizeNumber = binding.tvPrizeResultNumberEarly,
                        parentLayout = binding.clPrizeResultEarly,
                        sb = it,
                        index = 1,
                        isWinNormalPrize
                    )
                    showPrizeHint(earlyPrizeSummary)
                    binding.tvReceivePrizeHintTogether.visibility = View.GONE
                }
                // Runs only when both periods matched. It replaces the single-period hints with
                // both summaries.
                finalCurrentPrize?.let {
                    finalEarlyPrize?.let {
                        setPrizeResultVisibility(display_prize_current = true, display_prize_early = true)
                        // top bar 點底框呈現號碼
                        if (finalEarlyPrize.contains(getString(R.string.str_winning_prize_normal))) {
                            setPrizeLayoutAnchor(binding.clPrizeResultEarly.id) // 切換中獎資訊的底框位置
                            binding.tvPrizeResultNumberEarly.setOnClickListener {
                                prizeInfoVisible = !prizeInfoVisible
                                binding.blPrizeInfo.visibility = if (prizeInfoVisible) View.VISIBLE else View.GONE
                            }
                        }
                        if (finalCurrentPrize.contains(getString(R.string.str_winning_prize_normal))) {
                            setPrizeLayoutAnchor(binding.clPrizeResultCurrent.id)
                            binding.tvPrizeResultNumberCurrent.setOnClickListener {
                                prizeInfoVisible = !prizeInfoVisible
                                binding.blPrizeInfo.visibility = if (prizeInfoVisible) View.VISIBLE else View.GONE
                            }
                        }
                        // 底下兩個提示欄
                        binding.tvReceivePrizeHint.text = earlyPrizeSummary
                        binding.tvReceivePrizeHint.visibility = View.VISIBLE

                        binding.tvReceivePrizeHintTogether.text = currentPrizeSummary
                        binding.tvReceivePrizeHintTogether.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The result container and headline are shown for every three-digit check, including one
        // with no match.
        binding.clPrizeResult.visibility = View.VISIBLE
        binding.tvPrizeResult.apply {
            text = superAndEarly.resultStr
            background = context.getDrawable(resultBg)
        }
    }

    /**
     * Changes only the two period panels; the parent container and the hints are left to the
     * caller.
     */
    private fun setPrizeResultVisibility(display_prize_current : Boolean, display_prize_early : Boolean) {
        binding.clPrizeResultCurrent.visibility =  if(display_prize_current) View.VISIBLE else View.GONE
        binding.clPrizeResultEarly.visibility =  if(display_prize_early) View.VISIBLE else View.GONE
    }

    /**
     * Returns the screen to waiting for input: hints and result hidden, the enter-digits prompt
     * shown and the bubble closed.
     */
    fun resetPrizeViews() {
        binding.tvReceivePrizeHint.visibility = View.GONE
        binding.tvReceivePrizeHintTogether.visibility = View.GONE
        binding.tvEnterLastThreeHint.visibility = View.VISIBLE
        binding.tvReceiveTimeMissHint.visibility = View.GONE
        binding.clPrizeResult.visibility = View.GONE

        prizeInfoVisible = false
        binding.blPrizeInfo.visibility = View.GONE
    }

    /**
     * Redraws the three digit boxes from digitBuffer. clear = true empties the buffer first, so
     * every box goes blank. Lengths outside 0 to 3 change nothing.
     */
    fun updateDigitDisplay(clear:Boolean=false){
        val length = digitBuffer.length
        if(clear && length > 0){
            digitBuffer.delete(0, length)
        }
        when(digitBuffer.length) {
            0 -> {
                binding.apply {
                    tvDigit1.text = ""
                    tvDigit2.text = ""
                    tvDigit3.text = ""
                }
            }
            1 -> {
                binding.apply {
                    // tvDigit1 receives the buffer itself, a one-character CharSequence.
                    tvDigit1.text = digitBuffer
                    tvDigit2.text = ""
                    tvDigit3.text = ""
                }
            }
            2 -> {
                // Parsing throws NumberFormatException for non-digits. For example, "07" becomes
                // 7, giving boxes "0" and "7"; the leading zero comes back from 7 / 10 = 0.
                val input = digitBuffer.toString().toInt()
                binding.apply {
                    tvDigit1.text = (input / 10).toString()
                    tvDigit2.text = (input % 10).toString()
                    tvDigit3.text = ""
                }
            }
            3 -> {
                // For example, "305" becomes 305 with hundreds 3, then (305 − 300) / 10 = 0 and
                // remainder 5, giving "3", "0", "5". "007" becomes 7 and gives "0", "0", "7".
                val input = digitBuffer.toString().toInt()
                val hundreds = input / 100
                binding.apply {
                    tvDigit1.text = hundreds.toString()
                    tvDigit2.text = ((input - hundreds * 100) / 10).toString()
                    tvDigit3.text = ((input - hundreds * 100) % 10).toString()
                }
            }
        }

    }

    private fun showPrizeHint(hint:String){
        binding.apply {
                tvReceivePrizeHint.text = hint
                tvReceivePrizeHint.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun showWinningRecord(index:Int){
        if (winningList.size > index){
            setPrizeButtonsEnabled(true)
            binding.tvReceiveTimeMissHint.visibility = View.GONE
            winningList[index].apply {
                sixthPrizes = sixth_prize ?: arrayListOf()
                specialPrizes = special_prize ?: arrayListOf()
                firstPrizes = first_prize ?: arrayListOf()
                superPrizes = super_prize ?: arrayListOf()
            }
        } else {
            setPrizeButtonsEnabled(false)
            binding.tvEnterLastThreeHint.visibility = View.GONE
            binding.tvReceiveTimeMissHint.visibility = View.VISIBLE
            // The early radio button's current label is formatted into the message.
            binding.tvReceiveTimeMissHint.text = getString(R.string.time_is_out, binding.rbEarly.text.toString())
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun fillPeriodOptions(winningList: ArrayList<WinningLastThreeInfo>) {
        var rbCurrentMonthCode1 = ""
        var rbCurrentMonthCode2 = ""
        var rbEarlyMonthCode1 = ""
        var rbEarlyMonthCode2 = ""
        // With one entry, that entry labels the current option and the early label is derived by
        // stepping the month codes back.
        if (winningList.size == 1){ // 上下期只有1筆資料
            winningList[0].let { result ->
                val tempList = mutableListOf<String>()
                val tempList2 = mutableListOf<String>()
                if (result.hasCorrectPeriodLength()) {
                    // The characters from index 4 up to, but not including, the last are split on
                    // '-'. For example, if that part is "03-04", tempList is ["03", "04"].
                    // tempList[1] requires a '-' to be present.
                    result.invperiod.substring(4, result.invperiod.lastIndex).split("-").let { tempList.addAll(it) }

                    tempList2.addAll(tempList[1].toPeriodMonths())
                    // Takes the month before the first month, wrapping: "01" gives 0, which
                    // becomes "12", and "03" gives "2". rbEarlyMonthCode2 is one less again, so
                    // "12" gives "11" and "2" gives "1".
                    rbCurrentMonthCode1 = (tempList[0].toInt()-1).toString().let {
                        if (it == "0") "12" else it
                    }
                    rbEarlyMonthCode2 = (rbCurrentMonthCode1.toInt()-1).toString()
                }
                binding.apply { // assign '本期'
                    rbCurrent.apply {
                        // getOrElse yields empty strings when the period check failed and tempList
                        // stayed empty.
                        text = getString(R.string.str_month_period_format, tempList.getOrElse(0) { "" }, tempList.getOrElse(1) { "" })
                        // Checking a child of the RadioGroup fires the group's change listener set
                        // in onViewCreated.
                        isChecked = true
                    }
                    rbEarly.text = getString(R.string.str_month_period_format, rbEarlyMonthCode2, rbCurrentMonthCode1)
                }

                // Needs two values from toPeriodMonths of the second month.
                if (tempList2.size >= 2) {
                    // top bar 本期獎號碼
                    currentPrizeSummary = getString(R.string.str_period_prize_summary,
                        binding.rbCurrent.text.toString(), tempList2[0], tempList2[1])
                }
            }
        } else if (winningList.size > 1){ // 本期及共賞獎都有資料
            // With several entries, entry 0 labels the current option and every other entry
            // overwrites the early label, so the last entry wins.
            binding.apply {
                val tempList2 = mutableListOf<String>()
                for ((index, result) in winningList.withIndex()){
                    val tempList = mutableListOf<String>()
                    if (result.hasCorrectPeriodLength()) {
                        result.invperiod.substring(4, result.invperiod.lastIndex).split("-").let { tempList.addAll(it) }
                        // Values from all entries accumulate in one list, in entry order.
                        tempList2.addAll(tempList[1].toPeriodMonths())
                    }

                    if(index == 0){ // assign '本期'
                        rbCurrent.text = getString(R.string.str_month_period_format, tempList.getOrElse(0) { "" }, tempList.getOrElse(1) { "" })
                        rbCurrentMonthCode2 = tempList.getOrElse(1) { "" }
                    } else {
                        rbEarly.text = getString(R.string.str_month_period_format, tempList.getOrElse(0) { "" }, tempList.getOrElse(1) { "" })
                        rbEarlyMonthCode1 = tempList.getOrElse(0) { "" }
                    }
                }

                // Positions 0 and 1 are read for current and 2 and 3 for early. These line up with
                // entries 0 and 1 only when each valid entry adds exactly two values.
                if (tempList2.size >= 4) {
                    earlyPrizeSummary = getString(R.string.str_period_prize_summary,
                        binding.rbEarly.text.toString(), tempList2[2], tempList2[3])
                    // top bar 本期獎號碼
                    currentPrizeSummary = getString(R.string.str_period_prize_summary,
                        binding.rbCurrent.text.toString(), tempList2[0], tempList2[1])
                }
                rbInvPeriodTogether.apply { // assign '共賞獎' & '本期'
                    visibility = View.VISIBLE
                    // The together label runs from the early start month to the current end month.
                    // In this branch the option is shown and selected by default.
                    text = getString(R.string.str_together_period_format, rbEarlyMonthCode1, rbCurrentMonthCode2)
                    isChecked = true
                }
            }
        }
    }

    private fun showPrizeResult(
        tvPrizePeriods:TextView,
        tvPrizeNumber:TextView,
        parentLayout:ConstraintLayout?,
        sb:SpannableStringBuilder?,
        index:Int,
        isWinNormalPrize:Boolean
    ) {
        // index must be within winningList, or IndexOutOfBoundsException is thrown; callers pass 0
        // or 1.
        winningList[index].apply {
            tvPrizePeriods.visibility = View.VISIBLE
            // The period label is invperiod from index 4 to the end, and blank when the period
            // check fails.
            val endMonth = if (hasCorrectPeriodLength()) invperiod.substring(4) else ""
            tvPrizePeriods.text = endMonth

            // With a null span, the number view keeps its previous text and listener.
            if (sb != null) {
                // A normal prize opens the bubble under parentLayout and makes the number
                // tappable. Other wins replace any earlier listener with a no-op one.
                if (isWinNormalPrize) {
                    binding.blPrizeInfo.visibility = View.VISIBLE
                    prizeInfoVisible = true
                    setPrizeLayoutAnchor(anchorId = parentLayout?.id) // 切換中獎資訊的底框位置
                    tvPrizeNumber.apply {
                        text = sb
                        setOnClickListener(PersonalInfoOrGiftClickListener(this@QuickGiftFragment, 1))
                    }
                } else {
                    tvPrizeNumber.apply {
                        text = sb
                        setOnClickListener(NoOpClickListener())
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Concatenates both strings and applies a fixed RGB foreground span to the tail. For
         * example, a 6-character left string plus "12345678" gives length 14 and colors positions
         * 11 to 13, "678". The combined length must be at least 3, or startPos is negative and
         * setSpan throws.
         */
        fun buildColoredSpan(leftStr: String, rightStr: String): SpannableStringBuilder {
            val sb = SpannableStringBuilder()
            sb.append(leftStr)
            sb.append(rightStr)
            // color the last three characters
            val spanColor = Color.rgb(6, 166, 218)
            val colorLen = 3
            val startPos = sb.length - colorLen

            sb.setSpan(
                ForegroundColorSpan(spanColor),
                startPos,
                sb.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            return sb
        }
    }

    // Whether the last three characters of the number contain the entered digits
    private fun matchesLastThreeDigits(number: String): Boolean {
        // number must have at least three characters, or substring throws. appendDigit calls this
        // only with exactly three digits buffered, so contains on a three-character string acts as
        // equality: "12345678" matches "678" only.
        val lastThree = number.substring(number.length - 3, number.length)
        return lastThree.contains(digitBuffer)
    }
}
