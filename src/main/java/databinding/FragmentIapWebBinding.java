/*
 * Binds the fragment_iap_web layout: a WebView and an included loading section wrapped in its own
 * CallbackRootBinding. inflate builds the view tree and passes its root to bind. bind finds the
 * WebView, then finds the included view's root and builds the nested binding from it, throwing
 * with the resource name if either id is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.CallbackRootBinding;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_iap_web.
 */
public final class FragmentIapWebBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    /**
     * Holds a nested binding object, not a view; reach the included views through it.
     */
    @NonNull
    public final CallbackRootBinding loading;

    public FragmentIapWebBinding(@NonNull ConstraintLayout root,
            @NonNull WebView webView,
            @NonNull CallbackRootBinding loading) {
        this.root = root;
        this.webView = webView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentIapWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIapWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root reaches bind; addView requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_iap_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIapWebBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups share this exit, with id naming whichever one came back null.
        missingId:
        {
            id = R.id.webView;
            WebView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.loading;
            // Looked up as a plain View because it is only used as the root of the nested binding.
            View v1View = ViewBindings.findChildViewById(rootView, id);
            if (v1View == null) {
                break missingId;
            }
            // The nested binding is built only after the included root was found, so a missing
            // loading id is reported here as loading itself.
            CallbackRootBinding v1 = CallbackRootBinding.bind(v1View);
            return new FragmentIapWebBinding((ConstraintLayout) rootView, v0, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
