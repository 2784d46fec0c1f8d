/*
 * Walks the user through four guide images in a ViewPager, with arrow buttons, a dot indicator, an
 * FAQ link and a skip button. currentPage mirrors the pager: arrow clicks change it and call
 * setCurrentItem, and onPageSelected, which fires for both arrow and swipe changes, stores the
 * page and sets which controls are visible. Skipping clears the slave_intro flag and closes the
 * activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import adapters.ImagePagerAdapter;

import base.BaseFragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;

public class SlaveIntroFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public View rootView;
    public ViewPager pager;
    public ImageView nextButton;
    public ImageView prevButton;
    public LinearLayout finishLayout;
    public TextView skipButton;
    public TextView faqButton;
    public TabLayout tabLayout;

    /**
     * Guide images in page order; the page count and last index, 4 and 3 here, come from this
     * array's length.
     */
    public final int[] pageImages = {R.drawable.guide_slave1, R.drawable.guide_slave2, R.drawable.guide_slave3, R.drawable.guide_slave4};
    public int currentPage = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_slave_intro, container, false);
        // Setup runs only while the fragment is attached; otherwise the bare layout is returned.
        if (isAdded()) {
            this.pager = (ViewPager) this.rootView.findViewById(R.id.pager_slave_instruction);
            this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tab_dot_indicator);
            this.nextButton = (ImageView) this.rootView.findViewById(R.id.image_next_page);
            this.prevButton = (ImageView) this.rootView.findViewById(R.id.image_prev_page);
            this.finishLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_done);
            this.skipButton = (TextView) this.rootView.findViewById(R.id.text_skip);
            this.faqButton = (TextView) this.rootView.findViewById(R.id.text_faq);
            this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tab_dot_indicator);
            // Passing false turns off the indicator's automatic refresh on adapter changes; the
            // adapter here is set once below.
            this.tabLayout.setupWithViewPager(this.pager, false);
            this.skipButton.setOnClickListener(this);
            this.nextButton.setOnClickListener(this);
            this.prevButton.setOnClickListener(this);
            this.faqButton.setOnClickListener(this);
            final FragmentActivity fragmentActivity = getActivity();
            final int[] pageImages = this.pageImages;
            // The activity and image ids are assigned before setAdapter, so the pager can build
            // its pages from them.
            final ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
            pagerAdapter.activity = fragmentActivity;
            pagerAdapter.imageResIds = pageImages;
            this.pager.setAdapter(pagerAdapter);
            this.pager.addOnPageChangeListener(this);
        }
        return this.rootView;
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_prev_page:
                // The arrows stop at the ends: previous does nothing on page 0, and next does
                // nothing on the last page.
                if (this.currentPage > 0) {
                    this.currentPage--;
                    this.pager.setCurrentItem(this.currentPage);
                    return;
                }
                return;
            case R.id.text_faq:
                // The FAQ opens only when the fragment has an activity to launch from.
                if (this.activity != null) {
                    PageLauncher.openFaq(this.activity, FaqAccessType.FreshDesk.SLAVE);
                    return;
                }
                return;
            case R.id.image_next_page:
                if (this.currentPage < this.pageImages.length - 1) {
                    this.currentPage++;
                    this.pager.setCurrentItem(this.currentPage);
                    return;
                }
                return;
            case R.id.text_skip:
                // The flag is written as false only while its stored value is still true; with no
                // activity the condition passes but nothing is written. It is stored in the shared
                // preferences file named after the package.
                if (this.activity == null ? true : StorageUtils.getSharedBoolean(this.activity, 0, "slave_intro", true)) {
                    if (this.activity != null) {
                        this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("slave_intro", false).apply();
                    }
                }
                // Skip closes the hosting activity whether or not the flag was written.
                if (getActivity() != null) {
                    getActivity().finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs for arrow-driven and swiped page changes alike, keeping currentPage in step with the
     * pager.
     */
    @Override
    public final void onPageSelected(int position) {
        this.currentPage = position;
        // On the last page, index 3 for four images, the done layout replaces the next arrow and
        // the dot indicator.
        if (position == this.pageImages.length - 1) {
            this.finishLayout.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.GONE);
            this.prevButton.setVisibility(View.VISIBLE);
            this.tabLayout.setVisibility(View.GONE);
            return;
        }
        this.finishLayout.setVisibility(View.GONE);
        this.nextButton.setVisibility(View.VISIBLE);
        // 8 and 0 are View.GONE and View.VISIBLE, so the previous arrow is hidden only on the
        // first page.
        this.prevButton.setVisibility(position == 0 ? 8 : 0);
        this.tabLayout.setVisibility(View.VISIBLE);
    }
}
