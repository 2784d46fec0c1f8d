// Stand-in for com.baoyz.swipemenulistview.SwipeMenuAdapter (SwipeMenuListView library, not served here):
// wraps the list's adapter, putting each row's view in a SwipeMenuLayout with the menu of the list's creator.
package com.baoyz.swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class SwipeMenuAdapter implements WrapperListAdapter {
    private final ListAdapter adapter;
    private final SwipeMenuListView listView;

    SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    /**
     * Unlike the library's adapter, which builds a row's menu only when it first makes the row's
     * layout and gives that menu the row's view type, this stub asks the list's creator for a
     * fresh menu on every getView call and sets no view type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout
                ? (SwipeMenuLayout) convertView : new SwipeMenuLayout(parent.getContext(), listView);
        View content = adapter.getView(position, layout.getContentView(), parent);
        SwipeMenu menu = null;
        if (listView.getMenuCreator() != null) {
            menu = new SwipeMenu();
            listView.getMenuCreator().onCreateMenu(menu);
        }
        layout.bind(position, content, menu);
        return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
