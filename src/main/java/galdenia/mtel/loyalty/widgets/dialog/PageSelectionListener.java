/*
 * Records the page a user lands on in a WidgetSelectDialog; scroll events are ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectionListener implements ViewPager.OnPageChangeListener {
    public final WidgetSelectDialog owner;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    public PageSelectionListener(WidgetSelectDialog widgetSelectDialog) {
        this.owner = widgetSelectDialog;
    }

    @Override
    public final void onPageSelected(int i) {
        // Only the final selected index is kept, overwriting the previous one.
        this.owner.selectedIndex = i;
    }
}
