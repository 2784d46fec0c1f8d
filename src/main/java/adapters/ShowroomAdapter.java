/*
 * Fills a showroom list whose first row is a header describing animationInfo and whose later rows
 * each show one entry of items. The header shows a banner, title, description, freed percentage,
 * freed-of-hosting count and a strip of images joined by arrow icons. Item rows show a locked or
 * unlocked tile, or a coloured trigger-text tile when previewMode is set. Tapping a freed item
 * opens a LoadingDialog with its URL and long trigger text. items must be set before the list asks
 * for its size, and animationInfo before the header is bound, since both are read without null
 * checks.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.model.monster_illustration.AnimationListInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_animation_list_in_showroom.AnimationListItemInfo;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.LoadingDialog;
import strings.StringUtils;

import java.util.List;

public final class ShowroomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FragmentActivity activity;
    public AnimationListInfo animationInfo;
    /**
     * Raw entries, each turned into an AnimationListItemInfo only when its row is bound; list
     * index equals adapter position minus one.
     */
    public List items;
    /**
     * When true, item rows show trigger text on a solid colour tile instead of the image and
     * badge.
     */
    public boolean previewMode;
    public boolean flag;

    /**
     * The header views are looked up in field initialisers, which run after super(view), so
     * itemView is already set.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView backButton = (ImageView) this.itemView.findViewById(R.id.showroom_adapter_back_button);
        public final ImageView banner = (ImageView) this.itemView.findViewById(R.id.showroom_adapter_banner);
        public final TextView countText = (TextView) this.itemView.findViewById(R.id.tv_monster_list_animation_percent_end);
        public final TextView description = (TextView) this.itemView.findViewById(R.id.tv_monster_list_introduction_content);
        public final LinearLayout imageContainer = (LinearLayout) this.itemView.findViewById(R.id.lin_monster_list_evlution);
        public final TextView percentText = (TextView) this.itemView.findViewById(R.id.tv_monster_list_animation_percent);
        public final TextView tagOne = (TextView) this.itemView.findViewById(R.id.tv_monster_list_evolution_title);
        public final TextView tagTwo = (TextView) this.itemView.findViewById(R.id.tv_monster_list_animation_title);
        public final TextView title = (TextView) this.itemView.findViewById(R.id.tv_monster_list_introduction);

        public HeaderViewHolder(View view) {
            super(view);
            ((TextView) view.findViewById(R.id.tv_monster_list_how_unlock)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // The FAQ page opens only when the click comes from the how-to-unlock view and
                    // the adapter has an activity; otherwise the click is ignored.
                    if (clicked.getId() == R.id.tv_monster_list_how_unlock) {
                        FragmentActivity host = ShowroomAdapter.this.activity;
                        if (host != null) {
                            PageLauncher.openFaq(host, FaqAccessType.FreshDesk.ILLUSTRATION);
                            return;
                        }
                    }
                }
            });
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView image;
        public ImageView badge;
        public TextView triggerText;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    // Normalizes the colour so it starts with exactly one '#'
    public static String toColorString(String str) {
        // Every '#' is removed before one is prefixed, so "ff8800" and "#ff8800" both become
        // "#ff8800"; a null argument throws NullPointerException.
        return StringUtils.concat("#", str.replace("#", ""));
    }

    @Override
    public final int getItemCount() {
        // The extra row is the header at position 0, so an empty items list still shows the
        // header.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 is the header and type 1 is every item row; onCreateViewHolder and
        // onBindViewHolder switch on the same two values.
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2;
        final Context context = this.activity;
        final AnimationListInfo animationListInfo = this.animationInfo;
        int itemViewType = viewHolder.getItemViewType();
        int i3 = 0;
        if (itemViewType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            TextView textView = headerViewHolder.percentText;
            TextView textView2 = headerViewHolder.title;
            final ImageView imageView = headerViewHolder.banner;
            LinearLayout linearLayout = headerViewHolder.imageContainer;
            // The banner is loaded at full screen width; the pre-draw listener below sets its
            // height.
            ExtensionKt.loadImage(imageView, this.activity, animationListInfo.getShowroomDetailImg(), "width", null, null, CommonUtils.getScreenWidth(context), 0, false);
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public final boolean onPreDraw() {
                    // For example, a screen width of 1080 gives a height of 483. The listener
                    // runs once and returns true, so drawing always proceeds.
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    imageView.getLayoutParams().height = (int) (CommonUtils.getScreenWidth(ShowroomAdapter.this.activity) * 0.448d);
                    imageView.requestLayout();
                    return true;
                }
            });
            textView2.setText(animationListInfo.getDescriptionTitle());
            // The title and the percentage text share the main colour; Color.parseColor throws
            // IllegalArgumentException when the normalised string is not a valid colour.
            textView2.setTextColor(Color.parseColor(toColorString(animationListInfo.getMainColor())));
            headerViewHolder.tagOne.setBackground(null);
            headerViewHolder.tagTwo.setBackground(null);
            textView.setTextColor(Color.parseColor(toColorString(animationListInfo.getMainColor())));
            headerViewHolder.description.setText(animationListInfo.getDescription());
            // The percentage is truncated, not rounded: 3 freed of 8 hosted gives 37.5 and shows
            // 37. With zero hosted, the double division gives Infinity, or NaN when freed is also
            // zero, and the int cast turns these into Integer.MAX_VALUE or 0.
            textView.setText(context.getString(R.string.showroom_freed_percent, new Object[]{Integer.valueOf((int) ((((double) animationListInfo.getFreedQty()) / animationListInfo.getHostingQty()) * 100.0d))}));
            headerViewHolder.countText.setText(context.getString(R.string.showroom_freed_count, new Object[]{Integer.valueOf(animationListInfo.getFreedQty()), Integer.valueOf(animationListInfo.getHostingQty())}));
            headerViewHolder.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ShowroomAdapter.this.activity.finish();
                }
            });
            // Clearing first is needed because the header can be bound again; without it each bind
            // would append another full set of images and arrows.
            linearLayout.removeAllViews();
            while (i3 < animationListInfo.getImageList().size()) {
                ImageView imageView2 = new ImageView(context);
                // Each image is a square a quarter of the screen width less 69 pixels wide: for
                // 1080 that is 1011 × 0.25 = 252.75, cast to 252.
                imageView2.setLayoutParams(new LinearLayout.LayoutParams((int) (((double) (CommonUtils.getScreenWidth(context) - 69)) * 0.25d), (int) (((double) (CommonUtils.getScreenWidth(context) - 69)) * 0.25d)));
                ExtensionKt.loadImage(imageView2, this.activity, animationListInfo.getImageList().get(i3), "width", null, null, (int) (((double) (CommonUtils.getScreenWidth(context) - 69)) * 0.25d), 0, false);
                linearLayout.addView(imageView2);
                // An arrow follows every image except the last, so n images give 2n - 1 children,
                // and an empty image list leaves the strip empty.
                if (!(i3 == animationListInfo.getImageList().size() - 1)) {
                    ImageView imageView3 = new ImageView(context);
                    imageView3.setImageResource(R.drawable.collection_next);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout.addView(imageView3);
                }
                i3++;
            }
            return;
        } else if (itemViewType == 1) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            ConstraintLayout constraintLayout = itemViewHolder.container;
            ImageView imageView4 = itemViewHolder.image;
            TextView textView3 = itemViewHolder.triggerText;
            ImageView imageView5 = itemViewHolder.badge;
            // Position i reads items index i - 1 because position 0 is the header; position 1
            // binds items.get(0).
            final AnimationListItemInfo animationListItemInfo = ResponseData.init(this.items.get(i - 1), AnimationListItemInfo.class);
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AnimationListItemInfo info = animationListItemInfo;
                    // Only freed items react to a tap; locked items and a null info ignore it.
                    if (info != null && info.isFreed()) {
                        ShowroomAdapter adapter = ShowroomAdapter.this;
                        FragmentActivity host = adapter.activity;
                        String str = "";
                        // The dialog's title and url start as empty strings and are replaced below
                        // with the item's long trigger text and protagonist URL before show().
                        LoadingDialog loadingDialog = new LoadingDialog(host, false);
                        loadingDialog.title = str;
                        loadingDialog.url = str;
                        loadingDialog.activity = host;
                        double screenWidth = (double) CommonUtils.getScreenWidth(host);
                        // The dialog is as wide as the screen and 1.4 times as tall as that width,
                        // e.g. 1080 by 1512.
                        loadingDialog.setDialogSize(screenWidth, 1.4d * screenWidth);
                        loadingDialog.url = info.getProtagonist_url();
                        loadingDialog.title = info.getLong_trigger_txt();
                        loadingDialog.show();
                    }
                }
            });
            // mutate() gives this row its own drawable state, so setting its colour does not
            // recolour other views that share the same background; the cast expects the background
            // to be a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) constraintLayout.getBackground().mutate();
            // Preview tiles hide the image and badge and show the short trigger text. They take
            // the main colour when freed and a fixed grey when locked.
            if (this.previewMode) {
                imageView4.setVisibility(View.GONE);
                imageView5.setVisibility(View.GONE);
                textView3.setVisibility(View.VISIBLE);
                if (animationListItemInfo.isFreed()) {
                    gradientDrawable.setColor(Color.parseColor(toColorString(animationListInfo.getMainColor())));
                } else {
                    gradientDrawable.setColor(Color.parseColor("#d5d5d5"));
                }
                textView3.setText(animationListItemInfo.getShort_trigger_txt());
                constraintLayout.setBackground(gradientDrawable);
                // Returning here skips the normal tile styling below, which would hide the trigger
                // text and reset the colour.
                return;
            }
            if (animationListItemInfo.isFreed()) {
                // For a freed item the effect image is loaded at a quarter of the screen width
                // when its URL is non-empty, and the badge is shown tinted with the main colour.
                if (!animationListItemInfo.getFx_img_url().isEmpty()) {
                    String fx_img_url = animationListItemInfo.getFx_img_url();
                    if (fx_img_url == null || fx_img_url.equals("")) {
                        return;
                    }
                    ExtensionKt.loadImage(itemViewHolder.image, this.activity, animationListItemInfo.getFx_img_url(), "width", null, null, (int) (CommonUtils.getScreenWidth(context) * 0.25d), 0, false);
                }
                imageView5.setVisibility(View.VISIBLE);
                // 8 is View.GONE, so the trigger text is hidden in both the freed and the locked
                // branch.
                i2 = 8;
                GradientDrawable gradientDrawable2 = (GradientDrawable) imageView5.getBackground();
                gradientDrawable2.setColor(Color.parseColor(toColorString(animationListInfo.getMainColor())));
                imageView5.setBackground(gradientDrawable2);
            } else {
                i2 = 8;
                imageView4.setImageResource(R.drawable.my_lock);
                imageView5.setVisibility(View.GONE);
            }
            imageView4.setVisibility(View.VISIBLE);
            textView3.setVisibility(i2);
            // Normal tiles always get the light background, unlike preview tiles, whose colour
            // follows the freed state.
            gradientDrawable.setColor(Color.parseColor("#f8f8f8"));
            constraintLayout.setBackground(gradientDrawable);
            return;
        } else {
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        if (i != 0) {
            if (i == 1) {
                View inflate2 = LayoutUtils.inflate(viewGroup, R.layout.item_showroom, viewGroup, false);
                ItemViewHolder itemViewHolder2 = new ItemViewHolder(inflate2);
                itemViewHolder2.container = (ConstraintLayout) inflate2.findViewById(R.id.showroom_adapter_container);
                itemViewHolder2.image = (ImageView) inflate2.findViewById(R.id.showroom_adapter_image);
                itemViewHolder2.triggerText = (TextView) inflate2.findViewById(R.id.tv_monster_list_item);
                itemViewHolder2.badge = (ImageView) inflate2.findViewById(R.id.showroom_adapter_badge);
                viewHolder = itemViewHolder2;
            }
        } else {
            viewHolder = new HeaderViewHolder(LayoutUtils.inflate(viewGroup, R.layout.item_showroom_header, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Only item holders are reset: their Glide request is cleared so a late load cannot land
        // in a reused row, and the image is set back to a fixed resource before reuse.
        if (viewHolder != null && viewHolder.getItemViewType() == 1) {
            ImageView imageView = ((ItemViewHolder) viewHolder).image;
            Glide.with(this.activity).clear(imageView);
            imageView.setImageResource(17170445);
        }
    }
}
