/*
 * Closes the new-home intro overlay when it is clicked. It writes NEED_SHOW_NEW_HOME_INTRO as true
 * to the SharedPreferences named after the app package, hides the intro root, shows the bottom
 * navigation and finally calls onIntroFinished. The argument must be a non-null View, or the cast
 * throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.databinding.FeedResultIntroBinding
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setShowing

/**
 * 引導頁面關閉處理器
 * 
 * 負責處理引導頁面的關閉操作
 * - 寫入 NEED_SHOW_NEW_HOME_INTRO 設定
 * - 隱藏引導頁面視圖
 * - 通知 MainActivity 與首頁
 */
class IntroDismissHandler(
    val fragment: NewHomeFragment,
    val introBinding: FeedResultIntroBinding,
    val activity: MainActivity
) : Function1<Any?, Unit> {
    
    override fun invoke(p1: Any?) {
        val anyBeacon = p1 as View
        
        // 寫入新首頁引導設定
        fragment.context?.let { ctx ->
            ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE).edit().putBoolean("NEED_SHOW_NEW_HOME_INTRO", true).apply()
        }
        
        // 隱藏引導頁面
        introBinding.run {
            root.isVisible = false
        }
        
        activity.bottomNav.setShowing(true)
        
        fragment.onIntroFinished()
    }
}
