/*
 * Holds typed references to a bubble layout whose root is a ConstraintLayout with an image and a
 * text view. bind looks up each required child in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xujiaji.happybubble.BubbleLayout;
import galdenia.mtel.loyalty.R;

public final class BubbleLayoutBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    
    public BubbleLayoutBinding(@NonNull ConstraintLayout root,
                               @NonNull ImageView image, @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }
    
    @Override
    public final @NonNull
    View getRoot() {
        return root;
    }
    
    @NonNull
    public static BubbleLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup returns null and control breaks out
        // of the block, id names the view that failed.
        missingId:
        {
            id = R.id.bubble_layout;
            // The bubble view is only checked for presence; it is not kept in the binding.
            BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, R.id.bubble_layout);
            if (bubbleLayout != null) {
                id = R.id.bubble_layout_image;
                ImageView image = ViewBindings.findChildViewById(rootView, R.id.bubble_layout_image);
                if (image != null) {
                    id = R.id.bubble_layout_text_view;
                    TextView textView = ViewBindings.findChildViewById(rootView, R.id.bubble_layout_text_view);
                    if (textView != null) {
                        // The cast assumes the root passed in is a ConstraintLayout; any other
                        // view type throws ClassCastException.
                        return new BubbleLayoutBinding((ConstraintLayout) rootView, image, textView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
