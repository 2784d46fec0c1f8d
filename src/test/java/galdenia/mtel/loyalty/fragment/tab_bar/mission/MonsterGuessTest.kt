/*
 * Drives the monster guess pages as a user would, against the test backend that is started once
 * for the class. The main test goes from the guess list to a guess's page and places a capped bet
 * through its dialog and confirmation. It then checks the coins left and the records page, and
 * reopens the guess's own records. A second test holds a finger on the lower button, and a third
 * binds one adapter row twice to check that it clears an earlier record's options. Activities come
 * up through open, views are looked up in every shown window through view, and each click goes
 * through tap so that the buttons' double-tap guard lets it through.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import adapters.GuessRecordAdapter
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_records.GuessRecordInfo
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The monster guess list (page K01, AnyActivity type 37) shows the open guess; its page (type 26) shows the
 * guess; a bet of 100 of the member's 150 coins can't be raised past the coins, is placed, leaves 50 coins and shows
 * in the bet records (type 27).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MonsterGuessTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * fragments have loaded before the test looks for views.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get()

    /**
     * Searches every window, dialogs included, for a shown view with this id. If none appears, the
     * failure names the id's resource entry rather than a bare number.
     */
    private fun view(id: Int): View = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) } }
        ?: error("no view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)} on screen")


    /** A tap some time after the last one, as a user's (the app's buttons drop taps within a second of the last), where a finger can reach. */
    private fun tap(v: View) {
        assertTrue("the view tapped lies on the screen", Screens.onScreen(v))
        // Each tap moves the clock two seconds, more than the one-second guard, so repeated taps
        // on the same button (such as the four raises below) each count.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        v.performClick()
    }

    @Test
    fun betSpendsCoinsAndShowsInRecords() {
        Member.signIn("0912000024")
        val app = RuntimeEnvironment.getApplication()
        open(Intent(app, AnyActivity::class.java).putExtra("type", 37))
        val item = Screens.waitFor { Screens.withText("本週發票王猜猜") }
        assertNotNull("the open guess is listed", item)
        // The title text has no listener of its own, so the walk up its parents finds the first
        // view that does: the row a finger would hit.
        generateSequence(item) { it.parent as? View }.first { it.hasOnClickListeners() }.let(::tap)
        // Robolectric only records the start the row asked for, so the guess page is built from
        // that intent by hand.
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(26, detail?.getIntExtra("type", 0))
        val guess = open(detail!!)
        assertNotNull("the guess's page shows it", Screens.waitFor { Screens.withText("猜猜本週哪家店開出最多發票") })
        assertNotNull("the guess's page lists its options", Screens.withText("超商"))

        tap(Screens.withText("下注")!!)
        assertEquals("the bet dialog shows the member's coins", "150", (view(R.id.coin_text) as TextView).text.toString())
        // Only the last window, the bet dialog, is searched, because the guess's page shows the
        // same option word.
        val option = Screens.waitFor { Screens.find(Screens.roots().last()) { it is TextView && it.text.toString() == "超商" } }!!
        generateSequence(option) { it.parent as? View }.first { it.hasOnClickListeners() }.let(::tap)
        val raise = Screens.withText("增加")!!
        // With a step of 50 from a stake of 0, four raises would reach 200; the cap holds the
        // stake at the member's 150 coins.
        repeat(4) { tap(raise) }
        assertEquals("the stake stops at the coins there are", "150",
            (raise.parent as View).findViewById<TextView>(R.id.explore_onboarding_dialog_title_text).text.toString())
        tap(Screens.withText("減少")!!)
        // One step down from the capped 150 gives 100.
        assertNotNull("減少 lowers the stake by a step", Screens.withText("100"))
        tap(view(R.id.bet_confirm_button))
        // The bet needs both confirms: the bet dialog's own, then the confirmation dialog's.
        tap(view(R.id.bet_confirm_dialog_confirm_button))
        assertNotNull("the bet is placed, with the guess's draw time", Screens.waitFor { Screens.withText("下注成功，將於 2027/01/01 12:00 開獎") })
        tap(Screens.withText("確定")!!)
        // Waits until the fragment's guessInfo holds the 50 coins left, so the dialog opened next
        // reads the new count instead of the old 150.
        Screens.waitFor { guess.supportFragmentManager.fragments.filterIsInstance<MonsterGuessFragment>().firstOrNull()?.guessInfo?.total_coin?.takeIf { it == 50 } } // the page has taken in the coins left
        tap(Screens.withText("下注")!!)
        // Requires both that some text reads 50 and that the dialog's coin field itself reads 50.
        assertNotNull("the coins left after the bet", Screens.waitFor { Screens.withText("50")?.takeIf { (view(R.id.coin_text) as TextView).text == "50" } })

        open(Intent(app, AnyActivity::class.java).putExtra("type", 27))
        assertNotNull("the records show the bet", Screens.waitFor { Screens.withText("等待開獎") })

        // The guess's 下注金額 opens its own records, revealed: a record's 查看競猜 shows, and a finger on it opens the guess's page (26).
        tap(view(R.id.bet_cancel_button))
        // The guess page is still held from earlier; tapping its amount starts the records
        // activity, which is then built from the started intent.
        tap(guess.findViewById(R.id.text_bet_amount))
        open(shadowOf(app).nextStartedActivity!!)
        val recheck = view(R.id.tv_recheck_guess) as TextView
        Screens.touch(recheck)
        val again = Screens.waitFor(3_000) { shadowOf(app).nextStartedActivity }
        // Folds five facts into one string so that a failure shows them all at once: the word,
        // whether it is on screen, whether it was laid out, the started page type, and the bet id
        // passed along.
        assertEquals("查看競猜: its word, on screen, laid out, and what a finger on it opens", "查看競猜 true true 26 801",
            "${recheck.text} ${Screens.onScreen(recheck)} ${recheck.width > 0 && recheck.height > 0} ${again?.getIntExtra("type", 0)} ${again?.getIntExtra("monster_guess_bet_id", 0)}")
    }

    /** A finger held on 減少 and lifted lowers the stake one step: the release adds no second click (BetLongClickListener). */
    @Test
    fun longPressLowersTheStakeOneStep() {
        Member.signIn("0912000025")
        val app = RuntimeEnvironment.getApplication()
        open(Intent(app, AnyActivity::class.java).putExtra("type", 37))
        generateSequence(Screens.waitFor { Screens.withText("本週發票王猜猜") }) { it.parent as? View }.first { it.hasOnClickListeners() }.let(::tap)
        open(shadowOf(app).nextStartedActivity!!)
        tap(Screens.waitFor { Screens.withText("下注") }!!)
        val option = Screens.waitFor { Screens.find(Screens.roots().last()) { it is TextView && it.text.toString() == "超商" } }!!
        generateSequence(option) { it.parent as? View }.first { it.hasOnClickListeners() }.let(::tap)
        val raise = Screens.withText("增加")!!
        repeat(2) { tap(raise) }
        val lower = Screens.withText("減少")!!
        // The lower button's centre in window coordinates, where the synthetic touch lands.
        val at = IntArray(2).also { lower.getLocationInWindow(it) }
        val x = at[0] + lower.width / 2f
        val y = at[1] + lower.height / 2f
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // The touch is dispatched from the root view, so it travels down to the button as a real
        // touch would.
        lower.rootView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding for 200 ms past the long-press timeout lets the long press fire before the
        // finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        lower.rootView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // Lets anything the release queued run before the stake is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two raises the stake is 100, and one step of 50 down gives 50; an extra click from
        // the release would show 0.
        assertEquals("a long press from 100 lowers the stake one step", "50",
            (lower.parent as View).findViewById<TextView>(R.id.explore_onboarding_dialog_title_text).text.toString())
    }

    /** A records row shown again for a record that holds no options keeps none of the record it showed before. */
    @Test
    fun aRecordWithoutOptionsShowsNoOtherRecordsOptions() {
        Member.signIn("0912000024")
        val page = open(Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", 27))
        val list = Screens.waitFor { page.findViewById<RecyclerView>(R.id.rv_monster_guess_records) }!!
        // Gson parses two records: the first has one option, and the second has no items field at
        // all. item_type is set to 1 to match the view type the row is created with below.
        val records = Gson().fromJson("""[{"bet_id": 1, "bet_name": "本週發票王猜猜", "message": "等待開獎", "items": [{"title": "超商", "amount": 100}]},
            {"bet_id": 2, "bet_name": "週末猜猜", "message": "等待開獎"}]""", Array<GuessRecordInfo>::class.java).onEach { it.item_type = 1 }
        val adapter = GuessRecordAdapter(page).apply { guessRecords = records.toList() }
        val row = adapter.createViewHolder(list, 1)
        // One view holder is bound first to the record with an option and then to the one without,
        // as happens when the list recycles a row.
        adapter.bindViewHolder(row, 0)
        val before = row.binding.itemsContainer.childCount
        adapter.bindViewHolder(row, 1)
        assertEquals("the first record shows its option, the second none", "1 0", "$before ${row.binding.itemsContainer.childCount}")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
