package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * Serves two unrelated callbacks. tabOwner must be an androidx.camera.view.e_2 when b is called
 * and a TabHostFragment when c is called.
 */
public final class TabConfigStrategy implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, CallbackToFutureAdapter.b_2 {
    public final Object tabOwner;

    public TabConfigStrategy(Object tabOwner) {
        this.tabOwner = tabOwner;
    }

    @Override
    public Object b(CallbackToFutureAdapter.a_2 completer) {
        ((androidx.camera.view.e_2) tabOwner).k.set(completer);
        return "textureViewImpl_waitForNextFrame";
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes tabTitles directly, so tab_titles needs at least one entry per page,
        // five in TabHostFragment.
        tab.setText(((TabHostFragment) tabOwner).tabTitles[position]);
    }
}
