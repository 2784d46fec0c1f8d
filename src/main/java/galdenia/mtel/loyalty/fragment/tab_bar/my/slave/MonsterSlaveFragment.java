package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapters.ImagePagerAdapter;

import base.BaseFragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;

/**
 * Full-screen introduction of the monster slaves (AnyActivity type 32): four pages turned by the
 * next link, which on the last page stores "slave_intro" as false and closes the page, and a link
 * to the slave FAQ.
 */
public class MonsterSlaveFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public final int[] pageImages = {R.drawable.monster_slave_intro_01, R.drawable.monster_slave_intro_02,
            R.drawable.monster_slave_intro_03, R.drawable.monster_slave_intro_04};
    public ViewPager pager;
    public TextView nextButton;
    public TextView moreButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_monster_slave, container, false);
        this.pager = rootView.findViewById(R.id.vp_monster_slave_intro);
        this.nextButton = rootView.findViewById(R.id.tv_monster_slave_intro_next);
        this.moreButton = rootView.findViewById(R.id.tv_monster_slave_intro_more);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
        pagerAdapter.activity = getActivity();
        pagerAdapter.imageResIds = this.pageImages;
        this.pager.setAdapter(pagerAdapter);
        this.pager.addOnPageChangeListener(this);
        this.nextButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_monster_slave_intro_more) {
            PageLauncher.openFaq(getActivity(), FaqAccessType.FreshDesk.SLAVE);
        } else if (id == R.id.tv_monster_slave_intro_next) {
            int page = this.pager.getCurrentItem();
            if (page < this.pageImages.length - 1) {
                this.pager.setCurrentItem(page + 1);
            } else if (getActivity() != null) {
                getActivity().getSharedPreferences(getActivity().getPackageName(), 0).edit().putBoolean("slave_intro", false).apply();
                getActivity().finish();
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /** The last page turns the next link into the start link. */
    @Override
    public final void onPageSelected(int position) {
        this.nextButton.setText(position == this.pageImages.length - 1 ? R.string.monster_slave_intro_start : R.string.monster_slave_intro_next);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
