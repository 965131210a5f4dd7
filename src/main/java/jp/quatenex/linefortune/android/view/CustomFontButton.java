/*
 * A Button drawn in a font stored as a zipped asset. The first construction in the process unpacks
 * the zip's first entry into the app's files directory and creates a Typeface from it, caching it
 * in a static field shared by all later buttons. The constructor applies that typeface with the
 * textStyle from the XML attributes and default style, so bold or italic settings are kept.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.AssetManager;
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

  public CustomFontButton(Context context)
  {
    this(context, null);
  }

  public CustomFontButton(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public CustomFontButton(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    Typeface typeface = loadFont(context);
    if (typeface != null)
    {
      // Reads android:textStyle so setTypeface keeps bold or italic; 0 when absent.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.textStyle }, defStyle, 0);
      setTypeface(typeface, typedArray.getInteger(0, 0));
      typedArray.recycle();
    }
  }

  // Extracts the zipped font from the assets into the files directory once and caches the typeface.
  private static synchronized Typeface loadFont(Context context)
  {
    Typeface typeface = null;
    // The check runs under the class lock, so concurrent constructions unpack the font only once.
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
          // Only the first zip entry is used and its name becomes the file name, e.g. an entry
          // font.otf lands at the files directory plus /font.otf.
          fontPath = context.getFilesDir().toString() + "/" + zipEntry.getName();
          // false truncates any earlier copy, so the file is rewritten each time the process first
          // loads the font.
          fileOutputStream = new FileOutputStream(fontPath, false);
          byte[] buffer = new byte[1024];
          while (true)
          {
            // Copies 1024-byte chunks until read returns -1 at the end of the entry.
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
        closeQuietly(fileOutputStream);
        closeQuietly(zipInputStream);
      }
      // typeface is always null here, so without a path the cache stays null and no typeface
      // is applied.
      sharedTypeface = fontPath != null ? Typeface.createFromFile(fontPath) : typeface;
    }
    return sharedTypeface;
  }

  private static void closeQuietly(Closeable closeable)
  {
    if (closeable == null)
      return;
    try
    {
      closeable.close();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
