/*
 * Runs the "More" tab: it builds its view binding by hand, sets up click handlers on each entry,
 * and shows member profile, experience progress and carrier card data from MoreV2ViewModel.
 * onCreateView builds binding. onViewCreated sets the invite entry's visibility and the click
 * handlers, then starts collectors in the view lifecycle scope. onResume asks the view model to
 * refresh, and the collect* suspend functions turn its flows into UI updates, activities and
 * dialogs. binding, expAnimator, the tracked dialogs and the temporary photo file and uri are
 * shared across these methods. For avatar photos, launchCamera checks permission, and
 * PermissionCallback calls it again once permission is granted. For experience, updateExpInfo
 * picks a range for animateExp, whose end listener may show the level-up dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.databinding.DialogButtonsBinding
import app.databinding.InviteHintBinding
import app.databinding.MoreMemberBinding
import app.databinding.MoreV2Binding
import com.google.android.material.imageview.ShapeableImageView
import galdenia.mtel.loyalty.fragment.niq_barcode.UCropContract
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.ActionHandler
import galdenia.mtel.loyalty.activity.DeferredAction
import galdenia.mtel.loyalty.activity.FcmDestinationFactory
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.MonsterDismissOrSwitchListener
import galdenia.mtel.loyalty.fragment.inv_winning_report.InvWinningClickAction
import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningActionFunction
import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.InvWinningReportSwitchAction
import galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel.UiActionFunction
import galdenia.mtel.loyalty.fragment.niq_barcode.FragmentActionRunner
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQBarcodeSwitchAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dismissDialogByTag
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isDialogShowing
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.more.session.ProfileCompletionPage
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.MembershipDialog
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.utils.NotificationRouter
import galdenia.mtel.loyalty.model.membership_level.MyInfoCurrentState
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import galdenia.mtel.loyalty.widgets.dialog.UpperCaseInputDialog
import permission.PermissionCallback
import app.barcodedialog.getPrefString
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import androidx.lifecycle.Lifecycle
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageByWidth
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithCache
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.LevelUpDialogFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import kotlinx.coroutines.flow.filterNotNull

class MoreV2Fragment : HiltBaseFragment(), PermissionCallback {

    /**
     * Holds the hand-built binding. It is set in onCreateView and cleared in onDestroyView, so
     * every binding!! below requires a live view. Coroutines in viewLifecycleOwner.lifecycleScope
     * are cancelled when that view is destroyed.
     */
    var binding: MoreV2Binding? = null
    /**
     * Scoped to the activity through activityViewModels, so the same instance and its flows
     * outlive this fragment's view and are shared with other fragments of that activity.
     */
    val viewModel: MoreV2ViewModel by activityViewModels()

    var loadingDialog: UpperCaseInputDialog? = null
    /**
     * lazy builds the dialog through the factory the first time value is read and returns that
     * same instance afterwards. LevelUpAnimatorListener casts it to LevelUpDialogFragment before
     * showing it.
     */
    val bannerLazy = lazy(LevelUpDialogFactory())
    val cardLazy = lazy(NewBadgesDialogFactory())

    var membershipDialog: MembershipDialog? = null

    private var inviteCodeDialog: TwoButtonDialog? = null

    /**
     * Set by showInviteHint and never reset here, so the hint appears at most once per fragment
     * instance.
     */
    var inviteHintShown = false

    /**
     * Does nothing when no loading dialog was created or it is not showing. Called from
     * onDestroyView and after each error event.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * registerForActivityResult must be called before the fragment is created, and field
     * initializers run during construction. TakePicture reports only a Boolean, so the target file
     * and uri are kept in tempPhotoFile and tempPhotoUri.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), AvatarPickerCallback(this))
    @JvmField
    val galleryLauncher = registerForActivityResult(UCropContract(), AvatarFileCallback(this))
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), AvatarUriCallback(this))

    /**
     * Filled by launchCamera just before the camera launch and reset to null if the content uri
     * cannot be built.
     */
    @JvmField
    var tempPhotoUri: Uri? = null
    @JvmField
    var tempPhotoFile: File? = null

    /**
     * Holds the one experience animation in use: animateExp replaces it, onStop and onStart pause
     * and resume it, and onDestroyView cancels it and drops it.
     */
    var expAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.more_v2, container, false)
        // Overwritten before every lookup. When a lookup returns null, it still holds that view's
        // id for the exception message.
        var missingId = 0

        // Looks up a required child view and remembers its id for the error message
        fun <T : View> requireChild(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById(rootView, id)
        }

        // Required views are looked up in order, and the first missing one makes run return null.
        // The elvis operator then throws a NullPointerException naming that id. Lookups whose
        // result is discarded only check that the view exists. Example: if R.id.pg_exp is absent,
        // missingId equals R.id.pg_exp and the message carries its resource name.
        binding = run {
            val clMemberAvatar = requireChild<ConstraintLayout>(R.id.cl_member_avatar) ?: return@run null
            val clMoreCarrierCard = requireChild<ConstraintLayout>(R.id.cl_more_carrier_card) ?: return@run null
            val clMoreInviteCard = requireChild<ConstraintLayout>(R.id.cl_more_invite_card) ?: return@run null
            val clMorePocketCard = requireChild<ConstraintLayout>(R.id.cl_more_pocket_card) ?: return@run null
            val includeView = requireChild<View>(R.id.include_view) ?: return@run null
            val includeBinding = MoreMemberBinding.bind(includeView)
            requireChild<TextView>(R.id.more_v2_text_view_04af) ?: return@run null
            requireChild<TextView>(R.id.more_v2_text_view_04d6) ?: return@run null
            val avatarImage = requireChild<ShapeableImageView>(R.id.avatar_image) ?: return@run null
            requireChild<ImageView>(R.id.more_v2_image_view_053c) ?: return@run null
            val memberIcon = requireChild<ImageView>(R.id.member_icon) ?: return@run null
            val offlineBanner = requireChild<ImageView>(R.id.offline_banner) ?: return@run null
            requireChild<ImageView>(R.id.more_v2_image_view_05f2) ?: return@run null
            val inviteHintView = requireChild<View>(R.id.layout_qmon_offline) ?: return@run null
            val inviteHint = InviteHintBinding.bind(inviteHintView)
            val llInviteFriend = requireChild<LinearLayout>(R.id.ll_invite_friend) ?: return@run null
            requireChild<LinearLayout>(R.id.ll_more_debug) ?: return@run null
            requireChild<TextView>(R.id.more_barcode_scan) ?: return@run null
            requireChild<TextView>(R.id.more_db_inspector) ?: return@run null
            requireChild<TextView>(R.id.more_db_message_clean_up) ?: return@run null
            requireChild<LinearLayout>(R.id.more_debug_alert) ?: return@run null
            requireChild<TextView>(R.id.more_logout) ?: return@run null
            requireChild<LinearLayout>(R.id.more_oauth_time) ?: return@run null
            requireChild<TextView>(R.id.more_web_view_test) ?: return@run null
            requireChild<TextView>(R.id.more_webview_js_domain) ?: return@run null
            val expProgressBar = requireChild<ProgressBar>(R.id.pg_exp) ?: return@run null
            requireChild<SwitchCompat>(R.id.switch_inv_debug_alert) ?: return@run null
            val tvCheckLevel = requireChild<TextView>(R.id.tv_check_level) ?: return@run null
            val tvCheckMemberProfile = requireChild<TextView>(R.id.tv_check_member_profile) ?: return@run null
            val levelText = requireChild<TextView>(R.id.level_text) ?: return@run null
            val expText = requireChild<TextView>(R.id.tv_level) ?: return@run null
            val tvMoreBankAccount = requireChild<TextView>(R.id.tv_more_bank_account) ?: return@run null
            val tvMemberName = requireChild<TextView>(R.id.tv_more_carrier_code) ?: return@run null
            requireChild<TextView>(R.id.tv_more_carrier_title) ?: return@run null
            val tvMoreCooperation = requireChild<TextView>(R.id.tv_more_cooperation) ?: return@run null
            val tvMoreDonate = requireChild<TextView>(R.id.tv_more_donate) ?: return@run null
            val tvMoreFaq = requireChild<TextView>(R.id.tv_more_faq) ?: return@run null
            val tvMoreFeedback = requireChild<TextView>(R.id.tv_more_feedback) ?: return@run null
            requireChild<TextView>(R.id.tv_more_invite_subtitle) ?: return@run null
            requireChild<TextView>(R.id.tv_more_invite_title) ?: return@run null
            val tvMoreLotteryNumber = requireChild<TextView>(R.id.tv_more_lottery_number) ?: return@run null
            val tvMoreMemberCard = requireChild<TextView>(R.id.tv_more_member_card) ?: return@run null
            val tvMoreMonsterBook = requireChild<TextView>(R.id.tv_more_monster_book) ?: return@run null
            val tvMoreMonsterDay = requireChild<TextView>(R.id.tv_more_monster_day) ?: return@run null
            val tvMoreMyBadge = requireChild<TextView>(R.id.tv_more_my_badge) ?: return@run null
            val tvMorePayService = requireChild<TextView>(R.id.tv_more_pay_service) ?: return@run null
            requireChild<TextView>(R.id.tv_more_pocket_subtitle) ?: return@run null
            requireChild<TextView>(R.id.tv_more_pocket_title) ?: return@run null
            val tvMorePolicy = requireChild<TextView>(R.id.tv_more_policy) ?: return@run null
            val tvMoreQuickCheck = requireChild<TextView>(R.id.tv_more_quick_check) ?: return@run null
            val tvMoreRanking = requireChild<TextView>(R.id.tv_more_ranking) ?: return@run null
            requireChild<TextView>(R.id.tv_more_section_debug) ?: return@run null
            requireChild<TextView>(R.id.tv_more_section_invoice) ?: return@run null
            requireChild<TextView>(R.id.tv_more_section_monster_world) ?: return@run null
            requireChild<TextView>(R.id.tv_more_section_more_service) ?: return@run null
            requireChild<TextView>(R.id.tv_more_section_popular) ?: return@run null
            val tvMoreSystemSetting = requireChild<TextView>(R.id.tv_more_system_setting) ?: return@run null
            val tvMoreTransferAccount = requireChild<TextView>(R.id.tv_more_transfer_account) ?: return@run null
            val tvVersion = requireChild<TextView>(R.id.tv_more_version) ?: return@run null
            val tvMoreWelfareCard = requireChild<TextView>(R.id.tv_more_welfare_card) ?: return@run null
            val footerText = requireChild<TextView>(R.id.tv_username) ?: return@run null
            val headerDivider = requireChild<View>(R.id.v_avatar_background) ?: return@run null
            val footerDivider = requireChild<View>(R.id.v_progress_background) ?: return@run null
            // Arguments follow the MoreV2Binding constructor order, and the cast assumes the root
            // element of more_v2 is a ConstraintLayout.
            MoreV2Binding(
                rootView as ConstraintLayout,
                clMemberAvatar, clMoreCarrierCard, clMoreInviteCard, clMorePocketCard, includeBinding,
                avatarImage, memberIcon, offlineBanner, inviteHint, llInviteFriend, expProgressBar,
                tvCheckLevel, tvCheckMemberProfile, levelText, expText, tvMoreBankAccount,
                tvMemberName, tvMoreCooperation, tvMoreDonate, tvMoreFaq, tvMoreFeedback,
                tvMoreLotteryNumber, tvMoreMemberCard, tvMoreMonsterBook, tvMoreMonsterDay, tvMoreMyBadge,
                tvMorePayService, tvMorePolicy, tvMoreQuickCheck, tvMoreRanking, tvMoreSystemSetting,
                tvMoreTransferAccount, tvVersion, tvMoreWelfareCard, footerText, headerDivider,
                footerDivider
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        return rootView
    }

    /**
     * Dismisses the loading, membership and invite-code dialogs and cancels the animator, then
     * clears binding. After this, any binding!! throws until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoadingDialog()
        membershipDialog?.dismiss()
        membershipDialog = null
        inviteCodeDialog?.dismiss()
        inviteCodeDialog = null

        expAnimator?.cancel()
        expAnimator = null

        binding = null
    }

    /**
     * Pauses instead of cancelling, so onStart can continue the same animation from where it
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        expAnimator?.takeIf { it.isRunning }?.pause()
    }

    /**
     * Only an animator that is paused is resumed. One that has finished or was cancelled is left
     * as it is.
     */
    override fun onStart() {
        super.onStart()
        expAnimator?.takeIf { it.isPaused }?.resume()
    }

    override fun onResume() {
        super.onResume()
        // refreshAll is skipped while isDialogShowing reports the "new_badges_dialog" tag. The
        // profile and carrier-card requests below still run on every resume.
        if (!isDialogShowing("new_badges_dialog")) {
            viewModel.refreshAll()
        }
        viewModel.fetchMemberProfileV2(ProfileCompletionPage.MORE_V2)
        viewModel.getMemberCarrierCardNo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onCreateView throwing, rather than returning, when binding could not be
        // built.
        binding!!.apply {
            val ctx = context
            // A null context gives an empty string, which keeps the invite entry visible. A null
            // stored value skips this block and leaves the layout's own visibility unchanged.
            val registeredTime: String? =
                if (ctx != null) getPrefString(ctx, 0, "REGISTERED_TIME", "") else ""
            if (registeredTime != null) {
                // The invite entry is hidden once the account is older than three days
                val isInviteFriendVisible = if (registeredTime.isNotEmpty()) {
                    try {
                        val dateFormatter = SimpleDateFormat(DateType.TYPE_YMDHMS.format, Locale.getDefault())
                        val parsedDate = dateFormatter.parse(registeredTime)
                        parsedDate?.let { date ->
                            val inviteFriendMillis = TimeUnit.DAYS.toMillis(3)
                            val offsetMillis = System.currentTimeMillis() - date.time
                            if (offsetMillis > inviteFriendMillis) View.GONE else View.VISIBLE
                        } ?: View.VISIBLE
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        View.VISIBLE
                    }
                } else {
                    View.VISIBLE
                }
                llInviteFriend.visibility = isInviteFriendVisible
            }

            tvVersion.text = getString(R.string.app_version, "4.19.0")

            // Results posted under this key on the child fragment manager go to
            // MoreFragmentResultListener. The listener is tied to the view lifecycle, so it is
            // removed with the view.
            childFragmentManager.setFragmentResultListener(
                "ACTION_DIALOG_REQUEST_KEY", viewLifecycleOwner, MoreFragmentResultListener(this@MoreV2Fragment)
            )

            // When offline, the banner is the only header entry with a click handler. The avatar,
            // level and profile handlers are set only when online.
            if (viewModel.isOffline()) {
                offlineBanner.visibility = View.VISIBLE
                offlineBanner.setOnSafeClick(MoreV2ProfileClickHandler(this@MoreV2Fragment))
            } else {
                clMemberAvatar.setOnSafeClick(UiActionFunction(this@MoreV2Fragment, 1))
                tvCheckLevel.setOnSafeClick(MoreClickHandler(this@MoreV2Fragment, 0))
                tvCheckMemberProfile.setOnSafeClick(MoreClickAction(this@MoreV2Fragment, 0))
            }

            // Entries wired through setCardClickable are dimmed when offline, while those using
            // setOnSafeClick directly keep full opacity. Both kinds still get their click handler.
            setCardClickable(clMoreCarrierCard) { openAnyActivity(52) }
            setCardClickable(clMorePocketCard) {
                NotificationRouter.navigateFromFcmWithBundle(FcmDestinationFactory.create("D31-1"), context, null)
            }
            setCardClickable(clMoreInviteCard, EmptyUnitAction())
            setCardClickable(tvMoreBankAccount, FragmentActionRunner(this@MoreV2Fragment, 1))
            tvMoreQuickCheck.setOnSafeClick { openAnyActivity(18) }
            tvMoreLotteryNumber.setOnSafeClick(ActionHandler(this@MoreV2Fragment, 1))
            tvMoreFaq.setOnSafeClick(InvWinningClickAction(this@MoreV2Fragment, 1))
            setCardClickable(tvMoreMyBadge, OpenAnyActivityAction(this@MoreV2Fragment))
            setCardClickable(tvMoreRanking, SeasonRankingClickHandler(this@MoreV2Fragment))
            setCardClickable(tvMoreMonsterDay, TransferD51Action(this@MoreV2Fragment))
            setCardClickable(tvMoreMonsterBook, OpenTitledActivityAction(this@MoreV2Fragment))
            setCardClickable(tvMoreWelfareCard, DeferredAction(this@MoreV2Fragment, 1))
            llInviteFriend.setOnSafeClick(InvWinningActionFunction(this@MoreV2Fragment, 1))
            tvMoreFeedback.setOnSafeClick(SwitchableClickHandler(this@MoreV2Fragment, 0))
            setCardClickable(tvMoreSystemSetting, TransferG05Action(this@MoreV2Fragment))
            setCardClickable(tvMoreMemberCard, MultiActionFunction(this@MoreV2Fragment, 0))
            setCardClickable(tvMorePayService, TransferG08Action(this@MoreV2Fragment))
            setCardClickable(tvMoreCooperation, OpenSurveyFormAction(this@MoreV2Fragment))
            setCardClickable(tvMoreDonate, InvWinningReportSwitchAction(this@MoreV2Fragment, 1))
            setCardClickable(tvMorePolicy, NIQBarcodeSwitchAction(this@MoreV2Fragment, 1))
            setCardClickable(tvMoreTransferAccount, MoreV2RefreshAction(this@MoreV2Fragment))

            this@MoreV2Fragment.bindLoading(viewModel.isLoadingFlow, null)

            // Both collectors run as children of one coroutine in the view lifecycle scope, so
            // they run side by side and are cancelled together with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                launch { collectMyInfoState() }
                launch { collectWhenStarted() }
            }

            viewModel.fetchSeasonRanking()
        }
    }

    // Entries are dimmed while offline
    fun setCardClickable(view: View, function: () -> Any?) {
        // Alpha is read from isOffline() only at this call, so a later change in connectivity is
        // not reflected until setCardClickable runs again.
        view.alpha = if (viewModel.isOffline()) 0.25f else 1f
        view.setOnSafeClick { function() }
    }

    /**
     * Opens the AnyActivity page of the given type: 52 is the phone barcode page and 18 the quick
     * prize check.
     */
    fun openAnyActivity(type: Int) {
        // The page type travels to AnyActivity as the "type" int extra.
        val bundle = Bundle()
        bundle.putInt("type", type)
        startActivity(Intent(context, AnyActivity::class.java).putExtras(bundle))
    }

    fun showInviteHint() {
        // The hint starts fully opaque, stays for 4000 ms, fades over 300 ms and is then GONE,
        // which is about 4.3 s after the call.
        if (inviteHintShown) return
        inviteHintShown = true
        val hint = binding!!.inviteHint.root
        hint.alpha = 1f
        hint.visibility = View.VISIBLE
        hint.animate().alpha(0f).setDuration(300).setStartDelay(4000).withEndAction {
            hint.visibility = View.GONE
        }.start()
    }

    fun launchCamera() {
        // Returns without doing anything when there is no context or isActivityAlive reports false
        // for it.
        val ctx = context?.takeIf { it.isActivityAlive() } ?: return
        // Without CAMERA permission, the request goes through MainActivity with this fragment as
        // the PermissionCallback. onPermissionGranted then calls launchCamera again, which checks
        // permission again. If the host is not a MainActivity, nothing is requested.
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            (activity as? MainActivity)?.requestPermissionsIfNeeded(
                this, arrayOf(android.Manifest.permission.CAMERA)
            )
            return
        }
        // The photo file is created in the app cache directory. An IOException ends the attempt
        // with no message to the user.
        val file = try {
            File.createTempFile("camera-profile-photo", ".jpg", requireContext().cacheDir)
        } catch (exception: IOException) {
            return
        }
        try {
            // The authority must match a FileProvider declared for this package. getUriForFile
            // throws IllegalArgumentException when it does not, or when the file lies outside that
            // provider's paths. The catch then deletes the file and clears both fields.
            val authority = "${ctx.packageName}.fileprovider"
            tempPhotoFile = file
            val uri = FileProvider.getUriForFile(ctx, authority, file)
            tempPhotoUri = uri
            cameraLauncher.launch(uri)
        } catch (exception: IllegalArgumentException) {
            tempPhotoFile?.delete()
            tempPhotoFile = null
            tempPhotoUri = null
        }
    }

    fun showAvatarDialog() {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.AppDialogTheme).create()
        val dialogBinding = DialogButtonsBinding.inflate(layoutInflater)
        dialogBinding.positiveButton.setOnClickListener(OpenAppSettingsClickListener(this@MoreV2Fragment, alertDialog))
        dialogBinding.negativeButton.apply {
            text = getString(R.string.cancel)
            setOnClickListener(MonsterDismissOrSwitchListener(alertDialog, 1))
        }
        dialogBinding.titleText.text = getString(R.string.permission_change_avatar_title)
        dialogBinding.messageText.text = getString(R.string.permission_change_avatar_msg)
        alertDialog.setView(dialogBinding.root)
        alertDialog.show()
        alertDialog.window?.let {
            val screenWidth = CommonUtils.getScreenWidth(alertDialog.context)
            // The dialog is 90 percent of the screen width, so a 1080 px screen gives 972 px. Its
            // height wraps the content.
            val dialogWidth = (screenWidth * 0.9).toInt()
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Shows the explanation dialog, whose positive button goes to OpenAppSettingsClickListener,
     * then calls dismissDialogByTag for "change-avatar-dialog".
     */
    override fun onPermissionDenied(type: String?) {
        showAvatarDialog()
        dismissDialogByTag("change-avatar-dialog")
    }

    /**
     * This behaves the same as onPermissionDenied.
     */
    override fun onPermissionPermanentlyDenied(type: String?) {
        showAvatarDialog()
        dismissDialogByTag("change-avatar-dialog")
    }

    override fun onPermissionGranted(type: String?) {
        // Calls launchCamera again; with permission now held, it goes on to create the file and
        // launch the camera.
        launchCamera()
    }

    fun animateExp(fromScore: Int, toScore: Int, maxScore: Int, isLevelUp: Boolean) {
        val delta = toScore - fromScore
        // Duration uses integer math, 1000 / maxScore first and then times delta. Example:
        // maxScore 200 and a move from 30 to 80 gives 5 * 50 = 250 ms. A zero or negative delta
        // gives 0 ms, and any maxScore above 1000 makes the quotient 0, so the bar jumps at once.
        val duration = if (delta > 0) 1000 / maxScore * delta.toLong() else 0L
        // Listeners are removed before cancel because cancel delivers onAnimationEnd. Otherwise
        // the old LevelUpAnimatorListener could show the level-up dialog for a replaced animation.
        expAnimator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        expAnimator = ValueAnimator.ofInt(fromScore, toScore).setDuration(duration)
        expAnimator?.addUpdateListener(ProgressAnimatorListener(maxScore, this))
        expAnimator?.addListener(LevelUpAnimatorListener(isLevelUp))
        expAnimator?.start()
    }

    private inner class LevelUpAnimatorListener(private val showLevelUp: Boolean) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The dialog opens only after a level-up run, only while the fragment is at least
            // STARTED, and only if no fragment with tag "level-up-dialog" is already added, so
            // repeated ends do not stack dialogs.
            if (!showLevelUp) return
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
            if (childFragmentManager.findFragmentByTag("level-up-dialog") != null) return
            (bannerLazy.value as LevelUpDialogFragment)
                .show(childFragmentManager, "level-up-dialog")
        }
    }

    /**
     * Null emissions are skipped. On a level-up, the thumbnail, level name and background come
     * from the before values, otherwise from the current ones.
     */
    internal suspend fun collectMyPageInfo(): Unit = viewModel.myPageInfoFlow.filterNotNull().collect { info ->
        binding!!.run {
            val avatarUrl =
                if (info.isLevelUp) info.beforeMemThumbnail else info.memThumbnail
            val displayExpLevel =
                if (info.isLevelUp) info.beforeMemExpLevel else info.memExpLevel
            // Headers
            binding!!.run {
                // A user-selected avatar takes precedence over the member thumbnail
                if (viewModel.emailState.value == null) {
                    ivAvatar.loadImageByWidth(avatarUrl, ivAvatar.width, R.drawable.image_default_avatar, R.drawable.image_default_avatar)
                }
                expLevelText.text = displayExpLevel
                val levelBackgroundUrl =
                    if (info.isLevelUp) info.beforeMemExpLevelBackground else info.memExpLevelBackground
                expBackground.loadImageWithCache(
                    requireContext(),
                    levelBackgroundUrl,
                    expBackground.width,
                    false
                )
            }
            nicknameText.text = info.memNickname
            val exp = info.memberCurrentDisplayExp
            val levelUpExp = info.memberCurrentLevelUpDisplayExp
            val beforeExp = info.memberBeforeDisplayExp
            val beforeLevelUpExp = info.memberBeforeLevelUpDisplayExp
            // Example: with isGetExp, beforeExp 30 and beforeLevelUpExp 100, the bar shows 30 of
            // 100 and _progress is formatted with 30 and 100. At max level without a level-up, the
            // bar is full and the max string is shown. Without isGetExp, the same choice uses the
            // current exp and levelUpExp.
            if (info.isGetExp) {
                expProgress.max = beforeLevelUpExp
                when {
                    info.memExpIsMaxLevel && !info.isLevelUp -> {
                        expProgress.progress = beforeLevelUpExp
                        expText.text = resources.getString(R.string._progress_max)
                    }
                    else -> {
                        expProgress.progress = beforeExp
                        expText.text = getString(R.string._progress, beforeExp, beforeLevelUpExp)
                    }
                }
            } else {
                expProgress.max = levelUpExp
                when {
                    info.memExpIsMaxLevel -> {
                        expProgress.progress = levelUpExp
                        expText.text = resources.getString(R.string._progress_max)
                    }
                    else -> {
                        expProgress.progress = exp
                        expText.text = getString(R.string._progress, exp, levelUpExp)
                    }
                }
            }
            // Stores registeredTime under the key name that onViewCreated reads, so the
            // invite-entry age check sees it the next time the view is created.
            AppPrefs.getPrefs(requireContext()).edit().putString("REGISTERED_TIME", info.registeredTime).apply()
        }
    }

    internal suspend fun collectAccountTransferUrl(): Unit = viewModel.accountTransferEvents.collect {
        // Events that are null or carry a null url are ignored. Any other url is parsed and opened
        // with ACTION_VIEW.
        it?.url?.apply {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
            startActivity(intent)
        }
    }

    internal suspend fun collectBillPaymentUrl(): Unit = viewModel.billPaymentEvents.filterNotNull().collect { url ->
        if (url.url.isNotEmpty()) {
            val bundle = Bundle().also {
                it.putString("title", getString(R.string.plan_authorized_and_bill_pay))
                it.putInt("type", 10)
                it.putString("url", url.url)
            }
            startActivity(Intent(activity, AnyActivity::class.java).putExtras(bundle))
        }
    }

    internal suspend fun collectInviteCode(): Unit = viewModel.inviteCodeEvents.collect { result ->
        val message = result.message
        // The previous dialog is dismissed first, so only the newest is tracked and onDestroyView
        // can dismiss it.
        inviteCodeDialog?.dismiss()
        inviteCodeDialog = TwoButtonDialog(requireContext()).apply {
            messageView.text = message
            setNegativeButton(
                getString(R.string.txt205_cancel),
                MoreRefreshDialogCallback(this@MoreV2Fragment)
            )
            show()
        }
    }

    internal suspend fun collectCarrierCardNo(): Unit = viewModel.carrierCardNoEvents.collect { result ->
        result.fold({
            AppPrefs.setPhoneBarcode(requireContext(), it.cardNo)
            updateMemberName(this, it.cardNo)
        }, {
            val barcode = AppPrefs.getPhoneBarcode(context)
            updateMemberName(this, barcode ?: "")
        })
    }

    internal suspend fun collectException(): Unit = viewModel.errorEventFlow.collect {
        // Each error shows its dialog and then closes any open loading dialog, so a failed request
        // does not leave the loading dialog on screen.
        it.showErrorDialog(context)
        dismissLoadingDialog()
    }

    companion object {
        @JvmStatic
        fun updateMemberName(fragment: MoreV2Fragment, name: String) {
            fragment.binding!!.apply {
                tvMemberName.text = name.ifEmpty { fragment.getString(R.string.name_placeholder) }
                clMoreCarrierCard.setBackgroundResource(
                    if (name.isNotEmpty()) R.drawable.carrier_card_active_bk else R.drawable.carrier_card_inactive_bk
                )
            }
        }

        @JvmStatic
        fun updateExpInfo(fragment: MoreV2Fragment, state: MyInfoCurrentState) {
            // Nothing animates unless isGetExp is true.
            if (state.isGetExp) {
                when {
                    // Level-up not yet shown: the old level's bar fills from beforeExp to its cap,
                    // and true is passed, so LevelUpAnimatorListener shows the level-up dialog at
                    // the end.
                    state.isLevelUp && !state.isLevelUpAlready -> {
                        fragment.animateExp(
                            state.beforeExp,
                            state.beforeLevelUpExp,
                            state.beforeLevelUpExp,
                            true
                        )
                    }
                    state.isLevelUp && state.isLevelUpAlready -> {
                        // Level-up already shown: the new level's bar runs from 0 up to
                        // currentExp, capped at currentLevelUpExp. For example, currentExp 150
                        // with cap 120 ends at 120.
                        val targetExp =
                            if (state.currentExp > state.currentLevelUpExp) state.currentLevelUpExp else state.currentExp
                        fragment.animateExp(0, targetExp, state.currentLevelUpExp, false)
                    }
                    else -> {
                        // Otherwise the target is capped at currentLevelUpExp only when currentExp
                        // exceeds it and beforeExp + 1 does not. For example, beforeExp 40, cap
                        // 100 and currentExp 120 end at 100, while currentExp 70 ends at 70.
                        val targetExp =
                            if (state.beforeExp + 1 <= state.currentLevelUpExp && state.currentLevelUpExp < state.currentExp) state.currentLevelUpExp else state.currentExp
                        fragment.animateExp(
                            state.beforeExp,
                            targetExp,
                            state.currentLevelUpExp,
                            false
                        )
                    }
                }
            }
        }
    }

}
