package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import galdenia.mtel.loyalty.R

/**
 * 未讀訊息徽章更新處理器
 * 
 * 負責更新首頁訊息按鈕上的未讀訊息徽章
 * - 顯示或隱藏徽章（根據未讀數量）
 * - 顯示具體數位（0-9，超過9顯示為"9+"）
 * - 更新文字顏色
 * - 啟動或停止動畫效果
 * - 更新背景圖片和大小
 * - 保存未讀數量到 SharedPreferences
 */
class UnreadMessageBadgeUpdater(
    val fragment: NewHomeFragment
) : Function1<Any?, Unit> {
    
    override fun invoke(p1: Any?) {
        // The argument must be a non-null Int. With no context the count is not saved, but the
        // badge is still updated.
        val count = p1 as Int
        val context = fragment.context
        
        // 保存未讀數量到 SharedPreferences
        context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            ?.edit()
            ?.putInt("home_message_unread_count", count)
            ?.apply()
        
        // 更新徽章顯示
        fragment.binding.layoutMessage.run {
            val textNotifyTitle1 = tvMessageCount
            val textNotifyTitle2 = tvMessageHint
            
            // 動態顯示/隱藏徽章
            textNotifyTitle1.isVisible = count > 0
            // Counts above 9 are capped in the text, so 12 shows "9+" and 9 shows "9".
            textNotifyTitle1.text = when {
                count <= 9 -> count.toString()
                else -> "9+"
            }
            textNotifyTitle2.isVisible = count > 0
            textNotifyTitle2.setTextColor(
                androidx.core.content.ContextCompat.getColor(fragment.context, R.color.text_white)
            )
            
            // At zero or below, the animation resets to progress 0. The job is cancelled and
            // cleared so a later count can start a new one. The background returns to WRAP_CONTENT
            // width with no layer.
            if (count > 0) {
                // 有未讀訊息時啟動動畫
                fragment.startMessageAnimation()
            } else {
                // 無未讀訊息時，停止動畫並重置背景
                lottieMessage.run {
                    cancelAnimation()
                    progress = 0f
                }
                
                // 取消動畫 Job
                fragment.messageAnimationJob?.cancel()
                fragment.messageAnimationJob = null
                
                // 更新背景圖片
                viewMessageBackground.run {
                    background = this.context.getDrawable(R.drawable.background_digit)
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    setLayerType(View.LAYER_TYPE_NONE, null)
                }
            }
        }
    }
}
