/*
 * Runs a one-argument callback against one of three fragments, chosen by the clickType fixed at
 * construction. Type 0 opens the camera on the camera step. Type 1 takes a list result and refills
 * the quick-gift winning list, then either reloads the list or sets up the period options and the
 * last-three intro. Any other type finishes the web debug fragment's activity. The fragment passed
 * in must match the branch's cast, or invoke throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.getSharedBoolean
import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment
import galdenia.mtel.loyalty.fragment.webview.views.WebViewDebugTestFragment

class ActionLambda(
    private val fragment: Fragment,
    private val clickType: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (clickType) {
            0 -> {
                val fragment0 = fragment as NIQCameraStepFragment
                fragment0.openCamera()
            }

            1 -> {
                val fragment0 = fragment as QuickGiftFragment
                // A null result leaves the list and the screen untouched. The cast is unchecked,
                // so a list of any element type is accepted.
                val list = result as List<*>?

                if (list != null) {
                    val originalList = fragment0.winningList
                    // The list is cleared and refilled in place, so the fragment keeps the same
                    // list instance. Duplicate entries in the result are kept.
                    originalList.clear()
                    @Suppress("UNCHECKED_CAST")
                    originalList.addAll(list as Collection<Nothing>)

                    // An empty result fetches again through loadWinningList instead of filling
                    // period options. For example, a result of zero entries never reaches the
                    // intro logic.
                    if (originalList.isEmpty()) {
                        fragment0.loadWinningList()
                    } else {
                        fragment0.fillPeriodOptions(fragment0.winningList)
                        fragment0.binding!!.tvEnterLastThreeHint.isVisible = true

                        // If the stored flag is already true, a later result returns here. A null
                        // context skips this check and carries on.
                        val context = fragment0.context

                        // The intro is shown only once per install
                        if (context != null && context.getSharedBoolean(
                                0,
                                "NEED_SHOW_LAST_3_WINNING_INTRO",
                                false
                            )
                        ) return

                        // When the voice checkbox is unchecked, the method returns before the flag
                        // is written, so the intro can still run on a later result.
                        if (!fragment0.binding!!.quickVoiceCheckBox.isChecked) return

                        val sharedContext2 = fragment0.context
                        if (sharedContext2 != null) {
                            // Writes the flag under the same key that the check above reads, in
                            // the preferences file named after the package. apply() saves it
                            // asynchronously.
                            sharedContext2.getSharedPreferences(sharedContext2.packageName, Context.MODE_PRIVATE).edit()
                                .putBoolean("NEED_SHOW_LAST_3_WINNING_INTRO", true).apply()
                        }

                        fragment0.binding!!.clPrizeTrigger.visibility = View.VISIBLE
                        val activity = fragment0.activity as? AnyActivity

                        // The as? cast yields null when the host is not an AnyActivity, and then
                        // both the listener clearing and the title tint are skipped.
                        activity?.closeButton?.setOnClickListener(null)

                        activity?.titleContainer?.setBackgroundResource(R.color.color_black_a85)
                    }
                }
            }

            else -> {
                // Every clickType other than 0 or 1 falls here.
                val fragment0 = fragment as WebViewDebugTestFragment
                val activity = fragment0.activity
                activity?.finish()
            }
        }
    }
}
