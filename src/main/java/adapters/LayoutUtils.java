/*
 * Inflates a layout resource through a LayoutInflater taken from the parent's context, so the
 * views use that context's theme; root and attachToRoot go straight to LayoutInflater.inflate.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {

    public static View inflate(ViewGroup parent, int resource, ViewGroup root, boolean attachToRoot) {
        Context context = parent.getContext();
        LayoutInflater mInflater = LayoutInflater.from(context);
        return mInflater.inflate(resource, root, attachToRoot);
    }

}
