/*
 * Binds LotteryInfo entries from items into rows, one row per entry, each showing an image, a
 * count, the award name and a formatted draw time. LotteryViewHolder looks up its four views once
 * in its constructor, and they are reused across binds. Each row's click goes through a
 * LotteryClickListener built with this adapter and the row position.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.lotterInfo.LotteryInfo;
import app.loyalty.rewards.RaffleListFragment;

import java.util.ArrayList;

public final class LotteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<LotteryInfo> items;
    public RaffleListFragment listener;

    public static final class LotteryViewHolder extends RecyclerView.ViewHolder {
        public final TextView awardName;
        public final TextView count;
        public final TextView drawTime;
        public final ImageView image;

        public LotteryViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.lottery_adapter_image);
            this.count = (TextView) view.findViewById(R.id.tv_lottery_list_count);
            this.awardName = (TextView) view.findViewById(R.id.tv_lottery_list_title);
            this.drawTime = (TextView) view.findViewById(R.id.tv_lottery_list_time);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LotteryViewHolder lotteryViewHolder = (LotteryViewHolder) viewHolder;
        ArrayList<LotteryInfo> arrayList = this.items;
        // The image URL is loaded into the row image through CommonUtils.loadImageInto, using the
        // row view's own context.
        CommonUtils.loadImageInto(lotteryViewHolder.itemView.getContext(), lotteryViewHolder.image, arrayList.get(i).getImage_url(), "height", i > arrayList.size());
        lotteryViewHolder.count.setText(String.valueOf(arrayList.get(i).getCount()));
        lotteryViewHolder.awardName.setText(arrayList.get(i).getAward_name());
        // The draw time is passed as the single format argument of the lottery_draw_time string
        // resource.
        lotteryViewHolder.drawTime.setText(lotteryViewHolder.itemView.getContext().getString(R.string.lottery_draw_time, new Object[]{arrayList.get(i).getDraw_time()}));
        // A fresh listener on each bind keeps the captured position in step with the row after
        // recycling.
        lotteryViewHolder.itemView.setOnClickListener(new LotteryClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LotteryViewHolder(LayoutUtils.inflate(viewGroup, R.layout.item_lottery, viewGroup, false));
    }
}
