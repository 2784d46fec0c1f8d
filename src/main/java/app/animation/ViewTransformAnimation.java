/*
 * Keeps one set of transform values per View (alpha, X/Y/Z rotation, scale, translation and an
 * optional pivot) and applies them through the legacy Animation framework. The constructor
 * attaches a zero-duration, fill-after instance to the view, and applyTransformation copies alpha
 * and builds the matrix with applyMatrix. computeBounds maps the view's rectangle through that
 * same matrix into parent coordinates. updateBounds stores that area in bounds, and
 * invalidateBounds redraws the union of the stored area and the current one, so the old area is
 * covered only if updateBounds ran before the values changed.
 */
package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 以Animation記錄並套用View的透明度, 旋轉, 縮放與位移等屬性.
 */
public final class ViewTransformAnimation extends Animation {
    public static final boolean isPreHoneycomb = Integer.valueOf(Build.VERSION.SDK) < 11;

    /**
     * Held weakly so this animation does not keep the view alive; every method that reads it does
     * nothing once the reference is cleared.
     */
    public final WeakReference<View> viewRef;

    /**
     * Keys are held weakly and each value reaches its view only through viewRef, so a cached entry
     * does not keep its view reachable.
     */
    public static final WeakHashMap<View, ViewTransformAnimation> animationCache = new WeakHashMap<View, ViewTransformAnimation>();

    /** Camera is used to take care of 3D transformations. */
    public final Camera camera = new Camera();

    public float alpha = 1;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float translationX;
    public float translationY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float pivotX;
    public float pivotY;
    public boolean hasPivot;

    public final RectF bounds = new RectF();
    public final RectF tempBounds = new RectF();
    public final Matrix matrix = new Matrix();

    /**
     * A new instance replaces the cached one when none exists or when the view's current animation
     * is another object; values set on the old instance are not carried over.
     */
    public static ViewTransformAnimation getInstance(View view) {
        ViewTransformAnimation trans = animationCache.get(view);
        if (trans == null || trans != view.getAnimation()) {
            trans = new ViewTransformAnimation(view);
            animationCache.put(view, trans);
        }
        return trans;
    }

    public ViewTransformAnimation(View view) {
    	setDuration(0);
    	this.setFillAfter(true);
    	view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    /**
     * Example: a 100x50 view at left 10, top 20 with scale 2 and the default pivot maps
     * (0,0,100,50) to (-50,-25,150,75), then the offset gives (-40,-5,160,95).
     */
    public final void computeBounds(RectF bounds, View v) {
        bounds.set(0, 0, v.getWidth(), v.getHeight());
        Matrix matrix = this.matrix;
        matrix.reset();
        applyMatrix(v, matrix);
        matrix.mapRect(bounds);
        bounds.offset(v.getLeft(), v.getTop());

        // Straighten coords if rotations flipped them
        if (bounds.right < bounds.left) {
            float f = bounds.left;
            bounds.left = bounds.right;
            bounds.right = f;
        }
        if (bounds.bottom < bounds.top) {
            float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        final View view = viewRef.get();
        if (view != null) {
        	
        	t.setAlpha(alpha);
            final Matrix m = t.getMatrix();
            applyMatrix(view, m);
        }
    }

    /**
	 * 重新計算目前的範圍, 並讓父View重繪新舊範圍的聯集.
	 */
    public final void invalidateBounds() {
        final View view = viewRef.get();
        if (view != null && view.getParent() != null) {
            RectF temp = this.tempBounds;
            computeBounds(temp, view);
            // The union with the stored bounds makes the redraw cover both the area the view left
            // and the area it now covers.
            temp.union(bounds);
            // Floor and ceil widen fractional edges outward, so partly covered pixels are
            // included.
            final float left = temp.left;
            final float top = temp.top;
            final float right = temp.right;
            final float bottom = temp.bottom;
            ((View) view.getParent()).invalidate((int) (Math.floor(left)), (int) (Math.floor(top)), (int) (Math.ceil(right)), (int) (Math.ceil(bottom)));
        }
    }

	public final void updateBounds() {
		final View view = viewRef.get();
		if (view != null) {
			computeBounds(bounds, view);
		}
	}
    /**
	 * 依照記錄的屬性計算轉換矩陣.
	 */
    public final void applyMatrix(View view, Matrix matrix) {
    	
    	// transform the matrix
        final float w = view.getWidth();
        final float h = view.getHeight();
        
	    final float a = hasPivot ? pivotX : w / 2f;
        final float b = hasPivot ? pivotY : h / 2f;
        	
        final float rX = rotationX;
        final float rY = rotationY;
        final float rZ = rotationZ;
        // Camera.getMatrix overwrites the matrix, so rotation must stay the first step; with no
        // rotation the matrix keeps whatever it held on entry.
        if ((rX != 0) || (rY != 0) || (rZ != 0)) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            camera.getMatrix(matrix);
            camera.restore();

            // Moving the pivot to the origin and back makes the rotation turn about the pivot.
            matrix.preTranslate(-a, -b);
            matrix.postTranslate(a, b);
        }

        final float sX = scaleX;
        final float sY = scaleY;
        final boolean preX = sX != 1f || sY != 1f;
        if (preX) {
        	matrix.postScale(sX, sY);
        	// postScale scales about the origin, and shifting by -(w*sX - w)*a/w keeps the pivot
        	// fixed: with w=100, a=50 and sX=2 the shift is -50, so x=50 scales to 100 and moves
        	// back to 50.
        	final float dx = w * sX - w;
            final float dy = h * sY - h;
            final float result1 = a / w;
			final float result2 = b / h;
			
			matrix.postTranslate(dx * -(result1), dy * -(result2));
        }
        
        {
        	final float x = translationX;
        	final float y = translationY;
        	// Translation comes last, so it is in unscaled, unrotated pixels.
        	matrix.postTranslate(x, y);
        }
    }
	
}
