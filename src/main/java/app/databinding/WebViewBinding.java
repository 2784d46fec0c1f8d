package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with a WebView. Both are final and exposed as public fields.
 */
public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout root,
                          @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

}
