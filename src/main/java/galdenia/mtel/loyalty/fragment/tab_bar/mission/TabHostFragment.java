/*
 * Hosts five pages in a ViewPager2 under a TabLayout: four GuessListFragment lists with
 * currentPage 1 to 4, followed by a MonsterGuessRecordFragment. TabLayoutMediator links tabs to
 * pages, with titles from the tab_titles array. Pages change only through tab taps, where
 * onTabSelected moves the pager and calls loadData on the page at that position. The tab strip's
 * margins are then adjusted by hand.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import adapters.FragmentPageAdapter;
import base.BaseFragment;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public class TabHostFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    public TabLayout tabLayout;
    public View rootView;
    public ViewPager2 viewPager;
    /**
     * Pages in tab order; the index used in onTabSelected must match the pager and title
     * positions. The list is final and outlives a recreated view, which is why onCreateView clears
     * it before refilling it.
     */
    public final ArrayList pageFragments;
    public String[] tabTitles;

    public TabHostFragment() {
        this.pageFragments = new ArrayList<>();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // For example, tapping the fifth tab (position 4) shows the MonsterGuessRecordFragment and
        // calls its loadData.
        this.viewPager.setCurrentItem(tab.getPosition());
        ((BaseFragment) this.pageFragments.get(tab.getPosition())).loadData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_tab_host, container, false);
        if (isAdded()) {
            this.viewPager = this.rootView.findViewById(R.id.vp_view_pager);
            this.tabLayout = this.rootView.findViewById(R.id.tl_tab_bar);
            // Both views are required; if either is missing from the layout, no pages or tabs are
            // set up.
            if (this.viewPager != null && this.tabLayout != null) {
                // Keeps one page on each side of the current page alive off screen.
                this.viewPager.setOffscreenPageLimit(1);
                this.tabTitles = getResources().getStringArray(R.array.tab_titles);
                GuessListFragment now = new GuessListFragment();
                GuessListFragment soon = new GuessListFragment();
                GuessListFragment done = new GuessListFragment();
                GuessListFragment failed = new GuessListFragment();
                MonsterGuessRecordFragment record = new MonsterGuessRecordFragment();
                // currentPage gives each list its number, and every list also gets a reference to
                // the shared pager.
                now.currentPage = 1;
                soon.currentPage = 2;
                done.currentPage = 3;
                failed.currentPage = 4;
                now.viewPager = this.viewPager;
                soon.viewPager = this.viewPager;
                done.viewPager = this.viewPager;
                failed.viewPager = this.viewPager;
                this.pageFragments.clear();
                this.pageFragments.add(now);
                this.pageFragments.add(soon);
                this.pageFragments.add(done);
                this.pageFragments.add(failed);
                this.pageFragments.add(record);

                FragmentPageAdapter adapter = new FragmentPageAdapter(this, this.pageFragments);

                this.viewPager.setAdapter(adapter);
                // Swiping is off, so pages change only through tab selection handled in onTabSelected.
                this.viewPager.setUserInputEnabled(false);
                // Runs after the adapter is set. Each tab takes its title from tabTitles by
                // position through TabConfigStrategy.
                // Listening before the tabs are attached, so that the first tab's selection loads its list.
                this.tabLayout.addOnTabSelectedListener(this);
                // Attaching creates the tab views, so the margin loop below must come after it.
                new TabLayoutMediator(this.tabLayout, this.viewPager, new TabConfigStrategy(this)).attach();

                // The TabLayout's first child is the strip that holds one view per tab. Only tabs
                // whose layout params support margins are changed.
                ViewGroup tabStrip = (ViewGroup) this.tabLayout.getChildAt(0);
                if (tabStrip != null) {
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        ViewGroup.LayoutParams params = tabView.getLayoutParams();
                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                            // The first tab gets a 12 dp start margin and the others get none.
                            // Every tab gets an 8 dp end margin, converted to pixels and truncated
                            // to int.
                            marginParams.setMarginStart(i == 0 ? (int) CommonUtils.dpToPx(12.0F) : 0);
                            marginParams.setMarginEnd((int) CommonUtils.dpToPx(8.0F));
                            tabView.setLayoutParams(marginParams);
                        }
                    }
                }
            }
        }
        return this.rootView;
    }
}
