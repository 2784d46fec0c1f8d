/*
 * Binds the monster_guess_records layout, whose root is a SwipeRefreshLayout, to typed fields.
 * bind requires only two child ids, monster_stories_extra_7602 and rv_monster_guess_records, and
 * passes them as emptyView and recyclerView. The root is passed twice, so root and rootLayout are
 * one object. The constructor then fills swipeRefresh, rvMonsterGuessRecords and ivEmpty with
 * findViewById on the root, so those three are not among the views bind requires.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout monster_guess_records.
 */
public final class MonsterGuessRecordsBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final View emptyView;

    @NonNull
    public final View recyclerView;

    @NonNull
    public final SwipeRefreshLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView rvMonsterGuessRecords;

    @NonNull
    public final ImageView ivEmpty;

    public MonsterGuessRecordsBinding(@NonNull SwipeRefreshLayout rootLayout,
            @NonNull View emptyView,
            @NonNull View recyclerView,
            @NonNull SwipeRefreshLayout rootLayout2) {
        this.root = rootLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout2;
        // These lookups run after the required views are found. findViewById returns null for an
        // id it cannot find, and each result is stored as is.
        this.swipeRefresh = rootLayout.findViewById(R.id.swipe_refresh);
        this.rvMonsterGuessRecords = rootLayout.findViewById(R.id.rv_monster_guess_records);
        this.ivEmpty = rootLayout.findViewById(R.id.iv_empty);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonsterGuessRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonsterGuessRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.monster_guess_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonsterGuessRecordsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.monster_stories_extra_7602;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.rv_monster_guess_records;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The same root view fills both the root and rootLayout parameters. A root that is not
            // a SwipeRefreshLayout makes the cast throw.
            return new MonsterGuessRecordsBinding((SwipeRefreshLayout) rootView, v1, v2, (SwipeRefreshLayout) rootView);
        }
        // id still names the lookup that failed, so the message reports the first of the two ids
        // absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
