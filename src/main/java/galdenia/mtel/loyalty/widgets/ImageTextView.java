/*
 * Text view that resizes its compound drawables to sizes given in XML, one width and height per
 * side, read once in the constructors. fitDrawableBounds does the sizing. It sets the drawable's
 * bounds and, when only one dimension is given, derives the other from the drawable's intrinsic
 * aspect ratio. The same per-side sizes are applied to both the absolute and the relative drawable
 * arrays. The setters below replace all compound drawables with a single left one.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public class ImageTextView extends AppCompatTextView {
    /**
     * Pixel sizes per side read from XML; 0 means that dimension was not set.
     */
    public int leftWidth;
    public int leftHeight;
    public int topWidth;
    public int topHeight;
    public int rightWidth;
    public int rightHeight;
    public int bottomWidth;
    public int bottomHeight;

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readDrawableSizes(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readDrawableSizes(context, attrs);
    }

    public final void readDrawableSizes(Context context, AttributeSet attrs) {
        // Each size is read with getDimensionPixelOffset, which truncates to a whole pixel count
        // and defaults to 0 when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        // left
        leftWidth = array.getDimensionPixelOffset(R.styleable.ImageTextView_leftWidth, 0);
        leftHeight = array.getDimensionPixelOffset(R.styleable.ImageTextView_leftHeight, 0);
        // top
        topWidth = array.getDimensionPixelOffset(R.styleable.ImageTextView_topWidth, 0);
        topHeight = array.getDimensionPixelOffset(R.styleable.ImageTextView_topHeight, 0);
        // right
        rightWidth = array.getDimensionPixelOffset(R.styleable.ImageTextView_rightWidth, 0);
        rightHeight = array.getDimensionPixelOffset(R.styleable.ImageTextView_rightHeight, 0);
        // bottom
        bottomWidth = array.getDimensionPixelOffset(R.styleable.ImageTextView_bottomWidth, 0);
        bottomHeight = array.getDimensionPixelOffset(R.styleable.ImageTextView_bottomHeight, 0);

        array.recycle();

        // The array order is left, top, right, bottom, so the index picks which side's sizes
        // apply.
        Drawable[] compoundDrawables = getCompoundDrawables();
        for (int i = 0; i < compoundDrawables.length; i++) {
            switch (i) {
                case 0:
                    fitDrawableBounds(compoundDrawables[i], leftWidth, leftHeight);
                    break;
                case 1:
                    fitDrawableBounds(compoundDrawables[i], topWidth, topHeight);
                    break;
                case 2:
                    fitDrawableBounds(compoundDrawables[i], rightWidth, rightHeight);
                    break;
                case 3:
                    fitDrawableBounds(compoundDrawables[i], bottomWidth, bottomHeight);
                    break;
            }
        }

        // Drawables are set back only when at least one exists. setCompoundDrawables keeps the
        // bounds just assigned rather than resetting them to intrinsic size.
        if (compoundDrawables[0] != null
                || compoundDrawables[1] != null
                || compoundDrawables[2] != null
                || compoundDrawables[3] != null) {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }


        // The relative order is start, top, end, bottom, so start takes the left sizes and end
        // takes the right sizes.
        Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
        for (int i = 0; i < compoundDrawablesRelative.length; i++) {
            switch (i) {
                case 0:
                    fitDrawableBounds(compoundDrawablesRelative[i], leftWidth, leftHeight);
                    break;
                case 1:
                    fitDrawableBounds(compoundDrawablesRelative[i], topWidth, topHeight);
                    break;
                case 2:
                    fitDrawableBounds(compoundDrawablesRelative[i], rightWidth, rightHeight);
                    break;
                case 3:
                    fitDrawableBounds(compoundDrawablesRelative[i], bottomWidth, bottomHeight);
                    break;
            }
        }

        if (compoundDrawablesRelative[0] != null
                || compoundDrawablesRelative[1] != null
                || compoundDrawablesRelative[2] != null
                || compoundDrawablesRelative[3] != null) {
            setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
        }
    }

    public static void fitDrawableBounds(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return;
        }
        // Height-to-width ratio of the drawable's own size, used only when one requested dimension
        // is 0.
        double radio = (double) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        drawable.setBounds(0, 0, width, height);
        Rect bounds = drawable.getBounds();
        // When both requested dimensions are 0, the bounds stay empty. For example, an intrinsic
        // 48 x 24 drawable (ratio 0.5) asked for 60 x 0 gets bottom 30, and asked for 0 x 30 it
        // gets right 60.
        if (bounds.right != 0 || bounds.bottom != 0) {
            if (bounds.right == 0) {
                bounds.right = (int) (bounds.bottom / radio);
                drawable.setBounds(bounds);
            }
            if (bounds.bottom == 0) {
                bounds.bottom = (int) (bounds.right * radio);
                drawable.setBounds(bounds);
            }
        }
    }

    public final void setDrawableSizeDp(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return;
        }
        // Width and height are given in dp and converted to pixels before sizing.
        width = (int) CommonUtils.dpToPx(width);
        height = (int) CommonUtils.dpToPx(height);

        fitDrawableBounds(drawable, width, height);
        // Sets only the left drawable; top, right and bottom are cleared.
        setCompoundDrawables(drawable, null, null, null);
    }

    public final void setDrawableFromRes(FragmentActivity context, @DrawableRes int res) {
        // A resource id of 0 falls back to a transparent colour, which still takes up a 15 dp
        // square on the left side.
        Drawable drawable = context.getDrawable(res == 0 ? android.R.color.transparent : res);
        if (drawable != null) {
            int size = (int) CommonUtils.dpToPx(15);
            fitDrawableBounds(drawable, size, size);
            setCompoundDrawables(drawable, null, null, null);
        }
    }
}
