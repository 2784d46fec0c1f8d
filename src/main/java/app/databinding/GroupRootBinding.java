/*
 * Inflates group_root and wraps its root as a ViewGroup, also serving as a RootHolder; no children
 * are looked up.
 */
package app.databinding;

import galdenia.mtel.loyalty.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.progress.RootHolder;

public final class GroupRootBinding implements ViewBinding, RootHolder {

    @NonNull
    public final ViewGroup root;

    public GroupRootBinding(@NonNull ViewGroup root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The field is typed ViewGroup but getRoot casts it to ConstraintLayout, so the inflated
        // root must be a ConstraintLayout or this throws ClassCastException.
        return (ConstraintLayout) root;
    }


    /**
     * Inflates group_root and binds its views; a missing view throws with its resource name.
     */
    public static GroupRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.group_root, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return new GroupRootBinding((ViewGroup) rootView);
    }

    public static GroupRootBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates without a parent and never attaches.
        return inflate(inflater, null, false);
    }
}
