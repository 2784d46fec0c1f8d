/*
 * A RecyclerView adapter for a member's coin records. Each row shows the record's name and
 * creation time, plus an amount whose icon, color and value depend on the acquire type. The caller
 * must set the public coins list and the activity in fragmentManager before the adapter is bound.
 * That activity is the Context used for drawables and colors.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_member_redemption_record.CoinData;

import java.util.ArrayList;

public final class CoinRecordAdapter extends RecyclerView.Adapter {

    /**
     * The list read by getItemCount and onBindViewHolder. It must be non-null before the
     * RecyclerView asks for a count.
     */
    public ArrayList<CoinData> coins;
    /**
     * Despite its name this holds an activity, used only as a Context for resources.
     */
    public FragmentActivity fragmentManager;

    @Override
    public int getItemCount() {
        return coins.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // The cast holds because onCreateViewHolder only ever creates CoinViewHolder instances.
        CoinViewHolder coinViewHolder = (CoinViewHolder) viewHolder;
        // 取得 ctx
        Context ctx = fragmentManager;
        // 取得 info
        View itemView = coinViewHolder.itemView;
        TextView amountView = coinViewHolder.amountView;
        // 塞資訊
        itemView.setTag(R.id.info, i);
        itemView.setTag(R.id.info_model, coins.get(i));
        coinViewHolder.nameView.setText(coins.get(i).getName());
        coinViewHolder.dateView.setText(coins.get(i).getCreate_time());
        // Acquire type 5 shows amount_price with the white coin icon in orange. Every other type
        // shows point with the dollar coin icon in red. Both branches set icon, color and text, so
        // a recycled row never keeps the other branch's look.
        if (coins.get(i).getAcquire_type() == 5) {
            amountView.setCompoundDrawablesWithIntrinsicBounds(ctx.getDrawable(R.drawable.white_dollar_coin_24), null, null, null);
            amountView.setTextColor(ctx.getResources().getColor(R.color.coinOrange));
            amountView.setText(String.valueOf(coins.get(i).getAmount_price()));
        } else {
            amountView.setCompoundDrawablesWithIntrinsicBounds(ctx.getDrawable(R.drawable.icon_dollar_coin), null, null, null);
            amountView.setTextColor(ctx.getResources().getColor(R.color.colorRed));
            amountView.setText(String.valueOf(coins.get(i).getPoint()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each row is inflated from item_record into the parent without attaching, as RecyclerView
        // requires.
        View view = LayoutUtils.inflate(viewGroup,R.layout.item_record,viewGroup,false);
        return new CoinViewHolder(view);
    }

    /**
     * Caches the three text views of an item_record row, so binding does no view lookups.
     */
    public static final class CoinViewHolder extends RecyclerView.ViewHolder {

        public final TextView amountView;

        public final TextView nameView;

        public final TextView dateView;

        public CoinViewHolder(View view) {
            super(view);
            amountView = view.findViewById(R.id.tvRecordAmount);
            nameView = (TextView) view.findViewById(R.id.tvRecordName);
            dateView = view.findViewById(R.id.tvRecordTime);
        }
    }
}
