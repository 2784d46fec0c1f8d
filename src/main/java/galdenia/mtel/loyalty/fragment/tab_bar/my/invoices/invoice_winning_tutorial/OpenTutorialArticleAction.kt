/*
 * Click action for the not-bound-account tutorial that logs an analytics event and then opens a
 * tutorial article in the browser.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.utils.PageLauncher

class OpenTutorialArticleAction(
  val fragment: InvWinningTutorialNotBindAccountFragment,
) : Function1<View, Unit> {

  operator override fun invoke(view: View) {
    SelectContentLogger.logSelectContent("載具領獎教學", "查看忘記驗證碼教學文章")
    // If the fragment has no context at that moment, only the log runs and no browser opens.
    fragment.context?.let { PageLauncher.openInBrowser(it, "https://lihi.cc/mMkEr") }
  }
}
