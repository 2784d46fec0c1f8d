/*
 * RecyclerView adapter for the winner list. The caller must set winners, which gives the row count
 * and contents, and fragmentActivity, which is used for image loading and navigation.
 * onCreateViewHolder inflates the row and looks up its views once, storing them on the holder.
 * onBindViewHolder fills the winner badge, draw time, commodity name and image. It also attaches a
 * WinnerItemClickListener that opens the commodity's detail screen.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_winner_list.OpenInfo;

import java.util.ArrayList;

public final class WinnerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   
    public FragmentActivity fragmentActivity;
    public ArrayList<OpenInfo> winners;
    
    @Override
    public final int getItemCount() {
        return winners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FragmentActivity fragmentActivity = this.fragmentActivity;
        WinnerViewHolder holder = (WinnerViewHolder) viewHolder;
        ArrayList<OpenInfo> winners = this.winners;
        // The item is looked up by the holder's adapter position; the position parameter is used
        // only in the image-load flag below.
        OpenInfo item = winners.get(holder.getAdapterPosition());
        // INVISIBLE keeps the badge's space in the layout, so rows line up whether or not they
        // won.
        holder.winnerBadge.setVisibility(item.isIs_winner() ? View.VISIBLE : View.INVISIBLE);
        holder.timeText.setText(item.getDraw_time_text());
        holder.titleText.setText(item.getCommodity_name());
        ImageView image = holder.image;
        String commodity_image = item.getCommodity_image();
        // The final flag is true when there is no activity, and false for any in-range position.
        CommonUtils.loadImageInto(fragmentActivity, image, commodity_image, "height", fragmentActivity == null || position > winners.size());
        // A new listener on each bind, so a recycled row opens the commodity it currently shows.
        holder.container.setOnClickListener(new WinnerItemClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The views are found once here and cached on the holder, so binding does not search the
        // tree again.
        View view = LayoutUtils.inflate(parent, R.layout.item_winner_list, parent, false);
        WinnerViewHolder holder = new WinnerViewHolder(view);
        holder.image = view.findViewById(R.id.image);
        holder.winnerBadge = view.findViewById(R.id.winner_badge);
        holder.container = view.findViewById(R.id.container);
        holder.titleText = view.findViewById(R.id.commodity_name_text);
        holder.timeText = view.findViewById(R.id.time_text);
        return holder;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class WinnerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView winnerBadge;
        public ConstraintLayout container;
        public TextView titleText;
        public TextView timeText;

        public WinnerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
