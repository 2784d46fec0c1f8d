/*
 * Two-tab container that switches between a RedemptionRecordFragment (tab 0) and a
 * RedemptionRecordFragment2 (tab 1) inside storeTabContainer. onCreateView clears any children
 * left from an earlier view, makes fresh instances and selects tab 0; the tab views call selectTab
 * through onClick. selectTab restyles the tab headers and uses currentFragment and selectedTab to
 * decide what to do. It adds the chosen fragment the first time and afterwards only hides and
 * shows, so each child keeps its state between switches.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import base.BaseFragment;

import galdenia.mtel.loyalty.R;

public class StoreTabFragment extends BaseFragment implements View.OnClickListener {
    public RedemptionRecordFragment storeFragment;
    public RedemptionRecordFragment2 giftFragment;
    public TextView storeTab;
    public TextView giftTab;
    public View storeTabIndicator;
    public View giftTabIndicator;
    /**
     * -1 means no tab has been chosen yet; it is reset in onCreateView so the first selectTab
     * always counts as a change.
     */
    public int selectedTab = -1;
    public View rootView;
    /**
     * Child fragment now shown; null until the first selectTab adds one.
     */
    public BaseFragment currentFragment;

    @Override
    public void loadData() {
    }

    public final void selectTab(int index) {

        BaseFragment selectedFragment = null;
        switch (index) {
            case 0:
                // Re-selecting the tab already shown leaves selectedFragment null, so only the
                // header styling is reapplied and no transaction runs; case 1 works the same way.
                if (selectedTab != 0) {
                    selectedFragment = storeFragment;
                }
                storeTabIndicator.setVisibility(View.VISIBLE);
                giftTabIndicator.setVisibility(View.INVISIBLE);
                storeTab.setTextColor(getResources().getColor(R.color.indicator));
                storeTab.setTypeface(Typeface.DEFAULT_BOLD);
                giftTab.setTextColor(getResources().getColor(R.color.font_color));
                giftTab.setTypeface(Typeface.DEFAULT);
                break;
            case 1:
                if (selectedTab != 1) {
                    selectedFragment = giftFragment;
                }
                storeTabIndicator.setVisibility(View.INVISIBLE);
                giftTabIndicator.setVisibility(View.VISIBLE);
                storeTab.setTextColor(getResources().getColor(R.color.font_color));
                storeTab.setTypeface(Typeface.DEFAULT);
                giftTab.setTextColor(getResources().getColor(R.color.indicator));
                giftTab.setTypeface(Typeface.DEFAULT_BOLD);
                break;

        }

        // With no current fragment the chosen one is added directly; otherwise a switch happens
        // only to a different, non-null fragment.
        BaseFragment previousFragment = currentFragment;
        if (previousFragment != null) {
            if ((selectedFragment != null) && (previousFragment != selectedFragment)) {
                // loadData runs on the incoming fragment before its transaction is committed.
                selectedFragment.loadData();
                currentFragment = selectedFragment;
                // The first visit adds the fragment and hides the old one; later visits reuse it
                // with show. For example, going from 0 to 1 adds the gift list, and going from 1
                // back to 0 only shows the store list again.
                if (!selectedFragment.isAdded()) {
                    selectedFragment.toString();
                    androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.hide(previousFragment);
                    // adds the fragment to the container
                    transaction.add(R.id.storeTabContainer, selectedFragment);
                    // commitAllowingStateLoss lets the switch go through even after state has been
                    // saved, at the cost of the change possibly being lost on restore.
                    transaction.commitAllowingStateLoss();
                } else {
                    selectedFragment.toString();
                    androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.hide(previousFragment);
                    transaction.show(selectedFragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        } else {
            currentFragment = selectedFragment;
            androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.storeTabContainer, selectedFragment);
            transaction.commitAllowingStateLoss();
        }
        // The index is recorded for every call, even one outside 0 and 1; such an index styles
        // nothing and selects no fragment.
        selectedTab = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_tab, container, false);
        if (isAdded()) {
            getActivity();
            // When the view is recreated, the old children may still be attached, so they are
            // removed before new instances replace them.
            if (storeFragment != null) {
                androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (storeFragment.isAdded()) {
                    transaction.remove(storeFragment);
                }
                if (giftFragment != null && giftFragment.isAdded()) {
                    transaction.remove(giftFragment);
                }
                transaction.commitAllowingStateLoss();
            }
            // Resetting both trackers makes selectTab(0) take the first-add branch for the new
            // store fragment.
            currentFragment = null;
            selectedTab = -1;
            storeFragment = new RedemptionRecordFragment();
            giftFragment = new RedemptionRecordFragment2();
            storeTab = rootView.findViewById(R.id.storeTabView);
            giftTab = rootView.findViewById(R.id.giftTabView);
            storeTabIndicator = rootView.findViewById(R.id.storeTabIndicatorView);
            giftTabIndicator = rootView.findViewById(R.id.giftTabIndicatorView);

            giftTab.setOnClickListener(this);
            storeTab.setOnClickListener(this);
            selectTab(0);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the two tab views are routed; other ids are ignored.
        switch (v.getId()) {
            case R.id.storeTabView:
                selectTab(0);
                break;
            case R.id.giftTabView:
                selectTab(1);
                break;
        }
    }
}
