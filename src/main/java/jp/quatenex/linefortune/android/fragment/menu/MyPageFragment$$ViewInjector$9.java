/*
 * Passes every touch event on its view to MyPageFragment.onTouch and returns that result, so the
 * fragment decides whether the event is consumed.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.view.MotionEvent;
import android.view.View;

final class MyPageFragment$$ViewInjector$9 implements View.OnTouchListener {
  final MyPageFragment fragment;

  MyPageFragment$$ViewInjector$9(MyPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final boolean onTouch(View view, MotionEvent event) {
    return fragment.onTouch(view, event);
  }
}
