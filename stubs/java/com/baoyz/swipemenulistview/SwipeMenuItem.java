// Stand-in for com.baoyz.swipemenulistview.SwipeMenuItem (SwipeMenuListView library, not served here):
// one button of a row's swipe menu.
package com.baoyz.swipemenulistview;

/**
 * Unlike the library's item, this stub has no icon, background or id and is made without a
 * context.
 */
public class SwipeMenuItem {
    private int width;
    private String title;
    private int titleSize;
    private int titleColor;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
