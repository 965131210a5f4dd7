package jp.quatenex.common.android.notice.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/** The notice SDK's own images, bundled with its classes; null for an image that is not there. */
public final class NoticeImages {
  private NoticeImages() {
  }

  public static Drawable getDrawable(Context context, String name) {
    try (InputStream in = NoticeImages.class.getClassLoader().getResourceAsStream(name)) {
      if (in == null) {
        return null;
      }
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    } catch (Exception e) {
      return null;
    }
  }
}
