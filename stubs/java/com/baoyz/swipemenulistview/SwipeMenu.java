// Stand-in for com.baoyz.swipemenulistview.SwipeMenu (SwipeMenuListView library, not served here):
// the buttons a SwipeMenuCreator puts in one row's menu.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public List<SwipeMenuItem> getItems() {
        return items;
    }
}
