/*
 * Hosts a season ranking fragment and hands it a default period string built from the current
 * date.
 */
package galdenia.mtel.loyalty.activity

import android.os.Bundle
import androidx.fragment.app.commit
import app.databinding.ActivityBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.SeasonRankingFragment
import java.util.Calendar

class SeasonRankingActivity: BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ActivityBinding.inflate(layoutInflater).apply {
      setContentView(root)

      supportFragmentManager.commit {
        val fragment = SeasonRankingFragment().apply {
          arguments = Bundle().apply {
            putString("ARG_SEASON_PERIOD", PeriodProvider.defaultPeriod())
          }
        }
        replace(R.id.fragment_container, fragment)
      }
    }
  }

  object PeriodProvider {
    /**
     * @return the ROC year followed by the current two-month period's closing month, zero-padded.
     */
    fun defaultPeriod(): String {
      Calendar.getInstance().also { calendar ->
        val rocYear = calendar.get(Calendar.YEAR) - 1911
        // Calendar.MONTH is zero-based, hence the plus one; odd months move up to the even month
        // closing their pair, so March (3) becomes 4 and April stays 4.
        val monthOfYear = calendar.get(Calendar.MONTH).plus(1).let {
          if (it % 2 != 0) it.plus(1) else it
        }
        // Pads the month to two digits, so year 113 with month 4 gives "11304".
        return "$rocYear" + "%02d".format(monthOfYear)
      }
    }

  }
}
