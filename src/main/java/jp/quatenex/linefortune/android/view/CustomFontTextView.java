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

  public CustomFontTextView(Context paramContext)
  {
    this(paramContext, null);
  }

  public CustomFontTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public CustomFontTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    setFont(this, paramContext, paramAttributeSet, paramInt);
  }

  // Extracts the zipped font from the assets into the files directory once and caches the typeface.
  private static synchronized Typeface loadFont(Context paramContext)
  {
    Typeface localTypeface = null;
    // The class lock makes the null check and the unpacking one step for concurrent callers.
    if (sharedTypeface == null)
    {
      String str = null;
      ZipInputStream localZipInputStream = null;
      FileOutputStream localFileOutputStream = null;
      try
      {
        InputStream localInputStream = paramContext.getResources().getAssets().open("FOT-SeuratProN-B.zip", 2);
        localZipInputStream = new ZipInputStream(localInputStream);
        ZipEntry localZipEntry = localZipInputStream.getNextEntry();
        if (localZipEntry != null)
        {
          // Target path is the files directory plus the first entry's name.
          str = paramContext.getFilesDir().toString() + "/" + localZipEntry.getName();
          // Opened without append, so a copy left from an earlier run is overwritten.
          localFileOutputStream = new FileOutputStream(str, false);
          byte[] arrayOfByte = new byte[1024];
          while (true)
          {
            // Chunked copy; read returns -1 at the end of the entry, after which the entry and
            // stream are closed and the path goes to createFromFile.
            int i = localZipInputStream.read(arrayOfByte, 0, 1024);
            if (i < 0)
              break;
            localFileOutputStream.write(arrayOfByte, 0, i);
          }
          localFileOutputStream.close();
          localZipInputStream.closeEntry();
        }
        else
        {
          str = null;
        }
        localZipInputStream.close();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        str = null;
      }
      finally
      {
        try
        {
          if (localFileOutputStream != null)
            localFileOutputStream.close();
        }
        catch (Exception localCloseException)
        {
        }
        try
        {
          if (localZipInputStream != null)
            localZipInputStream.close();
        }
        catch (Exception localCloseException)
        {
        }
      }
      // If the zip had no entry or failed before the path was set, the cache stays null and
      // setFont leaves the view's typeface untouched.
      sharedTypeface = str != null ? Typeface.createFromFile(str) : localTypeface;
    }
    return sharedTypeface;
  }

  /**
   * paramInt is the default style attribute used for the attribute lookup, and callers without one
   * pass 0.
   */
  public static void setFont(TextView paramTextView, Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    Typeface localTypeface = loadFont(paramContext);
    if (localTypeface != null)
    {
      // textStyle falls back to 0 when absent, so the font is applied without bold or italic.
      TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, new int[] { android.R.attr.textStyle }, paramInt, 0);
      paramTextView.setTypeface(localTypeface, localTypedArray.getInteger(0, 0));
      localTypedArray.recycle();
    }
  }
}
