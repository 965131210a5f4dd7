/*
 * An ImageView that plays a looping frame animation from numbered PNG assets. The constructor
 * builds the asset path list and, on API 11 and later, decodes the first frame and prepares decode
 * options that reuse one bitmap for every later frame. frameUpdater advances the shared frame
 * index and posts frameLoader to handler, which decodes the chosen asset and sets it as the image
 * on the handler's thread. An IOException while loading a frame shuts the executor down and clears
 * it.
 */
package jp.quatenex.linefortune.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

public class BrownAnimationView extends ImageView
{
  ScheduledExecutorService executor;
  /**
   * Created at the end of the constructor, so it is bound to the constructing thread's looper;
   * frameLoader runs there.
   */
  Handler handler;
  String[] frameNames;
  private Bitmap reusableBitmap = null;
  /**
   * Null until the API 11+ branch of the constructor sets it, and decodeStream with null options
   * allocates a fresh bitmap for each frame.
   */
  BitmapFactory.Options decodeOptions;
  /**
   * Next index into frameNames, read and advanced only by frameUpdater.
   */
  int frameIndex = 0;

  private Runnable frameUpdater = new Runnable()
  {
    // Handed from run() to frameLoader through this field; if run() fires twice before the loader
    // runs, the loader sees only the newer name.
    String frameName = null;
    private Runnable frameLoader = new Runnable()
    {
      public void run()
      {
        try
        {
          InputStream inputStream = BrownAnimationView.this.getContext().getAssets().open(frameName);
          Bitmap bitmap;
          try
          {
            bitmap = BitmapFactory.decodeStream(inputStream, null, BrownAnimationView.this.decodeOptions);
          }
          finally
          {
            inputStream.close();
          }
          BrownAnimationView.this.setImageBitmap(bitmap);
        }
        catch (OutOfMemoryError outOfMemoryError)
        {
          // the frame is skipped
        }
        catch (IOException ioException)
        {
          ioException.printStackTrace();
          BrownAnimationView.this.executor.shutdown();
          BrownAnimationView.this.executor = null;
        }
      }
    };

    public void run()
    {
      // The index is reset to 0 once it reaches 102, then read and post-incremented, so it cycles
      // through 0 to 101.
      if (BrownAnimationView.this.frameIndex == 102)
        BrownAnimationView.this.frameIndex = 0;
      BrownAnimationView animationView = BrownAnimationView.this;
      String[] frameNames = BrownAnimationView.this.frameNames;
      int index = animationView.frameIndex;
      animationView.frameIndex = (index + 1);
      this.frameName = frameNames[index];
      BrownAnimationView.this.handler.post(this.frameLoader);
    }
  };

  @SuppressLint({"NewApi"})
  public BrownAnimationView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setScaleType(ImageView.ScaleType.FIT_XY);
    // Entry i-1 holds number i padded to four digits, e.g. index 0 is images/brown/tabbar0001.png;
    // Locale.US keeps the digits ASCII whatever the device locale.
    this.frameNames = new String[103];
    for (int i = 1; i <= 103; i++)
      this.frameNames[(i - 1)] = String.format(Locale.US, "images/brown/tabbar%04d.png", new Object[] { Integer.valueOf(i) });
    // Bitmap reuse through inBitmap needs API 11; older devices skip this block and decode every
    // frame into a new bitmap.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      try
      {
        InputStream inputStream = getContext().getAssets().open(this.frameNames[0]);
        try
        {
          setImageBitmap(BitmapFactory.decodeStream(inputStream, null, this.decodeOptions));
        }
        finally
        {
          inputStream.close();
        }
        Bitmap firstFrame = ((BitmapDrawable)getDrawable()).getBitmap();
        Bitmap.Config config = firstFrame.getConfig();
        // getConfig can return null for some decoded formats, and ARGB_8888 is used then.
        if (config == null)
          config = Bitmap.Config.ARGB_8888;
        // Later frames are decoded into this bitmap instead of allocating new ones.
        this.reusableBitmap = Bitmap.createBitmap(firstFrame.getWidth(), firstFrame.getHeight(), config);
        this.decodeOptions = new BitmapFactory.Options();
        this.decodeOptions.inBitmap = this.reusableBitmap;
        // Reuse requires a mutable target and a decode the same size as the reused bitmap, hence
        // inMutable and a sample size of 1 matching the first frame's dimensions.
        this.decodeOptions.inMutable = true;
        this.decodeOptions.inSampleSize = 1;
      }
      catch (IOException ioException)
      {
        ioException.printStackTrace();
        return;
      }
    }
    this.handler = new Handler();
  }
}
