/*
 * Handles each HomeDialogType emission by updating the fragment's views, the host activity's
 * banner flags or the view model's flows. Values read from the model's broadcast, winning-invoice
 * and unread-count flows are set back to null after use, so a repeated emission of that type finds
 * null and does nothing with them. BROADCAST_BANNER, GIFT_ON_BOARDING and MESSAGE_CENTER always
 * end with dismissDialog. JOURNEY_COUPON calls it only when the context is missing or the
 * preference is off, WINNING_INVOICE only when the ad URL is empty, and COVER_BANNER never does.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.isVisible
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainToolbarRevealRunnable
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.widgets.dialog.UserJourneyCancelDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Shows the home dialog or banner for each emitted dialog type.
internal class HomeDialogCollector(
    private val fragment: NewHomeFragment,
    private val scope: CoroutineScope,
    private val model: HomeViewModel,
) : FlowCollector<HomeDialogType> {
    override suspend fun emit(value: HomeDialogType) {
        when (value) {
            HomeDialogType.COVER_BANNER -> {
                val mainActivity = fragment.mainActivity
                // A null activity reads as having no banner info and falls through to the cover
                // banner dialog, which is skipped if the fragment holds none.
                if (mainActivity?.bannerInfo != null) {
                    // The first emission with banner info only sets webShown, and each later one
                    // posts the toolbar reveal to the UI thread.
                    if (!mainActivity.webShown) {
                        mainActivity.webShown = true
                    } else {
                        mainActivity.runOnUiThread(MainToolbarRevealRunnable(mainActivity))
                    }
                } else {
                    fragment.coverBannerDialog?.show()
                }
            }

            HomeDialogType.BROADCAST_BANNER -> {
                val broadcasts = model.broadcastBanners.value
                if (broadcasts != null) {
                    // Exposures are cached before the list reaches the view, and a null
                    // adsExposureLogUtil skips only the caching.
                    fragment.adsExposureLogUtil?.cacheBannerExposures("broadcast", broadcasts)
                    fragment.binding.broadcastView.setBroadcastArrayList(broadcasts)
                    model.mutableBroadcastBanners.value = null
                }
                fragment.homeViewModel.dismissDialog()
            }

            HomeDialogType.JOURNEY_COUPON -> {
                val hostContext = fragment.hostContext
                // A missing preference reads as false, so the coupon dialog shows only after the
                // flag has been stored as true.
                if (hostContext != null &&
                    hostContext.getSharedBoolean(Context.MODE_PRIVATE, "isJourneyCouponShow", false)
                ) {
                    // The tag lookup stops a repeated emission from stacking a second coupon
                    // dialog, and in that case nothing else happens, not even dismissDialog.
                    if (fragment.childFragmentManager.findFragmentByTag("JOURNEY_COUPON_DIALOG") == null) {
                        UserJourneyCancelDialogFragment().apply {
                            cancelHelper = HideDialogAction(fragment)
                        }.show(fragment.childFragmentManager, "JOURNEY_COUPON_DIALOG")
                    }
                } else {
                    fragment.homeViewModel.dismissDialog()
                }
            }

            HomeDialogType.GIFT_ON_BOARDING -> {
                val giftIcon = model.showGiftIcon.value
                if (giftIcon != null) {
                    // Types 1 and 3 render now, type 2 is parked on the fragment as pending, and
                    // any other type only reaches dismissDialog.
                    when (giftIcon.giftIconType) {
                        1, 3 -> {
                            model.getGiftListV2()

                            val giftIconType = giftIcon.giftIconType
                            val giftIconData = giftIcon.giftIcon
                            // A type 1 or 3 icon replaces any pending one.
                            fragment.setPendingGiftIcon(null)

                            val binding = fragment.binding
                            val view = binding.floatingFrameOne
                            // Type 3 shows the floating gift and registers a LayoutListener, while
                            // type 1 rebuilds the frame by hand and leaves its visibility
                            // unchanged.
                            if (giftIconType == 3) {
                                view.visibility = View.VISIBLE
                                fragment.showFloatingGift(giftIconData)
                                view.viewTreeObserver.addOnGlobalLayoutListener(
                                    LayoutListener(
                                        fragment,
                                        giftIconData,
                                        view
                                    )
                                )
                            } else {
                                // Clearing first keeps repeated emissions from duplicating
                                // children and detaches lightView, which addView would reject
                                // while it still had a parent.
                                view.removeAllViews()
                                val giftImageView = ImageView(view.context)
                                giftImageView.setImageResource(R.drawable.c_favorite_gift_gift)
                                val featherImageView = ImageView(view.context)
                                featherImageView.setImageResource(R.drawable.c_favorite_gift_feather)
                                view.lightView.alpha = 1f
                                view.addView(featherImageView)
                                view.addView(view.lightView)
                                view.addView(giftImageView)
                            }
                        }

                        2 -> {
                            fragment.setPendingGiftIcon(giftIcon)
                        }
                    }
                } else {
                    model.isShowGiftIcon()
                }
                fragment.homeViewModel.dismissDialog()
            }

            HomeDialogType.WINNING_INVOICE -> {
                val status = fragment.homeViewModel.winningInvoiceStatusState.value
                // A null status does nothing at all, not even dismissDialog.
                if (status != null) {
                    // A non-empty ad image URL takes the ad path, and neither branch of that path
                    // calls dismissDialog here.
                    if (status.preDrawAdImageUrl.length > 0) {
                        fragment.homeViewModel.dialogQueue.put(2, HomeDialogType.NONE)
                        if (status.needDraw) {
                            fragment.homeViewModel.getFrontendWinningInvoiceList(false)
                        } else {
                            fragment.homeViewModel
                                .clearWinningInvPeriod(status.latestDrawnInvPeriod ?: "")
                            NewHomeFragment.showAdDialog(
                                12,
                                fragment,
                                status.latestDrawnInvPeriod,
                                status.preDrawAdImageUrl,
                            )
                        }
                    } else {
                        fragment.homeViewModel.dismissDialog()
                    }
                    model.mutableWinningInvoiceStatus.value = null
                }
            }

            HomeDialogType.MESSAGE_CENTER -> {
                val unreadCount = model.unreadMsgCount.value
                if (unreadCount != null) {
                    val maxCount = unreadCount.toInt()
                    // A zero or negative count skips the badge but still clears the count and
                    // dismisses.
                    if (maxCount > 0) {
                        SelectContentLogger.logSelectContent("訊息中心", "首頁 icon 呈現未讀通知")
                        val badge = fragment.binding.innerBindingFive
                        badge.tvMessageBadge.isVisible = true
                        // Example: 4 shows "4" and 12 shows "9+", and counts below 1 never get
                        // here.
                        badge.tvMessageBadge.text = if (maxCount in 1..9) maxCount.toString() else "9+"
                        badge.tvMessageHint.isVisible = true

                        val badge2 = fragment.binding.innerBindingFive
                        val targetHintView = badge2.tvMessageHint
                        val badgeView = badge2.badgeView
                        val badgeContainer = badge2.badgeContainer
                        targetHintView.isVisible = true
                        // measure(0, 0) is an unspecified spec in both directions, the same as the
                        // explicit specs below, so both views report their natural sizes.
                        badgeContainer.measure(0, 0)
                        badgeView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        )
                        // Example: a 40 px badge and a 160 px container animate the root's width
                        // from 40 to 160 over 250 ms.
                        val currentWidthPx = badgeView.measuredWidth
                        val targetWidthPx = badgeContainer.measuredWidth
                        // Cancelling the previous animator keeps two animations from writing the
                        // same width.
                        fragment.widthAnimator?.cancel()
                        ValueAnimator.ofInt(currentWidthPx, targetWidthPx).apply {
                            duration = 250L
                            interpolator = DecelerateInterpolator()
                            // Reassigning layoutParams makes the root lay out again with each
                            // frame's width.
                            addUpdateListener { badge2.root.layoutParams = badge2.root.layoutParams.apply { width = it.animatedValue as Int } }
                            addListener(HintAnimationListener(badge2, fragment))
                            start()
                            // Kept on the fragment so the next emission can cancel it.
                            fragment.widthAnimator = this
                        }
                    }
                    model.mutableUnreadMsgCount.value = null
                }
                fragment.homeViewModel.dismissDialog()
            }

            else -> Unit
        }
    }
}
