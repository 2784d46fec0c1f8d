package galdenia.mtel.loyalty.fragment.carrier

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterPageChangeCallback
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchFragment

/**
 * Deferred work. caseIndex fixes the expected types of target and extra, and a mismatch throws on
 * the cast. (The library branches that R8 merged in here, a listener group's dispatch and a camera
 * surface result, stay in their libraries.)
 */
class CarrierDeferredRunnable(caseIndex: Int, target: Any, extra: Any) : Runnable {
    val caseIndex = caseIndex
    val target = target
    val extra = extra

    override fun run() {
        when (caseIndex) {
            0 -> {
                (target as CarrierApplySendCodeFragment)
                extra as EditText

                val im =
                    target.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Asks for the soft keyboard on the given EditText. requireActivity throws if the
                // fragment is detached.
                im.showSoftInput(extra, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                target as ViewPager2
                extra as MonsterSwitchFragment
                // Registers a page-change callback that holds both the fragment and the pager.
                target.registerOnPageChangeCallback(MonsterPageChangeCallback(extra, target))
            }
        }
    }
}
