/*
 * Receives the profile image requested in MyPageFragment.onResponse and puts it on the round icon
 * view; load errors are ignored and the icon is left as it was.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class MyPageFragment$1 implements ImageLoader.ImageListener {
  final MyPageFragment fragment;

  MyPageFragment$1(MyPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onErrorResponse(VolleyError error) {
  }

  @Override public void onResponse(
    ImageLoader.ImageContainer response,
    boolean isImmediate) {
    // Volley may call this immediately with no bitmap before the image is loaded, and the icon
    // field is null once the view is destroyed, so both are checked.
    Bitmap bitmap = response.getBitmap();
    if (bitmap != null && fragment.mUserIconView != null) {
      fragment.mUserIconView.setImageBitmap(bitmap);
    }
  }
}
