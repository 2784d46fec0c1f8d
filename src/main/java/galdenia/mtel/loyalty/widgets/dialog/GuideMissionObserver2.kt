/*
 * Reacts to each emitted guide mission by choosing how the gift list dialog carries it out. While
 * the dialog's confirmDialogShow flag is not 1, guideMethod 0 either opens the mission at once
 * (page E02-2) or asks the view model to give coins with a chain of event ids. guideMethod 1
 * starts an ad chosen by watchAds.type: a GuideMissionDialog2 for type 1, a GuideVideoDialog built
 * here for type 2, or AdWebActivity for type 0. Once the flag is 1, each emission just opens the
 * mission. The dialog supplies the root and parent event ids and the money value that these paths
 * pass along.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AdWebActivity
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo

class GuideMissionObserver2(
    val dialog: GiftListDialog,
    val viewModel: MainViewModel
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // The cast is unchecked, so an emitted value that is not a GuideMissionInfo throws
        // ClassCastException.
        val guideMissionInfo = value as GuideMissionInfo
        val context = dialog.context

        // The flag is set to 1 just before the coin request below, so any later emission while it
        // is still 1 goes straight to openGuideMission.
        if (dialog.confirmDialogShow != 1) {
            when (guideMissionInfo.guideMethod) {
                0 -> {
                    // Page E02-2 opens the mission directly and makes no coin request.
                    val isLastPage = guideMissionInfo.pageTransfer.page_no == "E02-2"
                    if (isLastPage) {
                        dialog.openGuideMission(guideMissionInfo)
                    } else {
                        // Set before the call so the view model receives 1 as its second argument.
                        dialog.confirmDialogShow = 1
                        // Only for page E02 with isNeedSecondGuide exactly false, a new guide
                        // event is recorded under the parent id. Its id becomes both the dialog's
                        // descriptionEventId and the last id of the chain. Every other case,
                        // including a null isNeedSecondGuide, chains from parentEventId directly.
                        val eventId = if (guideMissionInfo.pageTransfer.page_no == "E02" && guideMissionInfo.isNeedSecondGuide == false) {
                            dialog.recordGuideEvent(guideMissionInfo, dialog.parentEventId)
                                .also { dialog.descriptionEventId = it }
                        } else {
                            dialog.parentEventId
                        }
                        // The chain is built from a freshly generated event id, the dialog's root
                        // id and the id chosen above, in that order.
                        viewModel.giveCoinByGuideMission(
                            guideMissionInfo.guideID,
                            dialog.confirmDialogShow,
                            GiftListDialog.createEventChainIds(
                                viewModel.memberLogRepository.generateEventId(),
                                dialog.rootEventId,
                                eventId
                            )
                        )
                    }
                }
                1 -> {
                    // The dialog's monsterMoney travels to each ad path: as a constructor argument
                    // for type 1, as sourceName for type 2, and as the userMoneyBeforeGiveCoin
                    // extra for type 0.
                    val analytics = dialog.monsterMoney
                    when (guideMissionInfo.watchAds.type) {
                        1 -> {
                            // Type 1 shows nothing unless videoUrl is non-empty and a context
                            // exists.
                            if (!guideMissionInfo.watchAds!!.videoUrl.isNullOrEmpty() && context != null) {
                                GuideMissionDialog2(
                                    context,
                                    guideMissionInfo,
                                    analytics,
                                    dialog.lifecycleOwner.lifecycle,
                                    dialog.rootEventId,
                                    dialog.parentEventId
                                ).show()
                            }
                        }
                        2 -> {
                            // Type 2 builds the video dialog in this order: inflate, size to the
                            // full screen, bind views, register itself as click listener, copy the
                            // ad settings, size the player, set the coin text, then show.
                            GuideVideoDialog(context!!, false).apply {
                                this.guideMissionInfo = guideMissionInfo
                                sourceName = analytics
                                // Missing root or parent event ids reach the video dialog as empty
                                // strings.
                                memberNote = dialog.rootEventId ?: ""
                                noteDetail = dialog.parentEventId ?: ""
                                inflateLayout(R.layout.dialog_mission_video)
                                setDialogSize(
                                    CommonUtils.getScreenWidth(context).toDouble(),
                                    CommonUtils.getScreenHeight(context).toDouble()
                                )
                                playerView = layoutView.findViewById(R.id.video_mission)
                                layoutView.findViewById<ConstraintLayout>(R.id.con_mission_video)
                                bottomBar = layoutView.findViewById(R.id.con_mission_video_coin)
                                fullscreenButton = layoutView.findViewById(R.id.iv_mission_video_fullscreen)
                                controlsButton = layoutView.findViewById(R.id.iv_mission_video_controls)
                                countdownText = layoutView.findViewById(R.id.tv_mission_video_counter)
                                skipText = layoutView.findViewById(R.id.tv_mission_video_coin)
                                fullscreenButton.setOnClickListener(this)
                                bottomBar.setOnClickListener(this)
                                controlsButton.setOnClickListener(this)
                                // The coin bar starts unclickable even though it already has a
                                // listener.
                                bottomBar.isClickable = false
                                bottomBar.background =
                                    context.getDrawable(R.drawable.border_layout_layer1_bottom_radius)
                                guideMissionInfo.watchAds.toString()
                                guideMissionInfo.watchAds?.run {
                                    this@apply.videoUrl = videoUrl
                                    // seconds is turned into milliseconds, so a 15-second ad gives
                                    // a remainingTime of 15000.
                                    remainingTime = seconds * 1000
                                    useFullscreenLayout = isVideoVertical
                                }
                                val layoutParams = playerView.layoutParams
                                // When isVideoVertical is false, the player wraps its content; a
                                // vertical video keeps the layout's own size.
                                if (!useFullscreenLayout) {
                                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                }
                                playerView.layoutParams = layoutParams
                                skipText.text = guideMissionInfo.coin.toString()
                                show()
                            }
                        }
                        0 -> {
                            // Type 0 opens AdWebActivity only for a non-empty webUrl. It passes
                            // the title, the URL, the money value, the whole mission as a
                            // Parcelable and both event ids as extras.
                            if (!guideMissionInfo.watchAds!!.webUrl.isNullOrEmpty()) {
                                val bundle = Bundle().apply {
                                    putString("title", guideMissionInfo.watchAds!!.webViewTitle)
                                    putString("url", guideMissionInfo.watchAds!!.webUrl)
                                    putString("userMoneyBeforeGiveCoin", analytics)
                                    putParcelable("guide_mission_info", guideMissionInfo)
                                    putString("guide_root_event_id", dialog.rootEventId)
                                    putString("guide_agree_event_id", dialog.parentEventId)
                                }
                                // With a null context no activity starts.
                                context?.startActivity(
                                    Intent(context, AdWebActivity::class.java).apply {
                                        putExtras(bundle)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        } else {
            dialog.openGuideMission(guideMissionInfo)
        }
    }
}
