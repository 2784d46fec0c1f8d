package galdenia.mtel.loyalty.activity;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

/**
 * 底部選單色調狀態觀察者
 *
 * true 時替換圖示並將標題上色，false 時還原圖示與標題文字
 */
public final class MainMenuTintObserver implements Observer<Boolean> {

    public final MainActivity activity;

    public MainMenuTintObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Updates four bottom-nav items plus one extra item by resource id. Two of them get the same
     * icon pair whatever the flag.
     */
    @Override
    public void onChanged(Boolean isRedTheme) {
        MenuItem menuItem = activity.bottomNav.getMenu().findItem(2131298181);
        MenuItem menuItem2 = activity.bottomNav.getMenu().findItem(2131298185);
        MenuItem menuItem3 = activity.bottomNav.getMenu().findItem(2131298184);
        MenuItem menuItem4 = activity.bottomNav.getMenu().findItem(2131298182);

        ExtensionKt.setMenuIcon(activity.bottomNav.getMenu().findItem(2131298177), 2131230937, 2131230938);
        ExtensionKt.setMenuIcon(menuItem4, 2131230943, 2131230944);

        if (isRedTheme) {
            ExtensionKt.setMenuIcon(menuItem, 2131230940, 2131230941);
            SpannableString spannableString = new SpannableString(menuItem.getTitle());
            // The color covers the whole title, from 0 to its length, with flags 0.
            spannableString.setSpan(new ForegroundColorSpan(
                    activity.getResources().getColor(2131099718)), 0, spannableString.length(), 0);
            menuItem.setTitle(spannableString);

            ExtensionKt.setMenuIcon(menuItem2, 2131230950, 2131230951);
            SpannableString spannableString2 = new SpannableString(menuItem2.getTitle());
            spannableString2.setSpan(new ForegroundColorSpan(
                    activity.getResources().getColor(2131099718)), 0, spannableString2.length(), 0);
            menuItem2.setTitle(spannableString2);

            ExtensionKt.setMenuIcon(menuItem3, 2131230946, 2131230947);
            SpannableString spannableString3 = new SpannableString(menuItem3.getTitle());
            spannableString3.setSpan(new ForegroundColorSpan(
                    activity.getResources().getColor(2131099718)), 0, spannableString3.length(), 0);
            menuItem3.setTitle(spannableString3);
        } else {
            // The false branch sets plain strings, which drops any color span left by the true
            // branch. That is the only way the color is reset.
            ExtensionKt.setMenuIcon(menuItem, 2131230939, 2131230942);
            menuItem.setTitle(activity.getString(2131953065));

            ExtensionKt.setMenuIcon(menuItem2, 2131230949, 2131230952);
            menuItem2.setTitle(activity.getString(2131953570));

            ExtensionKt.setMenuIcon(menuItem3, 2131230945, 2131230948);
            menuItem3.setTitle(activity.getString(2131953569));
        }
    }
}
