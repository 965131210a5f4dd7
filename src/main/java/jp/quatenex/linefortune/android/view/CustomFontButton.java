/*
 * A Button drawn in a font stored as a zipped asset. The first construction in the process unpacks
 * the zip's first entry into the app's files directory and creates a Typeface from it, caching it
 * in a static field shared by all later buttons. The constructor applies that typeface with the
 * textStyle from the XML attributes and default style, so bold or italic settings are kept.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CustomFontButton extends Button
{
  /**
   * Stays null after a failed load, so the next construction tries again.
   */
  private static Typeface sharedTypeface = null;

  public CustomFontButton(Context paramContext)
  {
    this(paramContext, null);
  }

  public CustomFontButton(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public CustomFontButton(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    Typeface localTypeface = loadFont(paramContext);
    if (localTypeface != null)
    {
      // Reads android:textStyle so setTypeface keeps bold or italic; 0 when absent.
      TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, new int[] { android.R.attr.textStyle }, paramInt, 0);
      setTypeface(localTypeface, localTypedArray.getInteger(0, 0));
      localTypedArray.recycle();
    }
  }

  // Extracts the zipped font from the assets into the files directory once and caches the typeface.
  private static synchronized Typeface loadFont(Context paramContext)
  {
    Typeface localTypeface = null;
    // The check runs under the class lock, so concurrent constructions unpack the font only once.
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
          // Only the first zip entry is used and its name becomes the file name, e.g. an entry
          // font.otf lands at the files directory plus /font.otf.
          str = paramContext.getFilesDir().toString() + "/" + localZipEntry.getName();
          // false truncates any earlier copy, so the file is rewritten each time the process first
          // loads the font.
          localFileOutputStream = new FileOutputStream(str, false);
          byte[] arrayOfByte = new byte[1024];
          while (true)
          {
            // Copies 1024-byte chunks until read returns -1 at the end of the entry.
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
        closeQuietly(localFileOutputStream);
        closeQuietly(localZipInputStream);
      }
      // localTypeface is always null here, so without a path the cache stays null and no typeface
      // is applied.
      sharedTypeface = str != null ? Typeface.createFromFile(str) : localTypeface;
    }
    return sharedTypeface;
  }

  private static void closeQuietly(Closeable paramCloseable)
  {
    if (paramCloseable == null)
      return;
    try
    {
      paramCloseable.close();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
