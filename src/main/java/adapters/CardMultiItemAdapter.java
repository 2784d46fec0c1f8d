/*
 * Binds blessing cards and postcards in one list. Item type 1 uses the blessing card layout and
 * type 2 uses the postcard layout. convert() takes the icon URL and unlock flag from whichever
 * data class the item is, and writes the name only for blessing cards. It then posts an
 * ImageWidthRunnable on the rounded image view, so the image loads once the view's measured width
 * is known. Last, it shows or hides the lock overlay.
 */
package adapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_blessing_card_list.BlessingCardData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostcardData;
import galdenia.mtel.loyalty.widgets.CornerImageView;

import java.util.ArrayList;

public final class CardMultiItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter {

    /**
     * Computed once, when the class loads: 15 dp converted to pixels, shared by every row.
     */
    public static final int cornerRadius = (int) CommonUtils.dpToPx(15.0f);

    /**
     * Type numbers 1 and 2 must match what each item's getItemType returns; otherwise no layout is
     * registered for that item.
     */
    public CardMultiItemAdapter(ArrayList list) {
        super(list);
        addItemType(1, R.layout.item_blessing_card);
        addItemType(2, R.layout.item_postcard);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        MultiItemEntity item = (MultiItemEntity) obj;
        // Defaults for an item of neither class: an empty URL, and the card is treated as locked.
        String url = "";
        Boolean collected = Boolean.FALSE;

        if (item instanceof PostcardData.PostcardInfo) {
            PostcardData.PostcardInfo postcard = (PostcardData.PostcardInfo) item;
            String url2 = postcard.getIcon();
            collected = postcard.isIsUnlock();
            url = url2;
        } else if (item instanceof BlessingCardData.BlessingCardInfo) {
            BlessingCardData.BlessingCardInfo blessing = (BlessingCardData.BlessingCardInfo) item;
            String url3 = blessing.getIcon();
            collected = blessing.isUnlock();
            url = url3;
            ((TextView) baseViewHolder.getView(R.id.card_name)).setText(blessing.getName());
        }
        
        CornerImageView imageView = (CornerImageView) baseViewHolder.getView(R.id.card_image);
        imageView.setAllRadius(cornerRadius);
        imageView.setTag(url);
        if (imageView.getTag().equals(url)) {
            // Posting defers the load until after layout, so ImageWidthRunnable reads a real
            // measured width instead of 0.
            imageView.post(new ImageWidthRunnable(this, imageView, url));

        }

        View lockView = baseViewHolder.getView(R.id.collected_status_view);
        // Unlocked cards hide the overlay. Locked cards, and items of neither known class, show
        // it.
        if (collected) {
            lockView.setVisibility(View.GONE);
        } else {
            lockView.setVisibility(View.VISIBLE);
        }
    }
}
