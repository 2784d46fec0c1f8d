package galdenia.mtel.loyalty.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import galdenia.mtel.loyalty.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a user sees and does, for tests: the texts on every window, and taps on views. */
object Screens {
    /** MainActivity opened as Splash opens it (page A01, event 1): the Home tab. */
    fun openMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("page", "A01").putExtra("event", 1)).setup().get()
    }

    fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    fun find(view: View, test: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** The first visible view on any window showing exactly text, or null. */
    fun withText(text: String): View? = roots().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text } }

    /** The first visible view on any window whose text holds text, or null. */
    fun containing(text: String): View? = roots().firstNotNullOfOrNull { r -> find(r) { it is TextView && text in it.text } }

    /** Taps view, or the nearest parent that takes taps, a second later (a user reads before tapping). */
    fun tap(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        var v = view!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Runs the main looper (and lets requests answer) until until() gives a value or timeoutMs passes. */
    fun <T> waitFor(timeoutMs: Long = 20_000, until: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Lets activity run, printing each new screen and pressing a dialog's confirm text when one is
     * shown, until it starts another activity (returned) or timeoutMs passes (null).
     */
    fun runUntilNextScreen(activity: Activity, confirm: String, timeoutMs: Long = 30_000): Intent? {
        var shown = ""
        return waitFor(timeoutMs) {
            shadowOf(activity).nextStartedActivity ?: run {
                val roots = roots()
                val screen = roots.joinToString(" | ") { texts(it).joinToString(" / ") }
                if (screen != shown) println("screen (" + activity.javaClass.simpleName + "): " + screen)
                shown = screen
                roots.filter { it !== activity.window.decorView }
                    .firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == confirm && v.hasOnClickListeners() } }
                    ?.performClick()
                null
            }
        }
    }
}
