/*
 * ViewBinding with two untyped slots. getRoot casts the first slot to ImageView, so that slot must
 * hold an ImageView or null; any other object makes getRoot throw ClassCastException.
 */
package app.di;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * @see ActivityRetainedComponentImpl#getDependencies()
 * @see ActivityRetainedComponentImpl#createBinding()
 */
public final class ImageBinding implements ViewBinding {

  public Object imageView;

  public Object data;

  @Override
  public View getRoot() {
    return (ImageView) imageView;
  }

  public ImageBinding() {
  }

  public ImageBinding(Object imageViewParam, Object dataParam) {
    this.imageView = imageViewParam;
    this.data = dataParam;
  }
}
