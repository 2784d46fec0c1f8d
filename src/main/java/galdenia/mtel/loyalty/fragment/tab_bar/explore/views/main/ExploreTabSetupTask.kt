/*
 * Sets up the explore main tabs when run. It first flushes pending transactions unless state is
 * saved, then removes any featured or act-list fragments left in the activity's fragment manager.
 * After that it installs a fresh pager adapter on the same manager, selects tab 0, and binds tab
 * titles through TabLayoutMediator. Stale fragments are removed before the new adapter starts
 * creating pages.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist.ExploreActListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured.ExploreFeaturedFragment

class ExploreTabSetupTask(private val fragment: ExploreMainFragment) : Runnable {
  override fun run() {
    fragment.apply {
      // Flushing first makes the fragments list below include fragments added by pending
      // transactions. The flush is skipped once state is saved.
      if (!(requireActivity().supportFragmentManager.isStateSaved)) {
        requireActivity().supportFragmentManager.executePendingTransactions()
      }
      val fragmentList = requireActivity().supportFragmentManager.fragments
      // Remove featured and act-list fragments still held by the activity's fragment manager
      val memoryLeakFragments = fragmentList.filter { it is ExploreFeaturedFragment || it is ExploreActListFragment }
      if (memoryLeakFragments.isNotEmpty()) {
        // commitAllowingStateLoss lets the removal go through even when state is already saved,
        // which is the case where the flush above was skipped.
        requireActivity().supportFragmentManager.beginTransaction().apply {
          memoryLeakFragments.forEach { remove(it) }
        }.commitAllowingStateLoss()
      }

      val viewPager = binding.pager
      val tabLayout = binding.tabLayout
      viewPager.isSaveEnabled = false // 不儲存狀態
      viewPager.adapter = ExploreMainPagerAdapter(
        requireActivity().supportFragmentManager, requireActivity().lifecycle
      )
      viewPager.isUserInputEnabled = false // 禁止滑動
      // This keeps up to two pages on each side of the current page alive.
      viewPager.offscreenPageLimit = 2

      onTabSelected(0)

      // Clearing drops listeners left by an earlier run before the mediator attaches its own, so
      // rerunning this task does not stack them.
      tabLayout.clearOnTabSelectedListeners()
      TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        tab.apply {
          // Clearing any custom view lets the plain text title show.
          customView = null
          text = getString(
            getExploreTitle(
              requireActivity() as AppCompatActivity, position,
              requireActivity().resources
            )
          )
        }
      }.attach()
    }
  }
}
