/*
 * A TextView drawn in a font unpacked from a zipped asset, plus a static setFont helper that gives
 * any TextView the same font. loadFont extracts the first zip entry into the files directory on
 * first use and caches the resulting Typeface in a class-wide field that later calls return.
 * setFont applies it with the textStyle read from attributes, so views such as
 * CustomFontFitTextView share this cache. The cache is separate from CustomFontButton's, and both
 * write to the same path in the files directory.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CustomFontTextView extends TextView
{
  /**
   * Null until a load succeeds; failures leave it null so the next call retries.
   */
  private static Typeface sharedTypeface = null;

  public CustomFontTextView(Context context)
  {
    this(context, null);
  }

  public CustomFontTextView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public CustomFontTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    setFont(this, context, attrs, defStyle);
  }

  // Extracts the zipped font from the assets into the files directory once and caches the typeface.
  private static synchronized Typeface loadFont(Context context)
  {
    Typeface typeface = null;
    // The class lock makes the null check and the unpacking one step for concurrent callers.
    if (sharedTypeface == null)
    {
      String fontPath = null;
      ZipInputStream zipInputStream = null;
      FileOutputStream fileOutputStream = null;
      try
      {
        InputStream inputStream = context.getResources().getAssets().open("FOT-SeuratProN-B.zip", AssetManager.ACCESS_STREAMING);
        zipInputStream = new ZipInputStream(inputStream);
        ZipEntry zipEntry = zipInputStream.getNextEntry();
        if (zipEntry != null)
        {
          // Target path is the files directory plus the first entry's name.
          fontPath = context.getFilesDir().toString() + "/" + zipEntry.getName();
          // Opened without append, so a copy left from an earlier run is overwritten.
          fileOutputStream = new FileOutputStream(fontPath, false);
          byte[] buffer = new byte[1024];
          while (true)
          {
            // Chunked copy; read returns -1 at the end of the entry, after which the entry and
            // stream are closed and the path goes to createFromFile.
            int count = zipInputStream.read(buffer, 0, 1024);
            if (count < 0)
              break;
            fileOutputStream.write(buffer, 0, count);
          }
          fileOutputStream.close();
          zipInputStream.closeEntry();
        }
        else
        {
          fontPath = null;
        }
        zipInputStream.close();
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        fontPath = null;
      }
      finally
      {
        try
        {
          if (fileOutputStream != null)
            fileOutputStream.close();
        }
        catch (Exception closeException)
        {
        }
        try
        {
          if (zipInputStream != null)
            zipInputStream.close();
        }
        catch (Exception closeException)
        {
        }
      }
      // If the zip had no entry or failed before the path was set, the cache stays null and
      // setFont leaves the view's typeface untouched.
      sharedTypeface = fontPath != null ? Typeface.createFromFile(fontPath) : typeface;
    }
    return sharedTypeface;
  }

  /**
   * defStyle is the default style attribute used for the attribute lookup, and callers without one
   * pass 0.
   */
  public static void setFont(TextView textView, Context context, AttributeSet attrs, int defStyle)
  {
    Typeface typeface = loadFont(context);
    if (typeface != null)
    {
      // textStyle falls back to 0 when absent, so the font is applied without bold or italic.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.textStyle }, defStyle, 0);
      textView.setTypeface(typeface, typedArray.getInteger(0, 0));
      typedArray.recycle();
    }
  }
}
