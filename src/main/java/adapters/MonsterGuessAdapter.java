/*
 * RecyclerView adapter for the options of a guess. options sets the row count, titles, icons and
 * colors. betOptions is read at the same position for the row's current bet amount. info supplies
 * the bet unit. Each bind tags the row with its position and option, loads the icon, applies the
 * color (white when the color string is empty) and resets the status views. It then attaches
 * click, long-click and touch listeners to the two buttons. The long-press pair and
 * RepeatPressTimer share the holder's pressed, longPressed and repeatDelay fields.
 */
package adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MonsterGuessItemView;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_info.MonsterGuessInfo;

import java.util.ArrayList;
import java.util.List;

public final class MonsterGuessAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Raw list whose elements are cast to ApiPost.Bet_optionBean. It must have an entry at every
     * position that options has.
     */
    public ArrayList betOptions;
    /**
     * Its bet amount is the unit handed to both button click listeners.
     */
    public MonsterGuessInfo info;
    public List<MonsterGuessInfo.OptionBean> options;
    public FragmentActivity fragmentActivity;

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    /**
     * Set on each row view at creation; onBindViewHolder then replaces the row's click listener
     * with BetOptionClickListener.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MonsterGuessViewHolder holder = (MonsterGuessViewHolder) viewHolder;
        View view = holder.itemView;
        MonsterGuessItemView guessItem = holder.guessItem;
        View leftButton = holder.leftButton;
        View rightButton = holder.rightButton;
        
        // The position and option are stored as view tags, so code holding only the view can find
        // which option it shows.
        view.setTag(R.id.recyclerViewPosition, i);
        holder.itemView.setTag(R.id.recyclerViewItem, this.options.get(i));
        FragmentActivity fragmentActivity = this.fragmentActivity;
        CommonUtils.loadImageInto(fragmentActivity, holder.icon, this.options.get(i).getIcon_url(), "both", i > this.options.size());
        String colorCode = ExtensionKt.toValidColorString(this.options.get(i).getColor_code());
        // An empty result from toValidColorString falls back to white; any other value goes
        // through Color.parseColor.
        if (colorCode.isEmpty()) {
            guessItem.setColor(androidx.core.content.ContextCompat.getColor(fragmentActivity, R.color.white));
        } else {
            guessItem.setColor(Color.parseColor(colorCode));
        }
        guessItem.setText(this.options.get(i).getTitle());
        // Visibility is reset on every bind because a recycled holder may carry state from another
        // row.
        holder.markIcon.setVisibility(View.VISIBLE);
        holder.statusText.setVisibility(View.GONE);
        holder.amountText.setVisibility(View.GONE);
        holder.hintText.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new BetOptionClickListener(this, holder, i));
        // A one-element array gives both button click listeners the same mutable amount, so a
        // change made through one is seen by the other.
        int[] currentBet = {((ApiPost.Bet_optionBean) this.betOptions.get(i)).getBet_amount()};
        int betUnit = info.getBet_amount();
        rightButton.setOnClickListener(new BetIncreaseClickListener(betUnit, i, holder, this, currentBet));
        // The right button uses its own long-press and touch listeners; the left button uses
        // GuessLongPressListener and GuessTouchListener.
        rightButton.setOnLongClickListener(new BetLongClickListener(this, holder));
        rightButton.setOnTouchListener(new TouchReleaseListener(holder));
        leftButton.setOnClickListener(new BetAmountClickListener(betUnit, i, holder, this, currentBet));
        leftButton.setOnLongClickListener(new GuessLongPressListener(this, holder));
        leftButton.setOnTouchListener(new GuessTouchListener(holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutUtils.inflate(viewGroup, R.layout.item_monster_guess, viewGroup, false);
        MonsterGuessViewHolder monsterGuessViewHolder = new MonsterGuessViewHolder(inflate);
        inflate.setOnClickListener(this);
        return monsterGuessViewHolder;
    }

    /**
     * Caches the row's views and the press state used by the repeat-click listeners and
     * RepeatPressTimer.
     */
    public static final class MonsterGuessViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final MonsterGuessItemView guessItem;
        public final ImageView icon;
        public final ImageView markIcon;
        public final TextView statusText;
        public final TextView amountText;
        public final TextView hintText;
        public final ConstraintLayout root;
        public boolean pressed;
        /**
         * Set by GuessLongPressListener and cleared by GuessTouchListener on release or cancel.
         */
        public boolean longPressed;
        /**
         * Delay in milliseconds for the next repeat. It starts at 1000 and RepeatPressTimer
         * shrinks it while a button is held.
         */
        public long repeatDelay;
        public final View rightButton;
        public final View leftButton;


        public MonsterGuessViewHolder(View view) {
            super(view);
            this.pressed = false;
            this.longPressed=false;
            this.repeatDelay = 1000L;
            this.guessItem = (MonsterGuessItemView) view.findViewById(R.id.guess_item);
            this.icon = (ImageView) view.findViewById(R.id.icon);
            this.markIcon = (ImageView) view.findViewById(R.id.mark_icon);
            this.statusText = (TextView) view.findViewById(R.id.status_text);
            this.amountText = (TextView) view.findViewById(R.id.amount_text);
            this.hintText = (TextView) view.findViewById(R.id.hint_text);
            this.root = (ConstraintLayout) view.findViewById(R.id.root);
            this.rightButton = view.findViewById(R.id.right_button);
            this.leftButton = view.findViewById(R.id.left_button);
            this.titleText = (TextView) view.findViewById(R.id.explore_onboarding_dialog_title_text);
        }
    }
}
