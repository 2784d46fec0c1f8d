/*
 * Observer that restyles the bottom navigation according to a boolean flag. The home and more
 * items get the same icon pair in both states. When the flag is true, the invoice, task and store
 * items switch to offline icons, with titles tinted in the selected menu color. When it is false,
 * they get their normal icons and plain string titles. Each update looks the menu items up fresh
 * from bottomNav.
 */
package galdenia.mtel.loyalty.activity;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.R;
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

    @Override
    public void onChanged(Boolean isRedTheme) {
        // The menu must contain all five ids, because the returned items are used without null
        // checks.
        MenuItem menuItem = activity.bottomNav.getMenu().findItem(R.id.navigation_invoice);
        MenuItem menuItem2 = activity.bottomNav.getMenu().findItem(R.id.navigation_task);
        MenuItem menuItem3 = activity.bottomNav.getMenu().findItem(R.id.navigation_store);
        MenuItem menuItem4 = activity.bottomNav.getMenu().findItem(R.id.navigation_more);

        // Home and more are set before the branch, so they look the same whatever the flag is.
        ExtensionKt.setMenuIcon(activity.bottomNav.getMenu().findItem(R.id.navigation_home), R.drawable.bot_nav_home, R.drawable.bot_nav_home_png);
        ExtensionKt.setMenuIcon(menuItem4, R.drawable.bot_nav_more, R.drawable.bot_nav_more_png);

        if (isRedTheme) {
            ExtensionKt.setMenuIcon(menuItem, R.drawable.bot_nav_invoice_offline, R.drawable.bot_nav_invoice_offline_png);
            // Wraps the current title in a SpannableString and colors every character from 0 to
            // its length with one foreground span; the same three steps repeat for the task and
            // store items.
            SpannableString spannableString = new SpannableString(menuItem.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.menu_item_selected)), 0, spannableString.length(), 0);
            menuItem.setTitle(spannableString);

            ExtensionKt.setMenuIcon(menuItem2, R.drawable.bot_nav_task_offline, R.drawable.bot_nav_task_offline_png);
            SpannableString spannableString2 = new SpannableString(menuItem2.getTitle());
            spannableString2.setSpan(new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.menu_item_selected)), 0, spannableString2.length(), 0);
            menuItem2.setTitle(spannableString2);

            ExtensionKt.setMenuIcon(menuItem3, R.drawable.bot_nav_store_offline, R.drawable.bot_nav_store_offline_png);
            SpannableString spannableString3 = new SpannableString(menuItem3.getTitle());
            spannableString3.setSpan(new ForegroundColorSpan(
                    activity.getResources().getColor(R.color.menu_item_selected)), 0, spannableString3.length(), 0);
            menuItem3.setTitle(spannableString3);
        } else {
            // Resetting the titles from string resources drops the color span added in the true
            // branch; note that the task item's title comes from tab_explore.
            ExtensionKt.setMenuIcon(menuItem, R.drawable.bot_nav_invoice, R.drawable.bot_nav_invoice_png);
            menuItem.setTitle(activity.getString(R.string.tab_invoice));

            ExtensionKt.setMenuIcon(menuItem2, R.drawable.bot_nav_task, R.drawable.bot_nav_task_png);
            menuItem2.setTitle(activity.getString(R.string.tab_explore));

            ExtensionKt.setMenuIcon(menuItem3, R.drawable.bot_nav_store, R.drawable.bot_nav_store_png);
            menuItem3.setTitle(activity.getString(R.string.tab_store));
        }
    }
}
