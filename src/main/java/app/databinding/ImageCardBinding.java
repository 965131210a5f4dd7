/*
 * Base binding for an image card. It holds a frame, a container, a main image, a footer, a loading
 * bar and four numbered images, and is fed by two variables: a PushSettingViewModel as image
 * source and a no-argument function as image selector.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import push.settings.PushSettingViewModel;

public abstract class ImageCardBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected PushSettingViewModel mImageSource;
  /**
   * This is a raw Function0, so any no-argument Kotlin function can be passed, whatever it
   * returns.
   */
  @Bindable
  protected kotlin.jvm.functions.Function0 mImageSelector;

  /**
   * All nine views are stored as public final fields in the order given, so callers address image1
   * to image4 by name rather than by index.
   */
  protected ImageCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.FrameLayout frame
    , android.widget.LinearLayout container
    , android.widget.ImageView mainImage
    , android.widget.LinearLayout footer
    , android.widget.ProgressBar loadingBar
    , android.widget.ImageView image1
    , android.widget.ImageView image2
    , android.widget.ImageView image3
    , android.widget.ImageView image4
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.container = container;
    this.mainImage = mainImage;
    this.footer = footer;
    this.loadingBar = loadingBar;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }
  public final android.widget.FrameLayout frame;
  public final android.widget.LinearLayout container;
  public final android.widget.ImageView mainImage;
  public final android.widget.LinearLayout footer;
  public final android.widget.ProgressBar loadingBar;
  public final android.widget.ImageView image1;
  public final android.widget.ImageView image2;
  public final android.widget.ImageView image3;
  public final android.widget.ImageView image4;
  public abstract void setImageSource(@Nullable push.settings.PushSettingViewModel imageSource);
  public abstract void setImageSelector(@Nullable kotlin.jvm.functions.Function0 imageSelector);
}
