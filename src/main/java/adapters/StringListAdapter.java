/*
 * A RecyclerView adapter that shows a string array, one string per row, in item_string_list
 * layouts. All rows share the single optional click listener in itemClickListener. The listener
 * must tell rows apart from the clicked view, since it gets no position.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;

public final class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View.OnClickListener itemClickListener;
    /**
     * The count and row texts are read from this array, so it must be non-null while the adapter
     * is attached.
     */
    public String[] items;

    public StringListAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        StringViewHolder stringViewHolder = (StringViewHolder) viewHolder;
        stringViewHolder.label.setText(items[index]);
        View.OnClickListener clickListener = itemClickListener;
        // A null listener leaves the label untouched, so a recycled row keeps any listener set on
        // it earlier.
        if(clickListener != null){
            stringViewHolder.label.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutUtils.inflate(viewGroup, R.layout.item_string_list, viewGroup, false);
        StringViewHolder viewHolder = new StringViewHolder(view);
        // label is assigned here, after construction, so it is set on every holder before any bind
        // uses it.
        viewHolder.label = view.findViewById(R.id.label);
        // Every label is marked selected once, when its row is created.
        viewHolder.label.setSelected(true);
        return viewHolder;
    }

    public final class StringViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public StringViewHolder(View view) {
            super(view);
        }
    }
}
