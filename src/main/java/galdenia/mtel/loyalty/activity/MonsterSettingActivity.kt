/*
 * Hosts the monster settings screen: it binds the layout by hand, puts a MonsterSwitchFragment
 * into the container and wires MonsterSettingViewModel live data to the spinner, the save button,
 * the save calls and an error snackbar. The save button's visibility is set from the monster info,
 * from onSettingChanged and from showMonsterSwitchFragment, whichever ran last. Leaving goes
 * through handleBackPressed from both the toolbar and the system back callback, which either
 * finishes or shows an unsaved-changes dialog. onStart shows a one-time intro picture and records
 * in shared preferences that it was shown.
 */
package galdenia.mtel.loyalty.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.google.android.material.appbar.MaterialToolbar
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.ConstraintPictureBinding
import app.databinding.DialogButtonsBinding
import app.databinding.MonsterSettingBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyTopInset
import galdenia.mtel.loyalty.fragment.tab_bar.explore.navigationBarHeight
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSettingViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchFragment
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import androidx.viewbinding.ViewBindings

class MonsterSettingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer can touch it.
     */
    lateinit var binding: MonsterSettingBinding

    /**
     * Created on first access and kept by the activity's ViewModelStore across configuration
     * changes.
     */
    val settingViewModel: MonsterSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its views, failing on the first missing required view
        val rootView = layoutInflater.inflate(R.layout.monster_setting, null, false)
        binding = run {
            // missingId always holds the ID checked at the current level, so the single throw at
            // the end names the first required view that was not found.
            var missingId = R.id.clav_switch_monster
            val lottieView = ViewBindings.findChildViewById<CustomLottieAnimationView>(rootView, R.id.clav_switch_monster)
            if (lottieView != null) {
                missingId = R.id.fragmentContainerView
                // For example, if the lottie view exists but the container does not, missingId
                // stays R.id.fragmentContainerView and the throw below reports it.
                if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.fragmentContainerView) != null) {
                    val pictureView = ViewBindings.findChildViewById<View>(rootView, R.id.monster_setting_extra_7841)
                    if (pictureView != null) {
                        // The picture view is itself a bound layout, so its child image is looked
                        // up inside it and reported on its own if missing.
                        val image = ViewBindings.findChildViewById<ImageView>(pictureView, R.id.monster_setting_extra_7638)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + pictureView.resources.getResourceName(R.id.monster_setting_extra_7638)
                            )
                        val picture = ConstraintPictureBinding(pictureView as ConstraintLayout, image)
                        val loadingSpinner = ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, R.id.loading_indicator)
                        if (loadingSpinner != null) {
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.mt_toolbar)
                            if (toolbar != null) {
                                val tvSaveAllSettings = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_save_all_settings)
                                if (tvSaveAllSettings != null) {
                                    return@run MonsterSettingBinding(
                                        rootView as ConstraintLayout,
                                        lottieView,
                                        picture,
                                        loadingSpinner,
                                        toolbar,
                                        tvSaveAllSettings
                                    )
                                }
                                missingId = R.id.tv_save_all_settings
                            } else {
                                missingId = R.id.mt_toolbar
                            }
                        } else {
                            missingId = R.id.loading_indicator
                        }
                    } else {
                        missingId = R.id.monster_setting_extra_7841
                    }
                }
            }
            // Reached only when some lookup returned null, since the full-success path returns
            // from run above.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }
        setContentView(binding.root)

        // Dark status bar icons over a transparent status bar, with the layout drawn behind it;
        // the top inset below keeps content clear of it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        binding.root.applyTopInset()

        // Show or hide the loading spinner.
        settingViewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                binding.loadingSpinner.show()
            } else {
                binding.loadingSpinner.hide()
            }
        }

        // The save button shows only for an active monster that is not at max grade; a null result
        // leaves the current visibility unchanged.
        settingViewModel.monsterInfoLive.observe(this) { result ->
            result?.let {
                setSaveButtonVisible(it.isActive && !it.isMaxGrade)
            }
        }

        // Save the selected background and/or stage.
        settingViewModel.saveEvent.observe(this) { event ->
            event.getContentIfEventNotHandled()?.let {  // Only proceed if the event has not been handled yet
                // Both flags can be set in one event, in which case the background is saved before
                // the stage.
                if (it.saveBackground) {
                    settingViewModel.savePreviewedBackground()
                }
                if (it.saveStage) {
                    settingViewModel.saveSelectedStage()
                }
            }
        }
        settingViewModel.saveResult.observe(this, Observer(MonsterEventObserver(this)::invoke))


        // After the snackbar the error is cleared, so re-observing the same live data does not
        // show the warning again.
        settingViewModel.errorLive.observe(this) {
            it?.let {
                showSnackbar(this,
                    mode = SnackbarMode.WARNING,
                    message = getString(R.string.common_error)
                )
                settingViewModel.clearErrorException()
            }
        }


        binding.toolbar.setNavigationOnClickListener {
            handleBackPressed()
        }

        // Tapping the intro picture shrinks it to 80% and hides it 300 ms later.
        binding.picture.root.setOnClickListener { view ->
            view.scaleX = 0.8f
            Handler().postDelayed({
                view.visibility = View.GONE
            }, 300)
        }

        binding.tvSaveAllSettings.setOnClickListener(MonsterStageGradeClickListener(this))

        //将子 Fragment 显示在 binding.fragmentContainerView中
        supportFragmentManager.commit {
            // The fragment is added without arguments here, unlike showMonsterSwitchFragment,
            // which passes the current monster.
            add(R.id.fragmentContainerView, MonsterSwitchFragment())
        }

        // The callback is enabled from the start, so system back never finishes directly and
        // always goes through handleBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }


    override fun onStart() {
        super.onStart()
        val isNotInstalled = getSharedPreferences(
            packageName,
            Context.MODE_PRIVATE
        ).getString("registeredVersion", "")!!.isEmpty()
        val isupgrade =
            getSharedPreferences(packageName, Context.MODE_PRIVATE).getString(
                "registeredVersion",
                ""
            ) != ""

        val isBackgroundIntroShown = getSharedPreferences(
            packageName,
            Context.MODE_PRIVATE
        ).getBoolean("isBackgroundIntroShown", false)

        // Once the picture has been shown the flag below is set, so the intro appears on only one
        // start.
        if ((isNotInstalled || isupgrade) && !isBackgroundIntroShown) {
            with (binding.picture) {
                root.visibility = View.VISIBLE

                if (this@MonsterSettingActivity.navigationBarHeight() > 0) {
                    val params: ViewGroup.MarginLayoutParams =
                        image.layoutParams as ViewGroup.MarginLayoutParams

                    // The image is pushed down by half the navigation bar height, e.g. 96 px gives
                    // a 48 px top margin (integer division, so 95 px gives 47).
                    params.topMargin = this@MonsterSettingActivity.navigationBarHeight() / 2
                    image.layoutParams = params
                    image.requestLayout()
                }
            }

            getSharedPreferences(
                packageName,
                Context.MODE_PRIVATE
            ).edit().putBoolean("isBackgroundIntroShown", true).apply()
        }
    }

    /**
     * A page switched or reset a setting: the save button shows while an owned background that is
     * not in use is previewed.
     */
    fun onSettingChanged() {
        val preview = settingViewModel.previewBackground
        setSaveButtonVisible(preview != null && preview.isOwned && !preview.isUsing)
    }

    fun setSaveButtonVisible(visible: Boolean) {
        binding.tvSaveAllSettings.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun showMonsterSwitchFragment() {
        // The button is shown unconditionally here, overriding the visibility set from the monster
        // info.
        setSaveButtonVisible(true)

        supportFragmentManager.commit {
            val fragment = MonsterSwitchFragment()
            fragment.arguments = Bundle().apply {
                // The new fragment gets the current monster under this key, unlike the one added
                // in onCreate.
                putParcelable("CURRENT_MONSTER_FROM_BACKGROUND_PAGE", settingViewModel.currentMonster())
            }
            // Fade in and out on entering and exiting, no pop animations; the replace is not put
            // on the back stack.
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0)
            replace(R.id.fragmentContainerView, fragment)
        }
    }

    fun handleBackPressed() {
        // A null monster info counts as not active, so it also leads to the MONSTER dialog.
        if (settingViewModel.monsterInfoValue?.isActive != true) {
            showUnsavedDialog(UnSavedSetting.MONSTER)
        } else if (settingViewModel.monsterInfoValue?.isMaxGrade == true) {
            // At max grade the stage is checked first: no selected stage, or a selected one whose
            // preSelectedStage is false, gives the MONSTER_STAGE dialog; a null stage list also
            // counts as no selection.
            if (settingViewModel.monsterInfoValue?.stages?.find { it.isSelected } == null || settingViewModel.monsterInfoValue?.stages?.find { it.isSelected }?.preSelectedStage == false) {
                showUnsavedDialog(UnSavedSetting.MONSTER_STAGE)
            } else if (settingViewModel.previewBackground != null && !settingViewModel.previewBackground!!.isUsing && settingViewModel.previewBackground!!.isOwned) {
                showUnsavedDialog(UnSavedSetting.BACKGROUND)
            } else {
                finish()
            }
        } else if (settingViewModel.previewBackground != null && !settingViewModel.previewBackground!!.isUsing && settingViewModel.previewBackground!!.isOwned) {
            showUnsavedDialog(UnSavedSetting.BACKGROUND)
        } else {
            finish()
        }
    }

    fun showUnsavedDialog(setting: UnSavedSetting) {
        val alertDialog = AlertDialog.Builder(this, R.style.CommonDialogTheme).create()
        val binding = DialogButtonsBinding.inflate(layoutInflater)


        binding.titleText.text = getString(R.string.common_hint)
        // BACKGROUND takes the else branch, so any other value also gets the background message.
        binding.messageText.text = when(setting) {
            UnSavedSetting.MONSTER -> getString(R.string.monster_switch_unsaved)
            UnSavedSetting.MONSTER_STAGE -> getString(R.string.choice_stage_unsaved)
            else -> getString(R.string.background_unsaved)
        }
        binding.negativeButton.text = getString(R.string.monster_switch_unsaved_later)
        binding.negativeButton.setOnClickListener(MonsterSettingCloseListener(this))
        binding.positiveButton.setOnClickListener(ClickDismissOrFinishListener(alertDialog, 0))


        alertDialog.apply {
            setView(binding.root)
            show()
            window?.let {
                // The size is set after show(); the width is 90% of the screen, e.g. 1080 px gives
                // 972, and the height wraps the content.
                it.setLayout((CommonUtils.getScreenWidth(context) * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setGravity(Gravity.CENTER)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Picks which unsaved-changes message showUnsavedDialog displays.
         */
        enum class UnSavedSetting {
            MONSTER, MONSTER_STAGE, BACKGROUND
        }
    }

}
