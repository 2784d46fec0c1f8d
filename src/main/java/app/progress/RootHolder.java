package app.progress;

import android.view.View;

/**
 * Something that holds a root view, such as a view binding.
 */
public interface RootHolder {

    View getRoot();
}
