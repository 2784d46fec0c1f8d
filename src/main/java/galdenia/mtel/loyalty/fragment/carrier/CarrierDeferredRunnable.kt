package galdenia.mtel.loyalty.fragment.carrier

import android.content.Context
import android.view.Surface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import events.EventListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterPageChangeCallback
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchFragment
import group.ListenerGroup
import sink.ResultSink

/**
 * Deferred work. caseIndex fixes the expected types of target and extra, and a mismatch throws on
 * the cast.
 */
class CarrierDeferredRunnable(caseIndex: Int, target: Any, extra: Any) : Runnable {
    val caseIndex = caseIndex
    val target = target
    val extra = extra

    // Only the dispatcher and the listener are needed to deliver the event
    constructor(
        dispatcher: EventListener.Dispatcher,
        listener: EventListener,
        info: EventListener.Info,
        data: EventListener.Data
    ) : this(2, dispatcher, listener)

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
            1 -> {
                target as ViewPager2
                extra as MonsterSwitchFragment
                // Registers a page-change callback that holds both the fragment and the pager.
                target.registerOnPageChangeCallback(MonsterPageChangeCallback(extra, target))
            }
            2 -> {
                target as EventListener.Dispatcher
                extra as EventListener
                // Case 2 also needs the listener to be a ListenerGroup, or the cast throws.
                extra as ListenerGroup

                // The group dispatches with the source key first, and only then is each member
                // told of the change.
                extra.dispatch(0, target.sourceKey)
                for (member in extra.members)
                    member.onChanged()
            }
            else -> {
                target as ResultSink<Any?>
                extra as Surface

                target.accept(androidx.camera.core.d_2(3, extra))
            }
        }
    }
}
