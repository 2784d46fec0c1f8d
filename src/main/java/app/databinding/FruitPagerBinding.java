/*
 * Binds the fruit_pager layout's ConstraintLayout root and its four required children (two text
 * views, a tab strip and a pager) to final fields. The inflate overloads create the layout and
 * hand its root to bind. bind finds each child by ID in order and throws a NullPointerException
 * naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.widgets.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fruit_pager.
 */
public final class FruitPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TabLayout tlPage;

    @NonNull
    public final WrapContentHeightViewPager viewPager;

    /**
     * Stores the given views without checking them; bind is the path that guarantees none is null.
     */
    public FruitPagerBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvBack,
            @NonNull TextView tvNext,
            @NonNull TabLayout tlPage,
            @NonNull WrapContentHeightViewPager viewPager) {
        this.root = root;
        this.tvBack = tvBack;
        this.tvNext = tvNext;
        this.tlPage = tlPage;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FruitPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FruitPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the inflated root is returned instead of the parent; the parent
        // only supplies layout params. Attaching is done afterwards by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fruit_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FruitPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_back;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tl_page;
            TabLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // This ID is spelled in camel case, unlike the others, and bind requires exactly
            // R.id.viewPager in the layout.
            id = R.id.viewPager;
            WrapContentHeightViewPager v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Only reached after all four lookups return views; the root is cast to
            // ConstraintLayout rather than looked up.
            return new FruitPagerBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        // id still holds the failed lookup's ID. For example, it is R.id.tl_page when tv_back and
        // tv_next were found but the tab strip is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
