package galdenia.mtel.loyalty.widgets.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.camera.LayoutChangeListener;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). The creator can add graphics objects, which are drawn whenever the
 * view is redrawn.
 *
 * <p>Supports scaling and mirroring of the graphics relative the camera's preview properties. The
 * idea is that detection items are expressed in terms of an image size, but need to be scaled up to
 * the full view size, and also mirrored when requested.
 *
 * <p>In order to use this properly, you need to both implement the {@link Graphic} class for your
 * object and all objects being tracked by the {@link GraphicOverlay}. See
 * {@link BarcodeGraphic}.
 */
public class GraphicOverlay extends View {
    /**
     * Guards graphics and the image-source fields. addGraphic, setImageSourceInfo and onDraw all
     * hold it, so the list and the sizes never change during a draw.
     */
    public final Object lock = new Object();
    public final ArrayList<Graphic> graphics = new ArrayList<>();
    // Matrix for transforming from image coordinates to overlay view coordinates.
    public final Matrix matrix = new Matrix();
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;
    /**
     * Set whenever the image size or mirroring changes. updateTransformationMatrix recomputes
     * scale and offsets only while this is true, then clears it.
     */
    public boolean dirty = true;
    public int imageWidth;
    public int imageHeight;
    public boolean mirrored;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    /**
     * Adds a graphic to the overlay.
     */
    public final void addGraphic(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
    }

    /**
     * Removes all graphics from the overlay.
     */
    public final void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * Zero sizes are accepted. The transform is then left untouched until both sizes are positive.
     */
    public final void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        if (imageWidth < 0) {
            throw new IllegalStateException("image width must be positive");
        } else if (imageHeight < 0) {
            throw new IllegalStateException("image height must be positive");
        } else {
            synchronized (lock) {
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
                this.mirrored = isFlipped;
                this.dirty = true;
            }
            // postInvalidate may be called off the UI thread. It schedules onDraw, which applies
            // the new values.
            postInvalidate();
        }
    }

    /**
     * Fills the view and crops the excess equally on both sides. Example: a 1080x1920 view (ratio
     * 0.5625) and a 480x640 image (ratio 0.75) give scale = 1920/640 = 3. The scaled width is
     * 1440, so offsetX = (1440 - 1080)/2 = 180.
     */
    public final void updateTransformationMatrix() {
        if (this.dirty && this.imageWidth > 0 && this.imageHeight > 0) {
            float viewAspectRatio = (float) this.getWidth() / (float) this.getHeight();
            float imageAspectRatio = (float) this.imageWidth / (float) this.imageHeight;
            this.offsetX = 0.0F;
            this.offsetY = 0.0F;
            // If the view is wider than the image, the width fits and the top and bottom are
            // cropped. Otherwise the height fits and the left and right are cropped.
            if (viewAspectRatio > imageAspectRatio) {
                scale = (float) this.getWidth() / (float) this.imageWidth;
                offsetY = ((float) this.getWidth() / imageAspectRatio - (float) this.getHeight()) / 2.0F;
            } else {
                scale = (float) this.getHeight() / (float) this.imageHeight;
                offsetX = ((float) this.getHeight() * imageAspectRatio - (float) this.getWidth()) / 2.0F;
            }

            Matrix matrix = this.matrix;
            matrix.reset();
            matrix.setScale(scale, scale);
            matrix.postTranslate(-offsetX, -offsetY);
            if (mirrored) {
                // Mirroring comes after scale and translate, so the flip is about the view centre
                // in view coordinates.
                matrix.postScale(-1.0F, 1.0F, (float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F);
            }
            this.dirty = false;
        }
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized(this.lock) {
            // Runs under the lock, so a concurrent setImageSourceInfo cannot change scale or
            // offsets partway through drawing.
            this.updateTransformationMatrix();

            ArrayList<Graphic> graphics = this.graphics;
            int size = graphics.size();
            for (int index = 0; index < size; index++) {
                Graphic graphic = graphics.get(index);
                graphic.draw(canvas);
            }
        }
    }

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the {@link Graphic#draw(Canvas)} method to define the
     * graphics element. Add instances to the overlay using {@link GraphicOverlay#addGraphic(Graphic)}.
     */
    public abstract static class Graphic {
        /**
         * translateX and translateY read the overlay's scale and offsets without locking. They are
         * meant to be called from draw, which runs inside onDraw's lock.
         */
        public final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /**
         * Draw the graphic on the supplied canvas. Drawing should use the following methods to
         * convert to view coordinates for the graphics that are drawn:
         *
         * <ol>
         * <li>{@link Graphic#translateX(float)} and {@link Graphic#translateY(float)} adjust the
         * coordinate from the image's coordinate system to the view coordinate system.
         * </ol>
         *
         * @param canvas drawing canvas
         */
        public abstract void draw(Canvas canvas);

        /**
         * Adjusts the x coordinate from the image's coordinate system to the view coordinate system.
         */
        public final float translateX(float x) {
            // Example with width 1080, scale 3 and offsetX 180: x = 100 maps to 300 - 180 = 120,
            // or 1080 - 120 = 960 when mirrored.
            boolean mirrored = this.overlay.mirrored;
            float scaledX = x * this.overlay.scale;
            float offsetX = this.overlay.offsetX;
            return mirrored ? (float) this.overlay.getWidth() - (scaledX - offsetX) : (scaledX - offsetX);
        }

        /**
         * Adjusts the y coordinate from the image's coordinate system to the view coordinate system.
         */
        public final float translateY(float y) {
            // Only x is mirrored; y just scales and shifts.
            return y * this.overlay.scale - this.overlay.offsetY;
        }
    }
}
