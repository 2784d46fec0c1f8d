package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageByWidth
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithCache
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.LevelUpDialogFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import kotlinx.coroutines.flow.filterNotNull

private inner class LevelUpAnimatorListener(private val showLevelUp: Boolean) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!showLevelUp) return
            // Showing the dialog commits a fragment transaction, which throws once state is saved,
            // so it is skipped unless the fragment is at least STARTED.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
            // The tag check keeps a second animation end from stacking a duplicate level-up
            // dialog.
            if (childFragmentManager.findFragmentByTag("level-up-dialog") != null) return
            (bannerLazy.value as LevelUpDialogFragment)
                .show(childFragmentManager, "level-up-dialog")
        }
    }

    private suspend fun collectMyPageInfo() = viewModel.myPageInfo.filterNotNull().collect { info ->
        binding.run {
            // During a level-up the header keeps the pre-level-up avatar and level rather than the
            // new ones.
            val avatarUrl =
                if (info.isLevelUp) info.beforeMemThumbnail else info.memThumbnail
            val displayExpLevel =
                if (info.isLevelUp) info.beforeMemExpLevel else info.memExpLevel
            // Headers
            binding.run {
                // A user-selected avatar takes precedence over the member thumbnail
                if (viewModel.avatarSelection.value == null) {
                    ivAvatar.loadImageByWidth(avatarUrl, ivAvatar.width, 2131231743, 2131231743)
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
            if (info.isGetExp) {
                // Max is set before progress because the progress bar clamps progress to the
                // current max; with the old max 50, a progress of 80 would become 50.
                expProgress.max = beforeLevelUpExp
                when {
                    // At max level without a level-up, the bar is drawn full and the text reads as
                    // max.
                    info.memExpIsMaxLevel && !info.isLevelUp -> {
                        expProgress.progress = beforeLevelUpExp
                        expText.text = resources.getString(R.string._progress_max)
                    }
                    else -> {
                        expProgress.progress = beforeExp
                        // With beforeExp 40 and beforeLevelUpExp 100, the bar is 40 of 100 and the
                        // text is formatted from 40 and 100.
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
            // The registration time is rewritten on every emission of member info.
            AppPrefs.getPrefs(context).edit().putString("REGISTERED_TIME", info.registeredTime).apply()
        }
    }

    private suspend fun collectAccountTransferUrl() = viewModel.accountTransferUrl.collect {
        // A null URL opens nothing.
        it.url?.apply {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
            startActivity(intent)
        }
    }

    private suspend fun collectBillPaymentUrl() = viewModel.billPaymentUrl.collect { url ->
        if (url.url.isNotEmpty()) {
            val bundle = Bundle().also {
                it.putString("title", getString(R.string.plan_authorized_and_bill_pay))
                it.putInt("type", 10)
                it.putString("url", url.url)
            }
            startActivity(Intent(activity, AnyActivity::class.java).putExtras(bundle))
        }
    }

    private suspend fun collectInviteCode() = viewModel.inviteCode.collect { result ->
        val message = result.message
        TwoButtonDialog(context).apply {
            messageView.text = message
            setNegativeButton(
                getString(R.string.txt205_cancel)
            ) { _ ->
                MoreRefreshDialog(this@MoreV2Fragment).show(childFragmentManager, "")
            }
            show()
        }
    }

    private suspend fun collectCarrierCardNo() = viewModel.carrierCardNo.collect { result ->
        result.fold({
            AppPrefs.setPhoneBarcode(context, it.cardNo)
            updateMemberName(it.cardNo)
        }, {
            // On failure the last stored barcode is used, and an empty string when none is stored.
            val barcode = AppPrefs.getPhoneBarcode(context)
            updateMemberName(barcode ?: "")
        })
    }

    private suspend fun collectException() = viewModel.exception.collect {
        it.showErrorDialog(context)
        // Any pending loading dialog is closed so it does not stay over the error.
        dismissLoadingDialog()
    }
