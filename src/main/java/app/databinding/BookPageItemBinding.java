/*
 * Binds book_page_item, a single page with its ImageView. Only iv_page is required. The root
 * ConstraintLayout is passed twice, so root and layout are one object, and a click_area view is
 * read by findViewById when the binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout book_page_item.
 */
public final class BookPageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivPage;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final View clickArea;

    /**
     * The image comes first and the root second; the second argument, not the ImageView, becomes
     * root.
     */
    public BookPageItemBinding(@NonNull ImageView ivPage,
            @NonNull ConstraintLayout layout,
            @NonNull ConstraintLayout layout2) {
        this.root = layout;
        this.ivPage = ivPage;
        this.layout = layout2;
        // Searches the root's tree; bind does not require click_area to exist.
        this.clickArea = layout.findViewById(R.id.click_area);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BookPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.book_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookPageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_page;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // Argument order follows the constructor: the image first, then the root for both root
            // and layout.
            return new BookPageItemBinding(v0, (ConstraintLayout) rootView, (ConstraintLayout) rootView);
        }
        // Only R.id.iv_page can be reported here, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
