/*
 * Routes one untyped callback to three behaviours chosen by kind, casting target to match: 0 plays
 * the current stage's protagonist animation, 1 opens the winning-number list page, and any other
 * value triggers the dialog's hand-input action.
 */
package galdenia.mtel.loyalty.activity

import android.content.Intent
import android.os.Bundle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setLottieUrl
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo
import galdenia.mtel.loyalty.widgets.dialog.BarcodeSelectionDialog
import network.ApiService

class ActionHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A null value leaves the animation untouched.
            0 -> { val _this = target as MonsterSettingActivity; val data = value as MonsterInfo?
                if (data != null) {
                    var protagonistUrl = data.protagonistUrl
                    // Starts from the monster-level URL and lets each stage flagged current
                    // overwrite it, so if several are flagged the last one wins, and with none
                    // flagged the default stays.
                    data.stages.forEach { stage ->
                        if (stage.isCurrentStage) {
                            protagonistUrl = stage.protagonistUrl
                        }
                    }

                    _this.binding.lottieView.setLottieUrl(protagonistUrl)?.playAnimation()
                }

            }
            1 -> { val _this = target as MoreV2Fragment
                val bundle = Bundle()
                bundle.putString("title", _this.getString(R.string.more_winning_number))
                bundle.putInt("type", 10)
                bundle.putString("url", ApiService.baseUrl + "/winningNumberList/")
                val intent = Intent(_this.activity, AnyActivity::class.java).putExtras(bundle)
                _this.startActivity(intent)
            }
            else -> {
                val _this = target as BarcodeSelectionDialog
                // Runs the hand-input action before dismissing, so it executes while the dialog is
                // still showing.
                _this.actionToHandInput.invoke()
                _this.dismiss()
            }
        }
    }
}
