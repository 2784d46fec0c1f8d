/*
 * Handles a tap on a monster in the list. An owned monster opens its illustration page the first
 * time only, guarded by a boolean in the app's preferences. Every other tap opens the unlock
 * destination parsed from the monster's data, and logs the click when the monster has a nonzero
 * unlock event.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.monster_illustration.MonsterListInShowroomInfo
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

class MonsterItemClickListener(private val adapter: MonsterListAdapter, private val monster: MonsterListInShowroomInfo) : View.OnClickListener {

    override fun onClick(view: View) {
        with(adapter) {
            val context = this.context

            // 已擁有此圖鑑且尚未設定 IllustrationPause 時，設定後開啟圖鑑頁面
            if (!context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("IllustrationPause", false) && monster.isOwn) {
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putBoolean("IllustrationPause", true).apply()

                val bundle = Bundle()
                bundle.putInt("type", 21)
                bundle.putString("monster_name", monster.scientificName)
                bundle.putInt("monster_id", monster.monsterId)
                context.startActivity(Intent(context, AnyActivity::class.java).putExtras(bundle))

                // Returning here means the illustration-page tap opens no unlock destination and
                // logs nothing.
                return
            }

            val fcmDestination = ResponseData.init(monster.unlockTransfer, FcmDestination::class.java)
            // The destination is opened whether or not the unlock event is zero; only the logging
            // below depends on it.
            AppPrefs.openFcmDestination(context, monster.unlockTransferEvent, fcmDestination)

            // With a null repository the call does nothing; each log uses the unlock-button event
            // name and the monster id as channel.
            fun MemberLogRepository?.logTargetEvent(type: String) = this?.logTargetEventWithScope(type, event = "clickUnlockMonsterBtn", channelId = monster.monsterId)

            if (monster.unlockTransferEvent != 0) {
                /**
                 * 呼叫記錄 API
                 */
                memberLogRepository.logTargetEvent("monsterList")
                // Only these three page codes get the extra mall event; for example a destination
                // with page_no "F11-2" logs twice, "F11-3" once.
                if (fcmDestination.page_no in arrayOf(
                        "F11-1",
                        "F11-2",
                        "F11-5"
                    )
                ) {
                    /**
                     * 另記錄開啟商品說明的事件
                     */
                    memberLogRepository?.logMallEvent(
                        fcmDestination.act_id,
                        monster.monsterId,
                        "openCommodityDescription",
                        "monsterList",
                    )
                }
            }
        }
    }
}
