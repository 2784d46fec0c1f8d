/*
 * Binds the fragment_web_view_debug_test layout. bind requires three children by id (url_text,
 * zoom_text and webView) and passes them to the constructor, which looks up two more views on the
 * root itself. Both inflate overloads end in bind, so every path shares the same required-view
 * check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding of layout fragment_web_view_debug_test.
 */
public final class FragmentWebViewDebugTestBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView urlText;

    @NonNull
    public final TextView zoomText;

    @NonNull
    public final WebView webView;

    @NonNull
    public final AVLoadingIndicatorView loader;

    @NonNull
    public final View resizableView;

    /**
     * Takes only the root and the three views that bind checks. The other two fields come from
     * root, so root must already contain its children when this runs.
     */
    public FragmentWebViewDebugTestBinding(@NonNull ConstraintLayout root,
            @NonNull TextView urlText,
            @NonNull TextView zoomText,
            @NonNull WebView webView) {
        this.root = root;
        this.urlText = urlText;
        this.zoomText = zoomText;
        this.webView = webView;
        // loader and resizableView are not passed in; they are taken from root.findViewById with
        // ids loader and resizable_view, and bind never checks them.
        this.loader = root.findViewById(R.id.loader);
        this.resizableView = root.findViewById(R.id.resizable_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentWebViewDebugTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewDebugTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params but the view is not attached here. Attaching happens
        // below only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_web_view_debug_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewDebugTestBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A break from any lookup leaves id set to the failing one for the message below.
            id = R.id.url_text;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.zoom_text;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed. rootView is cast to ConstraintLayout
            // here.
            return new FragmentWebViewDebugTestBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
