/*
 * Stores the background-music switch under sw_bgm and passes the new state to the application
 * object's updateBackgroundMusic.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.widget.CompoundButton
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.method.api.AppPrefs

class BgmSwitchListener(private val fragment: SystemSettingFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
        val context = fragment.hostActivity
        AppPrefs.getPrefs(context).edit().putBoolean("sw_bgm", enabled).apply()
        (context.applicationContext as InvoiceMonsterApplication).updateBackgroundMusic(enabled)
    }

}
