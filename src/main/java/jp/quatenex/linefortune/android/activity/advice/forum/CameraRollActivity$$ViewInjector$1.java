/*
 * Click listener for the album selector view that forwards each click to onSelectAlbumButtonClick
 * on the bound activity, with click timing handled by the DebouncingOnClickListener base.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CameraRollActivity$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final CameraRollActivity activity;

  CameraRollActivity$$ViewInjector$1(CameraRollActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    this.activity.onSelectAlbumButtonClick(view);
  }
}
