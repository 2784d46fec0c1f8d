/*
 * Shows either postcards or blessing cards in a two-column grid with pull-to-refresh, chosen by
 * the "day_type" argument stored in cardType. onCreateView wires the views, adapter, layout
 * manager, scroll listener and click handler. fetchList then clears items and enqueues the
 * matching encrypted list request, whose callback refills items. The public fields are the state
 * shared with the helper classes. isAnimating is a lock shared by the click handler, layout
 * manager, content callback and animation listeners. selectedView, pictureUrl, cardName and
 * originalY carry data through the animation chain that playUnlockAnimation starts.
 */
package app.postcard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import base.BaseFragment;

import java.util.ArrayList;

import adapters.CardMultiItemAdapter;

public class PostcardListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final int DAY_TYPE_TODAY_CHALLENGE = 0;
    /**
     * 1 selects postcards; any other value, including the default 0, selects blessing cards.
     */
    public int cardType;
    public ConstraintLayout tvEmpty;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public View view;
    public CardMultiItemAdapter adapter;
    /**
     * Raw list shared with the adapter and the click handler. It may hold PostcardInfo or
     * BlessingCardInfo entries, and its order matches the positions the click handler receives.
     */
    public ArrayList items;
    /**
     * Set by the click handler and cleared at the end of the return animation or when a content
     * request fails. While it is true, taps are ignored and the grid cannot scroll.
     */
    public boolean isAnimating;
    public View selectedView;
    public float originalY = 0.0F; // 卡片原始y座標
    public String pictureUrl = "";
    public String cardName = ""; // 祝福卡名稱

    /**
     * Flies the card from its grid slot to the centre of the list while spinning it twice about
     * its Y axis, then hands over to ScaleUpAnimatorListener for the scale and dialog steps.
     */
    public static void playUnlockAnimation(PostcardListFragment fragment, View cardView) {
        int[] location = new int[2];
        cardView.getLocationInWindow(location);
        // The background is dropped and Z raised to 20 so the moving card draws above its
        // neighbours; ReturnAnimatorListener lowers it to 1 afterwards.
        cardView.setBackground(null);
        cardView.setZ(20.0F);
        TextView hintView = cardView.findViewById(R.id.hit_TextView);
        if (hintView != null) {
            // INVISIBLE, so the hint keeps its space; it is shown again after the return.
            hintView.setVisibility(View.INVISIBLE);
        }
        // The card's own y inside the list is kept because the flight coordinates are derived from
        // window positions. ReturnAnimatorListener snaps y back to this value at the end.
        fragment.originalY = cardView.getY();

        int startX = location[0];
        // Window y is reduced by the two offsets: with a window y of 800 and offsets of 168 and
        // 72, startY is 560. x is taken from the window position as it is.
        int startY = location[1] - (int) CommonUtils.dpToPx(56.0F)
                - CommonUtils.getStatusBarHeight(fragment.activity);

        int[] viewCenter = new int[2];
        // With a list 1080 wide and a card 500 wide, the centred x is 540 - 250 = 290; y is
        // computed the same way from the heights.
        viewCenter[0] = fragment.recyclerView.getMeasuredWidth() / 2 - cardView.getMeasuredWidth() / 2; // X轴居中
        viewCenter[1] = fragment.recyclerView.getMeasuredHeight() / 2 - cardView.getMeasuredHeight() / 2; // Y轴居中
        AnimatorSet animatorSet = new AnimatorSet();
        // x and y run for 500 ms while the rotation runs for 1000 ms, so the set ends, and
        // ScaleUpAnimatorListener takes over, after 1000 ms.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(cardView, "x", new float[]{startX, viewCenter[0]}).setDuration(500L),
                ObjectAnimator.ofFloat(cardView, "y", new float[]{startY, viewCenter[1]}).setDuration(500L),
                ObjectAnimator.ofFloat(cardView, "rotationY", new float[]{0.0F, 720.0F})
                        .setDuration(1000L)
        );
        // startX and startY are passed along the whole chain as the point the card flies back to.
        animatorSet.addListener(new ScaleUpAnimatorListener(fragment, cardView, startX, startY));
        animatorSet.start();
    }

    @Override
    public final void initData() {
    }

    /**
     * 明信片或祝福卡列表數據
     */
    public final void fetchList() {
        // items is cleared before any check, so it is emptied even when the activity is gone or
        // encryption fails. The list callbacks append to this same list.
        items.clear();
        // cardType 1 requests the postcard list and any other value the blessing-card list; with
        // no attached activity nothing is requested.
        if (cardType == 1) {
            if (getActivity() != null) {
                com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(new ApiPost().new GetPostcardList(getActivity()));

                if (jsonParams == null) {
                    AppPrefs.showAlertDialog(this.activity, getString(R.string.app_encrypt_initial_error));
                    return;
                }

                FragmentActivity activity = this.activity;
                ExtensionKt.buildApiService(activity)
                        .getPostcardList(jsonParams)
                        .enqueue(new AuthRetryCallback(activity, true, new LoadingCallback(
                                activity,
                                new PostcardListCallback(this))
                        ));
                // The indicator is turned off right after enqueuing; the list callbacks check
                // isRefreshing again when the reply arrives.
                refreshLayout.setRefreshing(false);
                return;
            }
        } else if (getActivity() != null) {
            com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(new ApiPost().new GetBlessingCardList(getActivity()));

            if (jsonParams == null) {
                AppPrefs.showAlertDialog(this.activity, getString(R.string.app_encrypt_initial_error));
                return;
            }

            FragmentActivity activity = this.activity;
            ExtensionKt.buildApiService(activity)
                    .getBlessingCards(jsonParams)
                    .enqueue(new AuthRetryCallback(activity, true, new LoadingCallback(
                            activity,
                            new BlessingCardListCallback(this))
                    ));
            refreshLayout.setRefreshing(false);
            return;
        }
    }

    @Override
    public final void onRefresh() {
        fetchList();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_card, container, false);

        items = new ArrayList<>();
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle. A missing "day_type" key falls back to 0, the blessing-card list.
        cardType = getArguments().getInt("day_type", DAY_TYPE_TODAY_CHALLENGE);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        tvEmpty = (ConstraintLayout) view.findViewById(R.id.tv_empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view);

        SpacingItemDecoration borderDivider = new SpacingItemDecoration();
        // 10 dp on outer edges; SpacingItemDecoration halves it toward the other column and
        // between rows.
        borderDivider.spacing = (int) CommonUtils.dpToPx(10.0F);//设置间距

        recyclerView.addItemDecoration(borderDivider);
        getActivity();
        // The fragment itself is passed because the layout manager reads isAnimating on every
        // scroll check.
        recyclerView.setLayoutManager(new PostcardGridLayoutManager(this));

        if (cardType == 1) {
            adapter = new CardMultiItemAdapter<>(items);
        } else {
            adapter = new CardMultiItemAdapter<>(items);
        }

        recyclerView.setAdapter(adapter);

        // The first load starts before the refresh and click listeners are attached; the callbacks
        // only need the views, items and adapter set up above.
        fetchList();

        refreshLayout.setOnRefreshListener(this);

        recyclerView.addOnScrollListener(new RefreshScrollListener(this));

        adapter.setOnItemClickListener(new PostcardItemClickHandler(this));

        return view;
    }


    /**
     * With spacing 30, the outer edges get 30, the column gap is 15 + 15 = 30, and rows sit 15 +
     * 15 = 30 apart.
     */
    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            // 设置item左右的间距
            rect.left = spacing;
            rect.right = spacing;
            // 设置上下间距
            rect.top = spacing / 2;
            rect.bottom = spacing / 2;
            // Odd adapter positions are the right column and even ones the left.
            // RecyclerView.NO_POSITION (-1) gives -1 % 2 == -1, matches neither branch and keeps
            // full spacing on both sides.
            if (parent.getChildAdapterPosition(view) % 2 == 1) {
                rect.left = spacing / 2;
            } else if (parent.getChildAdapterPosition(view) % 2 == 0) {
                rect.right = spacing / 2;
            }

        }
    }
}
