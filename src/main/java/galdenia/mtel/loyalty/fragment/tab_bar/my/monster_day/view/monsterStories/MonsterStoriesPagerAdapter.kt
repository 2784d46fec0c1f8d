/*
 * Supplies one StoryBookListFragment page per book category to a ViewPager2 and hands each page
 * its category id through fragment arguments.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import galdenia.mtel.loyalty.model.monster_day.BookCategory

class MonsterStoriesPagerAdapter(
    private val bookCategories: List<BookCategory>, fragment: MonsterStoriesFragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = bookCategories.size

    override fun createFragment(position: Int): Fragment {
        val categoryId = bookCategories[position].categoryId
        val fragment = StoryBookListFragment()
        fragment.arguments = Bundle().apply {
            // This is the same key StoryBookListViewModel reads from SavedStateHandle. If only one
            // side changes, the list loads category 0.
            putInt("ARG_CATEGORY_ID", categoryId)
        }

        return fragment
    }
}
