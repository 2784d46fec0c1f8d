/*
 * Binds the item_monster_gift_item layout to four required child views plus its ConstraintLayout
 * root. inflate produces the view tree and hands its root to bind, which resolves each child by ID
 * in order and throws at the first absent one. Only when all four are present does bind call the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_monster_gift_item.
 */
public final class ItemMonsterGiftItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView quantityText;

    /**
     * Plain field assignment. The constructor performs no checks of its own, so bind is the path
     * that ensures the views exist in this layout.
     */
    public ItemMonsterGiftItemBinding(@NonNull ConstraintLayout layout,
            @NonNull ImageView giftImage,
            @NonNull TextView contentText,
            @NonNull TextView buttonText,
            @NonNull TextView quantityText) {
        this.root = layout;
        this.giftImage = giftImage;
        this.contentText = contentText;
        this.buttonText = buttonText;
        this.quantityText = quantityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMonsterGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonsterGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the result is always the layout root. When
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.item_monster_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonsterGiftItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id carries the ID of the lookup in progress out of this labelled block, so the error
            // below can name the child that returned null.
            id = R.id.item_monster_gift_item_gift_image;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.item_monster_gift_item_content_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.item_monster_gift_item_button_text;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.item_monster_gift_item_quantity_text;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            return new ItemMonsterGiftItemBinding((ConstraintLayout) rootView, v1, v2, v3, v4);
        }
        // Converts the numeric ID to its resource name for the message. For example, a missing
        // quantity text yields a name ending in item_monster_gift_item_quantity_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
