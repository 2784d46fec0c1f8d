package galdenia.mtel.loyalty.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.widgets.dialog.TermsAgreeDialog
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

    /** find()'s view, the list (by id, on any window) dragged down a little at a time as a finger does until it shows. */
    fun scrolledTo(list: Int, find: () -> View?): View? = waitFor {
        find() ?: null.also { roots().firstNotNullOfOrNull { it.findViewById<RecyclerView>(list) }?.scrollBy(0, 40) }
    }

    /** The first visible view on any window whose text holds text, or null. */
    fun containing(text: String): View? = roots().firstNotNullOfOrNull { r -> find(r) { it is TextView && text in it.text } }

    /** view shows, and what shows of it lies above bottom (the screen's foot, or a bar's top), where a finger reaches it. */
    fun onScreen(view: View, bottom: Int = view.resources.displayMetrics.heightPixels): Boolean =
        android.graphics.Rect().let { view.isShown && view.getGlobalVisibleRect(it) && it.bottom <= bottom }

    /** Taps view, or the nearest parent that takes taps, a second later (a user reads before tapping). */
    fun tap(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        var v = view!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** A finger's tap (down, up) on the middle of view, a second later: it reaches whatever lies on top there. */
    fun touch(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /** A finger on the navigation button (its way back or close) of root's shown toolbar id, once it lies on the screen showing picture. */
    fun touchNavigation(root: View, toolbar: Int, picture: Int) {
        val bar = find(root) { it.id == toolbar } as androidx.appcompat.widget.Toolbar
        val button = find(bar) { it is android.widget.ImageButton && it.drawable != null && it.drawable === bar.navigationIcon }
        if (button == null || !onScreen(button) || button.width == 0 || shadowOf(bar.navigationIcon).createdFromResId != picture)
            throw AssertionError(root.resources.getResourceEntryName(toolbar) + " shows no navigation button with " + root.resources.getResourceEntryName(picture) + " on the screen")
        touch(button)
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

    /** The terms page's bridge (what its agree and close buttons call) while Splash shows TermsAgreeDialog, or null. */
    fun termsPage(activity: Activity): TermsAgreeDialog.TermsJsInterface? =
        ((activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("TermsAgreeDialog") as? TermsAgreeDialog)
            ?.view?.let { find(it) { v -> v is WebView } as? WebView }
            ?.let { shadowOf(it).getJavascriptInterface("qmonster") as? TermsAgreeDialog.TermsJsInterface }

    /**
     * Lets activity run, printing each new screen and pressing a dialog's confirm text when one is
     * shown (the terms page: agreeTerms presses agree, else close), until it starts another
     * activity (returned) or timeoutMs passes (null).
     */
    fun runUntilNextScreen(activity: Activity, confirm: String, timeoutMs: Long = 30_000, agreeTerms: Boolean = true): Intent? {
        var shown = ""
        var terms: Any? = null
        return waitFor(timeoutMs) {
            shadowOf(activity).nextStartedActivity ?: run {
                val roots = roots()
                val screen = roots.joinToString(" | ") { texts(it).joinToString(" / ") }
                if (screen != shown) println("screen (" + activity.javaClass.simpleName + "): " + screen)
                shown = screen
                termsPage(activity)?.takeIf { it !== terms }?.let { page ->
                    terms = page
                    println("terms (" + activity.javaClass.simpleName + "): " + if (agreeTerms) "agree" else "close")
                    if (agreeTerms) page.agreeToTermsHandler("") else page.closeHandler("")
                }
                roots.filter { it !== activity.window.decorView }
                    .firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == confirm && v.hasOnClickListeners() } }
                    ?.performClick()
                null
            }
        }
    }

    /**
     * Every screen one start hands on to: runs activity as runUntilNextScreen does, and on until it
     * starts nothing more for settleMs; prints and returns each (one, where the start is right).
     */
    fun startScreens(activity: Activity, confirm: String, agreeTerms: Boolean = true, settleMs: Long = 3_000): List<Intent> {
        val started = mutableListOf<Intent>()
        while (true) started += runUntilNextScreen(activity, confirm, if (started.isEmpty()) 30_000 else settleMs, agreeTerms) ?: break
        started.forEach { println("hands on to: " + it.component?.className) }
        return started
    }
}
