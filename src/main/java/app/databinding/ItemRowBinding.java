/*
 * Binds the item_row layout, whose LinearLayout root holds two required text views. bind finds
 * user_name and user_phone, then passes the root twice, as both root and layout. The constructor
 * also looks up one more view by itself. The inflate overloads create the tree and call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_row.
 */
public final class ItemRowBinding implements ViewBinding {

    /**
     * root and layout are the same object whenever the binding comes from bind.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    /**
     * Not a constructor argument: the constructor looks it up under the root with findViewById
     * instead of having bind check it.
     */
    @NonNull
    public final View rowBackground;

    /**
     * The first parameter becomes root and is also where rowBackground is searched. layout2
     * becomes the layout field.
     */
    public ItemRowBinding(@NonNull LinearLayout layout,
            @NonNull LinearLayout layout2,
            @NonNull TextView nameText,
            @NonNull TextView phoneText) {
        this.root = layout;
        this.layout = layout2;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.rowBackground = layout.findViewById(R.id.row_background);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Only two views are required here, and user_name is checked first.
            id = R.id.user_name;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.user_phone;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // rootView fills both LinearLayout parameters, so it must be a LinearLayout for either
            // cast to pass.
            return new ItemRowBinding((LinearLayout) rootView, (LinearLayout) rootView, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
