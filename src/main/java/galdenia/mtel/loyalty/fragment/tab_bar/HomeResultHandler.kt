/*
 * Routes a result by kind. Kind 0 applies monster grade info to a NewHomeFragment, and any other
 * kind emits p1 as an Exception on a MoreV2ViewModel target's error event flow. Applying grade
 * info stores it, updates the grade progress, level-up icon and nickname, caches the monster
 * animations as JSON in shared preferences, and restarts the standby animation. When a widget
 * refresh is pending, it also updates the barcode widgets.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.content.Context
import android.view.View
import com.google.gson.Gson
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.model.home.GetMonsterGradeInfo
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeStatusWidget
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeWidget

class HomeResultHandler(
    private val target: Any, // 使用 Any 代替 NewHomeFragment
    private val kind: Int    // 用來區分是哪個監聽器 (0=A, 1=B)
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as NewHomeFragment).onSuccess(p1 as GetMonsterGradeInfo)
            else -> (target as MoreV2ViewModel)._errorEventFlow.tryEmit(p1 as Exception)
        }
    }
}


private fun NewHomeFragment.onSuccess(info: GetMonsterGradeInfo) {
    monsterGradeInfo = info
    Gson().toJson(info)
    updateGradeProgress(info.gradeNo, info.upperBound, info.invCount, info.isMaxGrade)
    binding.apply {
        // The level-up icon is visible only below the maximum grade.
        ivLevelUp.visibility = if (!info.isMaxGrade) View.VISIBLE else View.GONE
        // An empty nickname falls back to the scientific name.
        tvNickname.text = info.nickName.ifEmpty { info.scientificName }

        val monsterAnimations = info.monsterAnimations
        // With a null or empty animation list, the top animation view and the standby and click
        // lists are left as they were.
        if (!monsterAnimations.isNullOrEmpty()) {
            val animation = monsterAnimations.first()
            val prefsContext: Context? = context
            val animationsJson = Gson().toJson(monsterAnimations)
            if (prefsContext != null) {
                prefsContext.getSharedPreferences(
                    prefsContext.packageName,
                    Context.MODE_PRIVATE
                )
                    .edit()
                    .putString("TEMP_NORMAL_QMON_ANIM", animationsJson)
                    .apply()
            }
            topAnimationView.visibility = View.VISIBLE
            showAnimation(animation)
            standbyAnimations = info.standbyAnimList.toMutableList()
            // Pending posts of the standby runnable are removed before startStandbyAnimation, so
            // an earlier scheduled run does not go on alongside the new list.
            animationHandler.removeCallbacks(animationRunnable)
            startStandbyAnimation()
            clickAnimations = info.clickAnimList.toMutableList()
        }
    }

    // The pending flag is cleared first, so each request causes a single widget refresh.
    if (isWidgetRefreshPending) {
        isWidgetRefreshPending = false
        PhoneBarcodeStatusWidget.nextCallTime = 0L
        PhoneBarcodeStatusWidget.WidgetHelper.updateAllWidgets(requireContext())
        val widgetContext = context
        // The barcode widget is updated as well when had_select_widget reads true, or when the
        // context is null.
        if (widgetContext == null || widgetContext.getSharedBoolean(
                0,
                "had_select_widget",
                false
            )
        ) {
            PhoneBarcodeWidget.Companion.updateAllWidgets(requireContext())
        }
    }
}
